/*
 * Compile-time int constants, copied into Java callers when they compile, so changing one means
 * rebuilding those callers.
 */
package constants;

/**
 * Id of the background sync's foreground notification and the service's start/stop actions.
 */
public class NotificationIds {
  public static final int NOTIFICATION_ID = 100;
  public static final int ACTION_START = 1;
  public static final int ACTION_STOP = 2;
}
