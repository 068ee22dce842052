/*
 * Small network helpers that build an authorization header, turn a response body into an
 * ApiConfig, and check for an active connection; the methods share no state.
 */
package aadhaar.kyc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;

import java.io.IOException;

import app.kyc.api.ApiConfig;
import app.kyc.api.JsonHelper;
import okhttp3.ResponseBody;

public class NetUtils {

    public static String basicAuthHeader(String identifier, String secret) {

        String header = "";
        try {
            // Joins identifier and secret with a colon, Base64-encodes the UTF-8 bytes on one line
            // and prefixes Bearer. For identifier a and secret b the result is Bearer YTpi. Any
            // failure returns the header still empty.
            header = "Bearer " + Base64.encodeToString((identifier + ":" + secret).getBytes("UTF-8"), Base64.NO_CLOSE | Base64.NO_WRAP);
        } catch (Exception e) {
        }

        return header;
    }


    public static ApiConfig parseConfig(ResponseBody resp) {

        try {
            // Reading the body consumes it; an I/O or runtime error during reading or mapping
            // yields null instead of throwing.
            return JsonHelper.Companion.getInstance().fromJson(resp.string(), ApiConfig.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null)
        {
            // From API 23 the capabilities of the active network decide, and only cellular, Wi-Fi
            // and Ethernet transports count. Older versions rely on the active NetworkInfo being
            // connected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)|| networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) { return true; }
            }
            else
            {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) { return true; }
            }
        }
        return false;
    }
}
