/*
 * Keeps one process-wide manager that tries once, while it is being built, to create the
 * rich-notification handler. Each public method checks that the handler is non-null, so when the
 * module is absent they return false instead of failing.
 */
package richpush;

import android.content.Context;

import com.moengage.richnotification.internal.RichNotificationHandlerImpl;

import logging.Logger;
import payload.NotificationPayload;
import templates.NotificationTemplate;

public class RichNotificationManager {
    /**
     * Being volatile is what makes the double-checked locking in getInstance hand other threads a
     * fully built manager.
     */
    private static volatile RichNotificationManager instance;
    /**
     * Set at most once, in the constructor; if loading fails it stays null and is never retried.
     */
    private RichNotificationHandler handler;

    private RichNotificationManager() {
        loadHandler();
    }

    public static RichNotificationManager getInstance() {
        if (instance == null) {
            synchronized (RichNotificationManager.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (instance == null) {
                    instance = new RichNotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Any exception from reflective construction, or the module's class missing from
     * the app, is logged and leaves handler null. Callers then see isAvailable() as false rather
     * than a crash.
     */
    private void loadHandler() {
        try {
            handler = RichNotificationHandlerImpl.class.newInstance();
        } catch (Exception | NoClassDefFoundError e) {
            Logger.warning("PushBase_5.2.00_RichNotificationManager loadHandler() : Rich notification module not found.");
        }
    }

    public boolean buildRichNotification(Context context, NotificationPayload notification) {
        // False covers both a missing module and the handler declining to build this payload.
        return handler != null && handler.buildTemplate(context, notification);
    }

    public boolean isAvailable() {
        return handler != null;
    }

    public boolean isTemplateSupported(NotificationTemplate template) {
        return handler != null && handler.isTemplateSupported(template);
    }
}
