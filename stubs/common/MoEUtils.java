// Stand-in for the push SDK's utilities.
package common;

import android.os.Build;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Iterator;

import logging.Logger;

public final class MoEUtils {

    public static boolean isStringEmpty(String value) { return value == null || value.trim().isEmpty(); }

    public static Bundle jsonToBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }

    public static void logPushPayload(String tag, Bundle payload) {
        for (String key : payload.keySet()) Logger.verbose(tag + " " + key + " : " + payload.get(key));
    }

    public static long getCurrentTime() { return System.currentTimeMillis(); }

    public static String getManufacturer() { return Build.MANUFACTURER; }
}
