/*
 * Java callers reach the shared instance as a static field, because @JvmField exposes the
 * companion property directly.
 */
package platform

/**
 * The platform's own features that the stdlib copies hand on to; on the JVM a suppressed
 * exception is recorded with Throwable.addSuppressed.
 */
class PlatformSupport {
    fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)

    companion object {
        @JvmField
        val implementation = PlatformSupport()
    }
}
