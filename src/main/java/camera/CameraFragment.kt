package camera

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.mlkit.vision.face.Face
import aadhaar.kyc.LayoutIds
import aadhaar.kyc.ThemeColors
import aadhaar.kyc.UiUtils
import aadhaar.kyc.ViewIds
import `in`.torvenor.sdk.kyc.cropper.CropImage
import `in`.torvenor.sdk.kyc.cropper.CropImageView
import `in`.torvenor.sdk.kyc.mlkit.GraphicOverlay
import events.FaceDetectionEvents
import overlay.MaskOverlayView
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * Fragment hosting the KYC camera screen.
 *
 * It binds the camera UI, configures and starts [CameraController], runs the selfie liveness
 * challenges on detected faces, launches the crop screen for ID captures (front/back) and
 * delivers the results to the [CaptureListener] set with [setCaptureListener].
 */
class CameraFragment : Fragment(), FaceDetectionEvents.Subscriber, CameraController.CameraListener,
    ViewTreeObserver.OnGlobalLayoutListener, MaskOverlayView.Listener {
    // Receives the captured images when the flow completes.
    private lateinit var listener: CaptureListener

    // Values read from the fragment arguments.
    private var description: String? = ""
    /**
     * Number of liveness challenges to pick; 6 or more uses all of them, 0 or less none.
     */
    private var detectionNumber = 0
    private var preFaceDetectMessageOne: String? = ""
    private var preFaceDetectMessageTwo: String? = ""
    private var isSelfie = false
    private var isBackRequired = false
    private var isRetake = false

    // Cropped image Uri of the front side of an ID capture.
    private var frontSideUri: Uri? = null

    // Cropped image Uri of the back side of an ID capture.
    private var backSideUri: Uri? = null

    // Host view that renders the live camera preview stream.
    private lateinit var previewView: PreviewView

    // Shutter button that takes a still photo.
    private lateinit var captureButton: FloatingActionButton

    // Button used in the review state to accept the captured image and proceed to the next
    // step (crop for ID flow, or completing capture for selfie flow).
    private lateinit var useThisButton: Button

    // Button used in the review state to discard the last captured image and return the UI to
    // the live camera preview so the user can capture again.
    private lateinit var retakeButton: Button

    // Button used to leave the capture screen.
    private lateinit var closeButton: ImageView

    private lateinit var progressBar: ProgressBar
    private lateinit var imageUri: Uri

    // Overlay view that draws the capture frame and mask and reports the frame bounds.
    private var frameOverlay: MaskOverlayView? = null

    // True while the crop screen is open; keeps onPause/onResume from resetting the capture UI.
    private var captureStarted = false

    // True when face detection is required before a selfie can be captured.
    private var isFaceDetection = false

    private lateinit var messageText: TextView        // shows "Look over right shoulder", etc.
    private lateinit var captureText: TextView        // shows the capture instruction
    private lateinit var descriptionText: TextView    // shows Description text

    private lateinit var preFaceDetectMessageOneText: TextView
    private lateinit var preFaceDetectMessageTwoText: TextView

    // Liveness challenge flags: each stays true until its challenge has been performed.
    private var lookRightPending = true
    private var lookLeftPending = true
    private var lookUpPending = true
    private var lookDownPending = true
    private var smilePending = true
    private var blinkDone = false

    // True while liveness detection may still trigger the automatic capture.
    private var livenessStarted = false

    private var livenessComplete = false

    // cropping
    /**
     * -1 means no crop is pending.
     */
    private var requestCode = -1
    // Aspect ratio passed to the crop screen.
    private var cropWidth = 1.0f
    private var cropHeight = 1.0f
    private var fixAspectRatio = false

    private var captureDone = false

    private lateinit var tempImage: ImageView

    /**
     * UNKNOWN is passed once all picked challenges are done and matches no challenge branch.
     */
    enum class LivenessType {
        LOOK_RIGHT, LOOK_LEFT, LOOK_UP, LOOK_DOWN, SMILE, EYE_BLINK, UNKNOWN
    }

    // Last displayed direction hint, so the same hint is not scheduled again.
    var lastMessage: String = ""

    // Instruction text shown to the user prompting where to position their face or what action
    // to perform (e.g., "Position your face in the circle").
    private var captureInstruction = ""

    // Cached bounding box of the user face
    lateinit var faceBoundingBox: Rect

    // Bounds of the overlay frame.
    lateinit var shapeBoundingBox: RectF

    // Limits derived from the overlay frame that a face box must stay within.
    private var faceBoxTopLimit = 0
    private var faceBoxRightLimit = 0

    // Full list of supported liveness challenges.
    private val livenessChecks = ArrayList<LivenessType>()

    // Liveness challenges randomly selected for the current selfie attempt.
    private var pendingChecks = ArrayList<LivenessType>()

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created. The callback forwards the saved requestCode, so a result is handled
     * only when startCrop has set it.
     */
    private val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCropResult(requestCode, result.resultCode, result.data)
            // Reset so a later result without startCrop is dropped by handleCropResult.
            requestCode = -1
        }

    /**
     * Reads parameters passed via Fragment arguments and initializes internal state flags.
     *
     * Expected arguments:
     * - cameraId: camera identifier
     * - liveness: enables liveness detection during selfie capture
     * - detectionNumber: number of liveness steps to perform
     * - description: description shown in capture screen
     * - preFaceDetectMessageOne / preFaceDetectMessageTwo: messages shown before a face is detected
     * - isSelfie: true for selfie capture mode; false for ID capture
     * - isbackRequired: true when the back side of the ID is captured as well
     * - isRetake: true when only the back side is captured
     * - isFaceDetection: true when a face must be detected before a selfie can be captured
     */
    private fun readArguments() {
        // getInt and getBoolean return 0 or false for a missing key. So whenever arguments exist,
        // a missing cameraId becomes 0 and a missing detectionNumber 0.
        arguments?.getInt("cameraId")?.let { cameraId = it }
        arguments?.getBoolean("liveness")?.let { liveness = it }
        arguments?.getInt("detectionNumber")?.let { detectionNumber = it }
        // containsKey keeps the "" default when a key is absent. A key stored with null also
        // leaves the default, since let skips null.
        if (arguments != null && requireArguments().containsKey("description") == true) {
            arguments?.getString("description")?.let { description = it }
        }
        if (arguments != null && requireArguments().containsKey("preFaceDetectMessageOne") == true) {
            arguments?.getString("preFaceDetectMessageOne")?.let { preFaceDetectMessageOne = it }
        }
        if (arguments != null && requireArguments().containsKey("preFaceDetectMessageTwo") == true) {
            arguments?.getString("preFaceDetectMessageTwo")?.let { preFaceDetectMessageTwo = it }
        }

        if (arguments != null && requireArguments().containsKey("isSelfie") == true) {
            arguments?.getBoolean("isSelfie")?.let { isSelfie = it }
        }
        if (arguments != null && requireArguments().containsKey("isbackRequired") == true) {
            arguments?.getBoolean("isbackRequired")?.let { isBackRequired = it }
        }
        if (arguments != null && requireArguments().containsKey("isRetake") == true) {
            arguments?.getBoolean("isRetake")?.let { isRetake = it }
        }
        if (arguments != null && requireArguments().containsKey("isFaceDetection") == true) {
            arguments?.getBoolean("isFaceDetection")?.let { isFaceDetection = it }
        }
        // livenessStarted is set to true here, and again by onImageError after a failed auto-capture.
        if (liveness) {
            livenessStarted = true
        }

    }

    /**
     * Resets UI to the "capture/live preview" state.
     *
     * Used after a retake, on resume and after the front side of an ID has been cropped.
     */
    private fun resetViews() {
        // Hides the review UI, shows the direction layout, hides the direction indicators,
        // clears any direction hint text and refreshes the capture text.
        retakeLayout.visibility = View.GONE
        directionLayout.visibility = View.VISIBLE
        messageText.text = ""
        directionIcon.visibility = View.GONE
        directionLeft.visibility = View.GONE
        lastMessage = ""

        previewImage.visibility = View.GONE

        // Ensure capture UI state is refreshed for preview mode.
        updateCaptureState(null)
    }

    // ------------------ VIEW INITIALIZATION ------------------

    private lateinit var retakeLayout: LinearLayout
    private lateinit var directionLayout: LinearLayout
    private lateinit var directionIcon: ImageView
    private lateinit var directionLeft: ImageView
    private lateinit var errorLayout: LinearLayout

    private lateinit var previewImage: ImageView

    private lateinit var hostActivity: AppCompatActivity

    /**
     * Binds all XML views (buttons, overlays, camera containers)
     * to the fragment variables and sets initial UI states.
     */
    private fun bindViews(view: View) {
        // Bind camera container and primary controls.
        previewView = view.findViewById(ViewIds.preview_view)

        graphicOverlay = view.findViewById(ViewIds.graphic_overlay)
        captureButton = view.findViewById(ViewIds.capture_button)
        retakeLayout = view.findViewById(ViewIds.lnr_retake_layout)
        retakeButton = view.findViewById(ViewIds.btn_retake)
        useThisButton = view.findViewById(ViewIds.btn_use_this)
        closeButton = view.findViewById(ViewIds.torvenor_close_screen)

        // Bind liveness/face detection direction instruction views.
        directionLayout = view.findViewById(ViewIds.torvenor_lnr_direction_layout)
        directionIcon = view.findViewById(ViewIds.torvenor_direction_icon)
        directionLeft = view.findViewById(ViewIds.torvenor_direction_left)
        messageText = view.findViewById(ViewIds.torvenor_txt_message)
        captureText = view.findViewById(ViewIds.torvenor_txt_capture)
        progressBar = view.findViewById(ViewIds.torvenor_progress_direction)

        previewImage = view.findViewById(ViewIds.torvenor_img_preview)
        tempImage = view.findViewById(ViewIds.img_temp)
        descriptionText = view.findViewById(ViewIds.torvenor_txt_description)

        errorLayout = view.findViewById(ViewIds.torvenor_lnr_error)
        preFaceDetectMessageOneText = view.findViewById(ViewIds.torvenor_txt_message1)
        preFaceDetectMessageTwoText = view.findViewById(ViewIds.torvenor_txt_message2)

        // The frame overlay is added next to the preview once the preview has been laid out.
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        frameOverlay = MaskOverlayView(hostActivity, this)

        captureButton.hide()

        previewImage.visibility = View.GONE
        updateCaptureState(null)
        applyButtonColors()

        setupButtons()

        descriptionText.visibility = View.GONE
        errorLayout.visibility = View.GONE
        showErrorMessages()

        // In selfie mode, register for face events and pick the liveness challenges.
        if (isSelfie) {
            FaceDetectionEvents.getInstance().register(this)
            captureInstruction = "Position your face in the circle"
            loadLivenessChecks()
            updateCaptureState(null)
            // Must follow loadLivenessChecks; with an empty source list, every count returns that
            // empty list.
            pendingChecks = pickRandomChecks(livenessChecks, detectionNumber)

        }
    }

    /**
     * Observes ProcessCameraProvider and starts the camera once it is available.
     */
    private fun observeCameraProvider() {
        val factory = ViewModelProvider.AndroidViewModelFactory
            .getInstance(hostActivity.application)

        val viewModel = ViewModelProvider(
            this,
            factory
        )[CameraViewModel::class.java]

        viewModel.getProcessCameraProvider().observe(viewLifecycleOwner) { provider ->
            onCameraProviderReady(provider)
        }
    }

    /** Invoked when ProcessCameraProvider is ready. */
    private fun onCameraProviderReady(provider: ProcessCameraProvider) {
        cameraProvider = provider
        startCamera()
    }



    private fun startCamera() {

        val mode = if (liveness) 2 else 1

        val model = if (isSelfie && isFaceDetection) "Face_Detection" else "NOT_REQUIRED"

        cameraController = CameraController.Builder()
            .withContext(hostActivity)
            .withCameraId(cameraId)
            .withGraphicOverlay(graphicOverlay)
            .withPreviewView(previewView)
            .withModelName(model)
            .withCameraProvider(cameraProvider)
            .withCameraListener(this@CameraFragment)   // callbacks
            .withCameraLivePort(liveness)
            .withPerformanceMode(mode)
            .build()

        // Non-null here: assigned just above.
        cameraController!!.start()
    }

    private lateinit var graphicOverlay: GraphicOverlay
    private lateinit var cameraProvider: ProcessCameraProvider

    // ------------------ BUTTONS ------------------
    /**
     * Attaches click listeners to UI buttons:
     * - Use this: delivers the selfie, or starts cropping for ID captures
     * - Retake: resets UI and restarts the camera
     * - Capture: takes still image
     * - Close: exits the screen
     */
    private fun setupButtons() {
        // "Use this" shows once onImageSaved has set imageUri (with liveness, after autoCapturedUri).
        useThisButton.setOnClickListener(View.OnClickListener {view ->
            val captureListener = listener
            if(isSelfie) {
                // With liveness, deliver the automatically captured image together with the photo.
                if (liveness) {
                    captureListener.onSelfieCaptured(autoCapturedUri, imageUri);
                } else {
                    captureListener.onSingleImageCaptured(imageUri);
                }
            } else { // Launch crop UI for ID capture.
                startCrop(imageUri)
            }
        })

        retakeButton.setOnClickListener(View.OnClickListener {view ->
            // Discards the last captured output and restores the live camera UI for another attempt.
            retakeCapture()
        })

        captureButton.setOnClickListener(View.OnClickListener {view ->
            // Delegate single-shot capture to the controller.
            cameraController?.takePhoto()
        })

        // Exits the camera flow and returns to the previous screen.
        closeButton.setOnClickListener(View.OnClickListener {view ->
            hostActivity.onBackPressed()
        })
    }

    private fun retakeCapture() {
        // restore preview
        if (layoutPending) {
            onGlobalLayout()
        }
        cameraController?.start()
        resetViews()
    }

    private fun showDescription() {
        errorLayout.visibility = View.GONE
        descriptionText.visibility = View.VISIBLE
        descriptionText.text = description
    }


    private fun showErrorMessagesUi() {
        descriptionText.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        preFaceDetectMessageOneText.text = preFaceDetectMessageOne
        preFaceDetectMessageTwoText.text = preFaceDetectMessageTwo
    }


    private fun showDirectionHintUi(
        message: String,
        messageText: TextView,
        directionIcon: View?
    ) {
        lastMessage = message
        messageText.text = message
        // The arrow is chosen by the passed view's id; null or any other view hides both arrows.
        // The parameters shadow the fields of the same names, hence this.directionIcon.
        when (directionIcon?.id) {
            ViewIds.torvenor_direction_icon -> {
                this.directionIcon.visibility = View.VISIBLE
                directionLeft.visibility = View.GONE
            }
            ViewIds.torvenor_direction_left -> {
                directionLeft.visibility = View.VISIBLE
                this.directionIcon.visibility = View.GONE
            }
            else -> {
                directionLeft.visibility = View.GONE
                this.directionIcon.visibility = View.GONE
            }
        }
    }

    // ------------------ BUTTON COLORS ------------------

    /**
     * Applies the theme's primary color to the buttons.
     */
    private fun applyButtonColors() {
        useThisButton.setBackgroundColor(ThemeColors.getInstance().getPrimaryColor(hostActivity))
        retakeButton.setBackgroundColor(ThemeColors.getInstance().getPrimaryColor(hostActivity))
        captureButton.backgroundTintList = ColorStateList.valueOf(ThemeColors.getInstance().getPrimaryColor(hostActivity))
    }

    fun loadLivenessChecks(){
        livenessChecks.clear()
        livenessChecks.add(LivenessType.EYE_BLINK)
        livenessChecks.add(LivenessType.LOOK_DOWN)
        livenessChecks.add(LivenessType.LOOK_LEFT)
        livenessChecks.add(LivenessType.LOOK_RIGHT)
        livenessChecks.add(LivenessType.LOOK_UP)
        livenessChecks.add(LivenessType.SMILE)
    }

    private var layoutPending = false
    // --------------------------------------------------------------
    // Fragment Factory
    // --------------------------------------------------------------
    companion object {
        /**
         * Creates a new instance of the CameraFragment with the required input parameters.
         *
         * This method packages the provided configuration values into a Bundle and attaches
         * them to the fragment as arguments, enabling the fragment to read them later via
         * requireArguments().
         *
         * Parameters:
         * @cameraId  : Camera identifier.
         * @liveness  : Enables liveness detection for selfie capture.
         * @detectionNumber : Number of randomized liveness actions the user must perform.
         * @isSelfie  : true → Selfie capture mode; false → ID capture mode.
         * @isbackRequired : true → Captures both front and back sides.
         *                    false → Only front side.
         * @isRetake  : true → Only back-side image captured.
         * @isFaceDetection : true → A face must be detected before a selfie can be captured.
         */
        fun newInstance(

            cameraId: Int,

            // liveness: true → enable selfie liveness detection
            liveness: Boolean,

            // detectionNumber: number of randomized liveness actions
            detectionNumber: Int,

            // isSelfie: true → Selfie mode, false → ID capture mode
            isSelfie: Boolean,

            // isbackRequired:
            // false → Single-side ID (Front only)
            isbackRequired: Boolean,

            // isRetake:
            // true  → Retake mode, only back-side capture
            isRetake: Boolean,
            // isFaceDetection:
            isFaceDetection: Boolean
        ): CameraFragment {

            // This overload sets no description or pre-detection messages, so those stay "" and
            // their views stay hidden.
            val fragment = CameraFragment()
            val args = Bundle()

            // Pass all required parameters into the Bundle
            args.putInt("cameraId", cameraId)
            args.putBoolean("liveness", liveness)
            args.putInt("detectionNumber", detectionNumber)
            args.putBoolean("isSelfie", isSelfie)
            args.putBoolean("isbackRequired", isbackRequired)
            args.putBoolean("isRetake", isRetake)
            args.putBoolean("isFaceDetection", isFaceDetection)

            // Attach arguments to fragment
            fragment.arguments = args

            return fragment
        }

        fun newInstance(
            cameraId: Int,
            isSelfie: Boolean,
            isBackRequired: Boolean,
            isStartCapture: Boolean,
            title: String?,
            description: String?,
            subActionDescriptionList: ArrayList<String>?,
            detectionNumber: Int,
            liveness: Boolean,
            preFaceDetectMessageOne: String?,
            preFaceDetectMessageTwo: String?,
            isFaceDetection: Boolean,
        ): CameraFragment {
            val fragmentCapture = CameraFragment()
            val argsCapturing = Bundle()
            argsCapturing.putInt("cameraId", cameraId)
            argsCapturing.putBoolean("liveness", liveness)
            argsCapturing.putBoolean("isSelfie", isSelfie)
            argsCapturing.putBoolean("isbackRequired", isBackRequired)
            // isStartCapture is stored under the "isRetake" key, so it selects back-side-only
            // capture.
            argsCapturing.putBoolean("isRetake", isStartCapture)
            argsCapturing.putBoolean("isFaceDetection", isFaceDetection)
            argsCapturing.putString("title", title)
            argsCapturing.putString("description", description)
            argsCapturing.putInt("detectionNumber", detectionNumber)
            argsCapturing.putStringArrayList("subActionDescriptionList", subActionDescriptionList)
            argsCapturing.putString("preFaceDetectMessageOne", preFaceDetectMessageOne)
            argsCapturing.putString("preFaceDetectMessageTwo", preFaceDetectMessageTwo)
            fragmentCapture.arguments = argsCapturing
            return fragmentCapture
        }
    }


    // --------------------------------------------------------------
    // Standard Lifecycle
    // --------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Throws if the fragment is not attached to an AppCompatActivity.
        hostActivity = (activity as AppCompatActivity?)!!

        val view = inflater.inflate(LayoutIds.camera_fragment, container, false)

        // Must run before bindViews, which reads isSelfie, isFaceDetection and detectionNumber.
        readArguments()
        // Observe camera provider safely when available
        observeCameraProvider()

        bindViews(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // bindViews registers again for a new view.
        FaceDetectionEvents.getInstance().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraController?.stop()
    }

    override fun onGlobalLayout() {
        // The listener is removed first so this runs once per registration. frameOverlay can be
        // added only once, since addView throws IllegalStateException for a view that already has
        // a parent. The preview's parent must be a RelativeLayout or the cast throws.
        layoutPending = false
        previewView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val previewLp = previewView.layoutParams

        // Copies the measured size into the layout params, so the overlay added with these params
        // gets the same fixed size.
        previewLp.width = previewView.width
        previewLp.height = previewView.height
        // Update the preview layout params
        previewView.setLayoutParams(previewLp)
        (previewView.parent as RelativeLayout)
            .addView(frameOverlay, previewView.layoutParams)

        // Shape bounds for mask cutout
        val min: Int = min(previewView.width, previewView.height)
        // The radius is half the shorter preview side, in integer math. For 1080x1920:
        // 1080*100=108000, /2=54000, /100=540. An odd 1081 also gives 540.
        frameOverlay!!.setRadius(min * 100 / 2 / 100)
        // ARGB mask: black with alpha 0x77, about 47% opaque.
        frameOverlay!!.setMaskColor(0x77000000.toInt())
        frameOverlay!!.setDrawRectangle(isSelfie)

        // The frame is white for ID capture or a face-detection selfie, and blue for a plain
        // selfie. updateCaptureState recolours it as faces come and go.
        if (!isSelfie || isFaceDetection) {
            frameOverlay!!.setFrameColor(Color.WHITE)
        } else {
            frameOverlay!!.setFrameColor(Color.parseColor("#0060AB"))
        }
        frameOverlay!!.redraw()
    }

    private lateinit var autoCapturedUri: Uri
    private var cameraController: CameraController? = null

    // Pause camera when activity goes to background
    override fun onPause() {
        super.onPause()
        cameraController?.apply {
            stop()               // preview + analysis stop
            resetLivenessFlags() // liveness/detection vars reset
            // While the crop screen is open the UI is left as is, so the review state survives.
            if (!captureStarted) {
                updateCaptureState(null) // UI/state reset
            }
        }
    }

    // Resume camera when activity comes back
    override fun onResume() {
        super.onResume()
        // Skipped while cropping. handleCropResult clears captureStarted when the crop is cancelled
        // or a back side is still needed.
        if (!captureStarted) {
            if (layoutPending)
                onGlobalLayout()
            cameraController?.apply {
                start()
                resetViews()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Only the head and smile flags and captureDone are reset. blinkDone, livenessStarted and
     * livenessComplete keep their values.
     */
    fun resetLivenessFlags() {
        lookLeftPending = true
        lookRightPending = true
        smilePending = true
        lookDownPending = true
        lookUpPending = true
        captureDone = false
    }

    override fun onBindAnalysis(
        cameraProvider: ProcessCameraProvider,
        cameraSelector: CameraSelector,
        imageCapture: ImageCapture,
        analysis: ImageAnalysis
    ) {
        // Bound to this fragment's lifecycle, so CameraX closes the camera when the fragment
        // stops. The preview is bound by a separate call on the same provider.
        cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, analysis)
    }

    override fun onBindPreview(
        cameraProvider: ProcessCameraProvider,
        cameraSelector: CameraSelector,
        preview: Preview
    ) {
        cameraProvider.bindToLifecycle(this, cameraSelector, preview)
    }

    /**
     * The liveness auto-capture is kept as autoCapturedUri; any other photo stops the analysis and
     * goes up for review with "Retake" and "Use this".
     */
    override fun onImageSaved(imageUri: Uri) {
        if (livenessComplete && !::autoCapturedUri.isInitialized) {
            autoCapturedUri = imageUri
            return
        }
        this.imageUri = imageUri
        cameraController?.stop()
        captureButton.hide()
        directionLayout.visibility = View.GONE
        previewImage.setImageBitmap(BitmapFactory.decodeFile(imageUri.path))
        previewImage.visibility = View.VISIBLE
        retakeLayout.visibility = View.VISIBLE
    }

    /** A failed liveness auto-capture leaves liveness open, so it is taken again. */
    override fun onImageError(exception: ImageCaptureException) {
        if (livenessComplete && !::autoCapturedUri.isInitialized) {
            livenessComplete = false
            livenessStarted = true
        }
    }

    // ------------------ ANALYSIS ------------------
    fun checkLiveness(face: List<Face>, livenessType: LivenessType): Boolean {
        for (element in face) {

            faceBoundingBox = element.boundingBox

            // A face counts as inside only if all of these hold: its left edge is right of the
            // frame's left, its top lies between 100 and the frame's top, its bottom is above
            // faceBoxTopLimit, and its right is left of faceBoxRightLimit. shapeBoundingBox is
            // lateinit, so a face arriving before onShapeBoundingBoxChanged has run throws. Every
            // face in the list updates the UI, so the last face decides what is shown.
            if (faceBoundingBox.left > shapeBoundingBox.left && faceBoundingBox.top < shapeBoundingBox.top && faceBoundingBox.top > 100 &&
                faceBoxTopLimit > faceBoundingBox.bottom &&
                faceBoundingBox.right < faceBoxRightLimit
            ) {
                captureText.visibility = View.GONE
                directionLayout.visibility = View.VISIBLE
                frameOverlay!!.setFrameColor(Color.parseColor("#0060AB"))

                val eulerY = element.headEulerAngleY
                val eulerX = element.headEulerAngleX
                // Check liveness actions using head orientation angles
                // Positive Y indicates head rotation to LOOK_LEFT
                if (eulerY >= 25 && livenessType == LivenessType.LOOK_LEFT) {
                    progressBar.visibility = View.GONE
                    directionLeft.visibility = View.GONE
                    lookLeftPending = false
                    UiUtils.vibrate(hostActivity)
                } else if (eulerY <= -25 && livenessType == LivenessType.LOOK_RIGHT) { // head rotation to Look_Right
                    lookRightPending = false
                    directionIcon.visibility = View.GONE
                    UiUtils.vibrate(hostActivity)
                } else if (eulerX >= 8 && livenessType == LivenessType.LOOK_UP) { // head rotation to look up
                    lookUpPending = false
                    UiUtils.vibrate(hostActivity)
                } else if (eulerX <= -8 && livenessType == LivenessType.LOOK_DOWN) { // head rotation to look down
                    lookDownPending = false
                    UiUtils.vibrate(hostActivity)
                } else if (element.smilingProbability != null) {
                    val smile = element.smilingProbability
                    if (smile!! >= 0.7 && livenessType == LivenessType.SMILE) {
                        smilePending = false
                        UiUtils.vibrate(hostActivity)
                    }
                }

                // ================= EYE BLINK LIVENESS =================

                // Proceed only if the user requested a blink check
                if (livenessType == LivenessType.EYE_BLINK) {

                    // Ensure right eye openness probability exists
                    if (element.rightEyeOpenProbability != null) {

                        val rightEye = element.rightEyeOpenProbability!!

                        // Right eye is considered CLOSED if probability <= 0.4
                        if (rightEye <= 0.4) {

                            // Also ensure left eye openness probability exists
                            if (element.leftEyeOpenProbability != null) {

                                val leftEye = element.leftEyeOpenProbability!!

                                // BLINK is confirmed ONLY when both eyes are shut
                                if (leftEye <= 0.4) {
                                    // One frame with both eyes closed is enough;
                                    // resetLivenessFlags does not clear blinkDone.
                                    blinkDone = true
                                    UiUtils.vibrate(hostActivity)
                                }
                            }
                        }
                    }
                }
                // Once a challenge has been passed and the face looks straight at the camera,
                // take the selfie automatically.
                if (!(smilePending && lookDownPending && lookUpPending && lookLeftPending && lookRightPending && !blinkDone) &&
                    element.headEulerAngleY > -10 && element.headEulerAngleY < 15 &&
                    element.headEulerAngleX > -10 && element.headEulerAngleX < 15 &&
                    livenessStarted
                ) {
                    onLivenessPassed()
                }
            } else {
                // Face not inside frame → reset UI.
                directionLayout.visibility = View.GONE
                updateCaptureState(null)
            }
        }
        // Always returns true, whether or not a face passed.
        return true
    }

    fun updateCaptureState(face: List<Face>?) {
        captureText.visibility = View.VISIBLE
        // A null or empty list selects the no-face state; faceDetected passes faces only after
        // isFaceInFrame succeeds.
        if (face != null && face.isNotEmpty()) {
            // Face detected
            captureButton.alpha = 1f
            captureButton.isEnabled = true
            frameOverlay!!.setFrameColor(Color.parseColor("#0060AB"))
            captureInstruction = "Capture Selfie"
            captureText.text = "Capture Selfie"
            captureButton.show()
            showCaptureMessage()
        } else {
            if (!isSelfie) {
                // ID Capture mode (front/back)
                captureButton.alpha = 1f
                captureButton.isEnabled = true
                captureInstruction =
                    if (!frontCaptured && !isRetake) "Front Side" else "Back Side"
                captureText.textSize = 18f
                captureText.isAllCaps = true
                captureText.text = captureInstruction
                captureButton.show()
                showCaptureMessage()
            }
            else{
                // Selfie mode
                if(isFaceDetection){
                        // No face → Disable capture button, grey out UI
                        captureButton.alpha = 0.5f
                        captureButton.isEnabled = false
                        captureInstruction = "Position your face in the circle"
                        captureText.text = "Position your face in the circle"
                        frameOverlay!!.setFrameColor(Color.parseColor("#F5F5F5"))
                        captureButton.hide()
                        showErrorMessages()
                    }
                        else{
                    captureButton.alpha = 1f
                    captureButton.isEnabled = true
                    frameOverlay!!.setFrameColor(Color.parseColor("#0060AB"))
                    captureInstruction = "Position your face in the circle\n& capture Selfie"
                    captureText.text = "Position your face in the circle\n& capture Selfie"
                    captureButton.show()
                    showCaptureMessage()
                    }
            }
        }
    }

    // True once the front side of an ID has been cropped.
    private var frontCaptured = false

    /**
     * Called when the overlay frame bounds change; stores them and derives the limits used
     * to check that a face lies inside the frame.
     */
    override fun onShapeBoundingBoxChanged(shapeRect: RectF) {
        shapeBoundingBox = shapeRect
        // Both limits are the frame edge divided by 1.8 and rounded. A frame bottom of 900 and
        // right of 1000 give limits of 500 and 556.
        faceBoxTopLimit = (shapeBoundingBox.bottom / 1.8).roundToInt()
        faceBoxRightLimit = (shapeBoundingBox.right / 1.8).roundToInt()

    }

    /**
     * Shows the description text, if one was provided.
     */
    fun showCaptureMessage() {
        if (!description.isNullOrEmpty() && description!!.trim().length > 0) {
            // Posted to the main looper, so the text changes after the current call returns. Blank
            // or whitespace-only descriptions are skipped.
            Handler(Looper.getMainLooper()).post { showDescription() }
        }
    }

    /**
     * Shows the messages displayed before a face is detected, if provided.
     */
    fun showErrorMessages() {
        if (!preFaceDetectMessageOne.isNullOrEmpty() && preFaceDetectMessageOne!!.trim().isNotEmpty()) {
            Handler(Looper.getMainLooper()).post { showErrorMessagesUi() }
        }
    }

    /**
     * Displays hint messages with arrow indicators to guide the user during
     * liveness-based selfie capture.
     *
     * A message is scheduled only if it differs from the last one shown, and it is
     * displayed after a delay.
     */
    fun showDirectionHint(
        messageText: TextView,
        message: String,
        directionIcon: View?
    ) {
        if (message != lastMessage) {
            // The hint appears after 1500 ms. lastMessage changes only when it is displayed, in
            // showDirectionHintUi.
            Handler(Looper.getMainLooper()).postDelayed({ showDirectionHintUi(message, messageText, directionIcon) }, 1500)
        }
    }

    // ------------------ LIVENESS HANDLING ------------------
    /**
     * Randomly picks N unique checks from the available list.
     */
    fun pickRandomChecks(all: ArrayList<LivenessType>, count: Int): ArrayList<LivenessType> {
        // When count reaches the list size, the same list instance is returned rather than a copy.
        // pendingChecks then shares storage with livenessChecks, and a later loadLivenessChecks
        // clear empties both. A count of zero or less yields an empty list.
        if (count >= all.size) return all

        val result = ArrayList<LivenessType>()
        val size = all.size

        // The loop ends only because count is below the size and every entry is distinct. A list
        // with fewer distinct values than count would never finish.
        while (result.size < count) {
            // nextInt(size) yields 0 to size-1, so every entry can be drawn.
            val random = all[Random.nextInt(size)]
            if (random !in result) result.add(random)
        }

        return result
    }

    /**
     * Ends liveness detection and takes the selfie.
     */
    fun onLivenessPassed() {
        // Without a controller, nothing is marked complete and liveness stays active.
        val controller = cameraController ?: return

        livenessComplete = true
        livenessStarted = false
        controller.takePhoto()
    }



    // camera listener
    fun setCaptureListener(captureListener: CaptureListener) {
        this.listener = captureListener
    }

    override fun faceDetected(faces: List<Face>) {
        // Requires at least one face and liveness; otherwise only the in-frame check drives the
        // capture UI.
        if (faces.size > 0 && liveness) {
            // Prompt the first pending challenge and check it on this frame.
            if (!blinkDone && pendingChecks.contains(LivenessType.EYE_BLINK)) {
                showDirectionHint(messageText, "Blink your eyes", null)
                checkLiveness(faces, LivenessType.EYE_BLINK)
            }
            else if (smilePending && pendingChecks.contains(LivenessType.SMILE)) {
                showDirectionHint(messageText, "Smile please", null)
                checkLiveness(faces, LivenessType.SMILE)
            }
            else if (lookRightPending && pendingChecks.contains(LivenessType.LOOK_RIGHT)) {
                showDirectionHint(messageText, "Look over right shoulder", directionIcon)
                checkLiveness(faces, LivenessType.LOOK_RIGHT)
            }
            else if (lookUpPending && pendingChecks.contains(LivenessType.LOOK_UP)) {
                showDirectionHint(messageText, "Look up side", null)
                checkLiveness(faces, LivenessType.LOOK_UP)
            }
            else if (lookDownPending && pendingChecks.contains(LivenessType.LOOK_DOWN)) {
                showDirectionHint(messageText, "Look down Side", null)
                checkLiveness(faces, LivenessType.LOOK_DOWN)
            }
            else if (lookLeftPending && pendingChecks.contains(LivenessType.LOOK_LEFT)) {
                showDirectionHint(messageText, "Look left Side", directionLeft)
                checkLiveness(faces, LivenessType.LOOK_LEFT)
            }
            else if (livenessStarted) {
                checkLiveness(faces, LivenessType.UNKNOWN)
            }
            else {
                directionLayout.visibility = View.GONE
                directionIcon.visibility = View.GONE
                directionLeft.visibility = View.GONE
                captureButton.show()
                if (isFaceInFrame(faces)) {
                    updateCaptureState(faces)
                }
                else {
                    updateCaptureState(null)
                }
            }
        }
        else {
            // Reached when there are no faces or liveness is off.
            directionLayout.visibility = View.GONE
            if (isFaceInFrame(faces)) {
                updateCaptureState(faces)
            } else {
                updateCaptureState(null)
            }
        }
    }

    /**
     * Helper function to validate face is within target bounds (matching checkLiveness logic)
     */
    fun isFaceInFrame(faces: List<Face>): Boolean {
        for (face in faces) {
            val boundingBox = face.boundingBox
            // Uses the same bounds as checkLiveness. Returns true as soon as any face fits, and
            // false for an empty list.
            if (boundingBox.left > shapeBoundingBox.left && boundingBox.top < shapeBoundingBox.top && boundingBox.top > 100 &&
                faceBoxTopLimit > boundingBox.bottom &&
                boundingBox.right < faceBoxRightLimit
            ) {
                return true
            }
        }
        return false
    }

    private var liveness = false
    private var cameraId = -1

    /**
     * Starts the crop workflow for the captured image.
     *
     * - Aspect ratio rules:
     *   - ID capture → 4:2.5 with a fixed aspect ratio
     *   - Selfie     → the current ratio
     */
    fun startCrop(uri: Uri) {
        if (!isSelfie) {
            // 4:2.5 is 1.6:1, so an 800 px wide crop is 500 px tall. These fields keep their
            // values for later crops.
            cropWidth = 4f
            cropHeight = 2.5f
            fixAspectRatio = true
        }

        // Must be set before launching; handleCropResult ignores any other code.
        requestCode = CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
        // Keeps onPause/onResume from resetting the UI or restarting the camera while the crop
        // screen is open.
        captureStarted = true

        CropImage.builder(uri)
            .setAspectRatio(cropWidth, cropHeight)
            .setFixAspectRatio(fixAspectRatio)
            .setGuidelines(CropImageView.Guidelines.ON)
            .start(cropLauncher, hostActivity, this)
    }

    /**
     * Handles the crop result:
     * - Stores the cropped Uri as the front side, or as the back side once the front side
     *   is done or in retake mode.
     * - If the back side is still required for an ID, resets the UI for the next capture.
     * - Otherwise delivers the front and back Uris to the listener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri: Uri? = result.uri

                // Same front/back rule and ordering as handleCropResult.
                if (!frontCaptured && !isRetake) {
                    frontSideUri = resultUri
                    UiUtils.logEvent(hostActivity, "FRONT_SIDE_ID_CAPTURED")
                } else {
                    backSideUri = resultUri
                    UiUtils.logEvent(hostActivity, "BACK_SIDE_ID_CAPTURED")
                }

                // The back side is still required after the front side.
                if (isBackRequired == true && frontCaptured == false && isSelfie == false) {
                    frontCaptured = true
                    captureStarted = false
                    resetViews()
                } else {
                    listener.onCaptureComplete(frontSideUri, backSideUri, null);
                }

            }
        }
    }

    fun handleCropResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) return

        val result = CropImage.getActivityResult(data)
        if (resultCode != Activity.RESULT_OK) {
            // The crop screen is closed, so onResume brings back the live camera.
            captureStarted = false
            return
        }

        // May be null; it is stored and delivered as is.
        val resultUri = result.uri

        // This reads frontCaptured before the block below flips it. Reversing the two would file
        // the first crop as the back side. In retake mode every crop is stored as the back side.
        if (frontCaptured.not() && isRetake.not()) {
            frontSideUri = resultUri
            UiUtils.logEvent(hostActivity, "FRONT_SIDE_ID_CAPTURED")
        } else {
            backSideUri = resultUri
            UiUtils.logEvent(hostActivity, "BACK_SIDE_ID_CAPTURED")
        }

        // The back side is still required after the front side.
        if (isBackRequired && frontCaptured.not() && isSelfie.not()) {
            frontCaptured = true
            captureStarted = false
            resetViews()
        } else {
            listener.onCaptureComplete(
                frontSideUri = frontSideUri,
                backSideUri  = backSideUri,
                selfieUri    = null
            )
        }
    }

    // Receives the results of the capture flow.
    interface CaptureListener {
        fun onCaptureComplete(frontSideUri: Uri?, backSideUri: Uri?, selfieUri: Uri?)

        fun onSingleImageCaptured(imageUri: Uri)

        fun onSelfieCaptured(autoCapturedUri: Uri, imageUri: Uri)
    }

}
