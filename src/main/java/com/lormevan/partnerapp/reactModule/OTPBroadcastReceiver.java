/*
 * Receives the SMS Retriever broadcast and passes its outcome to JavaScript as an onOTPReceived
 * device event carrying a message field. On each matching broadcast it refreshes the static React
 * context from the application's ReactNativeHost, then reads the status extra. Success sends the
 * SMS text, timeout sends the text "Timeout Error", and other status codes send nothing. Nothing
 * is emitted while there is no React context or it has no active Catalyst instance.
 */
package com.lormevan.partnerapp.reactModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class OTPBroadcastReceiver extends BroadcastReceiver {

    private static ReactContext reactContext;
    private void emitOtpEvent(String message) {
        if(reactContext == null) return;
        if (!reactContext.hasActiveCatalystInstance()) return;
        WritableMap params = new WritableNativeMap();
        params.putString("message", message);
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("onOTPReceived", params);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status)extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            ReactInstanceManager reactInstanceManager =
                    ((ReactApplication)context.getApplicationContext()).getReactNativeHost().getReactInstanceManager();
            // Fetched before the switch so emitOtpEvent uses the instance that is current now.
            // Before React has started this can be null, and then emitOtpEvent returns early.
            reactContext = reactInstanceManager.getCurrentReactContext();
            switch(status.getStatusCode())
            {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String)extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    emitOtpEvent(message);
                    break;
                case CommonStatusCodes.TIMEOUT:

                    // Waiting for SMS timed out
                      emitOtpEvent("Timeout Error");
                    break;
            }
        }
    }
}
