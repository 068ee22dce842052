// Stand-in for the push SDK's configuration: set from MoEngage.Builder by the initialiser (mf.c_2).
package com.moengage.core;

import android.content.Context;

import dc.h_2;
import dc.i_2;
import storage.StorageProvider;

public class SdkConfig {
    private static final SdkConfig config = new SdkConfig();

    public Context context;
    public String appId;
    public i_2 notificationConfig;
    public final PushConfig d = new PushConfig();

    public static SdkConfig getConfig() { return config; }

    public boolean isSdkEnabled() {
        return context != null && StorageProvider.getRepository(context, this).getFeatureStatus().isSdkEnabled();
    }

    /** Push settings: the Mi push keys and the token-registration retry delay in seconds. */
    public static class PushConfig {
        public h_2 miPush = new h_2(null, null, false);
        public long retryIntervalSeconds = 20;

        public long d() { return retryIntervalSeconds; }

        public h_2 c() { return miPush; }
    }
}
