/*
 * CameraX calls analyze for each frame. The overlay is sized from the first frame that arrives
 * with a processor, and every frame then goes to that processor, which closes it.
 */
package camera

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.common.MlKitException

/** The controller's analyzer: gives the overlay the frame size once, then hands frames to its processor. */
class FrameAnalyzer(private val controller: CameraController) : ImageAnalysis.Analyzer {
    private var needsOverlaySetup = true

    override fun analyze(image: ImageProxy) {
        val processor = controller.processor
        if (processor == null) {
            // Closing an unused frame lets CameraX deliver the next one.
            image.close()
            return
        }
        if (needsOverlaySetup) {
            val flipped = controller.cameraLensFacing == CameraSelector.LENS_FACING_FRONT
            val rotation = image.imageInfo.rotationDegrees
            // At 90 or 270 degrees, width and height swap, so a 640x480 frame tells the overlay
            // 480x640.
            if (rotation == 0 || rotation == 180) {
                controller.graphicOverlay.setImageSourceInfo(image.width, image.height, flipped)
            } else {
                controller.graphicOverlay.setImageSourceInfo(image.height, image.width, flipped)
            }
            needsOverlaySetup = false
        }
        try {
            processor.processImageProxy(image, controller.graphicOverlay)
        } catch (e: MlKitException) {
            // An exception thrown here means the processor attached no completion listener, so the
            // frame is closed here instead.
            Log.e("KycCamera", "Frame processing failed", e)
            image.close()
        }
    }
}
