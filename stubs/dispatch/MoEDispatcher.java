// Stand-in for the push SDK's dispatcher (one class for core.MoEDispatcher and dispatch.MoEDispatcher):
// device registration (the server is plain: the last request is kept in storage) and sessions.
package dispatch;

import android.app.Activity;
import android.content.Context;

import com.moengage.core.SdkConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lifecycle.LifecycleManager;
import storage.StorageProvider;

public final class MoEDispatcher {
    private static final MoEDispatcher instance = new MoEDispatcher();
    private final DeviceManager deviceManager = new DeviceManager();
    private final SessionManager sessionManager = new SessionManager();
    private Context context;

    public static MoEDispatcher getInstance(Context context) {
        instance.context = context.getApplicationContext();
        return instance;
    }

    public DeviceManager getDeviceManager() { return deviceManager; }

    public SessionManager getSessionManager() { return sessionManager; }

    public void onAppClose() {
        StorageProvider.Repository repository = repository(context);
        repository.remove("session_id");
        repository.putString("last_session_end", String.valueOf(System.currentTimeMillis()));
    }

    private static StorageProvider.Repository repository(Context context) {
        return StorageProvider.getRepository(context, SdkConfig.getConfig());
    }

    public static final class DeviceManager {
        public void registerDevice(Context context) {
            StorageProvider.Repository repository = repository(context);
            StorageProvider.PushTokens tokens = repository.getPushTokens();
            Map<String, String> request = new HashMap<>();
            request.put("app_id", SdkConfig.getConfig().appId);
            request.put("push_id", tokens.fcmToken);
            request.put("mi_push_id", tokens.oemToken);
            repository.putString("device_registration", new JSONObject(request).toString());
        }
    }

    public static final class SessionManager {
        private int startedActivities;

        /** The SDK starts with its application: no activity has started yet. */
        public synchronized void onSdkStarted() { startedActivities = 0; }

        public synchronized void trackStarted(Activity activity) {
            if (startedActivities++ > 0) return;
            LifecycleManager.getInstance().onAppForeground();
            StorageProvider.Repository repository = repository(activity);
            if (repository.getString("session_id") == null) {
                repository.putString("session_id", UUID.randomUUID().toString());
            }
        }

        public void trackResumed(Activity activity) {
            repository(activity).putString("last_activity", activity.getClass().getName());
        }

        public synchronized void trackStopped(Activity activity) {
            if (startedActivities > 0 && --startedActivities == 0) {
                LifecycleManager.getInstance().onAppBackground(activity.getApplicationContext());
            }
        }
    }
}
