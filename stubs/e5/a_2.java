// Stand-in for React Native's headless JS task config: the task's name and data.
package e5;

import com.facebook.react.bridge.WritableMap;

public class a_2 {
  public final String taskKey;
  public final WritableMap data;

  public a_2(String taskKey, WritableMap data, long timeout, boolean allowedInForeground) {
    this.taskKey = taskKey;
    this.data = data;
  }
}
