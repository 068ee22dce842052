// Stand-in for React Native's ReactContext: holds the native modules, the current activity and the
// JS modules; no JS engine runs, so a JS module is whatever the run registers (else calls are dropped).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReactContext extends ContextWrapper {
  private final Map<Class<?>, Object> jsModules = new HashMap<>();
  private final Map<Class<?>, NativeModule> nativeModules = new HashMap<>();
  private final CopyOnWriteArraySet<ActivityEventListener> activityEventListeners = new CopyOnWriteArraySet<>();
  private WeakReference<Activity> currentActivity = new WeakReference<>(null);

  public ReactContext(Context base) {
    super(base);
  }

  public boolean hasActiveCatalystInstance() {
    // True once any native module is added; React Native asks whether a live Catalyst instance
    // exists.
    return !nativeModules.isEmpty();
  }

  public void addNativeModule(NativeModule module) {
    nativeModules.put(module.getClass(), module);
  }

  public <T extends NativeModule> T getNativeModule(Class<T> type) {
    return type.cast(nativeModules.get(type));
  }

  public <T extends JavaScriptModule> void setJSModule(Class<T> type, T module) {
    jsModules.put(type, module);
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
    Object module = jsModules.get(type);
    if (module == null) {
      module = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null);
    }
    return type.cast(module);
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    activityEventListeners.add(listener);
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : activityEventListeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  public void onHostResume(Activity activity) {
    // Only the activity is stored; React Native also tells lifecycle listeners of the resume.
    currentActivity = new WeakReference<>(activity);
  }

  public Activity getCurrentActivity() {
    return currentActivity.get();
  }
}
