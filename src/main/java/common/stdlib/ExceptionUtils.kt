/*
 * Records one throwable as suppressed by another through the platform layer, skipping the call
 * when the two compare equal.
 */
package common.stdlib

import platform.PlatformSupport

object ExceptionUtils {
    fun addSuppressed(
        e: Throwable,
        exception: Throwable
    ) {
        if (e != exception) {
            PlatformSupport.implementation.addSuppressed(e, exception)
        }
    }
}
