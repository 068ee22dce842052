/*
 * Gives React Native's TurboModule manager a delegate whose native half comes from initHybrid, and
 * the nested Builder builds it from a context and package list. Before native work,
 * maybeLoadOtherSoLibraries loads the app's module library at most once per process, guarded by a
 * static flag that all instances share.
 */
package com.lormevan.partnerapp.newarchitecture.modules;

import com.facebook.jni.HybridData;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import java.util.List;

public class MainApplicationTurboModuleManagerDelegate extends ReactPackageTurboModuleManagerDelegate {

  private static volatile boolean soLibsLoaded = false;

  protected MainApplicationTurboModuleManagerDelegate(
      ReactApplicationContext context, List<ReactPackage> packages) {
    super(context, packages);
  }

  @Override
  protected native HybridData initHybrid();

  native boolean canCreateTurboModule(String moduleName);

  public static class Builder extends ReactPackageTurboModuleManagerDelegate.Builder {
    @Override
    protected MainApplicationTurboModuleManagerDelegate build(
        ReactApplicationContext context, List<ReactPackage> packages) {
      return new MainApplicationTurboModuleManagerDelegate(context, packages);
    }
  }

  @Override
  protected synchronized void maybeLoadOtherSoLibraries() {
    // The method is synchronized and the flag is static and volatile, so a second call from any
    // instance sees true and skips reloading.
    if (!soLibsLoaded) {
      SoLoader.loadLibrary("partnerapp_appmodules");
      soLibsLoaded = true;
    }
  }
}
