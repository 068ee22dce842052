/*
 * Lets callers build a Pair with infix syntax; for example, 1 to "x" prints as (1, x).
 */
package common.stdlib

infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)
