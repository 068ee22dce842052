/*
 * Gives tests one recorder that native code can use as a promise, a callback, the device event
 * emitter and the headless task registry. Each resolved value, rejection, argument list, event and
 * task is appended to got in call order, so a test can compare it with a List. launch() builds
 * MainActivity and keeps its controller in a static list, and stop(), run after each test, tears
 * all of them down. listen() registers a fresh recorder on whichever React context is current, so
 * tests call it after launch().
 */
package com.lormevan.partnerapp;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.appregistry.AppRegistry;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Plays the JS side in tests: records what native code resolves, invokes and emits. */
class Js implements Promise, Callback, RCTDeviceEventEmitter, AppRegistry {
  private static final List<ActivityController<MainActivity>> started = new ArrayList<>();
  final List<Object> got = new ArrayList<>();

  /** Launches MainActivity; stop() ends it again, as the push SDK counts started activities. */
  static ActivityController<MainActivity> launch() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    started.add(controller);
    return controller;
  }

  static void stop() {
    for (ActivityController<MainActivity> controller : started) controller.pause().stop().destroy();
    started.clear();
  }

  static ReactContext context() {
    return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
        .getReactInstanceManager().getCurrentReactContext();
  }

  /** Registers a recorder as the JS event emitter and task registry of the current React context. */
  static Js listen() {
    Js js = new Js();
    // Both JS modules point at the same recorder, so events and headless tasks interleave in one
    // list.
    context().setJSModule(RCTDeviceEventEmitter.class, js);
    context().setJSModule(AppRegistry.class, js);
    return js;
  }

  Object last() {
    return got.isEmpty() ? null : got.get(got.size() - 1);
  }

  @Override public void resolve(Object value) { got.add(value); }

  @Override public void reject(String message) { got.add("reject:" + message); }

  /**
   * Only the code is kept here, while the one-argument form keeps the message instead.
   */
  @Override public void reject(String code, String message) { got.add("reject:" + code); }

  @Override public void reject(String code, Throwable throwable) { got.add("reject:" + code); }

  /**
   * Wraps the arguments as a List, so a callback invoked with "Success" is recorded as
   * List.of("Success").
   */
  @Override public void invoke(Object... args) { got.add(Arrays.asList(args)); }

  /**
   * Recorded as the event name, a space and the data's toString, such as onOTPReceived
   * {message=...}.
   */
  @Override public void emit(String eventName, Object data) { got.add(eventName + " " + data); }

  @Override public void startHeadlessTask(int taskId, String taskKey, WritableMap data) { got.add(taskKey + " " + data); }
}
