// Stand-in for react-native-push-notification's messaging service: a new token goes to JS as the
// "remoteNotificationsRegistered" event.
package com.dieam.reactnativepushnotification.modules;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Received messages aren't handled here; the library's service forwards them.
 */
public class RNPushNotificationListenerService extends FirebaseMessagingService {
  @Override
  public void onNewToken(String token) {
    WritableMap params = Arguments.createMap();
    params.putString("deviceToken", token);
    RNReceivedMessageHandler.emit(this, "remoteNotificationsRegistered", params);
  }
}
