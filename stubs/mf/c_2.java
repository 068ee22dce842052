// Stand-in for the push SDK's React Native initialiser: applies the builder and starts the SDK's parts.
package mf;

import android.content.Context;

import com.moengage.core.MoEngage;
import com.moengage.core.SdkConfig;

import app.lifecycle.MoEActivityLifecycleCallbacks;
import dispatch.MoEDispatcher;
import mipush.MiPushController;

public final class c_2 {
    public static final c_2 a = new c_2();

    public void a(Context context, MoEngage.Builder builder) {
        SdkConfig config = SdkConfig.getConfig();
        config.context = context.getApplicationContext();
        config.appId = builder.appId;
        config.notificationConfig = builder.notificationConfig;
        if (builder.miPushConfig != null) config.d.miPush = builder.miPushConfig;
        MoEDispatcher.getInstance(context).getSessionManager().onSdkStarted();
        builder.application.registerActivityLifecycleCallbacks(new MoEActivityLifecycleCallbacks());
        MiPushController.INSTANCE.initMiPushIfRequired(context);
    }
}
