// Stand-in for the push SDK's configuration: set from MoEngage.Builder by the initialiser (com.moengage.react.MoEInitializer).
package com.moengage.core;

import android.content.Context;

import com.moengage.core.config.MiPushConfig;
import com.moengage.core.config.NotificationConfig;

import storage.StorageProvider;

public class SdkConfig {
    private static final SdkConfig config = new SdkConfig();

    public Context context;
    public String appId;
    public NotificationConfig notificationConfig;
    public final PushConfig push = new PushConfig();

    public static SdkConfig getConfig() { return config; }

    public boolean isSdkEnabled() {
        return context != null && StorageProvider.getRepository(context, this).getFeatureStatus().isSdkEnabled();
    }

    /** Push settings: the Mi push keys and the token-registration retry delay in seconds. */
    public static class PushConfig {
        public MiPushConfig miPush = new MiPushConfig(null, null, false);
        public long retryIntervalSeconds = 20;
    }
}
