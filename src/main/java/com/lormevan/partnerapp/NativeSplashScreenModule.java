/*
 * Lets JavaScript call hide to dismiss the loading dialog that MainActivity shows at launch, on
 * whichever activity is current.
 */
package com.lormevan.partnerapp;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import app.device.net.LoadingDialog;

public class NativeSplashScreenModule extends ReactContextBaseJavaModule {

    public NativeSplashScreenModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NativeSplashScreenModule";
    }

    @ReactMethod
    public void hide() {
       LoadingDialog.dismissDialog(getCurrentActivity());
    }

}
