// Stand-in for React Native's ReactRootView: the view JS renders into; starting it creates the
// React context (no JS renders here, so it stays empty).
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  public ReactRootView(Context context) {
    super(context);
  }

  public void setIsFabric(boolean isFabric) {
    // Only the old renderer exists in this host.
  }

  public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName) {
    reactInstanceManager.createReactContextInBackground();
  }
}
