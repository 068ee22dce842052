/*
 * Builds a lazy value whose initializer runs once under a lock, backed by SynchronizedLazyImpl.
 */
package common.stdlib

fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
