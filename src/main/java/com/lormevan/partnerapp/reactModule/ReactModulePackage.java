/*
 * Supplies React Native with four native modules, each constructed around the same
 * ReactApplicationContext that createNativeModules receives, one instance of each per call.
 */
package com.lormevan.partnerapp.reactModule;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lormevan.partnerapp.CrossVariantNativeModule;
import com.lormevan.partnerapp.LocationModule;
import com.lormevan.partnerapp.NativeLocalStorageModule;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the app's native modules; the splash module comes with ThemeManager.
 */
public class ReactModulePackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Arrays.asList returns a fixed-size list, so code receiving it cannot add or remove modules,
    // and every call builds fresh module instances.
    return Arrays.asList(
        new SharedNativeModule(reactContext),
        new CrossVariantNativeModule(reactContext),
        new LocationModule(reactContext),
        new NativeLocalStorageModule(reactContext));
  }
}
