// Stand-in for the push SDK's notification config (icons, colour, tone, display flags).
package com.moengage.core.config;

public class NotificationConfig {
    public final int smallIcon;
    public final int color;

    public NotificationConfig(int smallIcon, int largeIcon, int color, String tone, boolean multipleInDrawer,
               boolean buildBackStack, boolean largeIconDisplay) {
        this.smallIcon = smallIcon;
        this.color = color;
    }
}
