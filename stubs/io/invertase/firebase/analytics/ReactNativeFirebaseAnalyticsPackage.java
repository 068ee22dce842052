// Stand-in for the React Native Firebase analytics package: its native modules need the JS side, so it hands the host none.
package io.invertase.firebase.analytics;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class ReactNativeFirebaseAnalyticsPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Unlike React Native Firebase, whose package returns the analytics native module, this stub
    // gives an empty list, so no analytics module is registered.
    return Collections.emptyList();
  }
}
