// Stand-in for React Native's HeadlessJsTaskConfig: the task's name and data.
package com.facebook.react.jstasks;

import com.facebook.react.bridge.WritableMap;

public class HeadlessJsTaskConfig {
  public final String taskKey;
  public final WritableMap data;

  /**
   * Timeout and foreground flag are dropped here; React Native keeps both.
   */
  public HeadlessJsTaskConfig(String taskKey, WritableMap data, long timeout, boolean allowedInForeground) {
    this.taskKey = taskKey;
    this.data = data;
  }
}
