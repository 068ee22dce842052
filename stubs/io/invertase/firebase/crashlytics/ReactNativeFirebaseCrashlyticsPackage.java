// Stand-in for the React Native Firebase crashlytics package: its native modules need the JS side, so it hands the host none.
package io.invertase.firebase.crashlytics;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class ReactNativeFirebaseCrashlyticsPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Unlike React Native Firebase, whose package returns the crashlytics native module, this stub
    // gives an empty list, so no crashlytics module is registered.
    return Collections.emptyList();
  }
}
