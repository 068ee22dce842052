/*
 * Base for detectors: subclasses supply the detection task, the drawing and the failure handling.
 * processImageProxy ties them to one frame, and all listeners run one after another on the main
 * thread.
 */
package camera

import android.content.Context
import androidx.camera.core.ImageProxy
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import `in`.torvenor.sdk.kyc.mlkit.GraphicOverlay

/**
 * Feeds each frame to processImage and draws the results on the main thread; the frame is closed
 * when detection ends, so the camera sends the next one. After stop() frames are dropped.
 */
abstract class VisionProcessor<T>(context: Context) : FrameProcessor {
    private val executor = ContextCompat.getMainExecutor(context)
    private var stopped = false

    override fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay) {
        if (stopped) {
            image.close()
            return
        }
        // The frame becomes a bitmap with its rotation passed along, so the detector sees it
        // upright.
        processImage(InputImage.fromBitmap(image.toBitmap(), image.imageInfo.rotationDegrees))
            .addOnSuccessListener(executor) { results ->
                graphicOverlay.clear()
                // The overlay is always cleared first; once stopped, a late result clears it
                // without drawing.
                if (!stopped) drawFaces(results, graphicOverlay)
            }
            .addOnFailureListener(executor) { e ->
                graphicOverlay.clear()
                onFailure(e)
            }
            .addOnCompleteListener(executor) { image.close() }
    }

    override fun stop() {
        stopped = true
    }

    protected abstract fun processImage(input: InputImage): Task<T>

    protected abstract fun drawFaces(results: T, graphicOverlay: GraphicOverlay)

    protected abstract fun onFailure(exception: Exception)
}
