/*
 * Returns an executor that runs work on the main thread: `Context.mainExecutor` on API 28 and
 * later, otherwise a Handler-backed `MainThreadExecutor`.
 */
package app.utils

import android.content.Context
import android.os.Build
import java.util.concurrent.Executor

fun Context.getMainThreadExecutor(): Executor {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        MainThreadExecutor()
    } else {
        mainExecutor
    }
}

/** The form the callers use: ExecutorUtils.mainExecutor(context). */
object ExecutorUtils {
    fun mainExecutor(context: Context): Executor = context.getMainThreadExecutor()
}
