// Stand-in for the push SDK's push settings: the notification permission of the app.
package settings;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.moengage.core.SdkConfig;

public final class PushSettings {
    private static final PushSettings instance = new PushSettings();

    public static PushSettings getInstance() { return instance; }

    public boolean isPushPermissionGranted() {
        Context context = SdkConfig.getConfig().context;
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
