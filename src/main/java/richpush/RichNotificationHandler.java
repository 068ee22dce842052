/*
 * Implementations answer with a boolean whether a template is supported, and return a boolean from
 * building one for a payload.
 */
package richpush;

import android.content.Context;

import payload.NotificationPayload;
import templates.NotificationTemplate;

/**
 * The rich notification module that RichNotificationManager loads.
 */
public interface RichNotificationHandler {
    boolean buildTemplate(Context context, NotificationPayload notification);

    boolean isTemplateSupported(NotificationTemplate template);
}
