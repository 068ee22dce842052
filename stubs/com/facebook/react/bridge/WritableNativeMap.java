// Stand-in for React Native's WritableNativeMap: a map held in Java (no native side here).
package com.facebook.react.bridge;

import java.util.HashMap;

public class WritableNativeMap implements WritableMap {
  final HashMap<String, Object> values = new HashMap<>();

  @Override public void putString(String key, String value) { values.put(key, value); }

  @Override public void putInt(String key, int value) { values.put(key, value); }

  @Override public String getString(String name) { return (String) values.get(name); }

  @Override public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  @Override public String toString() { return values.toString(); }
}
