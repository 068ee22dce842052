/*
 * Runs ML Kit face detection on the images VisionProcessor passes in and logs any failure. Each
 * result list is posted to FaceDetectionEvents, and then one FaceGraphic per face is added to the
 * overlay.
 */
package camera

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import events.FaceDetectionEvents
import `in`.torvenor.sdk.kyc.mlkit.GraphicOverlay

class FaceDetectorProcessor(
    context: Context,
    detectorOptions: FaceDetectorOptions?
) : VisionProcessor<List<Face>>(context) {
    private val detector: FaceDetector

    init {
        // When no options are given, detection classifies faces and tracks them across frames.
        val options = detectorOptions ?: FaceDetectorOptions.Builder()
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .enableTracking()
            .build()
        detector = FaceDetection.getClient(options)
    }


    override fun processImage(input: InputImage): Task<List<Face>> {
        return detector.process(input)
    }

    override fun onFailure(exception: Exception) {
        Log.e(
            "KycCamera",
            "Face detection failed $exception"
        )

    }

    override fun drawFaces(results: List<Face>, graphicOverlay: GraphicOverlay) {
        // Subscribers get the full list before any graphic is added.
        FaceDetectionEvents.getInstance().post(results)
        for (face in results) {
            graphicOverlay.add(FaceGraphic(graphicOverlay, face))

        }
    }


    /**
     * Closes the detector after the base stop, so this processor cannot run again; bindAnalysis
     * builds a new one on each bind.
     */
    override fun stop() {
        super.stop()
        detector.close()
    }

    companion object
}
