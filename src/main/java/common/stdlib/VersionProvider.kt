/*
 * Supplies the fixed version 1.7.0 that becomes Version.CURRENT.
 */
package common.stdlib

object VersionProvider {
    fun createCurrentVersion(): Version {
        return Version(1, 7, 0)
    }
}
