/*
 * Represents a major.minor.patch version packed into a single int. Ordering, equality and hashing
 * all use that packed code. CURRENT comes from VersionProvider.
 */
package common.stdlib

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    private val versionCode: Int = pack(major, minor, patch)

    companion object {
        val CURRENT = VersionProvider.createCurrentVersion()
    }

    private fun pack(major: Int, minor: Int, patch: Int): Int {
        // Each component must fit in 8 bits, so it must be in 0..255. For example, 1.7.0 packs to
        // (1 shl 16) + (7 shl 8) + 0 = 65536 + 1792 = 67328.
        return if (!(major in 0..255) || !(minor in 0..255) || !(patch in 0..255)) {
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch".toString())
        } else {
            (major shl 16) + (minor shl 8) + patch
        }
    }

    override fun compareTo(other: Version): Int {
        // Packed codes never exceed 0xFFFFFF, so the subtraction cannot overflow. For example,
        // 1.7.0 minus 1.6.9 is 67328 - 67081 = 247, which is positive, so 1.7.0 is greater.
        return versionCode - other.versionCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherVersion = other as? Version ?: return false
        return versionCode == otherVersion.versionCode
    }

    override fun hashCode(): Int {
        return versionCode
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
