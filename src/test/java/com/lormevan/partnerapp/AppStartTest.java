/*
 * Robolectric tests of the behaviour around app start. They cover the loading dialog at launch and
 * its hiding by NativeSplashScreenModule, the choice between the normal and the super loader from
 * a stored preference, the broadcast sent on a configuration change, and the flag on receivers
 * registered through the application. They also cover the outcomes of
 * CrossVariantNativeModule.askNotificationPermission: denied, granted, already granted, no
 * activity, and an SDK level below 33.
 */
package com.lormevan.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.device.net.PrefsStorage;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @After
  public void stop() {
    Js.stop();
  }

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void startShowsNormalLoaderUntilJsHidesIt() {
    // Robolectric builds the application class named in the manifest, so the rest of the test runs
    // against MainApplication.
    assertTrue(app instanceof MainApplication);
    Js.launch();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The dialog holds the normal loader layout.
    assertNotNull(dialog.findViewById(R.id.normal_loading_dialog));

    // Hiding through the native module dismisses the dialog on the spot; a later launch shows a
    // new loader.
    Js.context().getNativeModule(NativeSplashScreenModule.class).hide();
    assertFalse(dialog.isShowing());
    Js.launch();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void receiversRegisteredThroughTheAppAreNotExported() {
    // The receiver is registered with no flags, yet the recorded flags equal
    // RECEIVER_NOT_EXPORTED, so the application supplies the flag itself.
    app.registerReceiver(new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {}
    }, new IntentFilter("onConfigurationChanged"));
    List<ShadowApplication.Wrapper> receivers = shadowOf(app).getRegisteredReceivers();
    assertEquals(Context.RECEIVER_NOT_EXPORTED, receivers.get(receivers.size() - 1).flags);
  }

  @Test
  public void superPropertyPicksSuperLoader() {
    // The preference is stored as the string "true", and the finally block removes it so it is not
    // left set after this test, even when the assertion fails.
    PrefsStorage.getInstance(app).put("isSuperOYOProperty", "true");
    try {
      Js.launch();
      assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.super_loading_dialog));
    } finally {
      PrefsStorage.getInstance(app).remove("isSuperOYOProperty");
    }
  }

  @Test
  public void configurationChangeIsBroadcast() {
    ActivityController<MainActivity> controller = Js.launch();
    // Switching the qualifiers to landscape and then passing the change to the activity makes it
    // broadcast the new configuration.
    RuntimeEnvironment.setQualifiers("+land");
    controller.configurationChange();

    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    // Only the newest broadcast is checked; it carries the action onConfigurationChanged and the
    // new Configuration under newConfig.
    Intent last = sent.get(sent.size() - 1);
    assertEquals("onConfigurationChanged", last.getAction());
    assertEquals(Configuration.ORIENTATION_LANDSCAPE,
        ((Configuration) last.getParcelableExtra("newConfig")).orientation);
  }

  @Test
  public void notificationPermissionIsAskedThroughTheActivity() {
    MainActivity activity = Js.launch().get();
    CrossVariantNativeModule module = Js.context().getNativeModule(CrossVariantNativeModule.class);
    // The same permission array is handed back to the activity with each answer, matching what was
    // requested.
    String[] asked = {Manifest.permission.POST_NOTIFICATIONS};
    Js js = new Js();

    // Without the permission, the module asks through the activity, which the shadow records as
    // the last requested permission.
    module.askNotificationPermission(js);
    assertEquals(Manifest.permission.POST_NOTIFICATIONS,
        shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    // The answer reaches the activity with request code 1, and the denial resolves the first ask
    // as permission_denied.
    activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
    // A fresh launch supplies the activity for the second ask, which is answered as granted in the
    // same way.
    activity = Js.launch().get();
    module.askNotificationPermission(js);
    activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
    // Granting in the shadow makes the third ask find the permission already held and answer
    // without a request.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    module.askNotificationPermission(js);

    // The three outcomes appear in the order of the asks.
    assertEquals(List.of("permission_denied", "permission_granted", "permission_already_granted"), js.got);
  }

  @Test
  public void notificationPermissionNotNeededBefore33AndRejectedWithoutActivity() {
    ((MainApplication) app).getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
    // The React context is created straight from the host with no activity launched, so the module
    // has no activity to ask through.
    CrossVariantNativeModule module = Js.context().getNativeModule(CrossVariantNativeModule.class);
    Js js = new Js();
    // At the current SDK level the missing activity makes the ask fail with the code
    // exception_in_request_notification_permission.
    module.askNotificationPermission(js);
    int sdk = Build.VERSION.SDK_INT;
    // Below SDK 33 the notification permission does not exist, so the ask resolves as not needed
    // without any activity.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
    try {
      module.askNotificationPermission(js);
    } finally {
      // SDK_INT is a static field shared by every test, so it is restored even when the call
      // throws.
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }
    assertEquals(List.of("reject:exception_in_request_notification_permission", "permission_not_needed"), js.got);
  }
}
