// Stand-in for the Xiaomi push SDK's client: registration gives the app one generated id per install
// and hands it to the app's PushMessageReceiver; empty app credentials give an error result.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.UUID;

public final class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        Intent result = new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName()).putExtra("type", "register");
        ArrayList<String> arguments = new ArrayList<>();
        if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
            result.putExtra("result_code", 1L);
        } else {
            SharedPreferences prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
            String regId = prefs.getString("reg_id", null);
            if (regId == null) {
                // Here the id is made on the device and kept until app data is cleared, unlike the
                // Xiaomi push SDK, whose registration id comes back from its push service.
                regId = UUID.randomUUID().toString();
                prefs.edit().putString("reg_id", regId).apply();
            }
            arguments.add(regId);
            result.putExtra("result_code", 0L);
        }
        context.sendBroadcast(result.putStringArrayListExtra("arguments", arguments));
    }
}
