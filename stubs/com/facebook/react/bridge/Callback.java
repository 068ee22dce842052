// Stand-in for React Native's Callback: a JS function handed to Java; here whatever the run passes.
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
