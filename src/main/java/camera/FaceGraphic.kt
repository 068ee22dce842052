/*
 * Draws one detected face's bounding box as a green outline, passing the box through translateRect
 * first.
 */
package camera

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.mlkit.vision.face.Face
import `in`.torvenor.sdk.kyc.mlkit.GraphicOverlay

/** Outlines a detected face on the overlay. */
class FaceGraphic(overlay: GraphicOverlay, private val face: Face) : GraphicOverlay.Graphic(overlay) {
    /**
     * The paint is built once per graphic, not on each draw call.
     */
    private val paint = Paint().apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(translateRect(face.boundingBox), paint)
    }
}
