/*
 * Loads the fabricjni native library when the class is first used, and ties each instance created
 * by register to a native peer built from the given ComponentFactory.
 */
package com.lormevan.partnerapp.newarchitecture.components;

import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.soloader.SoLoader;

import androidx.annotation.Keep;

@Keep
public class MainComponentsRegistry {
  static {
    // Runs before any instance exists, so initHybrid is bound when the constructor calls it.
    SoLoader.loadLibrary("fabricjni");
  }

  @Keep private final HybridData mHybridData;

  @Keep
  private native HybridData initHybrid(ComponentFactory componentFactory);

  @Keep
  private MainComponentsRegistry(ComponentFactory componentFactory) {
    mHybridData = initHybrid(componentFactory);
  }

  @Keep
  public static MainComponentsRegistry register(ComponentFactory componentFactory) {
    return new MainComponentsRegistry(componentFactory);
  }
}
