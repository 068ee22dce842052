/*
 * Contract between the analyzer and a detector: processImageProxy may throw MlKitException, which
 * FrameAnalyzer catches.
 */
package camera

import androidx.camera.core.ImageProxy
import com.google.mlkit.common.MlKitException
import `in`.torvenor.sdk.kyc.mlkit.GraphicOverlay

/** Runs a detector on camera frames and draws its results on the overlay. */
interface FrameProcessor {
    @Throws(MlKitException::class)
    fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay)

    fun stop()
}
