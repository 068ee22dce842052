// Stand-in for the push SDK's rich notification module: renders the "big_text" template as an
// expanded notification.
package com.moengage.richnotification.internal;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import payload.NotificationPayload;
import pushbase.PushNotificationHandler;
import richpush.RichNotificationHandler;
import templates.NotificationTemplate;

public class RichNotificationHandlerImpl implements RichNotificationHandler {

    @Override
    public boolean isTemplateSupported(NotificationTemplate template) {
        return template != null && "big_text".equals(template.name);
    }

    @Override
    public boolean buildTemplate(Context context, NotificationPayload notification) {
        if (!isTemplateSupported(notification.template)) return false;
        PushNotificationHandler handler = PushNotificationHandler.getInstance();
        NotificationCompat.Builder builder = handler.builder(context, notification.payload)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.payload.getString("message")));
        handler.notify(context, notification.payload, builder);
        return true;
    }
}
