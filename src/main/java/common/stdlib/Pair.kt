/*
 * Holds two values as an immutable, serializable pair whose equality and hash both depend on the
 * two components.
 */
package common.stdlib

import java.io.Serializable

data class Pair<out A, out B>(
    val first: A,
    val second: B
) : Serializable {
    override fun toString(): String = "($first, $second)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Pair<*, *>) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        // A null component hashes as 0, so Pair(null, null) hashes to 31 * 0 + 0 = 0.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
