/*
 * Keeps camera settings in a process-wide object: initialize reads the analysis resolution once,
 * and later reads return it.
 */
package camera

import android.content.Context
import android.util.Size
import com.google.mlkit.vision.face.FaceDetectorOptions

/** Camera settings: the analysis resolution comes from the string resource given to initialize ("WxH"). */
object CameraHelper {
    private var targetResolution: Size? = null

    fun initialize(context: Context, isCameraLivePort: Boolean?, configId: Int) {
        // Blank text leaves the resolution null. "1280x720" parses to 1280 by 720, and text that
        // parseSize rejects throws NumberFormatException.
        targetResolution = context.getString(configId).takeIf { it.isNotBlank() }?.let { Size.parseSize(it) }
    }

    /** Null leaves the processor's default (all classifications, tracking). */
    fun getFaceDetectorOptions(context: Context, classificationMode: Int?): FaceDetectorOptions? =
        classificationMode?.let { FaceDetectorOptions.Builder().setClassificationMode(it).enableTracking().build() }

    fun getTargetResolution(context: Context): Size? = targetResolution
}
