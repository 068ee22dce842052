/*
 * Runs a KYC session either as a web page inside a WebView (workflow session) or as a native
 * offline-document flow (native session), chosen in onCreate from the session_type extra. The page
 * calls back through the JavaScript interface named androidKycListener to report its screen,
 * request native camera, selfie or video capture, and signal success or failure. The activity
 * answers by swapping capture, preview and welcome fragments into one container, then feeding
 * their output files back to the page. To do that it clicks the page's file inputs with injected
 * JavaScript and answers the resulting onShowFileChooser call with the stored Uri. Fragment shows
 * that arrive while the activity is paused are recorded in pending flags and replayed in
 * onPostResume. Every exit goes through finishActivity or finishWithErrorResult, which set a
 * result intent with a code and message and then finish.
 */
package `in`.torvenor.sdk.kyc

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.VideoCapture
import androidx.core.content.FileProvider

import aadhaar.kyc.AadhaarKycFragment
import aadhaar.kyc.ColorIds
import aadhaar.kyc.ColorResources
import aadhaar.kyc.KycException
import aadhaar.kyc.ImageScaler
import aadhaar.kyc.KycConfig
import aadhaar.kyc.LayoutIds
import aadhaar.kyc.NetUtils
import aadhaar.kyc.ScreenErrorInfo
import aadhaar.kyc.StringResources
import aadhaar.kyc.ThemeColors
import aadhaar.kyc.UiUtils
import aadhaar.kyc.ViewIds

import app.kyc.api.ApiClient
import app.videoplayer.VideoCaptureFragment
import app.videoplayer.VideoPreviewFragment

import camera.CameraFragment

import `in`.torvenor.sdk.kyc.nativeflow.KycCaptureFragment

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Acts as the listener for the welcome fragment, the HTTP client, the camera, video capture and
 * video preview fragments and the native capture fragment, so results from all of them return here
 * and share the fields below.
 */
class TorvenorMainActivity : AppCompatActivity(), AadhaarKycFragment.KycFlowListener, ApiClient.ApiResponseListener,
    CameraFragment.CaptureListener,
    VideoCaptureFragment.VideoCaptureListener,
    VideoPreviewFragment.Listener, KycCaptureFragment.CaptureListener {

    /**
     * Set true in onCreate and false in onDestroy; showLocationPrompt checks it so no dialog is
     * built on a destroyed activity.
     */
    private var created: Boolean = false
    /**
     * The three pending flags record a show that was asked for while the matching resumed flag was
     * false; onPostResume replays each one, and finishActivity clears them so nothing is shown
     * while finishing.
     */
    private var pendingWelcomeFragment: Boolean = false
    private var pendingFaceDetection: Boolean = false
    private var pendingSelfieCapture: Boolean = false
    /**
     * Becomes true once the page reports the video_kyc screen; only after that does onPause pause
     * and reload the WebView.
     */
    private var videoKycStarted: Boolean = false
    /**
     * Cached and reused by showSelfieCapture, so its constructor arguments are fixed until
     * removeSelfieFragment clears it.
     */
    private var selfieFragment: CameraFragment? = null
    /**
     * Holds the last configuration from startNativeCamera of any type, including "otp".
     */
    private var cameraState: KycConfig? = null
    /**
     * Copied from cameraState only for the selfie, image and video types, so an "otp" call leaves
     * the previous capture type in place; onShowFileChooser branches on this value.
     */
    private var videoState: KycConfig? = null
    /**
     * These values are copied from the video configuration in startNativeCamera, and
     * showFaceDetectionFragment force-unwraps them, so the video branch must run before any face
     * detection screen is shown.
     */
    private var instruction: String? = null
    private var videoLength = 0
    private var kycType: String? = null
    private var subType: String? = null
    private var subInstruction: String? = null
    private var userInstruction: ArrayList<String>? = null
    private var otpText: String? = null
    private var otpAudio: String? = null
    private var message1: String? = null
    private var message2: String? = null
    private var webView: WebView? = null
    /**
     * Stays empty unless the logo extra is present; buildWebUrl adds the logo parameter only when
     * it is non-empty.
     */
    private var logo = ""
    private var baseUrl: String? = null
    private var env: String? = null
    private var docId: String? = null
    private var identifier: String? = null
    private var token: String? = null
    private var sessionType: String? = null
    /**
     * Set by createImageFile to "file:" followed by the absolute path; request 4000 in
     * activityResult reads it back or deletes the file on cancel.
     */
    private var currentFilePath: String? = null
    /**
     * The page's pending file chooser callback; each branch that handles it calls onReceiveValue
     * once, with an empty array meaning nothing was chosen, and then sets it to null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Answered only by request code 5001 in activityResult.
     */
    private var filePathCallbackSingle: ValueCallback<Uri?>? = null
    private var clientId: String? = null
    private var clientSecret: String? = null
    private var referenceId: String? = null
    private var uniqueRequestId: String? = null
    private var lastState: String? = null
    /**
     * Parsed from the state string the page sends; readIntentExtras gives it an empty
     * ScreenErrorInfo so the force-unwrapped reads in the chooser, onPause and onSuccess have an
     * object before the page reports a state.
     */
    private var currentState: ScreenErrorInfo? = null
    /**
     * Caller-supplied key/value pairs; buildWebUrl turns them into query parameters and
     * submitOfflineKycRequest sends them under "other".
     */
    private var additionalData: HashMap<String, String>? = null
    private var imageUri: Uri? = null
    /**
     * Starts true and is set false once a chooser dialog choice is made, so the dialog's cancel
     * listener does not answer the callback a second time; every path that answers the callback
     * sets it back to true.
     */
    private var galleryImagePending: Boolean = true
    /**
     * These flags mark a picker or camera screen opened from the page; onPause keeps the WebView
     * running while any is set, unless the page is on the video_kyc screen.
     */
    private var storagePermissionPending: Boolean = false
    private var runInProgress: Boolean = false
    private var galleryPending: Boolean = false
    private var cameraPending: Boolean = false
    /**
     * Set after the WebView is loaded; onResume uses it to choose between resuming timers and
     * building the WebView.
     */
    private var pageLoaded: Boolean = false
    /**
     * True while the welcome fragment is showing, so the next setCurrentState call removes it
     * once.
     */
    private var resultPending: Boolean = false
    private var welcomeFragment: AadhaarKycFragment? = null
    /**
     * Defaults used by finishWithNativeResponse when the server response is empty;
     * onRequestFailure overwrites both.
     */
    private var errorCode: Int = 1002
    private var errorMessage: String = "Failure occurred"
    /**
     * Every captured image file added by handleCapturedUris; finishActivity deletes the whole
     * list.
     */
    private var uriList = ArrayList<File>()
    private var documentType: String? = null
    private var imageMode: String? = null
    /**
     * Set by onSingleImageCaptured or handleCapturedUris and handed to the page on the next selfie
     * chooser call, then cleared.
     */
    var selfieUri: Uri? = null
    /**
     * lateinit, so reading it before assignment throws; isBackSideCaptured becomes true only right
     * after backSideImage is assigned, which guards its read in onShowFileChooser.
     */
    lateinit var frontSideImage: Uri
    lateinit var backSideImage: Uri
    /**
     * Set in single-image mode so the first front capture is always handed to the page.
     */
    private var captureLaunched: Boolean = false
    /**
     * UploadFront, UploadBack and frontBackCapture track the two-step front-then-back upload
     * started by an "image" configuration in FRONT_BACK mode.
     */
    private var UploadFront: Boolean = false
    private var UploadBack: Boolean = false
    private var frontBackCapture: Boolean = false
    /**
     * Required before the kyc_instructions location step and before video capture; missing any of
     * them ends the session.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Checked only on the generic chooser path in onShowFileChooser.
     */
    private val storagePermission = arrayOf(Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Checked first in startNativeCamera for every capture type.
     */
    private val cameraReadPermissions = arrayOf(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE)
    private var nativeFlowFragment: KycCaptureFragment? = null
    /**
     * The saved video from the last recording; the page reads it through the chooser and
     * retakeVideo deletes it.
     */
    var videoUri: Uri? = null
        private set
    private var videoOtpFragment: VideoPreviewFragment? = null
    private var faceDetectionFragment: VideoCaptureFragment? = null
    /**
     * The offline document produced by onFileReady; finishWithNativeResponse and onSuccess delete
     * it.
     */
    private var zipFile: File? = null
    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * AndroidX result API requires. The contract's callback does not carry a request code, so the
     * code saved by launchActivityForResult is passed along and reset to -1. Only one launch can
     * be tracked at a time, since a second launch overwrites the stored code.
     */
    private val activityResultLauncher:
            ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        activityResult(pendingRequestCode, result.resultCode, result.data)
        // Reset after each result so a stale code is not reused by a later launch.
        pendingRequestCode = -1
    }
    private var pendingRequestCode = -1

    /**
     * Uses commitAllowingStateLoss so the removal still runs after the state is saved; clearing
     * the field makes the next show build a new fragment. The other remove methods follow the same
     * pattern.
     */
    private fun removeNativeFlowFragment() {
        nativeFlowFragment?.let {
            val trans = supportFragmentManager.beginTransaction()
            trans.remove(it)
            trans.commitAllowingStateLoss()
            nativeFlowFragment = null
        }
    }

    /**
     * A non-empty server response finishes with code 1001 and the body as the message; an empty
     * one falls back to the stored errorCode and errorMessage, 1002 and "Failure occurred" unless
     * onRequestFailure changed them.
     */
    private fun finishWithNativeResponse(response: String) {
        UiUtils.deleteFile(this, zipFile)
        if ("" != response) {
            finishWithErrorResult(1001, response)
        } else {
            finishWithErrorResult(errorCode, errorMessage)
        }
    }

    private fun removeFaceDetectionFragment() {
        faceDetectionFragment?.let {
            val trans = supportFragmentManager.beginTransaction()
            trans.remove(it)
            trans.commitAllowingStateLoss()
            faceDetectionFragment = null
        }
    }

    /**
     * Posted to the WebView because JavaScript interface methods run on a WebView background
     * thread; the click makes the page open its file chooser, which lands in onShowFileChooser.
     * The id is placed into the script as given, so it must be a plain element id.
     */
    fun clickFileInputById(viewId: String) {
        webView!!.post {
            webView!!.loadUrl(
                "javascript:(function(){" +
                        "document.getElementById('$viewId').click();" +
                        "})();"
            )
        }
    }

    private fun removeVideoOtpFragment() {
        videoOtpFragment?.let {
            val trans = supportFragmentManager.beginTransaction()
            trans.remove(it)
            trans.commitAllowingStateLoss()
            videoOtpFragment = null
        }
    }

    /**
     * Posting to the main looper lets calls from the JavaScript thread, or from inside a fragment
     * callback, show the fragment after the current callback returns.
     */
    private fun scheduleFaceDetection() {
        Handler(Looper.getMainLooper()).post {
            showFaceDetectionFragment()
        }
    }

    /**
     * An existing fragment is reused with its first arguments, so the path and OTP given here take
     * effect only after removeVideoOtpFragment has cleared it. Both the chooser hand-off and
     * retakeVideo do that.
     */
    private fun showVideoOtpFragment(videoPath: String, otpCode: String, otpType: String) {
        if (videoOtpFragment == null) {
            videoOtpFragment = VideoPreviewFragment().also {
                it.arguments = Bundle().apply {
                    putString("filePath", videoPath)
                    putString("otp", otpCode)
                    putString("otp_type", otpType)
                }
                it.listener = this
            }
        }

        val trans = supportFragmentManager.beginTransaction()
        trans.replace(ViewIds.fragment_container, videoOtpFragment!!, "")
        trans.commit()
    }

    private fun showFaceDetectionFragment() {
        // Worked example for the regex below: every character that has another after it gets a
        // trailing space, so "4821" becomes "4 8 2 1", and an empty OTP stays empty.
        val otp = videoState!!.otp
        // Put a space between the OTP digits
        val spacedOtp = Regex(".(?=.)").replace(otp, "$0 ")
        // When the activity is not resumed, only the pending flag is set, and onPostResume replays
        // the show through scheduleFaceDetection.
        if (faceDetectionResumed) {
            if (faceDetectionFragment == null) {
                faceDetectionFragment = VideoCaptureFragment().also {
                    it.arguments = Bundle().apply {
                        putInt("cameraId", 0)
                        putString("detection_type", "Face_Detection")
                        putString("instruction_message", instruction!!)
                        putString("otp", spacedOtp)
                        putInt("video_length", videoLength)
                        putString("type", kycType!!)
                        putString("subInstruction", subInstruction!!)
                        putString("subType", subType!!)
                        putString("otpTextMessage", otpText!!)
                        putString("otpAudioMessage", otpAudio!!)
                        putString("preFaceDetectMessageOne", message1!!)
                        putString("preFaceDetectMessageTwo", message2!!)
                        putStringArrayList("user_instruction_list", userInstruction!!)
                    }
                    it.listener = this
                }
            }

            supportFragmentManager.beginTransaction().apply {
                replace(ViewIds.fragment_container, faceDetectionFragment!!, "")
                commit()
            }
            // Cleared only after the transaction is committed, so a replay in onPostResume does
            // not show the fragment twice.
            pendingFaceDetection = false
        } else {
            pendingFaceDetection = true
        }

    }

    private fun configureWebChromeClient() {
        webView!!.webChromeClient = object : WebChromeClient() {
            // Grants every requested resource, such as camera or microphone, only to pages from
            // the same scheme, host and port as baseUrl; any other origin is denied.
            override fun onPermissionRequest(request: PermissionRequest) {
                if (isBaseOrigin(request.origin)) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            // Returning true tells the WebView that this code owns the callback. The branches are
            // checked in order: offline screen, recorded video, selfie, image, then the generic
            // chooser. Each branch either answers the callback at once or keeps it for a later
            // capture.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                // The offline screen always receives the zip file; openImageChooser sees the same
                // screen name and skips the dialog.
                if (currentState!!.screen == "offline_kyc") {
                    openImageChooser(filePathCallback)
                } else {
                    // The video type is read from videoState and the otp type from cameraState;
                    // because an "otp" call does not replace videoState, a recorded video is still
                    // delivered here after the OTP is shown.
                    if (cameraState != null && (videoState!!.type.equals("video",
                            ignoreCase = true
                        ) || cameraState!!.type.equals("otp", ignoreCase = true))
                    ) {
                        filePathCallback.onReceiveValue(arrayOf(videoUri!!))
                        // The preview fragment is removed only once the page has taken the video.
                        removeVideoOtpFragment()
                        return true
                    }
                    if (videoState != null && videoState!!.type.equals("selfie",
                            ignoreCase = true)
                    ) {
                        // A selfie captured earlier is handed over and cleared, so the next
                        // chooser call opens the camera again.
                        if (selfieUri != null) {
                            filePathCallback.onReceiveValue(arrayOf(selfieUri!!))
                            galleryImagePending = true
                            selfieUri = null
                            removeSelfieFragment()
                            return true
                        }
                        // With no selfie yet, the chooser is closed empty and the camera is
                        // opened; when the capture arrives, onSingleImageCaptured clicks the input
                        // again and the branch above delivers it.
                        filePathCallback.onReceiveValue(arrayOf())
                        Handler(Looper.getMainLooper()).post {
                            showSelfieCapture()
                        }
                        return true
                    }
                    if (videoState != null && videoState!!.type.equals("image",
                            ignoreCase = true)
                    ) {
                        // This is set when a back image was captured without UploadBack;
                        // handleCapturedUris then clicked the back input, and this branch delivers
                        // the stored image once.
                        if (isBackSideCaptured) {
                            isBackSideCaptured = false
                            filePathCallback.onReceiveValue(arrayOf(backSideImage))
                            galleryImagePending = true
                            return true
                        }
                        openImageChooser(filePathCallback)
                        return true
                    }
                    // Fallback for all other screens: the chooser dialog opens only when camera,
                    // audio and storage read permissions are all held; otherwise the page gets an
                    // empty answer.
                    if (UiUtils.hasPermissions(
                            this@TorvenorMainActivity,
                            storagePermission
                        )
                    ) {
                        openImageChooser(filePathCallback)
                    } else {
                        Toast.makeText(this@TorvenorMainActivity,
                            "Please allow camera, microphone and read permission",
                            Toast.LENGTH_LONG).show()
                        filePathCallback.onReceiveValue(arrayOf())
                    }
                }
                return true
            }
        }
    }

    private fun isBaseOrigin(origin: Uri?): Boolean {
        val base = baseUrl?.let { Uri.parse(it) } ?: return false
        if (origin == null || base.host.isNullOrEmpty()) return false
        return base.scheme.equals(origin.scheme, ignoreCase = true) &&
                base.host.equals(origin.host, ignoreCase = true) &&
                base.port == origin.port
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // Form data, history and cache are cleared each time, so a new session starts without what
        // the last page left behind.
        webView!!.clearFormData()
        webView!!.clearHistory()
        webView!!.clearCache(true)
        // Replaced right after by configureWebChromeClient, so that method must run after this one
        // or its chooser and permission handlers would be overwritten.
        webView!!.webChromeClient = WebChromeClient()
        webView!!.webViewClient = object : WebViewClient() {
            // This older overload and the newer one below both end the session with 404 and a
            // fixed message; the newer one ignores errors on subresources and reacts only to the
            // main frame.
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String,
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Log.e("Torvenor", "onReceivedError: $description")
                finishActivity(404, "Webpage could not be loaded.")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // The default returns false, so the WebView loads every navigation itself.
                return super.shouldOverrideUrlLoading(view, request)
            }

            @SuppressLint("NewApi")
            override fun onReceivedError(
                webView: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                super.onReceivedError(webView, request, error)
                Log.e("Torvenor", "onReceivedError: " + error.description + ", " + error.errorCode)
                if (!request.isForMainFrame) return
                finishActivity(404, "Webpage could not be loaded.")
            }
        }
        // Exposes this activity to page scripts as androidKycListener; only methods marked with
        // JavascriptInterface can be called.
        webView!!.addJavascriptInterface(this, "androidKycListener")
        // Static setting that turns off remote debugging for every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)
        val webSettings = webView!!.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An HTTPS page may not load HTTP subresources.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }

    /**
     * The logo and token are read only when present, so their defaults are kept otherwise;
     * additional_data is cast to a String map without checking its type.
     */
    private fun readIntentExtras() {
        docId = intent.getStringExtra("document_id")
        identifier = intent.getStringExtra("customer_identifier")
        env = intent.getStringExtra("environment")
        baseUrl = intent.getStringExtra("base_url")
        if (intent.hasExtra("logo")) {
            logo = intent.getStringExtra("logo")!!
        }
        if (intent.hasExtra("token_id")) {
            token = intent.getStringExtra("token_id")
        }
        if (intent.hasExtra("additional_data")) {
            additionalData =
                intent.getSerializableExtra("additional_data") as HashMap<String, String>?
        }
        currentState = ScreenErrorInfo()
    }

    /**
     * The button labelled "Do not Cancel" only closes the dialog; "Cancel" logs the event and
     * finishes with -1000.
     */
    private fun showCancelConfirmation() {
        AlertDialog.Builder(this, ColorIds.alertDialogTheme)
            .setMessage("You have not completed all the required KYC steps. Cancel anyway?")
            .setPositiveButton("Do not Cancel") { _: DialogInterface?, _: Int -> }
            .setNegativeButton("Cancel") { _: DialogInterface?, _: Int ->
                UiUtils.logEvent(this, "CANCELLED_BY_USER")
                finishActivity(-1000, "User cancelled before completion.")
            }.show()
    }

    /**
     * Opens the system location settings under request 109; when it returns, activityResult
     * fetches the location again with rerun true, but only if the result code is RESULT_CANCELED.
     */
    fun showLocationPrompt() {
        if (created) {
            AlertDialog.Builder(this, ColorIds.alertDialogTheme)
                .setMessage("Enable location access and reload to proceed with video KYC")
                .setPositiveButton("Enable") { alertDialog: DialogInterface, _: Int ->
                    launchActivityForResult(109,
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    alertDialog.dismiss()
                }.show()
        }
    }

    @SuppressLint("ResourceType")
    private fun showSelfieCapture() {
        // Shows are deferred while paused, as in showFaceDetectionFragment.
        if (selfieResumed) {
            if (selfieFragment == null) {
                // Color.parseColor throws IllegalArgumentException if either color resource is not
                // a valid color string.
                ThemeColors.getInstance().apply {
                    setPrimaryColor(this@TorvenorMainActivity,
                        Color.parseColor(getString(ColorResources.primary_color)))
                    setSecondaryColor(this@TorvenorMainActivity,
                        Color.parseColor(getString(ColorResources.secondary_color)))
                }
                // Gives 0 for the selfie type and 1 for any other type; selfieOnly below is true
                // only for the selfie type.
                val captureFront: Int = if (!videoState!!.type.equals("selfie", true)) 1 else 0
                val selfieOnly: Boolean = videoState!!.type.equals("selfie", true)
                selfieFragment = CameraFragment.newInstance(captureFront,
                    selfieOnly,
                    frontBackCapture,
                    UploadBack,
                    documentType,
                    instruction,
                    userInstruction,
                    1,
                    false,
                    message1,
                    message2,
                    true).also {
                    it.setCaptureListener(this)
                }
            }

            supportFragmentManager.beginTransaction().apply {
                replace(ViewIds.fragment_container, selfieFragment!!, "")
                commit()
            }
            pendingSelfieCapture = false
        } else {
            pendingSelfieCapture = true
        }
    }

    private fun removeSelfieFragment() {
        selfieFragment?.let {
            val trans = supportFragmentManager.beginTransaction()
            trans.remove(it)
            trans.commitAllowingStateLoss()
            selfieFragment = null
        }
    }

    /**
     * Extras must be read first, because buildWebUrl uses baseUrl, docId and identifier.
     */
    private fun startWorkflowSession() {
        readIntentExtras()
        initWebView()
    }

    var isBackSideCaptured: Boolean = false

    /**
     * Used for page-driven, permission and cancel endings. The result intent carries the document
     * id, message, raw last state, screen name and step when known. Captured files are deleted
     * before finishing.
     */
    private fun finishActivity(resultCode: Int, message: String) {
        pendingFaceDetection = false
        pendingSelfieCapture = false
        pendingWelcomeFragment = false
        val resultIntent = Intent().apply {
            putExtra("document_id", docId)
            putExtra("message", message)
            putExtra("last_state", lastState)
            currentState?.let { putExtra("screen_name", it.screen) }
        }
        // Cleared so setCurrentState no longer tries to remove the welcome fragment, which is
        // removed just below.
        resultPending = false
        if (currentState != null && currentState!!.step != null) {
            resultIntent.putExtra("step", currentState!!.step)
        }
        welcomeFragment?.let {
            val trans = supportFragmentManager.beginTransaction()
            trans.remove(it)
            trans.commitAllowingStateLoss()
            welcomeFragment = null
        }
        try {
            // With no recorded video, videoUri!! throws and the empty catch swallows it, so
            // finishing never depends on a video existing.
            UiUtils.deleteFile(this, File(videoUri!!.path.toString()))
        } catch (e: Exception) {
        }
        if (uriList.size > 0) {
            UiUtils.deleteFiles(this, uriList)
        }
        // The result code doubles as the status: 1001 success, 1002 failure, 1004 no network, 404
        // page error, -1000 cancelled by the user.
        setResult(resultCode, resultIntent)
        finish()
    }

    private fun loadWebUrl() {
        val url = buildWebUrl()
        webView!!.loadUrl(url)
    }

    /**
     * Unlike finishActivity, this carries only the message and an errorCode extra equal to the
     * result code, and deletes no files.
     */
    private fun finishWithErrorResult(resultCode: Int, message: String) {
        val resultIntent = Intent().apply {
            putExtra("message", message)
            putExtra("errorCode", resultCode)
        }
        resultPending = false
        setResult(resultCode, resultIntent)
        finish()
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // File.createTempFile appends random characters between prefix and suffix, so two captures
        // in the same second still get distinct files.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        currentFilePath = "file:" + image.absolutePath
        return image
    }

    /**
     * Builds a JSON body with the file, the source "zip" and the share code as password. The
     * reference id and unique request id are added only when non-null and non-empty. ApiClient
     * reports back through onRequestSuccess or onRequestFailure.
     */
    private fun submitOfflineKycRequest(
        base64Zip: String,
        basicAuth: String,
        referenceId: String?,
        uniqueRequestId: String?,
        password: String,
    ) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("file", base64Zip)
            jsonObject.put("source", "zip")
            jsonObject.put("password", password)

            if (referenceId != null && "" != referenceId) {
                jsonObject.put("reference_id", referenceId)
            }
            if (uniqueRequestId != null && "" != uniqueRequestId) {
                jsonObject.put("unique_request_id", uniqueRequestId)
            }
            if (additionalData != null) {
                val additionalDataJSON = JSONObject()
                for (mapEntry in additionalData!!.entries) {
                    additionalDataJSON.put(mapEntry.key, mapEntry.value)
                }
                jsonObject.put("other", additionalDataJSON)
            }
            val jsonString = jsonObject.toString()
            val body = jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
            val request = Request.Builder()
                .url("$baseUrl/v3/client/public/kyc/aadhaar/raw/offline")
                .header("Connection", "keep-alive")
                .header("Content-Type", "application/json")
                .header("Authorization", basicAuth)
                .post(body)
                .build()
            ApiClient(this).sendRequest(request)
        } catch (e: Exception) {
            Log.e("Torvenor", "Malformed exception with message " + e.localizedMessage)
            onRequestFailure(1002, e.localizedMessage)
        }
    }

    private fun buildWebUrl(): String {
        // The random segment changes the URL on every load, so the route is always fresh.
        val randomPathSegment = Math.random().toString()
        val urlBuilder = StringBuilder(baseUrl)
        urlBuilder.append("/#/gateway/login/")
        urlBuilder.append(docId)
        urlBuilder.append("/")
        urlBuilder.append(randomPathSegment)
        urlBuilder.append("/")
        urlBuilder.append(identifier)
        val nameValuePairs = HashMap<String, String?>()
        if ("" != logo) {
            nameValuePairs["logo"] = logo
        }
        if (token != null && "" != token) {
            nameValuePairs["token_id"] = token
        }
        val appVersion = UiUtils.getAppVersion(this)
        nameValuePairs["android_sdk_version"] = appVersion
        // A key such as "dg_theme" is sent as "theme", other keys as given; a stripped key can
        // replace the logo, token_id or android_sdk_version entry already in the map. Values are
        // appended as given.
        additionalData?.takeIf { it.size > 0 }
            ?.entries
            ?.forEach { (key, value) ->
                if (key.startsWith("dg_")) {
                    nameValuePairs[key.substring(3)] = value
                } else {
                    nameValuePairs[key] = value
                }
            }
        // The first parameter gets "?" and each later one "&".
        var hasFirstParam = false
        for ((key, value) in nameValuePairs) {
            if (hasFirstParam) {
                urlBuilder.append("&")
            } else {
                urlBuilder.append("?")
            }
            hasFirstParam = true
            urlBuilder.append(key).append("=").append(value)
        }
        return urlBuilder.toString()
    }

    /**
     * The 500 ms delay gives the page time to accept the file before the first element carrying
     * that exact class list is clicked.
     */
    private fun scheduleUploadButtonClick() {
        webView!!.postDelayed({
            webView!!.loadUrl(
                "javascript:(function(){" +
                        "document.getElementsByClassName('btn btn-torvenor-blue no-border-radius small fs-13 btn-block my-2 mx-auto')[0].click();" +
                        "})();"
            )
        }, 500)
    }

    private fun scheduleSelfieCapture() {
        Handler(Looper.getMainLooper()).post {
            showSelfieCapture()
        }
    }

    /**
     * The order matters: settings and clients must be in place before loadWebUrl starts the page,
     * and pageLoaded then stops onResume from building it again.
     */
    private fun initWebView() {
        webView = this.findViewById(ViewIds.web_view)
        configureWebView()
        configureWebChromeClient()
        loadWebUrl()
        pageLoaded = true
    }

    /**
     * Calls the page's getLocationFromAndroid after 500 ms with four quoted strings, rerun
     * included as 'true' or 'false'. The returned empty string is never used by the callers.
     */
    private fun sendLocationToWeb(
        lat: String, lng: String, accuracy: String, rerun: Boolean,
    ): String {
        Handler(this.mainLooper).postDelayed({
            webView!!.loadUrl("javascript:getLocationFromAndroid('" + lat
                    + "','" + lng + "', '" + accuracy + "' ," + "'" + rerun + "')")
        }, 500)
        return ""
    }

    /**
     * Stores the callback for whichever path answers it. On the offline screen the zip is handed
     * over at once. Otherwise a dialog offers file storage, answered by request 5000 in
     * activityResult, or camera capture, answered through onCaptureComplete. Cancelling answers
     * empty only if no choice was made.
     */
    private fun openImageChooser(callback: ValueCallback<Array<Uri>>) {
        filePathCallback = callback
        if (currentState!!.screen == "offline_kyc") {
            galleryPending = true
            galleryImagePending = false
            sendZipFileToWebView()
        } else {
            AlertDialog.Builder(this, ColorIds.alertDialogTheme).let { builder ->
                builder.setMessage("Would you like to upload file from storage or camera?")
                builder.setPositiveButton("File Storage") { _: DialogInterface?, _: Int ->
                    galleryPending = true
                    galleryImagePending = false
                    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "image/*"
                    }
                    val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                        putExtra(Intent.EXTRA_INTENT, intent)
                        putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                    }
                    launchActivityForResult(5000, chooserIntent)
                }
                builder.setNegativeButton("Camera Capture") { _: DialogInterface?, _: Int ->
                    galleryImagePending = false
                    scheduleSelfieCapture()
                }
                builder.setOnCancelListener {
                    if (galleryImagePending) {
                        filePathCallback!!.onReceiveValue(arrayOf())
                        filePathCallback = null
                    }
                }
                builder.show()
            }
        }
    }

    private fun sendZipFileToWebView() {
        // The authority must match a FileProvider declared for this package, and getUriForFile
        // throws IllegalArgumentException if zipFile is outside the paths that provider shares.
        val authority = packageName + ".digiokyc.fileprovider"
        val uri = FileProvider.getUriForFile(this, authority, zipFile!!)
        filePathCallback!!.onReceiveValue(arrayOf(uri))
        scheduleUploadButtonClick()
    }

    /**
     * The fragment is created once with the given url and credentials, and later calls reuse it
     * whatever url they pass. While paused, only the pending flag is set.
     */
    fun showWelcomeFragment(url: String?) {
        if (resumed) {
            if (welcomeFragment == null) {
                welcomeFragment =
                    AadhaarKycFragment.newInstance(url, clientId, clientSecret,
                        sessionType, baseUrl).also {
                        it.setListener(this)
                    }
            }
            supportFragmentManager.beginTransaction().apply {
                replace(ViewIds.fragment_container, welcomeFragment!!, "")
                commit()
            }
            // Lets the next setCurrentState call from the page remove the welcome fragment.
            resultPending = true
            pendingWelcomeFragment = false
        } else {
            pendingWelcomeFragment = true
        }
    }

    /**
     * With no last known location, empty strings are sent, so the page always gets its callback.
     */
    fun fetchLocation(rerun: Boolean) {
        val loc = UiUtils.getLastKnownLocation(this)
        if (loc != null) {
            sendLocationToWeb(loc.latitude.toString(),
                loc.longitude.toString(),
                loc.accuracy.toString(),
                rerun)
        } else {
            sendLocationToWeb("", "", "", rerun)
        }
    }

    /**
     * The request code is stored first because the launcher's callback cannot carry it.
     */
    fun launchActivityForResult(requestCode: Int, launchIntent: Intent) {
        pendingRequestCode = requestCode
        activityResultLauncher.launch(launchIntent)
    }

    /**
     * Reads credentials and request ids instead of the document id and customer identifier, then
     * shows the welcome fragment when the network is available, or finishes with 1004 otherwise.
     */
    private fun startNativeSession() {
        UiUtils.logEvent(this, "SESSION_START")
        env = intent.getStringExtra("environment")
        baseUrl = intent.getStringExtra("base_url")
        if (intent.hasExtra("logo")) {
            logo = intent.getStringExtra("logo")!!
        }
        clientId = intent.getStringExtra("client_id")
        clientSecret = intent.getStringExtra("client_secret")
        if (intent.hasExtra("reference_id")) {
            referenceId = intent.getStringExtra("reference_id")
        }
        if (intent.hasExtra("unique_request_id")) {
            uniqueRequestId = intent.getStringExtra("unique_request_id")
        }
        if (intent.hasExtra("additional_data")) {
            additionalData =
                intent.getSerializableExtra("additional_data") as HashMap<String, String>?
        }
        if (NetUtils.isNetworkAvailable(this)) {
            openExternalLink("https://resident.uidai.gov.in/offline-kyc")
        } else {
            val msg = getString(StringResources.network_error)
            finishActivity(1004, msg)
        }
    }

    /**
     * The capture fragments are removed before the URIs are handed on, so the page is visible when
     * its file input is clicked.
     */
    override fun onCaptureComplete(front: Uri?, back: Uri?, selfie: Uri?) {
        removeNativeFlowFragment()
        removeSelfieFragment()
        handleCapturedUris(front, back, selfie)
    }

    /**
     * While true, the back button is ignored.
     */
    override fun setLoading(isLoading: Boolean) {
        runInProgress = isLoading
    }

    /**
     * Posted to the main looper so finishing always happens on the main thread.
     */
    override fun onRequestSuccess(response: String) {
        Handler(Looper.getMainLooper()).post {
            finishWithNativeResponse(response)
        }
    }

    override fun onRequestFailure(
        errorCode: Int,
        error: String?,
    ) {
        this.errorCode = errorCode
        // A null error keeps the previous message.
        errorMessage = error ?: errorMessage
        finishWithErrorResult(errorCode, errorMessage)
    }

    override fun onCaptureError(errorCode: Int, error: String?) {
        removeNativeFlowFragment()
        // Closes the page's chooser empty; a pending callback must exist here.
        filePathCallback!!.onReceiveValue(arrayOf())
        filePathCallback = null
        galleryImagePending = true
    }

    override fun onFlowError(errorCode: Int, message: String) {
        runInProgress = false
        finishActivity(errorCode, message)
    }

    /**
     * super is never called, so back never finishes directly: it opens the cancel dialog, or does
     * nothing while a request is loading.
     */
    override fun onBackPressed() {
        if (!runInProgress) {
            showCancelConfirmation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_torvenor_main)
        // Locks the current orientation, landscape or portrait, so a rotation does not recreate
        // the activity and lose the fields above.
        this.requestedOrientation = if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        created = true
        if (NetUtils.isNetworkAvailable(this)) {
            // Any value other than "native_session", including a missing extra, starts the web
            // flow.
            sessionType = intent.getStringExtra("session_type") ?: "workflow_session"
            if (sessionType == "native_session") {
                startNativeSession()
            } else {
                startWorkflowSession()
            }
        } else {
            val msg = getString(StringResources.network_error)
            finishActivity(1004, msg)
        }
    }

    override fun onDestroy() {
        // Cleared before super so a late location prompt sees the activity as gone.
        created = false
        super.onDestroy()
    }

    /**
     * Handles results for request codes 109 (location settings), 5000 (file picker), 4000 (camera
     * file) and 5001 (single-file chooser).
     */
    fun activityResult(
        requestCode: Int, resultCode: Int, data: Intent?,
    ) {
        // Checked before the callback test, because a location refresh does not need a pending
        // chooser.
        if (requestCode == 109 && resultCode == RESULT_CANCELED) {
            Handler(Looper.getMainLooper()).postDelayed({
                fetchLocation(true)
            }, 500)
        }
        if (filePathCallback == null) {
            return
        }
        // A cancelled result or missing intent gives null, which the branches treat as nothing
        // chosen.
        val result = if (data == null || resultCode != RESULT_OK) null else data.data
        if (requestCode == 5000) {
            if (result != null) {
                filePathCallback!!.onReceiveValue(arrayOf(result))
                filePathCallback = null
                galleryImagePending = true
                galleryPending = false
                // In front/back mode, a front image from storage is followed by a click on the
                // back input, and UploadBack lets a camera capture of the back side go straight to
                // the page.
                if (UploadFront) {
                    clickFileInputById("kyc-image-file-input-back")
                    UploadFront = false
                    UploadBack = true
                    frontBackCapture = false
                }
            } else {
                filePathCallback!!.onReceiveValue(arrayOf())
                filePathCallback = null
                galleryImagePending = true
                galleryPending = false
            }
        } else if (requestCode == 4000) {
            if (resultCode == RESULT_OK) {
                try {
                    val filePath = currentFilePath!!.substring(
                        currentFilePath!!.indexOf("://") + 1, currentFilePath!!.length)
                    val fileSize = File(filePath).length()
                    val megabyte = fileSize / 1024L / 1024L
                    var bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri!!))
                    // Halves both sides before scaling, so a 4000×3000 photo becomes 2000×1500,
                    // which is then written as JPEG at quality 80 to a new file.
                    val width = bitmap.width / 2
                    val height = bitmap.height / 2
                    bitmap = ImageScaler.resizeBitmap(bitmap,
                        width,
                        height, ImageScaler.ScaleType.FIT)
                    val newFile = createImageFile()
                    val bytes = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes)
                    val bitmapData = bytes.toByteArray()

                    val fos = FileOutputStream(newFile)
                    fos.write(bitmapData)
                    fos.flush()
                    fos.close()
                    val uri = Uri.fromFile(newFile)
                    filePathCallback!!.onReceiveValue(arrayOf(uri))
                    filePathCallback = null
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                // On cancel the empty camera file is removed before the chooser is answered.
                val currFile = File(currentFilePath.toString())
                if (currFile.exists()) {
                    currFile.delete()
                }
                filePathCallback!!.onReceiveValue(arrayOf())
                filePathCallback = null
            }
            galleryImagePending = true
        } else if (requestCode == 5001) {
            filePathCallbackSingle!!.onReceiveValue(result)
            filePathCallbackSingle = null
            galleryImagePending = true
        }
    }

    /**
     * Stores the image and clicks the page's image input, so the chooser call that follows finds
     * selfieUri in the selfie branch.
     */
    override fun onSingleImageCaptured(uri: Uri) {
        selfieUri = uri
        webView!!.post {
            webView!!.loadUrl(
                "javascript:(function(){" +
                        "document.getElementById('kyc-image-file-input').click();" +
                        "})();"
            )
        }
    }

    /**
     * A native session posts the document to the server with the share code as password. A web
     * session clicks the page's offline input, which the offline chooser branch answers with this
     * zip file.
     */
    override fun onFileReady(zipFile: File, shareCode: String, base64Zip: String) {
        this@TorvenorMainActivity.zipFile = zipFile
        if (sessionType == "native_session") {
            val basicAuth = NetUtils.basicAuthHeader(clientId, clientSecret)
            submitOfflineKycRequest(base64Zip,
                basicAuth,
                referenceId,
                uniqueRequestId,
                shareCode)
            return
        }
        webView!!.post {
            webView!!.loadUrl(
                "javascript:(function(){" +
                        "document.getElementById('offline-kyc-file-input').click();" +
                        "})();"
            )
        }
        // Fill the share code into the password field once the page has taken the zip file
        webView!!.postDelayed({
            // Setting the value alone does not update the page's model; triggering the input event
            // through angular.element makes the bound field take the share code. The code is
            // placed into the script as given.
            val js = "javascript:window.onload = (function(){" +
                    "var inputElement = document.querySelector('input[ng-model=\"offlineKyc.password\"]');" +
                    "if(inputElement){" +
                    "inputElement.value = \"$shareCode\";" +
                    "var el2 = angular.element(inputElement); el2.triggerHandler('input'); }})" +
                    " ();"
            webView!!.loadUrl(js)
        }, 500)
    }

    /**
     * Each of the three sides is checked on its own, and every file is added to uriList for
     * deletion at finish. The front image is delivered when a single-image capture was launched or
     * no back image is pending. A selfie is only stored here.
     */
    fun handleCapturedUris(front: Uri?, back: Uri?, selfie: Uri?) {

        // 1. Handle Front Side Capture
        if (front != null && captureLaunched) {
            frontSideImage = front
            isBackSideCaptured = false
            uriList.add(File(front.path.toString()))

            filePathCallback!!.onReceiveValue(arrayOf(front))
            filePathCallback = null
            galleryImagePending = true
            captureLaunched = false
        } else if (front != null && !isBackSideCaptured) {
            frontSideImage = front
            uriList.add(File(front.path.toString()))

            filePathCallback!!.onReceiveValue(arrayOf(front))
            filePathCallback = null
            galleryImagePending = true
            isBackSideCaptured = false
        }

        // 2. Handle Back Side Capture
        if (back != null) {
            // In front/back mode the back image is delivered to the open chooser; otherwise it is
            // stored and the back input is clicked, so the image branch of onShowFileChooser
            // delivers it.
            backSideImage = back
            isBackSideCaptured = true
            uriList.add(File(back.path.toString()))

            if (UploadBack) {
                filePathCallback!!.onReceiveValue(arrayOf(back))
                filePathCallback = null
                galleryImagePending = true
                UploadBack = false
                isBackSideCaptured = false
            } else {
                clickFileInputById("kyc-image-file-input-back")
            }
        }

        // 3. Handle Selfie Capture
        if (selfie != null) {
            // Delivered later by the selfie branch of onShowFileChooser, which needs videoState of
            // type selfie.
            selfieUri = selfie
            isBackSideCaptured = false
            uriList.add(File(selfie.path.toString()))
        }
    }

    @JavascriptInterface
    fun onFailure(reason: Int, value: String?) {
        val state = ScreenErrorInfo(value)
        // Image upload errors, and below them selfie and video upload errors, let the page carry
        // on; any other code ends the session with 1002.
        if (state.errorCode != null &&
            "" != state.errorCode!!.trim { it <= ' ' }
            && "image_upload_error".equals(state.errorCode!!.trim { it <= ' ' }, ignoreCase = true)) {
            return
        }
        val code = state.errorCode!!.trim { it <= ' ' }
        if (!"selfie_upload_error".equals(code, ignoreCase = true)
            && !"video_upload_error".equals(code, ignoreCase = true)) {
            finishActivity(1002, "Failure")
        }
    }

    override fun onPause() {
        // While a picker or camera launched from the page is open, only the video KYC screen is paused
        if (webView != null && videoKycStarted &&
            (!(storagePermissionPending || galleryPending || cameraPending) || currentState!!.screen == "video_kyc")
        ) {
            // Reloading restarts the page, so on return from the background the video KYC screen
            // begins again.
            webView!!.onPause()
            webView!!.pauseTimers()
            webView!!.reload()
        }
        // Cleared so fragment shows requested while paused become pending instead of committing
        // after the state is saved.
        resumed = false
        faceDetectionResumed = false
        selfieResumed = false
        super.onPause()
    }

    override fun onPermissionsCheck(isGranted: Boolean) {
        // The face detection fragment is removed whether or not permission was granted; only a
        // refusal ends the session.
        removeFaceDetectionFragment()
        if (!isGranted) {
            val errorCode = KycException.ErrorCode.TORVENOR_PERMISSIONS_REQUIRED
            finishActivity(errorCode.errorCode, errorCode.message)
        }
    }

    /**
     * All three are set in onPostResume and cleared in onPause, and gate the fragment transactions
     * in the show methods.
     */
    private var resumed: Boolean = false
    private var faceDetectionResumed: Boolean = false
    private var selfieResumed: Boolean = false
    override fun onPostResume() {
        super.onPostResume()
        resumed = true
        faceDetectionResumed = true
        selfieResumed = true
        if (pendingWelcomeFragment) {
            // The replay always goes through openExternalLink with a fixed link, not the url of
            // the deferred call.
            openExternalLink("https://resident.uidai.gov.in/offline-kyc")
        }
        if (pendingFaceDetection) {
            scheduleFaceDetection()
        }
        if (pendingSelfieCapture) {
            showSelfieCapture()
        }

    }

    override fun onResume() {
        super.onResume()
        // For a native session no WebView is built, so pageLoaded stays false and the sessionType
        // test below does nothing.
        if (pageLoaded) {
            webView!!.resumeTimers()
            webView!!.onResume()
            storagePermissionPending = false
            cameraPending = false
        } else {
            if (sessionType == "workflow_session") {
                initWebView()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Called by the page on every screen change. The raw string is kept as lastState for the
     * result intent, and the parsed screen name picks the action: the welcome fragment for
     * offline_kyc, the pause flag for video_kyc, or the permission and location checks for a
     * mandatory or optional kyc_instructions screen.
     */
    @JavascriptInterface
    fun setCurrentState(state: String?) {
        lastState = state
        if (resultPending) {
            welcomeFragment?.let {
                val trans = supportFragmentManager.beginTransaction()
                trans.remove(it)
                trans.commit()
                resultPending = false
            }
        }
        currentState = ScreenErrorInfo(state)
        // Reaching the offline screen opens the welcome fragment, whose result arrives through
        // onFileReady.
        if (currentState!!.screen == "offline_kyc") {
            openExternalLink("https://resident.uidai.gov.in/offline-kyc")
        } else if (currentState!!.screen == "video_kyc") {
            videoKycStarted = true
        } else if (currentState!!.screen == "kyc_instructions"
            && (currentState!!.optionalOrMandatory == "mandatory" ||
            currentState!!.optionalOrMandatory == "optional")
        ) {
            // All permissions in the permissions array must be held before the location is sent;
            // if location is off, the settings prompt is shown instead.
            if (UiUtils.hasPermissions(this,
                    permissions)) {
                if (UiUtils.isLocationEnabled(this)) {
                    fetchLocation(false)
                } else {
                    showLocationPrompt()
                }
            } else {
                Toast.makeText(this,
                    "Please allow camera, microphone and location permission",
                    Toast.LENGTH_SHORT).show()
                val errorCode = KycException.ErrorCode.TORVENOR_PERMISSIONS_REQUIRED
                finishActivity(errorCode.errorCode, errorCode.message)
            }
        }
    }

    /**
     * Posted to the main looper because it is called from the page's JavaScript thread, and the
     * fragment transaction must run on the main thread.
     */
    @JavascriptInterface
    fun openExternalLink(trustedUrl: String?) {
        Handler(Looper.getMainLooper()).post {
            showWelcomeFragment(trustedUrl)
        }
    }

    /**
     * The offline flow removes the welcome fragment and deletes the zip, then finishes with 1001
     * after one second; other screens finish with 1001 at once.
     */
    @JavascriptInterface
    fun onSuccess() {
        if (currentState!!.screen == "offline_kyc") {
            val trans = supportFragmentManager.beginTransaction()
            trans.remove(welcomeFragment!!)
            trans.commit()
            UiUtils.deleteFile(this, zipFile)
            Handler(Looper.getMainLooper()).postDelayed({ finishActivity(1001, "Success") }, 1000)
        } else {
            finishActivity(1001, "Success")
        }
    }

    override fun onVideoComplete(
        outputFileResult: VideoCapture.OutputFileResults,
        otp: String,
        otpType: String,
        restart: Boolean,
    ) {
        removeFaceDetectionFragment()
        // The video must have been saved to a URI output, since savedUri is force-unwrapped.
        videoUri = outputFileResult.savedUri!!

        // A restart opens a new face detection fragment with the same arguments, because the old
        // one was just removed.
        if (restart) {
            scheduleFaceDetection()
        } else {
            val videoPath = outputFileResult.savedUri!!.path
            showVideoOtpFragment(videoPath!!, otp, otpType)
        }
    }

    override fun onVideoError(error: String) {
        removeFaceDetectionFragment()
        // No new recording screen is opened here.
        videoUri = null
    }

    /**
     * Deletes the rejected file before recording again, so only the latest video remains for the
     * page.
     */
    override fun retakeVideo() {
        removeVideoOtpFragment()
        UiUtils.deleteFile(this, File(videoUri!!.path.toString()))
        videoUri = null
        showFaceDetectionFragment()
    }

    /**
     * The click makes the page open its chooser, and the video branch of onShowFileChooser hands
     * over videoUri.
     */
    override fun submitVideo() {
        webView!!.post {
            webView!!.loadUrl(
                "javascript:(function(){" +
                        "document.getElementById('video-kyc-file-input').click();" +
                        "})();"
            )
        }
    }

    /**
     * Called by the page with a capture configuration. Missing camera or storage read permission
     * ends the session before the type is looked at, and a type not matched below does nothing.
     */
    @JavascriptInterface
    fun startNativeCamera(state: String?) {
        cameraState = KycConfig(state)
        if (!UiUtils.hasPermissions(this, cameraReadPermissions)) {
            Toast.makeText(this,
                "Please allow camera and read permission",
                Toast.LENGTH_SHORT).show()
            val errorCode = KycException.ErrorCode.TORVENOR_PERMISSIONS_REQUIRED
            finishActivity(errorCode.errorCode, errorCode.message)
            return
        }
        // Selfie and video shows are posted to the main looper because this runs on the page's
        // JavaScript thread.
        when (cameraState!!.type) {
            "selfie" -> {
                videoState = cameraState
                instruction = videoState!!.description
                message1 = videoState!!.message1
                message2 = videoState!!.message2
                Handler(Looper.getMainLooper()).post {
                    showSelfieCapture()
                }
            }

            "otp" -> {
                // "otp" only puts the spaced OTP on a face detection fragment that is already
                // running, and leaves videoState and the other fields unchanged.
                if (faceDetectionFragment != null) {
                    val otp = cameraState!!.otp
                    val spacedOtp = Regex(".(?=.)").replace(otp, "$0 ")
                    faceDetectionFragment!!.showOtp(
                        spacedOtp,
                    )
                }
            }

            "image" -> {
                // Clears the selfie messages so the camera screen shows only the document
                // instructions.
                videoState = cameraState
                message1 = ""
                message2 = ""
                instruction = videoState!!.description
                userInstruction = videoState!!.instructions
                documentType = videoState!!.documentType
                val mode = videoState!!.imageUploadMode
                imageMode = mode
                // FRONT_BACK, matched without case, starts with the front input; any other mode
                // marks a single capture, and the input is clicked only when the mode is set and
                // is not IMAGE_OR_DRAW.
                frontBackCapture = mode != null && mode.equals("FRONT_BACK", ignoreCase = true)
                if (frontBackCapture) {
                    clickFileInputById("kyc-image-file-input-front")
                    UploadFront = true
                } else {
                    captureLaunched = true
                    if (videoState!!.imageUploadMode != null &&
                        videoState!!.imageUploadMode != "IMAGE_OR_DRAW"
                    ) {
                        clickFileInputById("kyc-image-file-input")
                    }
                }
            }

            "video" -> {
                // Every field that showFaceDetectionFragment unwraps is filled here before the
                // permission check and the show.
                videoState = cameraState
                instruction = videoState!!.description
                videoLength = videoState!!.videoLength
                kycType = videoState!!.videoType
                subInstruction = videoState!!.userInstruction
                subType = videoState!!.subActionType
                userInstruction = videoState!!.instructions
                otpText = videoState!!.otpText
                otpAudio = videoState!!.otpAudio
                message1 = videoState!!.message1
                message2 = videoState!!.message2
                if (!UiUtils.hasPermissions(this, permissions)) {
                    Toast.makeText(this,
                        "Please allow camera, microphone and location permission",
                        Toast.LENGTH_SHORT).show()
                    val errorCode = KycException.ErrorCode.TORVENOR_PERMISSIONS_REQUIRED
                    finishActivity(errorCode.errorCode, errorCode.message)
                    return
                }
                scheduleFaceDetection()
            }
        }
    }

    /**
     * These listener callbacks are left empty and have no effect on this activity's flow.
     */
    override fun onImageLoaded(bitmap: Bitmap) {
    }

    override fun onFaceMatchResponse(status: String, code: Int, message: String) {
    }

    override fun onKycResponse(response: String, code: Int, message: String) {
    }

    override fun onDocumentResponse(status: String, code: Int, message: String) {
    }

    override fun onRequestError(code: Int, status: String, message: String) {
    }

    override fun onRequesterDetails(response: String) {
    }

    override fun onZipStream(inputStream: InputStream) {
    }

    override fun onSelfieCaptured(autoCapturedUri: Uri, imageUri: Uri) {
    }

    override fun onImageError() {
    }
}
