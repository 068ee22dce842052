/*
 * Holds an image's width, height and rotation, set through a chaining Builder.
 */
package camera

class ImageInfo private constructor(builder: Builder) {
    /**
     * build throws NullPointerException if any of the three builder fields was left unset.
     */
    val width = builder.width!!
    val height = builder.height!!
    val rotation = builder.rotation!!

    data class Builder(
        var width: Int? = null,
        var height: Int? = null,
        var rotation: Int? = null
    ) {
        fun withWidth(width: Int) = apply { this.width = width }
        fun withHeight(height: Int) = apply { this.height = height }
        fun withRotation(rotation: Int) = apply { this.rotation = rotation }

        fun build(): ImageInfo {
            return ImageInfo(this)
        }
    }

}
