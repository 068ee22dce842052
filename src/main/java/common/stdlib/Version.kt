package common.stdlib

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    private val versionCode: Int = pack(major, minor, patch)

    companion object {
        val CURRENT = VersionProvider.createCurrentVersion()
    }

    /**
     * Each component must fit one byte; e.g. 1.7.0 packs to (1 shl 16) + (7 shl 8) + 0 = 67328.
     */
    private fun pack(i: Int, i2: Int, i3: Int): Int {
        return if (!(i in 0..255) || !(i2 in 0..255) || !(i3 in 0..255)) {
            throw IllegalArgumentException("Version components are out of range: $i.$i2.$i3".toString())
        } else {
            (i shl 16) + (i2 shl 8) + i3
        }
    }

    override fun compareTo(other: Version): Int {
        // Packed codes stay within 0..16777215, so the subtraction cannot overflow.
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
