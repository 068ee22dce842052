/*
 * Keeps a list of Graphic objects and draws them all on each onDraw. For each frame, callers clear
 * the list, add new graphics and report the frame's size with setImageSourceInfo. A Graphic reads
 * the current size and flip flag when translateRect runs, so these must be set before it draws.
 */
package `in`.torvenor.sdk.kyc.mlkit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws detector results over the camera preview. Graphics are given in frame coordinates
 * (setImageSourceInfo) and scaled to fill the view, mirrored for a flipped (front) frame.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val graphics = ArrayList<Graphic>()
    private var imageWidth = 0
    private var imageHeight = 0
    private var isImageFlipped = false

    abstract class Graphic(private val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)

        fun translateRect(rect: Rect): RectF {
            // One scale serves both axes, taken as the larger ratio so the frame covers the view.
            // A 480x640 frame on a 1080x1920 view gives max(2.25, 3) = 3. Until a width is set,
            // the scale is 1.
            val scale = if (overlay.imageWidth > 0) maxOf(
                overlay.width.toFloat() / overlay.imageWidth, overlay.height.toFloat() / overlay.imageHeight
            ) else 1f
            val left = rect.left * scale
            val right = rect.right * scale
            return if (overlay.isImageFlipped) {
                // Mirroring across the view's width swaps the edges, so the new left comes from
                // the scaled right.
                RectF(overlay.width - right, rect.top * scale, overlay.width - left, rect.bottom * scale)
            } else {
                RectF(left, rect.top * scale, right, rect.bottom * scale)
            }
        }
    }

    fun add(graphic: Graphic) {
        graphics.add(graphic)
        // postInvalidate can be called off the UI thread and redraws on the next frame.
        postInvalidate()
    }

    fun clear() {
        graphics.clear()
        postInvalidate()
    }

    fun setImageSourceInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        this.imageWidth = imageWidth
        this.imageHeight = imageHeight
        isImageFlipped = isFlipped
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        graphics.forEach { it.draw(canvas) }
    }
}
