// Stand-in for the push SDK's Mi push listener: the app overrides the callbacks it needs.
package listener;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushMessage;

public interface PushListener {
    default void onNotificationClicked(Context context, MiPushMessage message) {}

    default void onPassThroughMessage(Context context, MiPushMessage message) {}

    default void onTokenAvailable(String token) {}
}
