/*
 * Receives Firebase Cloud Messaging events for the app. Each incoming message goes to the helper
 * or to the React Native push handler, depending on whether the validator accepts its data map.
 * Each new registration token is handed to the superclass first and then passed to the helper.
 */
package com.lormevan.partnerapp.service;

import com.dieam.reactnativepushnotification.modules.RNPushNotificationListenerService;
import com.dieam.reactnativepushnotification.modules.RNReceivedMessageHandler;
import com.google.firebase.messaging.RemoteMessage;

import firebase.helper.MoEFireBaseHelper;

import validation.PushPayloadValidator;

import java.util.Map;

public class CustomFirebaseMessagingService extends RNPushNotificationListenerService {

    /**
     * One handler per service instance, built in the constructor with the service as its context.
     */
    private RNReceivedMessageHandler notificationHandler;

    public CustomFirebaseMessagingService() {
        notificationHandler = new RNReceivedMessageHandler(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // getData gives the message's key/value payload, which is empty rather than null when the
        // message has none.
        Map<String, String> data = remoteMessage.getData();
        // Recognised payloads go to the helper, everything else to the push notification handler
        if (PushPayloadValidator.getInstance().isValid(data)) {
            MoEFireBaseHelper.getHelper().passPushPayload(getApplicationContext(), data);
        } else {
            notificationHandler.handleReceivedMessage(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String token) {
        // The superclass handles the token before the helper receives it.
        super.onNewToken(token);
        MoEFireBaseHelper.getHelper().passPushToken(getApplicationContext(), token);
    }
}
