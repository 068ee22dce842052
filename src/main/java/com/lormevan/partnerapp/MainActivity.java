/*
 * Hosts the React Native app "partnerApp" on the non-Fabric renderer and shows a native loading
 * dialog while it starts. onCreate picks the dialog from a stored flag before the React delegate
 * starts, then records itself in MainApplication. Configuration changes are re-sent as a
 * broadcast. Saved instance state is emptied, so a recreated activity restores nothing.
 */
package com.lormevan.partnerapp;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;

import app.device.net.LoadingDialog;
import app.device.net.PrefsStorage;

public class MainActivity extends ReactActivity {

  private void applyLaunchTheme() {
    try {
      // Only the exact stored string "true" selects the super style and layout. A missing key, any
      // other value or a thrown exception all show the normal one.
      PrefsStorage storage = PrefsStorage.getInstance(this);
      String propertyBool = storage.get("isSuperOYOProperty");
      if (propertyBool != null && propertyBool.equals("true")) {
        LoadingDialog.showDialog(this, R.style.SuperThemeWithSpecificConfig, R.id.super_loading_dialog, R.layout.fullscreen_super_loading_dialog);
      } else {
        LoadingDialog.showDialog(this, R.style.SuperThemeWithLoader, R.id.normal_loading_dialog, R.layout.fullscreen_normal_loading_dialog);
      }
    } catch (Exception e) {
      Log.e("exception", "got error while applying super nestly theme changes");
      LoadingDialog.showDialog(this, R.style.SuperThemeWithLoader, R.id.normal_loading_dialog, R.layout.fullscreen_normal_loading_dialog);
    }
    // Runs after either branch, including the fallback in the catch.
    LoadingDialog.onAnimationFinished(true);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The action name and the extra key are plain strings, so a receiver must filter on
    // "onConfigurationChanged" and read "newConfig" exactly.
    Intent intent = new Intent("onConfigurationChanged");
    intent.putExtra("newConfig", newConfig);
    sendBroadcast(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate so the dialog is up before the React delegate begins loading
    // the app.
    applyLaunchTheme();
    super.onCreate(savedInstanceState);
    registerCurrentActivity();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Clearing after super drops what the framework just saved. A recreated activity is therefore
    // rebuilt without view or fragment state.
    outState.clear();
  }

  public void registerCurrentActivity() {
    // The cast assumes the manifest's application class is MainApplication; otherwise it throws
    // ClassCastException.
    MainApplication application = (MainApplication) getApplicationContext();
    application.setCurrentActivity(this);
  }

  @Override
  protected String getMainComponentName() {
    return "partnerApp";
  }

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new MainActivityDelegate(this, getMainComponentName());
  }

  public static class MainActivityDelegate extends ReactActivityDelegate {
    public MainActivityDelegate(ReactActivity activity, String mainComponentName) {
      super(activity, mainComponentName);
    }

    @Override
    protected ReactRootView createRootView() {
      ReactRootView reactRootView = new ReactRootView(getContext());
      // Both this flag and isFabricEnabled are false, keeping the root view and the delegate on
      // the same renderer.
      reactRootView.setIsFabric(false);
      return reactRootView;
    }

    @Override
    protected boolean isFabricEnabled() {
      return false;
    }
  }
}
