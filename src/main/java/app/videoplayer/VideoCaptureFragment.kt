/*
 * Shows a camera preview, runs each analysis frame through a face detector, and once a face
 * arrives through faceDetected it reveals the record button and OTP row so the user can record a
 * short video. onCreateView reads the arguments, binds the views, registers for face events and
 * starts observing the camera provider. Each provider emission calls buildUseCases and then
 * bindImageAnalysis, which binds preview, video capture and analysis in one call. toggleRecording
 * alternates between recording into a cache temp file and releasing it, and the saved callback
 * unbinds the camera and reports to listener. onPause releases everything and sets resumePending,
 * so onResume rebuilds in the same order.
 */
package app.videoplayer

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import kyc.R
import aadhaar.kyc.UiUtils

import app.utils.ExecutorUtils
import app.utils.TimeFormatUtils

import camera.CameraHelper
import camera.CameraViewModel
import camera.FaceDetectorProcessor
import camera.FrameProcessor

import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetectorOptions

import `in`.torvenor.sdk.kyc.mlkit.GraphicOverlay

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import events.FaceDetectionEvents

/**
 * Camera fragment that runs face detection on the analysis stream and shows the record controls
 * after the first face, then records a short video. Results and errors go to listener, and
 * faceDetected arrives through the FaceDetectionEvents subscription made in onCreateView.
 */
class VideoCaptureFragment : androidx.fragment.app.Fragment(), FaceDetectionEvents.Subscriber {
    /**
     * Checked in onCreateView; if any is missing the listener gets onPermissionsCheck(false), and
     * this class only ever reports false.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private var preview: Preview? = null
    private var cameraSelector: CameraSelector? = null
    lateinit var listener: VideoCaptureListener
    /**
     * True while a recording is running; flipped at the end of each successful toggleRecording and
     * cleared by onPause.
     */
    private var recording = false
    /**
     * Set by onPause only after it has released the camera, so onResume rebuilds only when needed;
     * onVideoSaved also reads it to report the clip as restarted.
     */
    private var resumePending = false

    var imageAnalysis: ImageAnalysis? = null

    /**
     * Replaced on every bindImageAnalysis, which stops the old one first; releaseRecording stops
     * it too.
     */
    var frameProcessor: FrameProcessor? = null

    /**
     * Set whenever a new ImageAnalysis is built so the first frame of that stream gives
     * graphicOverlay its size; the analyzer then clears it.
     */
    var needsOverlaySetup = false

    /**
     * Latches on the first non-empty face list so the UI switch in faceDetected runs once; onPause
     * clears it so a face seen after resume reveals the controls again.
     */
    private var faceFound = false

    /**
     * Null lists, empty lists and every call after the first face are ignored; the first face
     * swaps the prompt and error layout for the record button, OTP row and credit text.
     */
    override fun faceDetected(face: MutableList<Face>?) {
        if (face != null && face.size > 0 && !faceFound){
            faceFound = true
            buttonMsgText.visibility = View.GONE
            recordVideoFab.visibility = View.VISIBLE
            otpLayout.visibility = View.VISIBLE
            poweredByText.visibility = View.VISIBLE
            errorLayout.visibility = View.GONE
            stopVideoFab.visibility = View.GONE

            showUserInstructions()
        }

    }
    private val classificationMode :Int = FaceDetectorOptions.CLASSIFICATION_MODE_NONE
    lateinit var outputFile: File
    /**
     * Stays -1 only when arguments is null; Bundle.getInt returns 0 for a missing key, so an
     * absent "cameraId" gives 0. Used as the required lens and to decide whether frames are
     * mirrored.
     */
    private var cameraLensFacing: Int = -1
    private lateinit var detectionType: String
    private lateinit var instructionMessage: String
    /**
     * Set from the arguments and by showOtp, and passed back unchanged in onVideoComplete.
     */
    lateinit var otp : String
    private lateinit var verificationType: String
    private lateinit var userInstructionList: java.util.ArrayList<String>
    private lateinit var subType: String
    /**
     * True for the 3 seconds after a first tap on the stop button; a second tap in that window
     * stops the recording, and onVideoSaved then reports restarted = true.
     */
    private var restartPending = false
    private lateinit var otpTextMessage: String
    private lateinit var otpAudioMessage: String
    private lateinit var preFaceDetectMessageOne: String
    private lateinit var preFaceDetectMessageTwo: String

    lateinit var previewView: PreviewView
    lateinit var mActivity: AppCompatActivity
    private lateinit var cameraProvider: ProcessCameraProvider
    var videoCapture: VideoCapture? = null
    private lateinit var chronometer: Chronometer
    private lateinit var chronometerTotalText: TextView
    private lateinit var recordVideoFab: ImageView
    private lateinit var stopVideoFab: ImageView
    private lateinit var poweredByText: TextView
    private lateinit var otpText: TextView
    private lateinit var buttonMsgText: TextView
    private lateinit var callOtpText: TextView
    private lateinit var userInstructionText: TextView
    private lateinit var userInstructionMoreText: TextView
    private lateinit var instructionImg: ImageView
    private lateinit var instructionImgUp: ImageView
    private lateinit var smallInstructionText: TextView
    lateinit var graphicOverlay: GraphicOverlay
    private lateinit var toastLayout: RelativeLayout
    private lateinit var toastText: TextView
    private lateinit var otpLayout:LinearLayout
    private lateinit var errorLayout:LinearLayout

    /**
     * Length in seconds shown as the chronometer total. A missing "video_length" key with non-null
     * arguments sets it to 0, because Bundle.getInt defaults to 0.
     */
    internal var videoLength: Int = 10

    interface VideoCaptureListener {
        fun onPermissionsCheck(granted: Boolean)

        /**
         * restarted is true when the save finishes while a restart tap or a pause is pending.
         */
        fun onVideoComplete(
            outputFileResults: VideoCapture.OutputFileResults,
            otp: String,
            type: String,
            restarted: Boolean
        )

        fun onVideoError(message: String)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The host must be an AppCompatActivity, or the cast throws ClassCastException.
        mActivity = activity as AppCompatActivity
        val view = inflater.inflate(R.layout.fragment_video_capture, container, false)

        // listener is lateinit and is read here, so it must be assigned before the view is
        // created.
        if (!UiUtils.hasPermissions(mActivity, requiredPermissions)){
            listener.onPermissionsCheck(false)
        }

        arguments?.getInt("cameraId")?.let {
            cameraLensFacing = it
        }

        // These lateinit fields are assigned only when their key is present. The ones read later
        // (detectionType, instructionMessage, otp, verificationType, subType and the pre-detection
        // messages) throw UninitializedPropertyAccessException if the key is missing.
        arguments?.getString("detection_type")?.let {
            detectionType = it
        }

        arguments?.getString("instruction_message")?.let {
            instructionMessage = it
        }

        arguments?.getString("otp")?.let {
            otp = it
        }

        arguments?.getString("type")?.let {
            verificationType = it
        }

        arguments?.getString("subInstruction")?.let {

        }

        arguments?.getString("subType")?.let {
            subType = it
        }

        arguments?.getString("otpTextMessage")?.let {
            otpTextMessage = it
        }

        arguments?.getString("otpAudioMessage")?.let {
            otpAudioMessage = it
        }

        arguments?.getString("preFaceDetectMessageOne")?.let {
            preFaceDetectMessageOne = it
        }

        arguments?.getString("preFaceDetectMessageTwo")?.let {
            preFaceDetectMessageTwo = it
        }

        arguments?.getInt("video_length")?.let {
            videoLength = it
        }

        // Read only when subType is "USER_INSTRUCTION".
        arguments?.getStringArrayList("user_instruction_list")?.let {
            userInstructionList = it
        }

        previewView = view.findViewById(R.id.viewFinder)
        chronometer = view.findViewById(R.id.chronometer)
        chronometerTotalText = view.findViewById(R.id.txt_chronometer_total)
        recordVideoFab = view.findViewById(R.id.fabRecordVideo)
        stopVideoFab = view.findViewById(R.id.fabstopVideo)
        poweredByText = view.findViewById(R.id.txt_powered_torvenor)
        otpText = view.findViewById(R.id.txt_otp_torvenor)
        instructionText = view.findViewById(R.id.txt_instruction)
        buttonMsgText = view.findViewById(R.id.txt_button_msg)
        callOtpText = view.findViewById(R.id.txt_call_otp)
        instructionImg = view.findViewById(R.id.torvenor_instruction_img)
        instructionImgUp = view.findViewById(R.id.torvenor_instruction_img_up)
        userInstructionText = view.findViewById(R.id.torvenor_txt_user_instruction)
        userInstructionMoreText = view.findViewById(R.id.torvenor_txt_user_instruction_more)
        smallInstructionText = view.findViewById(R.id.torvenor_txt_small_instruction)
        graphicOverlay = view.findViewById(R.id.graphic_overlay_video)
        toastLayout = view.findViewById(R.id.torvenor_toast_layout)
        toastText = view.findViewById(R.id.torvenor_txt_toast)
        otpLayout = view.findViewById(R.id.torvenor_lnr_otp)
        errorLayout = view.findViewById(R.id.torvenor_lnr_error)

        // Starting state before any face: prompt and error layout shown; record controls, OTP row,
        // toast, credit text and instruction widgets hidden.
        otpText.text = otp
        instructionText.text = instructionMessage
        instructionText.visibility = View.GONE
        buttonMsgText.visibility = View.VISIBLE
        errorLayout.visibility = View.VISIBLE
        otpLayout.visibility = View.GONE
        recordVideoFab.visibility = View.GONE
        stopVideoFab.visibility = View.GONE
        toastLayout.visibility = View.GONE
        poweredByText.visibility = View.GONE
        instructionImg.visibility = View.GONE
        instructionImgUp.visibility = View.GONE
        userInstructionText.visibility = View.GONE
        userInstructionMoreText.visibility = View.GONE

        // Registered before the camera is bound so the first detection reaches faceDetected;
        // onDestroyView unregisters.
        FaceDetectionEvents.getInstance().register(this);

        // "otp_none" hides every OTP view; "otp_text" and "otp_audio" show the code and choose the
        // caption; any other value keeps the layout defaults.
        when (verificationType) {
            "otp_none" -> {
                callOtpText.visibility = View.GONE
                otpLayout.visibility = View.GONE
                otpText.visibility = View.GONE
            }
            "otp_text" -> {
                otpText.visibility = View.VISIBLE
                callOtpText.text = otpTextMessage
            }
            "otp_audio" -> {
                otpText.visibility = View.VISIBLE
                callOtpText.text = otpAudioMessage
            }
        }

        setupClickListeners()
        // Strips parentheses, so "(Hold steady)" is shown as "Hold steady".
        preFaceDetectMessageTwo = preFaceDetectMessageTwo.replace("(", "")
        preFaceDetectMessageTwo = preFaceDetectMessageTwo.replace(")", "")
        smallInstructionText.text = preFaceDetectMessageTwo

        buttonMsgText.text = preFaceDetectMessageOne

        // Called last because building the use cases needs previewView and cameraLensFacing, both
        // set above.
        observeCameraProvider()

        return view
    }

    /**
     * Acts only when use cases exist. It unbinds them, returns the UI to its pre-detection state
     * and stops any recording through releaseRecording, which also nulls the use cases. An active
     * recording then reaches onVideoSaved with resumePending true.
     */
    override fun onPause() {
        super.onPause()
        if (videoCapture != null && preview != null) {
            cameraProvider.unbind(preview, videoCapture)
            cameraProvider.unbind(preview, imageAnalysis)
            recording = false
            resumePending = true
            faceFound = false
            buttonMsgText.visibility = View.VISIBLE
            errorLayout.visibility = View.VISIBLE
            recordVideoFab.visibility = View.GONE
            otpLayout.visibility = View.GONE
            stopVideoFab.visibility = View.GONE
            poweredByText.visibility = View.GONE
            releaseRecording(videoCapture!!)
            chronometer.visibility = View.GONE
            chronometerTotalText.visibility = View.GONE
            chronometer.stop()
        }
    }

    /**
     * Same order as the provider observer: bindImageAnalysis binds the preview and videoCapture
     * that buildUseCases has just created.
     */
    override fun onResume() {
        super.onResume()
        if (resumePending) {
            resumePending = false
            buildUseCases()
            bindImageAnalysis()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Stops face events from reaching views of a layout that is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        FaceDetectionEvents.getInstance().unregister(this)
    }


    private fun setupClickListeners() {
        // The down arrow swaps the three-line summary for the full instruction list;
        // instructionImgUp reverses it.
        instructionImg.setOnClickListener {
            instructionImg.visibility = View.GONE
            instructionImgUp.visibility = View.VISIBLE
            UiUtils.expand(instructionImgUp)
            userInstructionText.visibility = View.GONE
            userInstructionMoreText.visibility = View.VISIBLE
        }

        instructionImgUp.setOnClickListener {
            userInstructionMoreText.visibility = View.GONE
            instructionImgUp.visibility = View.GONE
            UiUtils.collapse(instructionImgUp)
            userInstructionText.visibility = View.VISIBLE
            instructionImg.visibility = View.VISIBLE
        }

        // Does nothing until buildUseCases has created videoCapture.
        recordVideoFab.setOnClickListener { videoCapture?.let { toggleRecording(it) } }
        // Two-tap confirmation: the first tap arms restartPending and shows the toast, and the
        // second tap within the window calls toggleRecording, which stops the running recording.
        stopVideoFab.setOnClickListener {
            if (restartPending) {
                // second click — actually restart recording
                toggleRecording(videoCapture!!)
            } else {
                // first click — ask to click again within 3 seconds
                toastText.text = "Click again to restart recording"
                toastLayout.visibility = View.VISIBLE
                restartPending = true
                // This reset is never cancelled, so it also fires 3000 ms after the first tap when
                // a second tap has already come.
                Handler(Looper.getMainLooper()).postDelayed({
                    restartPending = false
                    toastLayout.visibility = View.GONE

                }, 3000)
            }
        }
    }

    /**
     * Unbinds the old preview, then builds a preview wired to previewView and a VideoCapture at
     * 4:3, at most 426x240 and 24 fps. Rotation comes from previewView.display, so the view must
     * already be attached to a window.
     */
    @SuppressLint("RestrictedApi")
    private fun buildUseCases() {
        cameraSelector = CameraSelector.Builder().requireLensFacing(cameraLensFacing).build()
        preview?.let { cameraProvider.unbind(it) }
        preview = Preview.Builder().build().also {
            it.setSurfaceProvider(previewView.surfaceProvider)
        }

        videoCapture = VideoCapture.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setMaxResolution(android.util.Size(426, 240))
            .setCameraSelector(cameraSelector!!)
            .setVideoFrameRate(24)
            .setTargetRotation(previewView.display.rotation)
            .build()
    }

    /**
     * The ViewModel is scoped to this fragment and observed with viewLifecycleOwner, so emissions
     * stop with the view. Each emission stores the provider and rebuilds and rebinds every use
     * case.
     */
    private fun observeCameraProvider() {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(mActivity.application))[CameraViewModel::class.java]
            .getProcessCameraProvider()
            .observe(viewLifecycleOwner) { provider ->
                this.cameraProvider = provider
                buildUseCases()
                bindImageAnalysis()
            }
    }

    /**
     * Runs only for subType "USER_INSTRUCTION" with a non-empty list. ["Blink", "Smile"] becomes
     * "* Blink\n* Smile": setLength drops the last newline.
     */
    private fun showUserInstructions(){

        if (subType.length > 0) {
            if (subType == "USER_INSTRUCTION") {
                userInstructionText.visibility = View.VISIBLE
                if (userInstructionList.size > 0) {
                    val userInstructionBuilder = StringBuilder()
                    for (instruction in userInstructionList) {
                        userInstructionBuilder.append("* $instruction\n")
                    }
                    userInstructionBuilder.setLength(userInstructionBuilder.length - 1)
                    userInstructionMoreText.text = userInstructionBuilder
                    userInstructionText.text = userInstructionBuilder
                    // Posted so lineCount is read after layout. More than 3 lines shows the expand
                    // arrow.
                    userInstructionText.post {
                        if(userInstructionText.lineCount>3){
                            instructionImg.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the recording, which triggers the saved or error callback. It then stops frame
     * processing and drops the use case references so the next build creates fresh ones, and
     * resets the chronometer and record button.
     */
    @SuppressLint("RestrictedApi")
    private fun releaseRecording(videoCapture: VideoCapture) {

        videoCapture.stopRecording()

        frameProcessor?.stop()
        imageAnalysis = null
        preview = null
        // Qualified to clear the field, because the parameter shadows it.
        this@VideoCaptureFragment.videoCapture = null

        chronometer.visibility = View.GONE
        chronometerTotalText.visibility = View.GONE
        chronometer.stop()
        recordVideoFab.isEnabled = true
        recordVideoFab.alpha = 1f
    }

    /**
     * A new temp file is made on every call, even when stopping. On IOException the error is
     * reported and the method returns before recording flips. Starting disables the record button;
     * stopping goes through releaseRecording.
     */
    @SuppressLint("RestrictedApi", "MissingPermission")
    internal fun toggleRecording(videoCapture: VideoCapture) {
        // Name is a timestamp prefix, an underscore, a random part from createTempFile and ".mp4",
        // placed in the cache directory.
        outputFile = try {
            File.createTempFile(
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_",
                ".mp4",
                mActivity.cacheDir
            )
        } catch (e: IOException) {
            listener.onVideoError(e.message.toString())
            return
        }

        if (!recording) {
            recordVideoFab.isEnabled = false
            recordVideoFab.alpha = 0.5f
            val outputOptions = VideoCapture.OutputFileOptions.Builder(
                File(outputFile.path)
            ).build()
            chronometer.visibility = View.VISIBLE
            chronometerTotalText.visibility = View.VISIBLE
            // videoLength 10 gives "/00:10", 5 gives "/00:05", 90 gives "/01:30".
            chronometerTotalText.text = "/" + TimeFormatUtils.timeFormatter.formatDuration(videoLength * 1000L)
            // Setting base to now makes the display count from 00:00.
            chronometer.base = SystemClock.elapsedRealtime()
            chronometer.start()
            chronometer.onChronometerTickListener = ChronometerTickListener(this)

            videoCapture.startRecording(outputOptions,
                ExecutorUtils.mainExecutor(requireContext()),
                object : VideoCapture.OnVideoSavedCallback {
                    override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                        // Both branches unbind and report; they differ only in restarted, true
                        // when a restart tap or pause came before the save.
                        if (restartPending || resumePending) {
                            cameraProvider.unbind(preview, videoCapture)
                            cameraProvider.unbind(preview, imageAnalysis)
                            listener.onVideoComplete(outputFileResults, otp, verificationType, true)
                        } else {
                            cameraProvider.unbind(preview, videoCapture)
                            cameraProvider.unbind(preview, imageAnalysis)
                            listener.onVideoComplete(outputFileResults, otp, verificationType, false)
                        }
                    }

                    // Shows a toast and forwards the message to listener; recording keeps the
                    // value this method gave it.
                    override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                        Toast.makeText(
                            requireContext(),
                            "Video capture failed: $message",
                            Toast.LENGTH_SHORT
                        ).show()
                        listener.onVideoError(message)
                        cause?.printStackTrace()
                    }
                }
            )
        } else {
            releaseRecording(videoCapture)
        }
        recording = !recording
    }

    private lateinit var instructionText: TextView

    /**
     * Safe to call from a background thread; the field and the text are both updated on the UI
     * thread.
     */
    fun showOtp(otp:String){
        mActivity.runOnUiThread {
            this.otp = otp
            otpText.text = otp
        }
    }

    /**
     * Unbinds the previous analysis and stops its processor before building new ones.
     */
    fun bindImageAnalysis() {
        imageAnalysis?.let { cameraProvider.unbind(it) }
        frameProcessor?.stop()

        this@VideoCaptureFragment.frameProcessor = try {
            // Only "Face_Detection" is supported. Any other value is logged and the method returns
            // without binding anything, so neither preview nor video gets bound.
            when (detectionType) {
                "Face_Detection" -> {
                    val options = CameraHelper.getFaceDetectorOptions(mActivity, classificationMode)
                    FaceDetectorProcessor(mActivity, options)
                }
                else -> throw IllegalStateException("Invalid model name")
            }
        } catch (e: Exception) {
            Log.e(
                "AcmeSdk",
                "Can not create image processor: $detectionType",
                e
            )
            return
        }

        // Build ImageAnalysis
        val builder = ImageAnalysis.Builder()
        // Used only when CameraHelper returns a size; otherwise CameraX picks one.
        val targetResolution = CameraHelper.getTargetResolution(mActivity)
        targetResolution?.let {
            builder.setTargetResolution(it)
        }

        val analysis = builder.build().also {
            imageAnalysis = it
            needsOverlaySetup = true
            // Frames are analysed on the main thread, the same thread that runs faceDetected's
            // view changes.
            imageAnalysis?.setAnalyzer(ContextCompat.getMainExecutor(mActivity)) { imageProxy ->
                // Pass the frame size to the overlay once, swapping sides for rotated frames
                if (needsOverlaySetup) {
                    val isImageFlipped = cameraLensFacing == CameraSelector.LENS_FACING_FRONT
                    val rotationDegrees = imageProxy.imageInfo.rotationDegrees
                    // At 90 or 270 degrees the sides swap, so a 640x480 frame is given to the
                    // overlay as 480x640.
                    if (rotationDegrees == 0 || rotationDegrees == 180) {
                        graphicOverlay.setImageSourceInfo(imageProxy.width, imageProxy.height, isImageFlipped)
                    } else {
                        graphicOverlay.setImageSourceInfo(imageProxy.height, imageProxy.width, isImageFlipped)
                    }
                    needsOverlaySetup = false
                }
                try {
                    // Only MlKitException is caught and reported; other exceptions from the
                    // processor propagate.
                    frameProcessor!!.processImageProxy(imageProxy, graphicOverlay)
                } catch (e: MlKitException) {
                    listener.onVideoError(e.message.toString())
                }
            }
        }

        // Bind to lifecycle
        cameraProvider.bindToLifecycle(
            viewLifecycleOwner,
            cameraSelector!!,
            preview,
            videoCapture,
            analysis
        )
    }
}
