// Stand-in for React Native's generated PackageList: this host autolinks no packages.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  public List<ReactPackage> getPackages() {
    // Always empty here; React Native's generated list includes MainReactPackage.
    return new ArrayList<>();
  }
}
