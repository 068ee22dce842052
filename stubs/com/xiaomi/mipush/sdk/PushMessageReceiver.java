// Stand-in for the Xiaomi push SDK's receiver base: turns the push service's broadcasts into callbacks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = String.valueOf(intent.getStringExtra("type"));
        switch (type) {
            case "register":
                onReceiveRegisterResult(context, new MiPushCommandMessage(intent.getLongExtra("result_code", -1),
                        intent.getStringArrayListExtra("arguments")));
                break;
            case "message":
                onReceivePassThroughMessage(context, new MiPushMessage(intent.getStringExtra("content")));
                break;
            case "click":
                onNotificationMessageClicked(context, new MiPushMessage(intent.getStringExtra("content")));
                break;
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {}

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {}

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {}
}
