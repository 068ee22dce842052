// Stand-in for React Native's NativeModule: a Java module that JS calls by name.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
