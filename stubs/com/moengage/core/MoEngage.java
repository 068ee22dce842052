// Stand-in for the push SDK's entry point: the builder the app configures, and the foreground state.
package com.moengage.core;

import android.app.Application;

import com.moengage.core.config.MiPushConfig;
import com.moengage.core.config.NotificationConfig;

import lifecycle.LifecycleManager;

public class MoEngage {

    /** True while the app is in the foreground. */
    public static boolean isAppForeground() { return LifecycleManager.getInstance().isAppForeground(); }

    public static class Builder {
        public final Application application;
        public final String appId;
        public NotificationConfig notificationConfig;
        public MiPushConfig miPushConfig;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            notificationConfig = config;
            return this;
        }

        public Builder configureMiPush(MiPushConfig config) {
            miPushConfig = config;
            return this;
        }
    }
}
