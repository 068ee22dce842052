// Stand-in for the push SDK's parsed notification payload.
package payload;

import android.os.Bundle;

import templates.NotificationTemplate;

public class NotificationPayload {
    public final Bundle payload;
    public final NotificationTemplate template;

    public NotificationPayload(Bundle payload) {
        this.payload = payload;
        String name = payload.getString("template");
        template = name == null ? null : new NotificationTemplate(name);
    }
}
