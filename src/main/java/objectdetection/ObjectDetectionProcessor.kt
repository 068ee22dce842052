/*
 * Meets the FrameProcessor contract without detecting anything: each frame clears the overlay of
 * earlier graphics and then closes the image.
 */
package objectdetection

import android.content.Context
import androidx.camera.core.ImageProxy
import camera.FrameProcessor
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import `in`.torvenor.sdk.kyc.mlkit.GraphicOverlay

/**
 * The "Object_Detection" model: no screen of the SDK reads object results, so each frame is only
 * released back to the camera.
 */
class ObjectDetectionProcessor(context: Context, options: ObjectDetectorOptions) : FrameProcessor {
    override fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay) {
        graphicOverlay.clear()
        // Closing the ImageProxy hands its buffer back, which CameraX needs before it delivers the
        // next frame.
        image.close()
    }

    override fun stop() {}
}
