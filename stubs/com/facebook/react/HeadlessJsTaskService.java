// Stand-in for React Native's HeadlessJsTaskService: starts the task that getTaskConfig names in JS
// (AppRegistry of the React context, created if there is none yet).
package com.facebook.react;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.facebook.react.modules.appregistry.AppRegistry;

public abstract class HeadlessJsTaskService extends Service {
  private static int lastTaskId;

  protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    HeadlessJsTaskConfig config = getTaskConfig(intent);
    if (config == null) {
      return START_NOT_STICKY;
    }
    ReactInstanceManager manager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    manager.createReactContextInBackground();
    ReactContext context = manager.getCurrentReactContext();
    // Unlike React Native, this stub takes no wake lock and never stops the service when the task
    // ends.
    context.getJSModule(AppRegistry.class).startHeadlessTask(++lastTaskId, config.taskKey, config.data);
    return START_REDELIVER_INTENT;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
