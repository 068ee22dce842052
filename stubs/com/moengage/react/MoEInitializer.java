// Stand-in for the push SDK's React Native initialiser: applies the builder and starts the SDK's parts.
package com.moengage.react;

import android.content.Context;

import com.moengage.core.MoEngage;
import com.moengage.core.SdkConfig;

import app.lifecycle.MoEActivityLifecycleCallbacks;
import dispatch.MoEDispatcher;
import mipush.MiPushController;

public final class MoEInitializer {
    public static final MoEInitializer INSTANCE = new MoEInitializer();

    public void initialize(Context context, MoEngage.Builder builder) {
        SdkConfig config = SdkConfig.getConfig();
        config.context = context.getApplicationContext();
        config.appId = builder.appId;
        config.notificationConfig = builder.notificationConfig;
        if (builder.miPushConfig != null) config.push.miPush = builder.miPushConfig;
        MoEDispatcher.getInstance(context).getSessionManager().onSdkStarted();
        builder.application.registerActivityLifecycleCallbacks(new MoEActivityLifecycleCallbacks());
        MiPushController.INSTANCE.initMiPushIfRequired(context);
    }
}
