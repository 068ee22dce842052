// Stand-in for the push SDK's entry point: the builder the app configures, and the foreground state.
package com.moengage.core;

import android.app.Application;

import dc.h_2;
import dc.i_2;
import lifecycle.LifecycleManager;

public class MoEngage {

    /** True while the app is in the foreground. */
    public static boolean e() { return LifecycleManager.getInstance().isAppForeground(); }

    public static class Builder {
        public final Application application;
        public final String appId;
        public i_2 notificationConfig;
        public h_2 miPushConfig;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder g(i_2 config) {
            notificationConfig = config;
            return this;
        }

        public Builder f(h_2 config) {
            miPushConfig = config;
            return this;
        }
    }
}
