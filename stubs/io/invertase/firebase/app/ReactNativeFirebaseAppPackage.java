// Stand-in for the React Native Firebase app package: its native modules need the JS side, so it hands the host none.
package io.invertase.firebase.app;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class ReactNativeFirebaseAppPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Unlike React Native Firebase, whose package returns the app native module, this stub gives
    // an empty list, so no app module is registered.
    return Collections.emptyList();
  }
}
