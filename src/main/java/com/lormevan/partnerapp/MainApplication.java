/*
 * Sets up the process: the React Native host that serves the JS bundle and native packages, a
 * custom font, native libraries and the push-messaging SDK. The host reads its bundle path from
 * CodePush, keeps developer support off and loads modules from the autolinked list plus the app's
 * own packages. In onCreate the feature flag and SoLoader steps must come before the instance
 * manager is first requested. The class also holds the activity that MainActivity registers and
 * adjusts receiver registration for newer Android versions.
 */
package com.lormevan.partnerapp;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.android.react.lottie.LottiePackage;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.views.text.ReactFontManager;
import com.facebook.soloader.SoLoader;
import com.microsoft.codepush.react.CodePush;
import com.moengage.core.MoEngage;
import com.lormevan.partnerapp.reactModule.ReactModulePackage;

import com.moengage.core.config.MiPushConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.pushbase.MoEPushHelper;
import com.moengage.react.MoEInitializer;
import com.moengage.react.MoEReactPackage;

import io.invertase.firebase.analytics.ReactNativeFirebaseAnalyticsPackage;
import io.invertase.firebase.app.ReactNativeFirebaseAppPackage;
import io.invertase.firebase.crashlytics.ReactNativeFirebaseCrashlyticsPackage;
import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingPackage;
import io.invertase.firebase.perf.ReactNativeFirebasePerfPackage;

import java.util.List;

import host.SecondaryReactNativeHost;
import push.PushEventListener;

public class MainApplication extends Application implements ReactApplication {

  /**
   * Set by MainActivity.registerCurrentActivity, and it keeps that activity referenced until the
   * next call replaces it.
   */
  private AppCompatActivity currentActivity;

  private final ReactNativeHost reactNativeHost =
      new ReactNativeHost(this) {
        @Override
        protected String getJSBundleFile() {
          // CodePush returns the path of a downloaded update bundle when one is present, otherwise
          // the bundle shipped in the APK.
          return CodePush.getJSBundleFile();
        }

        @Override
        public boolean getUseDeveloperSupport() {
          // With developer support off, the app never loads from a dev server and always uses the
          // bundle path above.
          return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<ReactPackage> packages = new PackageList(this).getPackages();
          packages.add(new ReactModulePackage());
          // react-native-firebase modules
          packages.add(new ReactNativeFirebaseAppPackage());
          packages.add(new ReactNativeFirebaseAnalyticsPackage());
          packages.add(new ReactNativeFirebaseMessagingPackage());
          packages.add(new ReactNativeFirebaseCrashlyticsPackage());
          packages.add(new ReactNativeFirebasePerfPackage());
          packages.add(new MoEReactPackage());
          packages.add(new LottiePackage());
          packages.add(new ReactNativeCustomToastPackage());
          packages.add(new ThemeManager());
          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }
      };

  private final ReactNativeHost secondaryReactNativeHost = new SecondaryReactNativeHost(this);

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
  }

  public void setCurrentActivity(AppCompatActivity activity) {
    currentActivity = activity;
  }
  @Override
  public void onCreate() {
    super.onCreate();
    // This flag must be set before getReactInstanceManager below, which creates the instance
    // manager on its first call.
    ReactFeatureFlags.useTurboModules = false;
    ReactFontManager.getInstance().addCustomFont(this, "Inter", R.font.inter);
    // SoLoader is initialized before the next line builds the instance manager, which depends on
    // React Native's native libraries.
    SoLoader.init(this, /* native exopackage */ false);
    initializeFlipper(this, getReactNativeHost().getReactInstanceManager());

    // Notification icons and the Mi push credentials come from app resources. The builder is only
    // configured here and takes effect when it is passed to MoEInitializer.
    MoEngage.Builder builder = new MoEngage.Builder(this, getString(R.string.moengage_prod_key))
            .configureNotificationMetaData(new NotificationConfig(
                    R.drawable.ic_app_build,
                    R.drawable.ic_app_build,
                    -1,
                    "sound",
                    true,
                    true,
                    true
            ))
            .configureMiPush(new MiPushConfig(
                    getString(R.string.moengage_sender_id),
                    getString(R.string.moengage_app_id),
                    true
            ));

    MoEInitializer.INSTANCE.initialize(getApplicationContext(), builder);
    // The push listener is registered only once the SDK has been initialized with the builder
    // above.
    MoEPushHelper.getInstance().registerMessageListener(new PushEventListener());
  }

  @Override
  public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    // On Android 14 and up, with targetSdk 34 or higher, registering a receiver without an export
    // flag throws. Calls through this Application therefore get RECEIVER_NOT_EXPORTED there, so
    // only this app and the system can reach them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
        getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      return super.registerReceiver(receiver, filter);
    }
  }

  private static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {
  }
}
