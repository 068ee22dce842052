/*
 * Implements ReactPackage. Its module list is Collections.emptyList, an immutable shared list, so
 * the host must not add to it.
 */
package com.lormevan.partnerapp;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * The toast package; no toast module is part of this tree, so it registers none.
 */
public class ReactNativeCustomToastPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
