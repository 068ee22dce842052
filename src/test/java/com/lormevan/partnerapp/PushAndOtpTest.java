/*
 * Checks two native entry points under Robolectric: broadcasts from the SMS retriever, and
 * messages and tokens arriving at CustomFirebaseMessagingService. Each test launches MainActivity
 * so that a React context exists, installs a Js recorder as the event emitter, drives the native
 * code, and compares the recorded JS events in order. The @After hook tears the launched
 * activities down.
 */
package com.lormevan.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.RemoteMessage;
import com.lormevan.partnerapp.service.CustomFirebaseMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import events.FirebaseEventListener;
import firebase.helper.MoEFireBaseHelper;

@RunWith(RobolectricTestRunner.class)
public class PushAndOtpTest {
  @After
  public void stop() {
    Js.stop();
  }

  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Sends the retriever's broadcast with a Status and a message, then drains the main looper so
   * the receiver has already run when the next line checks anything.
   */
  private void smsRetrieved(int status, String message) {
    Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, new Status(status))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
    app.sendBroadcast(intent);
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  @Test
  public void otpSmsReachesJsOnlyWithReactRunning() {
    // Sent before MainActivity is launched; the final assertion shows it never reaches JS.
    smsRetrieved(CommonStatusCodes.SUCCESS, "dropped 1111");
    Js.launch();
    Js js = Js.listen();
    smsRetrieved(CommonStatusCodes.SUCCESS, "Your OTP is 1234");
    // A timeout is forwarded with the message "Timeout Error", while the ERROR status below adds
    // nothing to the list.
    smsRetrieved(CommonStatusCodes.TIMEOUT, null);
    smsRetrieved(CommonStatusCodes.ERROR, null);
    assertEquals(List.of("onOTPReceived {message=Your OTP is 1234}", "onOTPReceived {message=Timeout Error}"), js.got);
  }

  @Test
  public void fcmMessagesSplitBetweenPushSdkAndJsAndTokensReachBoth() {
    Js.launch();
    Js js = Js.listen();
    List<String> sdkTokens = new ArrayList<>();
    MoEFireBaseHelper.getHelper().addListener(new FirebaseEventListener() {
      @Override public void onTokenAvailable(String token) { sdkTokens.add(token); }
    });
    CustomFirebaseMessagingService service = Robolectric.setupService(CustomFirebaseMessagingService.class);

    // This message carries moe_campaign_id, so it goes to the push SDK and becomes the single
    // posted notification instead of a JS event.
    service.onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(
        Map.of("moe_campaign_id", "c1", "title", "Offer", "message", "10% off")).build());
    // Without that key, the data map goes to JS as remoteNotificationReceived.
    service.onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(Map.of("title", "Hi")).build());
    // One token reaches both sides: the JS event and the helper listener registered above.
    service.onNewToken("token-1");

    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    assertEquals(1, shadowOf(nm).getAllNotifications().size());
    assertEquals(List.of("remoteNotificationReceived {title=Hi}", "remoteNotificationsRegistered {deviceToken=token-1}"), js.got);
    assertEquals(List.of("token-1"), sdkTokens);
  }
}
