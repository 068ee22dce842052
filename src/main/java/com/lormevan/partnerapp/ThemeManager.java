/*
 * A ReactPackage whose createNativeModules builds a new NativeSplashScreenModule on the given
 * context at each call. It returns it in an immutable one-element list.
 */
package com.lormevan.partnerapp;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Registers the module that hides the themed loading dialog shown by MainActivity.
 */
public class ThemeManager implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(new NativeSplashScreenModule(reactContext));
  }
}
