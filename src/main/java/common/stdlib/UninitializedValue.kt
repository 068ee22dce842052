/*
 * SynchronizedLazyImpl keeps this sentinel, compared by identity, in its value field until the
 * initializer has run.
 */
package common.stdlib

object UninitializedValue
