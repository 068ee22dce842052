// Stand-in for the push SDK's notification handler (one class for notification.* and pushbase.*):
// shows a push payload through NotificationManager and tells the app's push message listeners.
package pushbase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.moengage.core.SdkConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.pushbase.MoEPushHelper;
import com.moengage.pushbase.activities.PushTracker;
import com.moengage.pushbase.push.PushMessageListener;

import java.util.Map;

import common.MoEUtils;
import logging.Logger;
import payload.NotificationPayload;
import richpush.RichNotificationManager;
import validation.PushPayloadValidator;

public final class PushNotificationHandler {
    private static final String CHANNEL_ID = "push_sdk_default";
    private static final PushNotificationHandler instance = new PushNotificationHandler();

    public static PushNotificationHandler getInstance() { return instance; }

    public void handlePushPayload(Context context, Map<String, String> payload) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : payload.entrySet()) bundle.putString(entry.getKey(), entry.getValue());
        if (PushPayloadValidator.getInstance().isFromMoEngage(bundle)) showPushNotification(context, bundle);
    }

    public void showPushNotification(Context context, Bundle payload) {
        if (MoEUtils.isStringEmpty(payload.getString("title")) && MoEUtils.isStringEmpty(payload.getString("message"))) {
            Logger.warning("PushNotificationHandler showPushNotification() : Nothing to show.");
            return;
        }
        if (!RichNotificationManager.getInstance().buildRichNotification(context, new NotificationPayload(payload))) {
            notify(context, payload, builder(context, payload));
        }
        for (PushMessageListener listener : MoEPushHelper.getInstance().listeners) listener.onMessageReceived(context, payload);
    }

    public void onNotificationClicked(Context context, Bundle payload) {
        manager(context).cancel(notificationId(payload));
        for (PushMessageListener listener : MoEPushHelper.getInstance().listeners) listener.onNotificationClick(context, payload);
    }

    public NotificationCompat.Builder builder(Context context, Bundle payload) {
        NotificationManager manager = manager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent click = new Intent(context, PushTracker.class).putExtras(payload);
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId(payload), click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationConfig config = SdkConfig.getConfig().notificationConfig;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(config.smallIcon)
                .setContentTitle(payload.getString("title"))
                .setContentText(payload.getString("message"))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (config.color != -1) builder.setColor(config.color);
        return builder;
    }

    public void notify(Context context, Bundle payload, NotificationCompat.Builder builder) {
        manager(context).notify(notificationId(payload), builder.build());
    }

    private static int notificationId(Bundle payload) {
        return String.valueOf(payload.getString(PushPayloadValidator.CAMPAIGN_ID)).hashCode();
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
