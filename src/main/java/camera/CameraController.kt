/*
 * Drives a device camera in two separate ways that share one context and one builder. The CameraX
 * path, run by start, makes a Preview, an ImageCapture and an ImageAnalysis whose frames go to a
 * processor chosen by modelName, and hands these use cases to CameraListener to bind; takePhoto
 * then writes a JPEG to the cache directory. The Camera2 path runs open, which opens the camera
 * and then startSession, which joins a TextureView surface and a one-image JPEG ImageReader in one
 * session. capture, focusAt and resumePreview need that session, and close or release tear it
 * down.
 */
package camera

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import android.util.Size
// Camera2 (KycCaptureFragment)
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import `in`.torvenor.sdk.kyc.shape.TorvenorRoundTextureView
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
 * Built only through Builder. context, cameraId and graphicOverlay must be set there, because the
 * non-null assertions below throw during construction otherwise.
 */
class CameraController private constructor(builder: Builder) {
    private var preview: Preview? = null
    private val context: Context = builder.context!!
    private val activity: AppCompatActivity? = builder.mActivity
    private val modelName: String? = builder.modelName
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
        // Runs before the Camera2 fields declared further down are assigned, since Kotlin
        // initializes properties and init blocks in declaration order.
        CameraHelper.initialize(context, builder.isCameraLivePort, StringResources.cameraConfig)
    }

    /**
     * Holds the options for both camera paths. Each with- and set- method returns the same builder
     * so calls chain, and the private constructor reads every field once when build runs.
     */
    data class Builder(
        var context: Context? = null,
        var modelName: String? = null,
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
        fun withModelName(modelName: String) = apply { this.modelName = modelName }
        fun withCameraId(cameraId: Int) = apply { this.cameraId = cameraId }
        fun withGraphicOverlay(graphicOverlay: GraphicOverlay) = apply { this.graphicOverlay = graphicOverlay }
        fun withCameraLivePort(isCameraLivePort: Boolean) = apply { this.isCameraLivePort = isCameraLivePort }
        fun withCameraProvider(cameraProvider: ProcessCameraProvider) = apply { this.cameraProvider = cameraProvider }
        fun withCameraListener(cameraListener: CameraListener) = apply { this.cameraListener = cameraListener }
        fun withPerformanceMode(performanceMode: Int) = apply { this.performanceMode = performanceMode }

        fun build(): CameraController {
            return CameraController(this)
        }

        // Camera2 preview and still capture (KycCaptureFragment). The preview view also stands in for
        // the overlay and the camera id for the lens, so the CameraX fields above are set.
        var cameraCallback: CameraCallback? = null
        var camera2Id: String? = null
        var savePhotoToFile = false
        var textureView: TorvenorRoundTextureView? = null
        var previewPoint: Point? = null
        var displayRotation = 0
        fun setCallback(callback: CameraCallback) = apply { cameraCallback = callback }
        /**
         * Keeps the Camera2 id string and also parses it into cameraId, which the constructor
         * requires. An id that is not a decimal integer makes toInt throw NumberFormatException.
         */
        fun setCameraId(cameraId: String) = apply { camera2Id = cameraId; this.cameraId = cameraId.toInt() }
        /**
         * Fills only context; mActivity is a constructor val and stays as given.
         */
        fun setActivity(activity: AppCompatActivity) = apply { context = activity }
        fun setSaveToFile(saveToFile: Boolean) = apply { savePhotoToFile = saveToFile }
        fun setPreviewView(view: TorvenorRoundTextureView) =
            apply { textureView = view; graphicOverlay = GraphicOverlay(view.context, null) }
        fun setPreviewSize(size: Point) = apply { previewPoint = size }
        fun setRotation(rotation: Int) = apply { displayRotation = rotation }
    }

    /**
     * Replaces the analysis and capture use cases. It unbinds the old ones, stops the old
     * processor, builds a processor for modelName, then creates a fresh ImageCapture and
     * ImageAnalysis and passes them to onBindAnalysis. It reads cameraSelector, which only
     * bindPreview sets, and it needs cameraListener to be set.
     */
    @SuppressLint("NewApi")
    private fun bindAnalysis() {
        if (cameraProvider == null) return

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
            // An unknown name throws into the catch below, so the method logs and returns before
            // any new use case is made, and the old ones stay unbound.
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

            return
        }

        // This mode favours a fast shutter over image quality.
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()


        val builder = ImageAnalysis.Builder()
        // With no target resolution from CameraHelper, CameraX picks its own default size.
        val targetResolution: Size? = CameraHelper.getTargetResolution(context)
        if (targetResolution != null) {
            builder.setTargetResolution(targetResolution)
        }
        imageAnalysis = builder.build()
        isAnalyzing = true
        // The analyzer runs on the main-thread executor, so frame analysis shares the UI thread.
        imageAnalysis?.setAnalyzer(
            ContextCompat.getMainExecutor(context),
            FrameAnalyzer(this)
        )


        // The controller never binds to a lifecycle itself. The listener receives the provider and
        // selector and decides how the use cases are bound.
        cameraListener!!.onBindAnalysis(
            cameraProvider,
            cameraSelector!!,
            imageCapture!!,
            imageAnalysis!!
        )

    }

    /**
     * Sets cameraSelector before the provider check, so the selector exists even when no provider
     * is set. Once a provider exists, previewView must be non-null.
     */
    private fun bindPreview() {
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val cameraProvider = cameraProvider ?: return
        if (preview != null) {
            cameraProvider.unbind(preview!!)
        }
        preview = Preview.Builder().build()

        preview?.setSurfaceProvider(previewView!!.surfaceProvider)

        try {
            // Any exception from the listener's binding is rethrown as IllegalStateException, so
            // callers of start see one exception type.
            cameraListener!!.onBindPreview(
                cameraProvider,
                cameraSelector!!,
                preview!!
            )
        } catch (e: Exception) {
            // The original exception is kept as the cause.
            throw IllegalStateException(e.localizedMessage, e)
        }
    }

    /**
     * Makes an empty file in the app cache directory. Its name is JPEG_ plus a local-time
     * yyyyMMdd_HHmmss stamp, an underscore, a random part added by createTempFile, and the .JPEG
     * suffix. Returns null when the file cannot be created.
     */
    private fun createImageFile(): File? {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File = context.cacheDir

        return try {
            File.createTempFile(
                imageFileName, ".JPEG", storageDir
            )
        } catch (e: IOException) {
            null
        }
    }

    /**
     * The order matters: bindPreview sets cameraSelector, which bindAnalysis reads.
     */
    fun start() {
        bindPreview()
        bindAnalysis()
    }

    /**
     * Stops only the current processor. The CameraX use cases stay bound and the Camera2 session
     * is untouched.
     */
    fun stop() {
        processor?.stop()
    }

    fun takePhoto() {
        photoFile = createImageFile()
        // Returns without capturing when bindAnalysis has not yet made an ImageCapture.
        val localImageCapture = imageCapture ?: return


        val metadata: ImageCapture.Metadata = ImageCapture.Metadata()
        // Front camera pictures are mirrored
        metadata.isReversedHorizontal = cameraLensFacing == CameraSelector.LENS_FACING_FRONT

        val outputFileOptions =
            ImageCapture.OutputFileOptions.Builder(photoFile!!)
                .setMetadata(metadata)
                .build()
        // The callbacks run on the main executor. The listener hears of a success only when
        // CameraX reports a saved Uri.
        localImageCapture.takePicture(
            outputFileOptions, ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    outputFileResults.savedUri?.let { cameraListener?.onImageSaved(it) }
                }

                override fun onError(exception: ImageCaptureException) {
                    cameraListener?.onImageError(exception)
                }
            })
    }

    val cameraLensFacing: Int
        get() = lensFacing

    /**
     * Receives the CameraX use cases to bind and the outcome of takePhoto. Within start,
     * onBindPreview comes before onBindAnalysis.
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

        fun onImageError(exception: ImageCaptureException)
    }

    companion object

    // Camera2 preview and still capture (KycCaptureFragment). onPreviewStarted tells that a captured
    // still is up for review, resumePreview goes back to the live picture.
    private val callback: CameraCallback? = builder.cameraCallback
    private val camera2Id: String? = builder.camera2Id
    private val saveToFile = builder.savePhotoToFile
    private val textureView: TorvenorRoundTextureView? = builder.textureView
    private val previewSize: Point? = builder.previewPoint
    /**
     * Passed unchanged to onCameraConfigured; nothing here uses it to rotate the preview or the
     * JPEG.
     */
    private val rotation = builder.displayRotation
    /**
     * Camera2 callbacks and the ImageReader listener are posted to the main looper through this
     * handler, so they update the fields below on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var cameraDevice: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var imageReader: ImageReader? = null
    private var previewRequest: CaptureRequest.Builder? = null

    private val cameraManager: CameraManager
        get() = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * Picks the largest JPEG output size by pixel count, for example 4000x3000 (12,000,000) over
     * 3840x2160 (8,294,400). It falls back to previewSize only when the stream map or its JPEG
     * sizes are missing. Opening is asynchronous, and onOpened continues in startSession.
     * Exceptions thrown here, such as for an unknown id, go to onCameraError rather than to the
     * caller. The caller must already hold the camera permission.
     */
    @SuppressLint("MissingPermission")
    fun open() {
        try {
            val chars = cameraManager.getCameraCharacteristics(camera2Id!!)
            val size = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ?.getOutputSizes(ImageFormat.JPEG)?.maxByOrNull { it.width * it.height }
                ?: Size(previewSize!!.x, previewSize.y)
            val isFront = chars.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
            cameraManager.openCamera(camera2Id, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    cameraDevice = camera
                    startSession(camera, size, isFront)
                }

                // A disconnect tears down as close does and reports onPreviewStopped, not an
                // error.
                override fun onDisconnected(camera: CameraDevice) = close()

                override fun onError(camera: CameraDevice, error: Int) {
                    close()
                    callback?.onCameraError(IllegalStateException("Camera error $error"))
                }
            }, handler)
        } catch (e: Exception) {
            callback?.onCameraError(e)
        }
    }

    /**
     * If the TextureView has no SurfaceTexture yet, this installs a listener that reruns the
     * method once the surface appears, then returns; release clears that listener. Otherwise the
     * preview buffer and the ImageReader both use the chosen JPEG size, so the preview runs at the
     * still resolution.
     */
    private fun startSession(camera: CameraDevice, size: Size, isFront: Boolean) {
        val texture = textureView!!.surfaceTexture
        if (texture == null) {
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(st: SurfaceTexture, w: Int, h: Int) = startSession(camera, size, isFront)
                override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, w: Int, h: Int) {}
                override fun onSurfaceTextureDestroyed(st: SurfaceTexture) = true
                override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}
            }
            return
        }
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        // The reader has room for one image only. Each JPEG must be closed before the next capture
        // can be acquired, and use does that after the copy.
        val reader = ImageReader.newInstance(size.width, size.height, ImageFormat.JPEG, 1)
        reader.setOnImageAvailableListener({ r ->
            r.acquireNextImage()?.use { image ->
                val buffer = image.planes[0].buffer
                // A JPEG image has a single plane, whose bytes are copied out before the image
                // closes.
                savePhoto(ByteArray(buffer.remaining()).also { buffer.get(it) })
            }
        }, handler)
        imageReader = reader
        // Both surfaces must be declared when the session is created, since later requests can
        // target only these.
        camera.createCaptureSession(listOf(surface, reader.surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(captureSession: CameraCaptureSession) {
                session = captureSession
                // The preview template targets only the texture surface, so the repeating preview
                // never fills the ImageReader.
                previewRequest = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
                resumePreview()
                callback?.onCameraConfigured(camera, camera2Id!!, size, rotation, isFront)
            }

            override fun onConfigureFailed(captureSession: CameraCaptureSession) {
                callback?.onCameraError(IllegalStateException("Capture session not configured"))
            }
        }, handler)
    }

    /**
     * When saveToFile is off, or the cache file cannot be made, the listener gets the bytes with a
     * null file. onPreviewStarted always follows onPhotoSaved.
     */
    private fun savePhoto(jpeg: ByteArray) {
        val file = if (saveToFile) createImageFile()?.apply { writeBytes(jpeg) } else null
        callback?.onPhotoSaved(jpeg, file)
        callback?.onPreviewStarted()
    }

    /**
     * Sends one still request to the ImageReader only. It does nothing before startSession has
     * made the reader. The bytes arrive later through the reader listener and savePhoto, and the
     * repeating preview is not stopped.
     */
    fun capture() {
        val reader = imageReader ?: return
        val request = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
        request.addTarget(reader.surface)
        session?.capture(request.build(), null, handler)
    }

    /**
     * Rebuilds the stored preview request each time, so settings that focusAt put on it carry into
     * the repeating request.
     */
    fun resumePreview() {
        previewRequest?.let { session?.setRepeatingRequest(it.build(), null, handler) }
    }

    @Throws(CameraAccessException::class)
    fun focusAt(x: Int, y: Int, viewWidth: Int) {
        val request = previewRequest ?: return
        val sensor = cameraManager.getCameraCharacteristics(camera2Id!!)
            .get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) ?: return
        val scale = sensor.width().toFloat() / viewWidth
        val half = 100
        val area = MeteringRectangle(maxOf((x * scale).toInt() - half, 0), maxOf((y * scale).toInt() - half, 0),
            half * 2, half * 2, MeteringRectangle.METERING_WEIGHT_MAX)
        request.set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(area))
        request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
        request.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
        session?.capture(request.build(), null, handler)
        request.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
        resumePreview()
    }

    /**
     * Closes the session, device and reader, then clears them, so capture and resumePreview do
     * nothing until open runs again. onPreviewStopped fires even when nothing was open.
     */
    fun close() {
        session?.close()
        cameraDevice?.close()
        imageReader?.close()
        session = null
        cameraDevice = null
        imageReader = null
        callback?.onPreviewStopped()
    }

    /**
     * Also drops the TextureView listener, so a surface that appears later does not start a
     * session on the closed device.
     */
    fun release() {
        close()
        textureView?.surfaceTextureListener = null
    }

}
