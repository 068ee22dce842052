/*
 * A singleton whose string form is "kotlin.Unit"; MoEFireBaseHelper uses it as the value of a
 * synchronized block.
 */
package common.stdlib

object Unit {
    override fun toString() = "kotlin.Unit"
}
