// Stand-in for the push SDK's logger: writes to android.util.Log under one tag.
package logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "PushSdk";

    public static void verbose(String message) { Log.v(TAG, message); }

    public static void error(String message) { Log.e(TAG, message); }

    public static void errorWithException(String message, Exception e) { Log.e(TAG, message, e); }

    public static void warning(String message) { Log.w(TAG, message); }
}
