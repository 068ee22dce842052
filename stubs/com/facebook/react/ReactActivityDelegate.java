// Stand-in for React Native's ReactActivityDelegate: creates the root view and starts the app in it.
package com.facebook.react;

import android.content.Context;

public class ReactActivityDelegate {
  private final ReactActivity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  protected ReactRootView createRootView() {
    return new ReactRootView(getContext());
  }

  protected boolean isFabricEnabled() {
    return false;
  }

  protected Context getContext() {
    return activity;
  }

  protected void onCreate() {
    ReactRootView rootView = createRootView();
    rootView.setIsFabric(isFabricEnabled());
    // Runs even when the name is null; React Native's delegate loads no app then.
    rootView.startReactApplication(activity.getReactInstanceManager(), mainComponentName);
    activity.setContentView(rootView);
  }
}
