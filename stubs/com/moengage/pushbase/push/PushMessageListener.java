// Stand-in for the push SDK's push message listener: the app overrides the callbacks it needs.
package com.moengage.pushbase.push;

import android.content.Context;
import android.os.Bundle;

public class PushMessageListener {
    public void onMessageReceived(Context context, Bundle payload) {}

    public void onNotificationClick(Context context, Bundle payload) {}
}
