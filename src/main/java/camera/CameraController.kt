package camera

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import android.util.Size
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import `in`.torvenor.sdk.kyc.mlkit.GraphicOverlay
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kyc.StringResources
import objectdetection.ObjectDetectionProcessor

/**
 * Builds CameraX use cases and hands them to a CameraListener, which does the binding. context,
 * cameraId and graphicOverlay must be set on the Builder, or build() throws a NullPointerException
 * here.
 */
class CameraController private constructor(builder: Builder) {
    private var preview: Preview? = null
    private val context: Context = builder.context!!
    private val activity: AppCompatActivity? = builder.mActivity
    private val modelName: String? = builder.detectiotypen
    private val lensFacing = builder.cameraId!!
    internal val graphicOverlay: GraphicOverlay = builder.graphicOverlay!!
    private val previewView: PreviewView? = builder.previewView
    private val landmarkMode: Int? = builder.landmark
    private val contourMode: Int? = builder.contourMode
    private val classificationMode: Int? = builder.classificationMode
    private val performanceMode: Int? = builder.performanceMode
    private val cameraProvider: ProcessCameraProvider? = builder.cameraProvider
    private var cameraSelector: CameraSelector? = null
    private var imageAnalysis: ImageAnalysis? = null
    internal var processor: FrameProcessor? = null
    private var imageCapture: ImageCapture? = null
    private var isAnalyzing = false
    private var photoFile: File? = null
    private val cameraListener: CameraListener? = builder.cameraListener

    init {
        // Runs once per controller, before any use case is created.
        CameraHelper.initialize(context, builder.isCameraLivePort, StringResources.cameraConfig)
    }

    data class Builder(
        var context: Context? = null,
        var detectiotypen: String? = null,
        var cameraId: Int? = null,
        var graphicOverlay: GraphicOverlay? = null,
        var previewView: PreviewView? = null,
        val landmark: Int? = null,
        val contourMode: Int? = null,
        var classificationMode: Int? = null,
        var performanceMode: Int? = null,
        var cameraProvider: ProcessCameraProvider? = null,
        val mActivity: AppCompatActivity? = null,
        var cameraListener: CameraListener? = null,
        var isCameraLivePort: Boolean? = null
    ) {
        fun withPreviewView(previewView: PreviewView) = apply { this.previewView = previewView }
        fun withClassificationMode(classificationMode: Int) = apply { this.classificationMode = classificationMode }
        fun withContext(context: Context) = apply { this.context = context }
        fun withModelName(modelName: String) = apply { this.detectiotypen = modelName }
        fun withCameraId(cameraId: Int) = apply { this.cameraId = cameraId }
        fun withGraphicOverlay(graphicOverlay: GraphicOverlay) = apply { this.graphicOverlay = graphicOverlay }
        fun withCameraLivePort(isCameraLivePort: Boolean) = apply { this.isCameraLivePort = isCameraLivePort }
        fun withCameraProvider(cameraProvider: ProcessCameraProvider) = apply { this.cameraProvider = cameraProvider }
        fun withCameraListener(cameraListener: CameraListener) = apply { this.cameraListener = cameraListener }
        fun withPerformanceMode(performanceMode: Int) = apply { this.performanceMode = performanceMode }

        fun build(): CameraController {
            return CameraController(this)
        }
    }

    @SuppressLint("NewApi")
    private fun bindAnalysis() {
        if (cameraProvider == null) return

        // Unbinding the old use cases and stopping the old processor first keeps repeated start()
        // calls from leaving two analyzers or captures bound.
        if (imageAnalysis != null) {
            cameraProvider.unbind(imageAnalysis!!)
        }
        if (processor != null) {
            processor!!.stop()
        }

        if (imageCapture != null) {
            cameraProvider.unbind(imageCapture!!)
        }


        try {
            // A null or unrecognised modelName falls to the else branch. That exception is caught
            // below, so nothing new is built and the listener is not called.
            when (modelName) {
                "Object_Detection" -> {
                    val objectDetectorOptions =
                        ObjectDetectorOptions.Builder()
                            .setDetectorMode(ObjectDetectorOptions.STREAM_MODE).enableClassification().build()
                    processor = ObjectDetectionProcessor(context, objectDetectorOptions)
                }

                "Face_Detection" -> {
                    val detectorOptions =
                        CameraHelper.getFaceDetectorOptions(context, classificationMode)
                    processor = FaceDetectorProcessor(context, detectorOptions)
                }

                "NOT_REQUIRED" -> {
                    Log.e("KycCamera", "Not_Required")
                    processor = null
                }

                else -> throw IllegalStateException("Invalid model name")

            }
        } catch (e: Exception) {
            Log.e(
                "KycCamera",
                "Can not create image processor: $modelName",
                e
            )

            // On failure, no new imageCapture or imageAnalysis is created for this call.
            return
        }

        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()


        val builder = ImageAnalysis.Builder()
        // When this is null, CameraX picks the analysis resolution itself.
        val targetResolution: Size? = CameraHelper.getTargetResolution(context)
        if (targetResolution != null) {
            builder.setTargetResolution(targetResolution)
        }
        imageAnalysis = builder.build()
        isAnalyzing = true
        // Frames are analysed on the main thread.
        imageAnalysis?.setAnalyzer(
            ContextCompat.getMainExecutor(context),
            FrameAnalyzer(this)
        )


        // cameraSelector is only set by bindPreview, so this throws unless bindPreview ran first.
        // cameraListener must also be set on the Builder.
        cameraListener!!.onBindAnalysis(
            cameraProvider,
            cameraSelector!!,
            imageCapture!!,
            imageAnalysis!!
        )

    }

    private fun bindPreview() {
        // The selector is assigned before the provider check, so it is set even when no provider
        // was given.
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val cameraProvider = cameraProvider ?: return
        if (preview != null) {
            cameraProvider.unbind(preview!!)
        }
        preview = Preview.Builder().build()

        // previewView has no Builder setter; it must be passed through the constructor or this
        // throws.
        preview?.setSurfaceProvider(previewView!!.surfaceProvider)

        try {
            cameraListener!!.onBindPreview(
                cameraProvider,
                cameraSelector!!,
                preview!!
            )
        } catch (e: Exception) {
            // Only the message is kept; the original exception's type and stack trace are not.
            throw Throwable(e.localizedMessage)
        }
    }

    private fun createImageFile(): File? {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File = context.cacheDir

        return try {
            // createTempFile adds random characters between prefix and suffix, so two captures in
            // the same second still get distinct files.
            File.createTempFile(
                imageFileName, ".JPEG", storageDir
            )
        } catch (e: IOException) {
            // A null result makes takePhoto throw at photoFile!!.
            null
        }
    }

    /**
     * The order matters: bindPreview sets the cameraSelector that bindAnalysis needs.
     */
    fun start() {
        bindPreview()
        bindAnalysis()
    }

    /**
     * Only the frame processor stops; preview, capture and analysis stay bound.
     */
    fun stop() {
        processor?.stop()
    }

    fun takePhoto() {
        photoFile = createImageFile()
        val localImageCapture = imageCapture ?: return


        val metadata: ImageCapture.Metadata = ImageCapture.Metadata()
        // Front camera pictures are mirrored
        metadata.isReversedHorizontal = cameraLensFacing == CameraSelector.LENS_FACING_FRONT

        val outputFileOptions =
            ImageCapture.OutputFileOptions.Builder(photoFile!!)
                .setMetadata(metadata)
                .build()
        localImageCapture.takePicture(
            outputFileOptions, ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    outputFileResults.savedUri?.let { cameraListener?.onImageSaved(it) }
                }

                override fun onError(exception: ImageCaptureException) {
                }
            })
    }

    val cameraLensFacing: Int
        get() = lensFacing

    /**
     * The implementer decides the lifecycle owner and binds the use cases. During start(),
     * onBindPreview is called before onBindAnalysis.
     */
    interface CameraListener {
        fun onBindAnalysis(
            cameraProvider: ProcessCameraProvider,
            cameraSelector: CameraSelector,
            imageCapture: ImageCapture,
            imageAnalysis: ImageAnalysis
        )

        fun onBindPreview(
            cameraProvider: ProcessCameraProvider,
            cameraSelector: CameraSelector,
            preview: Preview
        )

        fun onImageSaved(imageUri: Uri)
    }

    companion object

}
