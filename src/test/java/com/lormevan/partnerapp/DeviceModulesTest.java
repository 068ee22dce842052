/*
 * Robolectric tests of the device-facing native modules behind the React bridge. They cover
 * LocationModule's snapshot of cell towers and Wi-Fi, its background sync that starts
 * BackgroundTasksService and tagged WorkManager work and later stops both, and
 * NativeLocalStorageModule's string store. Each test takes its modules from the context set up in
 * start, feeds device state through Robolectric shadows and compares what the modules return.
 */
package com.lormevan.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.lormevan.partnerapp.service.BackgroundTasksService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceModulesTest {
  @After
  public void stop() {
    Js.stop();
    // Removes the WorkManager instance installed by the background test, so later tests do not
    // reuse it.
    WorkManagerImpl.setDelegate(null);
  }

  /**
   * Fine and coarse location, granted together in the tests that need full data.
   */
  private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
  private final Application app = RuntimeEnvironment.getApplication();
  private LocationModule location;

  @Before
  public void start() {
    Js.launch();
    // Taken once per test and shared by all the calls below.
    location = Js.context().getNativeModule(LocationModule.class);
  }

  @Test
  public void snapshotJoinsCellsAndWifi() throws Exception {
    TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    // The phone type is GSM, which the snapshot reports as "d" even for the LTE cell.
    shadowOf(tm).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
    shadowOf(tm).setAllCellInfo(List.of(CellInfoLteBuilder.newBuilder().setCellIdentity(
        CellIdentityLteBuilder.newBuilder().setCi(42).setTac(7).setMcc("310").setMnc("260").build()).build(),
        CellInfoGsmBuilder.newBuilder().setCellIdentity(
        CellIdentityGsmBuilder.newBuilder().setCid(43).setLac(8).setMcc("404").setMnc("45").build()).build()));
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Wi-Fi is reported as the connected network type.
    shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    WifiInfo info = ShadowWifiInfo.newInstance();
    shadowOf(info).setSSID("Home");
    shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
    shadowOf(wm).setConnectionInfo(info);
    ScanResult cafe = new ScanResult();
    cafe.SSID = "Cafe";
    cafe.BSSID = "11:22:33:44:55:66";
    // The second scan result has no SSID or BSSID set, and the snapshot leaves it out of
    // availableWifi.
    shadowOf(wm).setScanResults(List.of(cafe, new ScanResult()));
    Js js = new Js();

    // The first call runs without location permission and the second with it, so results 0 and 1
    // can be compared.
    location.getWifiSSIDS(js);
    shadowOf(app).grantPermissions(LOCATION);
    location.getWifiSSIDS(js);

    JSONObject denied = new JSONObject((String) js.got.get(0));
    // Without location permission both lists are present but empty.
    assertEquals(0, denied.getJSONArray("ct").length());
    assertEquals(0, denied.getJSONArray("availableWifi").length());
    JSONObject snapshot = new JSONObject((String) js.got.get(1));
    // The connected SSID may come back with or without quotes, followed by "#$#" and the BSSID.
    assertTrue(snapshot.getString("connectedWifi").matches("\"?Home\"?#\\$#aa:bb:cc:dd:ee:ff"));
    // Scanned networks use the same SSID#$#BSSID join.
    assertEquals("[\"Cafe#$#11:22:33:44:55:66\"]", snapshot.getJSONArray("availableWifi").toString());
    JSONArray cells = snapshot.getJSONArray("ct");
    assertEquals(2, cells.length());
    JSONObject cell = cells.getJSONObject(0);
    assertEquals(42, cell.getInt("b"));
    assertEquals(7, cell.getInt("c"));
    // "a" joins MCC and MNC as strings, so 310 and 260 give "310260"; "b" holds the cell id 42 and
    // "c" the tracking area code 7.
    assertEquals("310260", cell.getString("a"));
    assertEquals("gsm", cell.getString("d"));
    JSONObject gsm = cells.getJSONObject(1);
    // The GSM cell uses the same keys: cid 43 in "b" and lac 8 in "c", with "f" at 0 here.
    assertEquals(43, gsm.getInt("b"));
    assertEquals(8, gsm.getInt("c"));
    assertEquals(0, gsm.getInt("f"));
  }

  @Test
  public void backgroundSyncStartsServiceAndWorkThenStops() throws Exception {
    // Both WorkManager executors run tasks on the calling thread, so work enqueued by the module
    // is already visible to the work-info query below when the call returns.
    WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(Runnable::run).build(),
        new WorkManagerTaskExecutor(Runnable::run), true));
    WritableMap body = Arguments.createMap();
    body.putString("access_token", "tok");
    body.putString("email", "a@b.c");
    body.putString("hotel_id", "h1");
    // The delay reaches the service start intent as an int extra.
    body.putInt("delay", 60);
    Js js = Js.listen();

    // Without location permission, no service is started.
    location.startBackgroundWork(body, js);
    assertNull(shadowOf(app).getNextStartedService());
    shadowOf(app).grantPermissions(LOCATION);
    location.startBackgroundWork(body, js);
    Intent start = shadowOf(app).getNextStartedService();
    assertEquals(BackgroundTasksService.class.getName(), start.getComponent().getClassName());
    assertEquals(60, start.getIntExtra("delay", 0));
    // Two work requests share the wifi_ssid_tag tag, and the first is in the ENQUEUED state.
    List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag("wifi_ssid_tag").get();
    assertEquals(2, work.size());
    assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

    ServiceController<BackgroundTasksService> service =
        Robolectric.buildService(BackgroundTasksService.class, start).create().startCommand(0, 1);
    // Starting the service puts it in the foreground with a notification on the wifi_ssid channel,
    // and that channel is registered with the NotificationManager.
    String channel = shadowOf(service.get()).getLastForegroundNotification().getChannelId();
    assertEquals("wifi_ssid", channel);
    assertEquals(channel, ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
        .getNotificationChannel(channel).getId());
    // The recorded output includes a WifiSSIDTASK entry carrying the start intent's extras
    // converted to a bridge map.
    assertTrue(js.got.contains("WifiSSIDTASK " + Arguments.fromBundle(start.getExtras())));

    // Stopping the background work cancels the tagged work, and the first entry now reads
    // CANCELLED.
    location.stopBackgroundWork(js);
    assertEquals(WorkInfo.State.CANCELLED,
        WorkManager.getInstance(app).getWorkInfosByTag("wifi_ssid_tag").get().get(0).getState());
    // Stopping the service goes through a new start intent, which the test delivers as start id 2;
    // handling it makes the service stop itself and leave the foreground.
    location.stopWifiSSIDService(js);
    service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    assertTrue(shadowOf(service.get()).isForegroundStopped());
  }

  @Test
  public void nativeStoreKeepsStringsForJs() {
    // The store keeps plain strings per key: reading a removed key gives null, other keys survive
    // a single remove, and clear empties every key.
    NativeLocalStorageModule store = Js.context().getNativeModule(NativeLocalStorageModule.class);
    Js js = new Js();
    store.setItemToNativeLocalStorage("k", "v");
    store.setItemToNativeLocalStorage("other", "w");
    store.getItemFromNativeLocalStorage("k", js);
    store.removeItemFromNativeLocalStorage("k");
    store.getItemFromNativeLocalStorage("k", js);
    store.getItemFromNativeLocalStorage("other", js);
    store.clearNativeLocalStorage();
    store.getItemFromNativeLocalStorage("other", js);
    // One result per read, in read order.
    assertEquals(java.util.Arrays.asList("v", null, "w", null), js.got);
  }
}
