/*
 * Runs a native KYC screen in three modes taken from the launching intent: ID analysis, selfie
 * capture, and offline KYC. It reads its config once in onCreate, then either shows a camera
 * fragment or the offline KYC fragment inside a single container. Captured images are turned into
 * base64 and sent through ApiClient, and the replies come back through the listener methods. The
 * flags awaitingCapture, retakeAllowed and offlineKycReady are shared state that decides what the
 * single action button does next. A result reaches the caller through EventBus in
 * finishWithResult, which also closes the activity.
 */
package in.torvenor.sdk.kyc.nativeflow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import aadhaar.kyc.AadhaarKycFragment;
import aadhaar.kyc.KycException;
import aadhaar.kyc.NetUtils;
import aadhaar.kyc.ThemeColors;
import aadhaar.kyc.UiUtils;
import aadhaar.kyc.ViewIds;
import aadhaar.kyc.LayoutIds;

import app.kyc.api.ApiClient;

import camera.CameraFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import model.IdType;
import model.TaskType;

/**
 * Acts as the listener for both child fragments and for ApiClient, so all capture events, network
 * replies and flow errors land in this one class.
 */
public class TorvenorIDAnalysisActivity extends AppCompatActivity implements KycCaptureFragment.CaptureListener, AadhaarKycFragment.KycFlowListener, CameraFragment.CaptureListener, ApiClient.ApiResponseListener {

    // ── Views ──────────────────────────────────────────────────────────────────
    private TextView uploadHintText;
    private ImageView frontImageView;
    private ImageView backImageView;
    private TextView optionOneText;
    private TextView optionTwoText;
    private FrameLayout fragmentContainer;
    private Button actionButton;
    private TextView titleText;
    private TextView hintText;
    private LinearLayout backHintLayout;
    private LinearLayout frontHintLayout;
    /**
     * captureLayout and loadingLayout together form the overlay shown while a request runs;
     * showErrorMessage hides only loadingLayout, so the error text stays inside a visible overlay.
     */
    private RelativeLayout captureLayout;
    private RelativeLayout loadingLayout;
    private ProgressBar progressBar;
    private TextView statusText;
    private TextView errorText;

    // ── Child fragments ────────────────────────────────────────────────────────
    private KycCaptureFragment captureFragment   = null;
    /**
     * Created lazily in startOfflineKycFlow and set back to null when removed, so the next offline
     * flow builds a fresh instance.
     */
    private AadhaarKycFragment offlineKycFragment = null;
    /**
     * Built once with the flag values current at that moment and reused while non-null, so later
     * changes to awaitingCapture or useFrontCamera only reach the camera once
     * removeLivenessFragmentView has cleared this field.
     */
    private CameraFragment     livenessFragment  = null;

    // ── Captured image data ────────────────────────────────────────────────────
    private String frontImageBase64    = "";
    /**
     * The image fields start as empty strings rather than null, so an upload with no back side or
     * no selfie still passes a non-null value to ApiClient.
     */
    private String backImageBase64     = "";
    /**
     * Holds the full selfie. It goes out as the face-match image in all three upload calls, and
     * stays empty when no selfie was taken.
     */
    private String analysisImageBase64 = "";
    /**
     * Set only in onSelfieCaptured, where the camera returns a separate face image next to the
     * selfie.
     */
    private String faceImageBase64     = "";

    // ── Config from intent ─────────────────────────────────────────────────────
    private String environment       = null;
    private String baseUrl           = null;
    private String clientId          = null;
    private String clientSecret      = null;
    private String logoUrl           = null;
    /**
     * Defaults to an empty list so that updateUploadHint can call size() even when the intent
     * carries no ID type list.
     */
    private List<IdType> idTypes     = new ArrayList<>();
    /**
     * Holds the name of the first listed ID type; this is the only type accepted when
     * idTypeValidate is on.
     */
    private String selectedIdType    = null;

    // ── Request tracking ───────────────────────────────────────────────────────
    private String  referenceId;
    /**
     * Starts equal to uniqueRequestId and is replaced by buildRequestId on each new attempt.
     */
    private String  requestId;
    private String  uniqueRequestId;
    /**
     * Counts attempts for the request id suffix; finishWithResult resets it to zero.
     */
    private int     attemptCount    = 0;
    /**
     * Written by setLoading from a child fragment and cleared by onFlowError; while false, the
     * back key asks for confirmation before cancelling.
     */
    public  boolean allStepsDone    = false;

    // ── Feature flags ──────────────────────────────────────────────────────────
    private boolean faceMatch;
    private boolean faceDetectionEnabled;
    private boolean bothSides;
    private boolean verifyMode;
    private boolean idTypeValidate;
    private boolean livenessOn;
    private int     numberOfDetections;
    private String  taskType;
    /**
     * Kept as text because ApiClient takes it as a string; an intent without the extra gives "0".
     */
    private String  faceMatchPercent;

    // ── Flow state ─────────────────────────────────────────────────────────────
    private boolean faceMatchAttempted;
    /**
     * When true, the next camera step captures a face instead of ID card images (see
     * showLivenessFragment).
     */
    private boolean awaitingCapture;
    /**
     * Set by showRetakeState and consumed by the action button, which then restarts the whole
     * task.
     */
    private boolean retakeAllowed;
    private boolean useFrontCamera;
    /**
     * Becomes true once the offline KYC file has arrived; from then on the action button only
     * restarts selfie capture.
     */
    private boolean offlineKycReady;
    /**
     * Remembers a request to show the offline KYC fragment that arrived while the activity was not
     * resumed, so onPostResume can replay it.
     */
    private boolean pendingOfflineKyc = false;
    private boolean resumed = false;

    // ── Misc ───────────────────────────────────────────────────────────────────
    private Activity hostActivity;
    private String frontImageUri;
    private String backImageUri;



    private String selfieUri;
    private File   kycFile        = null;
    private String kycShareCode   = "";
    private String kycZipBase64   = "";

    /**
     * Only checked, never requested, in startTaskByType.
     */
    private String[] cameraPermissions = {Manifest.permission.CAMERA};

    // ══════════════════════════════════════════════════════════════════════════
    // Activity lifecycle
    // ══════════════════════════════════════════════════════════════════════════

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(LayoutIds.activityIdAnalysis);
        // Locks the screen to its current orientation, so turning the device during capture does
        // not rotate the screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        hostActivity = this;
        // Must run before initViews: initViews calls startTaskByType, which reads taskType and the
        // feature flags set here; a null taskType would throw at taskType.equals.
        readIntentExtras();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Clearing this makes startOfflineKycFlow defer its fragment transaction until
        // onPostResume.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        Log.e("Check_flow", "onPostResume");
        // Example: startTaskByType runs during onCreate, while resumed is still false, so the
        // offline flow only sets pendingOfflineKyc; this method then runs it once fragment
        // transactions can be committed.
        resumed = true;
        if (pendingOfflineKyc) {
            Log.e("Check_flow", "onPostResume_2");
            startOfflineKycFlow();
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Init
    // ══════════════════════════════════════════════════════════════════════════

    private void readIntentExtras() {
        // getStringExtra returns null for an absent key, and task_type must be present because
        // later code calls equals on it.
        environment            = getIntent().getStringExtra("environment");
        taskType               = getIntent().getStringExtra("task_type");
        baseUrl                = getIntent().getStringExtra("base_url");
        clientId               = getIntent().getStringExtra("client_id");
        clientSecret           = getIntent().getStringExtra("client_secret");
        // getBoolean returns false for an absent key, so every feature flag defaults to off.
        // getExtras() itself is null if the intent has no extras at all.
        faceMatch              = getIntent().getExtras().getBoolean("face_match");
        faceDetectionEnabled   = getIntent().getExtras().getBoolean("enableFaceDetection");
        bothSides              = getIntent().getExtras().getBoolean("both_side");
        verifyMode             = getIntent().getExtras().getBoolean("verify");
        idTypeValidate         = getIntent().getExtras().getBoolean("ID_TYPE_VALIDATE");
        livenessOn             = getIntent().getExtras().getBoolean("liveness_on");
        numberOfDetections     = getIntent().getIntExtra("number_detection", 0);
        // String.valueOf turns the int into text, for example 80 becomes "80".
        faceMatchPercent       = String.valueOf(getIntent().getIntExtra("face_match_percent", 0));

        // When the list has no entries, selectedIdType stays null and updateUploadHint hides the
        // hint text.
        if (getIntent().getParcelableArrayListExtra("ID_TYPE_LIST") != null) {
            idTypes        = getIntent().getParcelableArrayListExtra("ID_TYPE_LIST");
            selectedIdType = idTypes.size() > 0 ? idTypes.get(0).name() : null;
        }
        if (getIntent().hasExtra("logo")) {
            logoUrl = getIntent().getStringExtra("logo");
        }
        if (getIntent().hasExtra("reference_id")) {
            referenceId = getIntent().getStringExtra("reference_id");
        }
        // Without this extra both ids stay null, and buildRequestId would then produce ids such as
        // "null_IDA_1" through string concatenation.
        if (getIntent().hasExtra("unique_request_id")) {
            uniqueRequestId  = getIntent().getStringExtra("unique_request_id");
            requestId        = uniqueRequestId;
        }
    }

    private void initViews() {
        uploadHintText  = findViewById(ViewIds.uploadHint);
        frontImageView  = findViewById(ViewIds.frontImage);
        backImageView   = findViewById(ViewIds.backImage);
        optionOneText   = findViewById(ViewIds.optionOne);
        optionTwoText   = findViewById(ViewIds.optionTwo);
        fragmentContainer = findViewById(ViewIds.fragmentContainer);
        actionButton    = findViewById(ViewIds.actionButton);
        titleText       = findViewById(ViewIds.title);
        hintText        = findViewById(ViewIds.hint);
        backHintLayout  = findViewById(ViewIds.backHintLayout);
        frontHintLayout = findViewById(ViewIds.frontHintLayout);
        captureLayout   = findViewById(ViewIds.captureLayout);
        loadingLayout   = findViewById(ViewIds.loadingLayout);
        progressBar     = findViewById(ViewIds.progressBar);
        statusText      = findViewById(ViewIds.statusText);
        errorText       = findViewById(ViewIds.errorText);

        // Starts from a bare screen: hints, action button, overlay and error text stay hidden
        // until a capture or a request brings them up.
        hideHints();
        actionButton.setVisibility(View.GONE);
        captureLayout.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);

        UiUtils.trackEvent(this, "SESSION_START");
        setupListeners();
        // If the camera permission is missing, this finishes the activity at once, because
        // runOnUiThread runs directly on the main thread. The two calls below still run on the
        // closing activity.
        startTaskByType();
        updateUploadHint();
        applyThemeColors();
    }

    private void setupListeners() {
        // The click branches are checked in priority order. For example, once offlineKycReady is
        // true the first branch always wins, so a retake in offline KYC only repeats the selfie
        // and never fetches the file again.
        actionButton.setOnClickListener(v -> {
            if (offlineKycReady) {
                retakeAllowed = false;
                // Starts face capture when face match is on; otherwise the camera opens for ID
                // images again.
                awaitingCapture = faceMatch;
                // A fresh id per attempt, for example "abc_OKYC_2" for the second offline attempt.
                requestId = buildRequestId();
                showFragmentContainer();
                startLivenessFlow();
            } else if (retakeAllowed) {
                retakeAllowed = false;
                requestId = buildRequestId();
                startTaskByType();
                showFragmentContainer();
                showConnecting();
            } else if (!awaitingCapture && faceMatch) {
                awaitingCapture = faceMatch;
                showFragmentContainer();
                startLivenessFlow();
            } else {
                // Only remaining case: everything needed is captured, so the upload starts.
                startProcessing();
            }
        });

        // Sets the back camera, while optionOne sets the front camera. The flag only takes effect
        // when showLivenessFragment has to build a new fragment.
        optionTwoText.setOnClickListener(v -> {
            useFrontCamera = false;
            showFragmentContainer();
            showLivenessFragment();
        });

        optionOneText.setOnClickListener(v -> {
            useFrontCamera = true;
            showFragmentContainer();
            showLivenessFragment();
        });
    }

    private void startTaskByType() {
        final String selfieTask    = TaskType.SELFIE.name();

        // The check runs whenever the camera can be involved: face match, selfie tasks, or
        // two-sided ID capture.
        if (faceMatch || taskType.equals(selfieTask) || bothSides) {
            // The camera permission is only checked here, never requested. When it is missing, the
            // activity finishes with TORVENOR_PERMISSIONS_REQUIRED. Plain offline KYC without face
            // match skips the check.
            if (!UiUtils.hasPermissions(hostActivity, cameraPermissions)) {
                KycException.ErrorCode errorCode = KycException.ErrorCode.TORVENOR_PERMISSIONS_REQUIRED;
                finishWithResult(errorCode.getErrorCode(), errorCode.getMessage());
                return;
            }
        }

        final String idAnalysisTask = TaskType.ID_ANALYSIS.name();

        // ID_ANALYSIS and SELFIE go to the camera; every other task type, OFFLINE_KYC included,
        // opens the offline KYC fragment.
        if (taskType.equals(idAnalysisTask) || taskType.equals(selfieTask)) {
            prepareTaskFlow();
        } else {
            Log.e("Check_flow","go_startOFFLineKyc");
            startOfflineKycFlow();
        }
    }

    private void prepareTaskFlow() {
        final String idAnalysisTask = TaskType.ID_ANALYSIS.name();
        final String selfieTask     = TaskType.SELFIE.name();

        // ID_ANALYSIS with both sides marks faceMatchAttempted, which is passed on to the camera
        // fragment; every ID_ANALYSIS case starts with ID image capture, not face capture.
        if (taskType.equals(idAnalysisTask) && bothSides) {
            faceMatchAttempted = bothSides;
            awaitingCapture = false;
        } else if (taskType.equals(idAnalysisTask)) {
            faceMatchAttempted = false;
            awaitingCapture = false;
        } else if (taskType.equals(selfieTask)) {
            // SELFIE goes straight to face capture.
            awaitingCapture = true;
        } else {
            // Reached from finishOfflineKycFlow for OFFLINE_KYC, where faceMatch is true, so the
            // camera opens for the selfie.
            awaitingCapture = faceMatch;
        }

        startLivenessFlow();
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Image selection events
    // ══════════════════════════════════════════════════════════════════════════

    @Override
    public void onCaptureComplete(Uri uriFront, Uri uriBack, Uri uriSelfie) {
        // Also removes the camera fragment, because removeCaptureFragmentView calls
        // removeLivenessFragmentView.
        removeCaptureFragmentView();
        useFrontCamera     = false;
        faceMatchAttempted = false;

        // The label tells the user what the next tap does, matching the face-match branch of the
        // click listener.
        if (faceMatch) {
            actionButton.setText("Take selfie");
        } else {
            actionButton.setText("Upload");
        }

        // Each side keeps two forms: the URI string returned to the caller and the base64 text
        // uploaded to the server.
        if (uriFront != null) {
            showFrontHints();
            frontImageView.setImageURI(uriFront);
            frontImageBase64 = uriToBase64(uriFront);
            frontImageUri    = String.valueOf(uriFront);
        }
        if (uriBack != null) {
            showBackHints();
            backImageView.setImageURI(uriBack);
            backImageBase64 = uriToBase64(uriBack);
            backImageUri    = String.valueOf(uriBack);
        }
        // SELFIE tasks end here with code 10011 and the selfie URI as text; a null URI becomes the
        // string "null".
        if (taskType.equals(TaskType.SELFIE.name())) {
            finishWithResult(10011, String.valueOf(uriSelfie));
            return;
        }
        // When the capture already includes a selfie, the upload starts at once. showActionButton
        // below then shows the disabled "Processing..." button set by startProcessing.
        if (uriSelfie != null) {
            analysisImageBase64 = uriToBase64(uriSelfie);
            selfieUri = String.valueOf(uriSelfie);
            startProcessing();
        }
        showActionButton();
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {

    }

    @Override
    public void onImageError() {

    }
    @Override
    public void onSingleImageCaptured(Uri uriFront) {
        // In non-SELFIE tasks the single image is taken as the selfie and uploaded. In a SELFIE
        // task, or when the URI is null, the activity finishes with 10011 and the URI as text.
        removeLivenessFragmentView();
        if (uriFront != null && !taskType.equals(TaskType.SELFIE.name())) {
            analysisImageBase64 = uriToBase64(uriFront);
            selfieUri = String.valueOf(uriFront);
            startProcessing();
        } else {
            finishWithResult(10011, String.valueOf(uriFront));
        }
    }
    @Override
    public void onSelfieCaptured(Uri faceUri, Uri selfieUri) {
        // The loading overlay goes up before the images are encoded, because encoding and the
        // request both run after this method returns.
        removeLivenessFragmentView();
        showLoadingState();
        ApiClient apiClient = new ApiClient(this);
        analysisImageBase64 = uriToBase64(selfieUri);
        this.selfieUri =  String.valueOf(selfieUri);
        // Both runnables use the same 100 ms delay and are posted in this order, and the main
        // looper runs equal-time messages in post order, so faceImageBase64 is filled before the
        // request reads it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                faceImageBase64 = uriToBase64(faceUri);
            }
        }, 100);
        // Forces face match on for this request and for later flow decisions, whatever the intent
        // flag said.
        faceMatch = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Builds the authorization header from the client credentials; ApiClient's reply
                // arrives in onFaceMatchResponse.
                String creds = NetUtils.basicAuthHeader(clientId, clientSecret);
                apiClient.submitFaceMatch(creds, analysisImageBase64, faceImageBase64,baseUrl, "FACE_MATCH", faceMatch, verifyMode, referenceId, requestId, faceMatchPercent);
            }
        }, 100);
    }

    @Override
    public void onFaceMatchResponse(String responseBody, int responseCode, String requestType) {
        // Resets the overlay text first, so whatever the reply says, the loading spinner is
        // cleared after 120 ms.
        showConnecting();
        try {
            JSONObject analysisResult = new JSONObject(responseBody);
            // Only a reply with result_meta leads to any outcome; otherwise the screen stays as it
            // is.
            if (analysisResult.has("result_meta")) {
                JSONObject faceMatchObj = analysisResult.getJSONObject("result_meta");
                String match = faceMatchObj.getString("match_result");
                String matchPercent = faceMatchObj.getString("confidence");
                // Example: match_result "NOT_MATCHED" with confidence "42" shows "Face not
                // matched. Matched percentage is 42%" and offers a retake.
                if (!match.equalsIgnoreCase("MATCHED")) {
                    showErrorMessage("Face not matched. Matched percentage is " + matchPercent + "%");
                    showRetakeState();
                    UiUtils.trackEvent(hostActivity, "FACE_NOT_MATCHED");
                } else {
                    finishWithResult(10011, selfieUri);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCaptureError(int errorCode, String errorMessage) {
        finishWithResult(errorCode, errorMessage);
    }

    @Override
    public void setLoading(boolean loading) {
        // Child fragments report through this whether all steps are done; it decides whether
        // onBackPressed asks before cancelling.
        allStepsDone = loading;
    }
    // ══════════════════════════════════════════════════════════════════════════
    // Task flows
    // ══════════════════════════════════════════════════════════════════════════

    private void startIdAnalysis() {
        // Sends both sides and the selfie in one request typed "ID_CARD_ANALYSIS", the value that
        // onDocumentResponse and handleAnalysisError branch on. Note that the front image comes
        // before the credentials in the argument order.
        UiUtils.trackEvent(hostActivity, "ANALYSIS_STARTED");
        showLoadingState();
        ApiClient apiClient = new ApiClient(this);
        String creds = NetUtils.basicAuthHeader(clientId, clientSecret);
        apiClient.submitKycImages(
                frontImageBase64,
                creds,
                baseUrl,
                backImageBase64, 
                "ID_CARD_ANALYSIS",
                analysisImageBase64,
                faceMatch,
                verifyMode,
                referenceId,
                requestId,
                faceMatchPercent
        );
    }

    public void startOfflineKycFlow() {
        Log.e("Check_flow","startOFFLineKyc");
        // Only commits while resumed; otherwise the else branch defers the work to onPostResume.
        if (resumed) {
            Log.e("Check_flow","startOFFLineKyc_if");
            if (offlineKycFragment == null) {
                Log.e("Check_flow","startOFFLineKyc_if_2");
                // The fragment gets the client credentials and base URL so it can fetch the KYC
                // file itself, and then reports back through onFileReady or onFlowError.
                offlineKycFragment = AadhaarKycFragment.newInstance(
                        "https://resident.uidai.gov.in/offline-kyc",
                        clientId,
                        clientSecret,
                        "native_session",
                        baseUrl
                );
                offlineKycFragment.setListener(this);
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace swaps out whatever fragment the container holds, such as the camera fragment
            // after a retake.
            ft.replace(ViewIds.fragmentContainer,offlineKycFragment,"");
            ft.commit();
            pendingOfflineKyc = false;
        } else {
            // Fragment transactions wait until the activity is resumed
            pendingOfflineKyc = true;
        }
    }

    /**
     * Uploads the file content and share code saved in onFileReady, together with the selfie if
     * one was taken, typed "OFFLINE_KYC".
     */
    private void startOfflineKyc() {
        showLoadingState();
        ApiClient apiClient = new ApiClient(this);
        String creds = NetUtils.basicAuthHeader(clientId, clientSecret);
        apiClient.submitAadhaarZip(
                kycZipBase64,
                creds,
                baseUrl,
                "OFFLINE_KYC",
                analysisImageBase64,
                faceMatch,
                verifyMode,
                referenceId,
                requestId,
                kycShareCode,
                faceMatchPercent
        );
    }

    public void startLivenessFlow() {
        final String selfieTask = TaskType.SELFIE.name();
        // Both branches show the same camera fragment, so the condition does not change the
        // outcome.
        if ((taskType.equals(selfieTask) || awaitingCapture) && faceDetectionEnabled) {
            showLivenessFragment();
        } else {
            showLivenessFragment();
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Sub-fragment show / remove
    // ══════════════════════════════════════════════════════════════════════════

    private void showLivenessFragment() {
        // 1 when capturing ID images, 0 when capturing a face
        int captureImages = awaitingCapture ? 0 : 1;
        // The camera captures a face exactly when awaitingCapture is set.
        boolean captureFace   = awaitingCapture;
        // A reused fragment keeps the capture mode it was built with.
        if (livenessFragment == null) {
            livenessFragment = CameraFragment.Companion.newInstance(
                    captureImages,
                    livenessOn,
                    numberOfDetections,
                    captureFace,
                    faceMatchAttempted,
                    useFrontCamera,
                    faceDetectionEnabled
            );
            livenessFragment.setCaptureListener(this);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Puts the camera in the shared container, replacing any offline KYC fragment already
        // there.
        ft.replace(ViewIds.fragmentContainer, livenessFragment, "");
        ft.commit();
    }

    private void removeCaptureFragmentView() {
        if (captureFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(captureFragment);
            // commitAllowingStateLoss lets the removal go through even after the activity's state
            // was saved, such as when finishWithResult runs from a late callback.
            ft.commitAllowingStateLoss();
            captureFragment = null;
        }
        // Also clears the camera fragment, so a new one is built with current flags on the next
        // capture.
        removeLivenessFragmentView();
    }

    private void removeOfflineKycFragmentView() {
        if (offlineKycFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(offlineKycFragment);
            ft.commitAllowingStateLoss();
            offlineKycFragment = null;
        }
    }

    private void removeLivenessFragmentView() {
        if (livenessFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(livenessFragment);
            ft.commitAllowingStateLoss();
            livenessFragment = null;
        }
    }

    public void hideHints() {
        titleText.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
        backHintLayout.setVisibility(View.GONE);
        frontHintLayout.setVisibility(View.GONE);
    }
    /**
     * Hides the overlay so the captured front image and its hints are visible.
     */
    public void showFrontHints() {
        captureLayout.setVisibility(View.GONE);
        frontHintLayout.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.VISIBLE);
    }
    public void showBackHints() {
        // The title is only shown once a back side exists.
        titleText.setVisibility(View.VISIBLE);
        backHintLayout.setVisibility(View.VISIBLE);
    }

    public void showActionButton() {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setAllCaps(true);
    }

    @SuppressLint("SetTextI18n")
    public void updateUploadHint() {
        // With validation on, only the required type is named; otherwise the whole list is shown
        // as a bracketed, comma-separated list such as "[A, B]".
        String hint = (idTypeValidate && idTypes.size() > 0)
                ? selectedIdType
                : Arrays.toString(idTypes.toArray());
        // The text is set even when hidden; it only appears if the intent supplied ID types.
        int visibility = idTypes.size() > 0 ? View.VISIBLE : View.GONE;
        uploadHintText.setVisibility(visibility);
        uploadHintText.setText("You can upload\n " + hint);
    }

    // ── Main processing entry point ───────────────────────────────────────────

    public void showLoadingState() {
        // runOnUiThread runs at once on the main thread and posts from other threads. hideHints
        // below runs directly on the calling thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                captureLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
            }
        });
        hideHints();
    }

    public void startProcessing() {
        // Greys out and disables the button, so a second tap cannot send a duplicate request while
        // the first is pending.
        actionButton.setText("Processing...");
        actionButton.setClickable(false);
        actionButton.setAlpha(0.5f);
        actionButton.setAllCaps(false);
        // Any task other than ID_ANALYSIS uploads the offline KYC file, and this includes an
        // offline flow that has just captured its selfie.
        if (taskType.equals(TaskType.ID_ANALYSIS.name())) {
            startIdAnalysis();
        } else {
            startOfflineKyc();
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Listener callbacks
    // ══════════════════════════════════════════════════════════════════════════
    @Override
    public void onZipStream(InputStream inputStream) {

    }

    @Override
    public void onRequestSuccess(String zipFile) {

    }

    @Override
    public void onFlowError(int errorType, String errorMessage) {
        // Cleared first so the result reflects an incomplete flow.
        allStepsDone = false;
        finishWithResult(errorType, errorMessage);
    }

    @Override
    public void onFileReady(File file, String shareCode, String encodedContent) {
        // The fragment is removed before the flags change, so the container is free for the selfie
        // camera that may follow.
        removeOfflineKycFragmentView();
        offlineKycReady   = true;
        kycFile           = file;
        kycShareCode      = shareCode;
        kycZipBase64      = encodedContent;
        // Chooses between capturing a selfie first and uploading straight away.
        finishOfflineKycFlow();
    }

    @Override
    public void onRequestFailure(int responseCode,String responseMessage) {
        finishWithResult(responseCode, responseMessage);
    }

    @Override
    public void onRequesterDetails(String responseBody) {
    }

    @Override
    public void onKycResponse(String responseBody, int responseCode, String responseMessage) {

    }

    @Override
    public void onDocumentResponse(String result, int httpCode, String analysisType) {
        // Clears the spinner whatever the outcome, so an unsuccessful parse leaves the error or
        // retake state visible.
        showConnecting();

        // A missing request type cannot be routed, so the activity finishes with 1009.
        if (analysisType == null || "".equals(analysisType)) {
            finishWithResult(1009, "Something went wrong.");
            return;
        }

        if (analysisType.equals("ID_CARD_ANALYSIS")) {
            try {
                // When this returns false, the parser has already shown the error and retake
                // state, or the reply carried neither an ID type nor a face result. Parse errors
                // are only logged and the screen stays as it is.
                boolean success = parseIdAnalysisResponse(result);
                if (success) {
                    UiUtils.trackEvent(hostActivity, "ANALYSIS_SUCCESS");
                    // Returns code 1006 with the raw server JSON as the message.
                    finishWithResult(1006, result);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (analysisType.equals("OFFLINE_KYC")) {
            try {
                boolean success = parseOfflineKycResponse(result);
                if (success) {
                    // The downloaded KYC file is deleted before the activity finishes with 1001.
                    UiUtils.deleteFile(this, kycFile);
                    UiUtils.trackEvent(hostActivity, "OFFLINE_KYC_SUCCESS");
                    finishWithResult(1001, result);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestError(int httpCode, String errorBody, String analysisType) {
        handleAnalysisError(httpCode, errorBody, analysisType);
    }

    private void handleAnalysisError(int httpCode, String errorBody, String analysisType) {
        // Example: a 400 body with a "message" field shows that text and offers a retake; a body
        // that is not JSON still offers a retake, only without a message.
        if (httpCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            try {
                JSONObject json = new JSONObject(errorBody);
                if (json.has("message")) {
                    showErrorMessage(json.getString("message"));
                }
                showRetakeState();
                UiUtils.trackEvent(hostActivity, "ANALYSIS_FAILURE_RE_TAKE");
            } catch (JSONException e) {
                e.printStackTrace();
                showRetakeState();
            }
        } else {
            // Any request type other than ID card analysis is logged as an offline KYC failure.
            if (analysisType.equals("ID_CARD_ANALYSIS")) {
                UiUtils.trackEvent(hostActivity, "ANALYSIS_FAILURE");
            } else {
                UiUtils.trackEvent(hostActivity, "OFFLINE_KYC_FAIL");
            }
            showConnecting();
            // The HTTP status itself becomes the result code, and the raw body becomes the
            // message.
            finishWithResult(httpCode, errorBody);
        }
    }

    // ── Response parsers ──────────────────────────────────────────────────────

    private boolean parseIdAnalysisResponse(String result) throws JSONException {
        JSONObject json = new JSONObject(result);
        boolean matched = false;

        if (json.has("error_message")) {
            json.getString("error_message");
        }

        // getJSONObject throws when analysis_response is missing, and onDocumentResponse catches
        // that.
        JSONObject analysisResponse = json.getJSONObject("analysis_response");

        // Cases: validation off accepts any ID type; validation on needs a case-insensitive match
        // with selectedIdType. With no id_type field, matched stays false unless result_meta below
        // reports MATCHED.
        if (analysisResponse.has("id_type")) {
            if (idTypeValidate && selectedIdType != null && selectedIdType.equalsIgnoreCase(analysisResponse.getString("id_type"))) {
                analysisResponse.getString("id_type");
                matched = true;
            } else if (!idTypeValidate) {
                matched = true;
            } else {
                showRetakeState();
                showErrorMessage("Please upload valid " + selectedIdType + " and retry");
                UiUtils.trackEvent(hostActivity, "ID_CARD_INVALID");
                return false;
            }
        }

        // The face result overrides the ID type result, so a face mismatch fails the check even
        // when the ID type matched.
        if (json.has("result_meta")) {
            JSONObject resultMeta = json.getJSONObject("result_meta");
            String match = resultMeta.getString("match_result");
            String matchPercent = resultMeta.getString("confidence");
            if (!match.equalsIgnoreCase("MATCHED")) {
                showErrorMessage("Face not matched. Matched percentage is " + matchPercent + "%");
                showRetakeState();
                UiUtils.trackEvent(hostActivity, "FACE_NOT_MATCHED");
                matched = false;
            } else {
                matched = true;
            }
        }

        return matched;
    }

    public boolean parseOfflineKycResponse(String result) throws JSONException {
        // Succeeds unless result_meta is present and not MATCHED, so a reply without a face result
        // counts as success.
        JSONObject json = new JSONObject(result);

        if (json.has("result_meta")) {
            JSONObject resultMeta = json.getJSONObject("result_meta");
            String match = resultMeta.getString("match_result");
            String matchPercent = resultMeta.getString("confidence");
            if (!match.equalsIgnoreCase("MATCHED")) {
                showErrorMessage("Face not matched. Matched percentage is " + matchPercent + "%");
                showRetakeState();
                UiUtils.trackEvent(hostActivity, "FACE_NOT_MATCHED");
                return false;
            }
        }

        return true;
    }

    // ── Offline KYC completion ────────────────────────────────────────────────

    private void finishOfflineKycFlow() {
        // With face match on, the selfie is captured first: after 100 ms prepareTaskFlow reaches
        // its last branch and opens face capture. The selfie then arrives in
        // onSingleImageCaptured, which calls startProcessing and leads into startOfflineKyc.
        if (taskType.equals(TaskType.OFFLINE_KYC.name()) && faceMatch) {
            showLoadingState();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showConnecting();
                    prepareTaskFlow();
                }
            }, 100);
        } else {
            // Without face match, the file is uploaded at once with an empty selfie.
            startOfflineKyc();
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // UI state helpers
    // ══════════════════════════════════════════════════════════════════════════

    public void showRetakeState() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The button changes and the flags are set in the same runnable, so a tap can
                // never see the "Retake" label with the old flags.
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("Retake");
                actionButton.setClickable(true);
                actionButton.setAlpha(1f);
                actionButton.setAllCaps(true);
                // These flags send the next tap into the retake branch of the click listener,
                // unless offlineKycReady is set.
                retakeAllowed  = true;
                awaitingCapture = false;
            }
        });
    }

    public void showErrorMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Keeps the overlay, but swaps the spinner for the message.
                loadingLayout.setVisibility(View.GONE);
                captureLayout.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(message);
            }
        });
    }

    private void showFragmentContainer() {
        fragmentContainer.setVisibility(View.VISIBLE);
        // The button stays hidden while a fragment fills the container, and the capture callbacks
        // show it again.
        actionButton.setVisibility(View.GONE);
    }

    public void applyThemeColors() {
        // Every themed view uses the same primary color taken from ThemeColors.
        actionButton.setBackgroundColor(ThemeColors.getInstance().getPrimaryColor(hostActivity));
        optionOneText.setTextColor(ThemeColors.getInstance().getPrimaryColor(hostActivity));
        optionTwoText.setTextColor(ThemeColors.getInstance().getPrimaryColor(hostActivity));
        progressBar.setIndeterminateTintList(
                ColorStateList.valueOf(ThemeColors.getInstance().getPrimaryColor(hostActivity))
        );
    }

    public void showConnecting() {
        // The immediate post sets "Connecting...", and 120 ms later the spinner hides and the text
        // becomes "Please wait...", so that text is what remains.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                statusText.setText("Please wait...");
            }
        }, 120);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                statusText.setText("Connecting...");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When allStepsDone is true, nothing happens, because super is not called; otherwise the
        // dialog's listener ends the flow with code -1000.
        if (!allStepsDone) {
            UiUtils.showConfirmDialog(hostActivity, "You have not completed all the required steps. Cancel anyway?",
                    "Do not Cancel", "Cancel", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            UiUtils.trackEvent(hostActivity, "CANCELLED_BY_USER");
                            finishWithResult(-1000, "User cancelled before completion.");
                        }
                    });
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Result / cleanup
    // ══════════════════════════════════════════════════════════════════════════

    private void finishWithResult(final int errorCode, final String message) {
        // Cleared at once, so a later onPostResume cannot start the offline fragment on a
        // finishing activity.
        pendingOfflineKyc = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The request state resets on the UI thread together with fragment removal, before
                // the result is delivered.
                attemptCount = 0;
                requestId = "";
                removeCaptureFragmentView();
                removeOfflineKycFragmentView();
                removeLivenessFragmentView();
                // The URIs that were never captured are passed as null.
                EventBus.getInstance().deliverResult(
                        errorCode,
                        message,
                        selfieUri,
                        frontImageUri,
                        backImageUri
                );
                hostActivity.finish();
            }
        });
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Utilities
    // ══════════════════════════════════════════════════════════════════════════

    public synchronized String uriToBase64(Uri uri) {
        // A file that cannot be opened, or data that does not decode, leaves bitmap null, and
        // bitmapToBase64 then returns an empty encoding.
        Bitmap bitmap = null;
        try (InputStream stream = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmapToBase64(bitmap);
    }

    public String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (bitmap != null) {
            // Re-encodes the image as JPEG at full quality, whatever format the source had.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT inserts line breaks about every 76 characters of output.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Increments attemptCount and clears the requestId field, but returns the new id without
     * storing it, so callers must assign the result. Example: uniqueRequestId "abc" on the first
     * ID analysis attempt gives "abc_IDA_1"; an unknown task type uses its raw name as the label.
     */
    public String buildRequestId() {
        String typeLabel = "";
        requestId = "";
        attemptCount++;
        if (taskType.equals(TaskType.ID_ANALYSIS.name())) {
            typeLabel = "IDA";
        } else if (taskType.equals(TaskType.OFFLINE_KYC.name())) {
            typeLabel = "OKYC";
        } else if(taskType.equals(TaskType.SELFIE.name())){
            typeLabel = "selfie";
        } else{
            typeLabel=taskType;
        }

        return uniqueRequestId + "_" + typeLabel + "_" + attemptCount;
    }

}
