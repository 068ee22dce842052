// Stand-in for React Native's Arguments: creates the maps handed to JS.
package com.facebook.react.bridge;

import android.os.Bundle;

public class Arguments {
  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableMap fromBundle(Bundle bundle) {
    WritableNativeMap map = new WritableNativeMap();
    for (String key : bundle.keySet()) {
      // Stored raw; React Native converts nested bundles and arrays.
      map.values.put(key, bundle.get(key));
    }
    return map;
  }
}
