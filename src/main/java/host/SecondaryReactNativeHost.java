/*
 * A ReactNativeHost subclass built on the given Application. Its packages are exactly those the
 * generated PackageList returns, and developer support is always off.
 */
package host;

import android.app.Application;

import com.facebook.react.PackageList;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.List;

/**
 * A second React Native host with the autolinked packages only.
 */
public class SecondaryReactNativeHost extends ReactNativeHost {
  public SecondaryReactNativeHost(Application application) {
    super(application);
  }

  @Override
  public boolean getUseDeveloperSupport() {
    return false;
  }

  @Override
  protected List<ReactPackage> getPackages() {
    return new PackageList(this).getPackages();
  }
}
