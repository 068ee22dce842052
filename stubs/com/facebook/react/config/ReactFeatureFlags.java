// Stand-in for React Native's ReactFeatureFlags.
package com.facebook.react.config;

public class ReactFeatureFlags {
  public static boolean useTurboModules = false;
}
