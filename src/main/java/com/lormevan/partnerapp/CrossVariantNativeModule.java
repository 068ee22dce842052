/*
 * Lets JavaScript ask for the notification permission and learn the outcome as a status string.
 * The single bridge method either resolves one of four strings or rejects with a fixed code. The
 * module's current activity must be a PermissionAwareActivity, such as a React Native activity,
 * because both the prompt and its answer go through that activity's listener.
 */
package com.lormevan.partnerapp;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

public class CrossVariantNativeModule extends ReactContextBaseJavaModule {

  private ReactApplicationContext reactContext;
  public CrossVariantNativeModule(ReactApplicationContext context) {
    super(context);
    this.reactContext = context;
  }

  @ReactMethod
  public void askNotificationPermission(Promise promise) {
    try {
      // getCurrentActivity can return null when no activity is attached. Any exception from the
      // check or the request, including a failed cast below, becomes a rejection.
      Activity currentActivity = reactContext.getCurrentActivity();
      // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older devices
      // nothing is shown and the promise resolves "permission_not_needed".
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
          promise.resolve("permission_already_granted");
        } else {
          String[] permissions = {android.Manifest.permission.POST_NOTIFICATIONS};
          PermissionAwareActivity permissionAwareActivity = (PermissionAwareActivity) currentActivity;
          // The listener reads only the first grant result. An empty result array, as when the
          // dialog is interrupted, resolves as denied.
          permissionAwareActivity.requestPermissions(permissions, 1, new PermissionListener() {
            @Override
            public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
              if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                promise.resolve("permission_granted");
              } else {
                promise.resolve("permission_denied");
              }
              // Returning true lets the React Native activity drop this listener after its one
              // result.
              return true;
            }
          });
        }

      } else {
        promise.resolve("permission_not_needed");
      }
    } catch (Exception ex) {
      promise.reject("exception_in_request_notification_permission",ex.getMessage());
    }
  }

  @Override
  public String getName() {
    return "CrossVariantNativeModule";
  }
}
