// Stand-in for the push SDK's storage: one SharedPreferences file per app.
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.moengage.core.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import model.ConfigData;

public final class StorageProvider {
    static final String PREFS = "push_sdk";

    public static Repository getRepository(Context context, SdkConfig config) {
        return new Repository(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    public static final class Repository {
        private final SharedPreferences prefs;

        Repository(SharedPreferences prefs) { this.prefs = prefs; }

        public ConfigData getConfigData() throws JSONException {
            return new ConfigData(new JSONObject(prefs.getString("remote_config", "{}")));
        }

        public void putString(String key, String value) { prefs.edit().putString(key, value).apply(); }

        public String getString(String key) { return prefs.getString(key, null); }

        public void remove(String key) { prefs.edit().remove(key).apply(); }

        public PushTokens getPushTokens() {
            return new PushTokens(prefs.getString("fcm_token", ""), prefs.getString("mi_push_token", ""));
        }

        public void savePushService(String service) { putString("push_service", service); }

        public DevicePreferences getDevicePreferences() {
            return new DevicePreferences(prefs.getBoolean("push_opted_out", false));
        }

        public FeatureStatus getFeatureStatus() { return new FeatureStatus(prefs.getBoolean("sdk_enabled", true)); }
    }

    public static final class PushTokens {
        public final String fcmToken;
        public final String oemToken;

        PushTokens(String fcmToken, String oemToken) {
            this.fcmToken = fcmToken;
            this.oemToken = oemToken;
        }
    }

    public static final class DevicePreferences {
        public final boolean isPushOptedOut;

        DevicePreferences(boolean isPushOptedOut) { this.isPushOptedOut = isPushOptedOut; }
    }

    public static final class FeatureStatus {
        private final boolean sdkEnabled;

        FeatureStatus(boolean sdkEnabled) { this.sdkEnabled = sdkEnabled; }

        public boolean isSdkEnabled() { return sdkEnabled; }
    }
}
