// Stand-in for React Native's ReactInstanceManager: creates the React context with the packages'
// native modules (no JS engine is started) and passes the activity's life and results to it.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

public class ReactInstanceManager {
  private final Application application;
  private final List<ReactPackage> packages;
  private ReactApplicationContext reactContext;

  ReactInstanceManager(Application application, List<ReactPackage> packages) {
    this.application = application;
    this.packages = packages;
  }

  public ReactContext getCurrentReactContext() {
    return reactContext;
  }

  /**
   * Builds the context synchronously and ignores repeat calls; React Native's builds it on a
   * background thread and asserts it is called only once.
   */
  public synchronized void createReactContextInBackground() {
    if (reactContext != null) {
      return;
    }
    ReactApplicationContext context = new ReactApplicationContext(application);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        context.addNativeModule(module);
      }
    }
    reactContext = context;
  }

  public void onHostResume(Activity activity) {
    if (reactContext != null) {
      reactContext.onHostResume(activity);
    }
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if (reactContext != null) {
      reactContext.onActivityResult(activity, requestCode, resultCode, data);
    }
  }
}
