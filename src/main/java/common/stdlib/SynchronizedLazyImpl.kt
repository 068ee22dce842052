/*
 * Computes a value on first access and caches it using double-checked locking. The volatile field
 * holds the UninitializedValue sentinel until the initializer has run. After that, reads skip the
 * lock.
 */
package common.stdlib

import java.io.Serializable

@Suppress("UNCHECKED_CAST")
internal class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile private var _value: Any? = UninitializedValue

    /**
     * Without an external lock, the instance itself is the monitor.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            val storedValue = _value
            // This is the fast path: once a value is published, readers never take the lock.
            if (storedValue !== UninitializedValue) {
                return storedValue as T
            }

            return synchronized(lock) {
                val lockedValue = _value
                // The field is checked again under the lock, because another thread may have
                // finished initializing between the unlocked read and taking the lock.
                if (lockedValue !== UninitializedValue) {
                    lockedValue as T
                } else {
                    // The initializer is non-null here, since it is cleared only after a value is
                    // stored. If it throws, the sentinel stays in place and the next access
                    // retries.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer releases whatever it captured once the value
                    // exists.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    /**
     * Checks isInitialized first, so printing never triggers the initializer.
     */
    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
