// Stand-in for react-native-push-notification's RNReceivedMessageHandler: the message's data goes
// to JS as the "remoteNotificationReceived" event (dropped while there is no React context).
package com.dieam.reactnativepushnotification.modules;

import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class RNReceivedMessageHandler {
  private final FirebaseMessagingService service;

  public RNReceivedMessageHandler(FirebaseMessagingService service) {
    this.service = service;
  }

  public void handleReceivedMessage(RemoteMessage message) {
    WritableMap params = Arguments.createMap();
    for (Map.Entry<String, String> entry : message.getData().entrySet()) {
      params.putString(entry.getKey(), entry.getValue());
    }
    emit(service, "remoteNotificationReceived", params);
  }

  static void emit(Context context, String eventName, WritableMap params) {
    ReactContext reactContext = ((ReactApplication) context.getApplicationContext())
        .getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    // The library instead waits for its React context, creating one if none is being built.
    if (reactContext != null) {
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }
  }
}
