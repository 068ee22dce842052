/*
 * Describes the Wi-Fi access point the device is connected to and the ones seen in the last scan,
 * each as SSID and BSSID joined by joinSsidBssid. getConnectedWifiId returns null unless Wi-Fi is
 * connected and both fields are non-empty. getScannedWifiList returns an empty list unless a
 * location permission is granted and Wi-Fi is connected, and then skips entries with an empty SSID
 * or BSSID.
 */
package app.device.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiUtils {

    public static String getConnectedWifiId(Context context) {

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = null;
        if (connectivity != null) wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi must report connected, not just available; otherwise the result is null.
        if (wifiInfo == null || (!wifiInfo.isConnected())) return null;

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo currentWifiInfo = null;
        if (wifiManager != null) currentWifiInfo = wifiManager.getConnectionInfo();

        if (currentWifiInfo == null) return null;


        String connectedWifiId = null;
        // The SSID is used as WifiInfo returns it, so surrounding quotes, when present, stay in
        // the identifier.
        if (!TextUtils.isEmpty(currentWifiInfo.getSSID()) && !TextUtils.isEmpty(currentWifiInfo.getBSSID())) {
            connectedWifiId = joinSsidBssid(currentWifiInfo.getSSID(), currentWifiInfo.getBSSID());
        }
        return connectedWifiId;
    }

    public static ArrayList<String> getScannedWifiList(Context context) {
        ArrayList<String> scannedWifiList = new ArrayList<String>();
        final ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        PermissionChecker permissionChecker = PermissionChecker.getInstance();
        // Either fine or coarse location is enough, since this uses hasAnyPermission.
        if (!permissionChecker.hasAnyPermission(context,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}))
            return scannedWifiList;

        NetworkInfo mWifi = null;
        if (connManager != null) {
            mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }
        // Scan results are read only while Wi-Fi is connected, so a device with Wi-Fi on but
        // unconnected gets an empty list.
        if (mWifi == null || (!mWifi.isConnected())) {
            return scannedWifiList;
        }

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager == null || wifiManager.getScanResults() == null) {
            return scannedWifiList;
        }

        // These are the cached results of the last scan; no new scan is started here.
        List<ScanResult> wifiScanResult = wifiManager.getScanResults();

        for (int i = 0; i < wifiScanResult.size(); i++) {
            if (wifiScanResult.get(i) == null || TextUtils.isEmpty(wifiScanResult.get(i).SSID) || TextUtils.isEmpty(wifiScanResult.get(i).BSSID)) {
                continue;
            }
            String ssidWithBssid = joinSsidBssid(wifiScanResult.get(i).SSID, wifiScanResult.get(i).BSSID);
            scannedWifiList.add(ssidWithBssid);
        }

        return scannedWifiList;
    }

    /**
     * Joins with "#$#", e.g. SSID "Lobby" and BSSID "aa:bb:cc:dd:ee:ff" give
     * "Lobby#$#aa:bb:cc:dd:ee:ff".
     */
    private static String joinSsidBssid(String ssid, String bssid) {
        return ssid + "#$#" + bssid;
    }

}
