// Stand-in for the push SDK's FCM token handler: tells the helper's listeners, saves a changed
// token and registers the device with it.
package fcm;

import android.content.Context;

import com.moengage.core.SdkConfig;

import dispatch.MoEDispatcher;
import events.FirebaseEventListener;
import firebase.helper.MoEFireBaseHelper;
import logging.Logger;
import storage.StorageProvider;

public final class FcmTokenHandler {
    private static final Object lock = new Object();

    public static void processPushToken(Context context, String token, String registeredBy) {
        synchronized (lock) {
            Logger.verbose("FcmTokenHandler processPushToken() : Registered by: " + registeredBy);
            for (FirebaseEventListener listener : MoEFireBaseHelper.getHelper().getListeners()) {
                listener.onTokenAvailable(token);
            }
            StorageProvider.Repository repository = StorageProvider.getRepository(context, SdkConfig.getConfig());
            if (token.equals(repository.getPushTokens().fcmToken)) return;
            repository.putString("fcm_token", token);
            repository.savePushService("FCM");
            MoEDispatcher.getInstance(context).getDeviceManager().registerDevice(context);
        }
    }
}
