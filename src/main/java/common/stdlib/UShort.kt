/*
 * Wraps a Short value, and packShort returns its argument unchanged.
 */
package common.stdlib

class UShort(val value: Short) {
    companion object {
        fun packShort(s: Short): Short = s
    }
}
