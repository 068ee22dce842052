/*
 * Runs an Aadhaar offline e-KYC flow by loading the UIDAI resident page in a WebView while the
 * user types into native fields. After the first page load it shows the Aadhaar form and fetches a
 * captcha image through ApiClient, sending the page's cookies. When the user generates an OTP, the
 * Aadhaar number and captcha are copied into the page by JavaScript and the page's submit button
 * is clicked; the next page load is read as text and mapped either to an error code or to the OTP
 * screen. The OTP and share code are then posted with OkHttp, reusing the WebView's cookies and
 * user agent, and ApiClient callbacks deliver either a failure or the zip, which is saved and
 * passed to the KycFlowListener. pageState, cookies, userAgent and the input-completion flags are
 * the state these steps share, and setListener must be called before the view is created.
 */
package aadhaar.kyc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import app.kyc.api.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Acts as ApiClient's response listener; callbacks that touch views post their work to the main
 * looper, since views may only be changed on the UI thread.
 */
public class AadhaarKycFragment extends Fragment implements ApiClient.ApiResponseListener {

    /**
     * Set by onReceivedError on a main-frame connect or host-lookup failure; it gates
     * showRetryDialog, stops repeat error handling, and is cleared in onCreateView and
     * showAadhaarScreen.
     */
    public boolean pageFailed;

    /**
     * Last failure recorded by onRequestFailure or handleUnknownError; parseConsents reports these
     * when requester details come back empty.
     */
    private int errorCode;
    private String errorMessage;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments are supplied through newInstance.
     */
    public AadhaarKycFragment() {

    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // Clearing captchaLoading lets onResume start another captcha fetch later.
        captchaLoading = false;
        captchaFromBitmap = true;
        new Handler(Looper.getMainLooper()).post(() -> showCaptchaBitmap(bitmap));
    }

    @Override
    public void onImageError() {
        // On failure the image is set to plain white, but the refresh button is shown again so the
        // user can request another captcha.
        captchaLoading = false;
        captchaFromBitmap = true;
        new Handler(Looper.getMainLooper()).post(() -> showCaptchaResource());
    }

    @Override
    public void onKycResponse(String response, int statusCode, String message) {
        String actual = response;
        // Either phrase in the response body marks a wrong OTP, and otpInvalid is updated on every
        // response, not only on a 200.
        boolean otp = actual.contains("OTP/TOTP Fail") || actual.contains("Invalid OTP/TOTP");
        otpInvalid = otp;
        // Only a 200 that carries OTP failure text counts as a retryable wrong OTP; e.g. starting
        // from 3, the first wrong OTP leaves 2 and showOtpRetry shows "2 attempts remaining".
        // Anything else, including a non-200 status, goes to handleUnknownError.
        if (statusCode == HttpURLConnection.HTTP_OK && otp) {
            otpAttemptsLeft = otpAttemptsLeft - 1;

            new Handler(Looper.getMainLooper()).post(() -> showOtpRetry());
        } else {
            new Handler(Looper.getMainLooper()).post(() -> handleUnknownError(statusCode, message, actual));
        }
    }

    /**
     * The document, face-match and generic success/error callbacks are left empty; this fragment
     * takes its results only from onKycResponse, onZipStream, onRequestFailure and the image
     * callbacks.
     */
    @Override
    public void onDocumentResponse(String response, int statusCode, String requestType) {

    }

    @Override
    public void onFaceMatchResponse(String response, int statusCode, String requestType) {

    }

    @Override
    public void onRequestError(int code, String body, String requestType) {

    }

    @Override
    public void onRequestSuccess(String response) {

    }

    @Override
    public void onRequestFailure(int statusCode, String message) {
        // Stored so parseConsents can report the same failure if requester details later arrive
        // empty; the listener is called directly here, not posted.
        errorCode = statusCode;
        errorMessage = message;
        listener.onFlowError(statusCode, message);
    }

    @Override
    public void onRequesterDetails(String content) {
        // Posted because parseConsents sets TextView text.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                parseConsents(content);
            }
        });
    }

    /**
     * Writes the zip to a temp file, keeps its Base64 text in encodedContent, and passes the share
     * code the user typed (shareCode) along with both.
     */
    @Override
    public void onZipStream(InputStream in) {
        try {
            File file = createTempZipFile();
            // The stream is read fully into memory, written to the file and Base64-encoded before
            // the listener is told.
            saveStreamAsBase64(in, file);
            if (file != null) {
                tempFile = file;
                captchaFromBitmap = false;
                listener.onFileReady(file, shareCode, encodedContent);
            }
        } catch (Exception e) {
            // Any failure in creating, writing or encoding the file ends the flow with code 1003
            // and the exception's message.
            listener.onFlowError(1003, e.getLocalizedMessage());
        }
    }

    /**
     * Invoked by evaluatePageHtml once pageHtml holds the current page's text.
     */
    public interface PageContentCallback {
        void onContent();
    }

    /**
     * Host callbacks: a numeric error code ends the flow, onFileReady hands over the zip, and
     * setLoading is toggled around the retry dialog.
     */
    public interface KycFlowListener {
        void onFlowError(int code, String message);

        void onFileReady(File file, String shareCode, String encodedContent);

        void setLoading(boolean loading);
    }

    /**
     * Used from onCreateView onward (for example on missing network), so it must be set before the
     * view is created.
     */
    private KycFlowListener listener;

    private WebView webView;

    private AppCompatActivity activity;

    private ImageView captchaImage;

    private LinearLayout loadingLayout;

    private Button generateOtpButton, submitButton;

    private RelativeLayout aadhaarLayout, otpLayout;

    private ProgressBar progressBar;

    private TextInputEditText aadhaarInput, captchaInput;

    private TextInputEditText otpInput, shareCodeInput;

    private TextView consentView1, consentView2, consentView3;
    private TextView consentOverlay1, consentOverlay2, consentOverlay3;

    private ImageView refreshCaptchaButton;

    private TextView captchaError, aadhaarError;

    /**
     * url is the page loaded into the WebView, sessionType "native_session" triggers the consent
     * fetch, baseUrl is passed to ApiClient, and pageHtml holds the plain text of the last
     * evaluated page.
     */
    private String clientId, clientSecret, pageHtml, url, sessionType, baseUrl;

    private TextView statusText, otpStatusText;

    /**
     * stateIdle means the first page load has not finished, stateAadhaar that the Aadhaar form is
     * shown, and stateOtp that the OTP screen is shown; onPageFinished uses this to tell the first
     * load apart from a reload after a form submit.
     */
    private final int stateIdle = 0, stateAadhaar = 1, stateOtp = 2;
    private int pageState = stateIdle;
    /**
     * The completion flags are set by the text watchers; a button is enabled only when both flags
     * of its pair are true.
     */
    private boolean aadhaarComplete, captchaComplete, otpFilled, shareCodeComplete, pageLoaded;
    /**
     * captchaLoading is true while a captcha request is outstanding, so onResume does not start a
     * second one.
     */
    private boolean captchaFromBitmap, captchaLoading;

    /**
     * cookies and userAgent are captured from the WebView in onPageFinished and replayed on
     * captcha and OTP requests so the server sees the same session; shareCode and totp are
     * captured at submit, and encodedContent holds the zip as Base64.
     */
    private String shareCode, encodedContent = "", totp, cookies, userAgent;
    private boolean otpInvalid;
    /**
     * Decremented on each wrong OTP; when it reaches 0, showOtpRetry ends the flow with code 1005.
     */
    private int otpAttemptsLeft = 3;
    private File tempFile;

    private void fetchConsents() {
        // The result arrives in onRequesterDetails, or in onRequestFailure on error.
        new ApiClient(this).fetchRequesterDetails(NetUtils.basicAuthHeader(clientId, clientSecret), "AADHAAR_OFFLINE_KYC", baseUrl);
    }

    private void refreshSubmitButton() {
        // Submit needs a 6-character OTP and a 4-character share code together; see the watchers
        // in onCreateView.
        if (otpFilled && shareCodeComplete) postEnableSubmit();
        else postDisableSubmit();
    }

    /**
     * Generate needs a 12-character Aadhaar number and a 5-character captcha together.
     */
    private void refreshGenerateButton() {
        if (aadhaarComplete && captchaComplete) postEnableGenerate();
        else postDisableGenerate();
    }

    private void postDisableSubmit() {
        // A no-argument Handler binds to the calling thread's looper; these helpers are called
        // from watchers on the UI thread, so the button change runs after the current event
        // finishes.
        new Handler().post(() -> disableSubmitButton());
    }

    private void postDisableGenerate() {
        new Handler().post(() -> disableGenerateButton());
    }

    private void postEnableSubmit() {
        new Handler().post(() -> enableSubmitButton());
    }

    private void postEnableGenerate() {
        new Handler().post(() -> enableGenerateButton());
    }

    /**
     * Reads the page after a form submit and checks known UIDAI messages in order, so the first
     * match wins. Most matches end the flow with their own code (10012, 10014, 10016, 10018,
     * 10019). A wrong captcha returns to the Aadhaar form, and no match opens the OTP screen
     * unless pageFailed is set.
     */
    private void checkPageResponse() {
        evaluatePageHtml(new PageContentCallback() {
            @Override
            public void onContent() {
                if (pageHtml.contains("Aadhaar number does not have mobile number")) {
                    UiUtils.trackEvent(activity, "AADHAAR_MOBILE_NUMBER_NOT_LINKED");
                    listener.onFlowError(10012, "Aadhaar number does not have mobile number");
                } else if (pageHtml.contains("Please Enter Valid Captcha")) {

                    // Not fatal: the captcha field is cleared and a fresh image is loaded so the
                    // user can try again.
                    showAadhaarError("Incorrect security code entered, please enter again");

                } else if (pageHtml.contains("Exceeded Maximum OTP generation Limit. Try after sometime")) {
                    UiUtils.trackEvent(activity, "UIDAI_EXCEEDED_MAXIMUM_OTP_GENERATION_LIMIT");
                    listener.onFlowError(10014, "UIDAI Exceeded Maximum OTP generation Limit. Try after sometime");
                } else if (pageHtml.contains("Server Error. Please try again in some time.")) {
                    UiUtils.trackEvent(activity, "UIDAI_SERVER_ERROR");
                    listener.onFlowError(10016, "UIDAI server error. Please try again in some time.");
                } else if (pageHtml.contains("Technical issue please try after some time.")) {
                    UiUtils.trackEvent(activity, "UIDAI_TECHNICAL_ISSUE");
                    listener.onFlowError(10018, "Technical issue please try after some time.");
                } else if (pageHtml.contains("could not be loaded")) {
                    Log.e("UIDAI_ERROR", "UIDAI could not be loaded please try after some time.");
                    UiUtils.trackEvent(activity, "UIDAI_COULD_NOT_LOAD");
                    listener.onFlowError(10019, "UIDAI could not be loaded please try after some time.");
                } else {
                    if (pageFailed) {
                        showAadhaarScreen();
                    } else {
                        showOtpScreen();
                    }
                }
            }
        });
    }

    /**
     * Builds "Bearer " plus URL-safe, unwrapped Base64 of "cid:secret"; e.g. cid "a" and secret
     * "b" give "a:b", then "YTpi", so the result is "Bearer YTpi". An exception leaves the empty
     * string.
     */
    private String buildBasicAuth(String cid, String secret) {
        String result = "";
        try {
            String credentials = cid + ":" + secret;
            byte[] data = credentials.getBytes(StandardCharsets.UTF_8);
            result = "Bearer " + Base64.encodeToString(data, Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Disabling sets both clickable and enabled to false and switches to the secondary theme
     * color; the enable methods reverse all three.
     */
    private void disableSubmitButton() {
        submitButton.setBackgroundColor(ThemeColors.getInstance().getSecondaryColor(activity));
        submitButton.setClickable(false);
        submitButton.setEnabled(false);
    }

    private void disableGenerateButton() {
        generateOtpButton.setBackgroundColor(ThemeColors.getInstance().getSecondaryColor(activity));
        generateOtpButton.setClickable(false);
        generateOtpButton.setEnabled(false);
    }

    private void enableSubmitButton() {
        submitButton.setBackgroundColor(ThemeColors.getInstance().getPrimaryColor(activity));
        submitButton.setClickable(true);
        submitButton.setEnabled(true);
    }

    private void enableGenerateButton() {
        generateOtpButton.setBackgroundColor(ThemeColors.getInstance().getPrimaryColor(activity));
        generateOtpButton.setClickable(true);
        generateOtpButton.setEnabled(true);
    }

    private void showCaptchaBitmap(Bitmap bmp) {
        // The refresh button was hidden when it was clicked, so it is shown again once an image
        // arrives.
        refreshCaptchaButton.setVisibility(View.VISIBLE);
        captchaImage.setImageBitmap(bmp);
    }

    private void showCaptchaResource() {
        refreshCaptchaButton.setVisibility(View.VISIBLE);
        // Fallback when the captcha image could not be fetched.
        captchaImage.setImageResource(android.R.color.white);
    }

    private void refreshCaptcha() {
        try {
            // The page cookies are sent so the captcha belongs to the same session as the form in
            // the WebView; the image comes back through onImageLoaded or onImageError.
            new ApiClient(this).loadImage("https://resident.uidai.gov.in/CaptchaSecurityImages.php?width=100&height=40&characters=5", cookies);
        } catch (Exception ex) {

        }
    }

    private void showOtpRetry() {
        // While attempts remain, the OTP form is reopened with the remaining count in the negative
        // theme color; otherwise the flow ends with code 1005.
        if (otpInvalid && otpAttemptsLeft > 0) {
            otpLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            otpInput.requestFocus();
            otpStatusText.setText("Incorrect OTP entered. " + otpAttemptsLeft + " attempts remaining.");
            otpStatusText.setTextColor(ThemeColors.getInstance().getNegativeColor(activity));
            showToast("Incorrect OTP. Please enter OTP again.");
        } else {
            showToast("You have exceed OTP attempts.");
            UiUtils.trackEvent(activity, "EXCEED_AADHAAR_OTP_ATTEMPT.");
            listener.onFlowError(1005, "You have exceed OTP attempts.");
        }
    }

    private void handleUnknownError(int code, String msg, String pageContent) {
        Log.e("KycSdk", "UNKNOWN_ERROR_UIDAI " + code + ", cause " + msg);
        errorCode = 10015;
        // Message choice: if the page contains "Technical Exception", a fixed UIDAI text is used;
        // a bare "Ok" (any case) becomes a generic retry text; otherwise msg is passed through.
        // E.g. msg "Bad Gateway" with no such page text is reported as "Bad Gateway" under code
        // 10015.
        String resolved = (pageContent.contains("Technical Exception")) ? "Technical Exception from UIDAI" : msg.equalsIgnoreCase("Ok") ? "Technical error please try again" : msg;
        errorMessage = resolved;
        listener.onFlowError(errorCode, resolved);
    }

    private void onCancelClicked(String msg, DialogInterface dialog, int which) {
        dialog.dismiss();
        UiUtils.trackEvent(activity, "CANCELLED_BY_USER_UIDAI_NOT_LOADED");
        // Cancelling the retry dialog ends the flow with code 10017 and the original error
        // description.
        listener.onFlowError(10017, msg + " cancelled by user");
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.setLoading(false);
        UiUtils.trackEvent(activity, "RETRY_CLICKED_TO_LOAD_UIDAI");
        // Reload goes through loadKycPage, which also reinstalls the WebView clients; pageState
        // was reset to stateIdle in onReceivedError, so the reload is treated as a first load.
        loadKycPage();
    }

    /**
     * The Bundle keys must match those read in onCreateView.
     */
    public static AadhaarKycFragment newInstance(String url, String cid, String secret, String session, String base) {
        AadhaarKycFragment instance = new AadhaarKycFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("client_secret", secret);
        b.putString("client_id", cid);
        b.putString("session_type", session);
        b.putString("base_url", base);
        instance.setArguments(b);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        activity = (AppCompatActivity) getActivity();
        View root = inflater.inflate(LayoutIds.fragmentAadhaarKyc, container, false);
        aadhaarLayout = (RelativeLayout) root.findViewById(ViewIds.aadhaarLayout);
        otpLayout = (RelativeLayout) root.findViewById(ViewIds.otpLayout);
        loadingLayout = (LinearLayout) root.findViewById(ViewIds.loadingLayout);
        progressBar = (ProgressBar) root.findViewById(ViewIds.progressBar);
        webView = (WebView) root.findViewById(ViewIds.webView);
        captchaImage = (ImageView) root.findViewById(ViewIds.captchaImage);
        generateOtpButton = (Button) root.findViewById(ViewIds.generateOtpButton);
        aadhaarError = (TextView) root.findViewById(ViewIds.aadhaarError);
        statusText = (TextView) root.findViewById(ViewIds.statusText);
        captchaError = (TextView) root.findViewById(ViewIds.captchaError);
        otpStatusText = (TextView) root.findViewById(ViewIds.otpStatusText);
        // Resets any failure left from an earlier view of this fragment.
        pageFailed = false;
        generateOtpButton.setBackgroundColor(ThemeColors.getInstance().getPrimaryColor(activity));
        generateOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtils.isNetworkAvailable(activity)) {
                    requestOtp();
                } else {
                    showToast(getString(StringResources.networkUnavailable));
                }
                // The keyboard is hidden whether or not the request was sent.
                hideKeyboard(activity);
            }
        });
        submitButton = (Button) root.findViewById(ViewIds.submitButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtils.isNetworkAvailable(activity)) {
                    submitOtpAndShareCode();
                } else {
                    showToast(getString(StringResources.networkUnavailable));
                }
            }
        });
        refreshCaptchaButton = (ImageView) root.findViewById(ViewIds.refreshCaptchaButton);
        refreshCaptchaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtils.isNetworkAvailable(activity)) {
                    // The refresh button stays hidden until showCaptchaBitmap or
                    // showCaptchaResource shows it again.
                    refreshCaptchaButton.setVisibility(View.GONE);
                    resetCaptcha();
                } else {
                    showToast(getString(StringResources.networkUnavailable));
                }
            }
        });
        aadhaarInput = (TextInputEditText) root.findViewById(ViewIds.aadhaarInput);
        captchaInput = (TextInputEditText) root.findViewById(ViewIds.captchaInput);
        otpInput = (TextInputEditText) root.findViewById(ViewIds.otpInput);
        shareCodeInput = (TextInputEditText) root.findViewById(ViewIds.shareCodeInput);
        consentView1 = (TextView) root.findViewById(ViewIds.consent1);
        consentView2 = (TextView) root.findViewById(ViewIds.consent2);
        consentView3 = (TextView) root.findViewById(ViewIds.consent3);
        consentOverlay1 = (TextView) root.findViewById(ViewIds.consentOverlay1);
        consentOverlay2 = (TextView) root.findViewById(ViewIds.consentOverlay2);
        consentOverlay3 = (TextView) root.findViewById(ViewIds.consentOverlay3);
        aadhaarInput.requestFocus();
        // newInstance must have supplied the arguments; session_type must be present because
        // equals is called on it below.
        url = getArguments().getString("url");
        clientId = getArguments().getString("client_id");
        clientSecret = getArguments().getString("client_secret");
        sessionType = getArguments().getString("session_type");
        baseUrl = getArguments().getString("base_url");
        // Without network, the flow ends with 1004 and the page is never loaded.
        if (NetUtils.isNetworkAvailable(activity)) {
            loadKycPage();
            if (sessionType.equals("native_session")) {
                startNativeSession();
            }
        } else {
            listener.onFlowError(1004, "Network not available");
        }
        // Hide the consent texts while the soft keyboard covers part of the screen
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int height = root.getRootView().getHeight();
                // The keyboard is taken as open when more than 15% of the root height lies below
                // the visible frame; e.g. with height 2000, a bottom of 1400 leaves 600 > 300, so
                // the consent texts are hidden, while a bottom of 1900 leaves 100, so they are
                // shown.
                if (height - rect.bottom > height * 0.15) {
                    consentView1.setVisibility(View.GONE);
                    consentView2.setVisibility(View.GONE);
                    consentView3.setVisibility(View.GONE);
                    consentOverlay1.setVisibility(View.GONE);
                    consentOverlay2.setVisibility(View.GONE);
                    consentOverlay3.setVisibility(View.GONE);
                } else {
                    consentView1.setVisibility(View.VISIBLE);
                    consentView2.setVisibility(View.VISIBLE);
                    consentView3.setVisibility(View.VISIBLE);
                    consentOverlay1.setVisibility(View.VISIBLE);
                    consentOverlay2.setVisibility(View.VISIBLE);
                    consentOverlay3.setVisibility(View.VISIBLE);
                }
            }
        });
        TextWatcher aadhaarWatcher = new TextWatcher() {
            @Override
            @SuppressLint("ResourceType")
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Only the length is checked here; digits and checksum are validated on click by
                // validateAadhaarInput.
                if (sequence.length() == 12) {
                    aadhaarComplete = true;
                    refreshGenerateButton();
                } else {
                    // Restores the helper text and default color, replacing any error set by
                    // requestOtp.
                    aadhaarError.setTextColor(Color.parseColor(getString(ColorResources.defaultTextColor)));
                    aadhaarError.setText("12 digit Aadhaar number (1234/1234/1234)");
                    aadhaarComplete = false;
                    postDisableGenerate();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        };
        aadhaarInput.addTextChangedListener(aadhaarWatcher);
        TextWatcher captchaWatcher = new TextWatcher() {
            @Override
            @SuppressLint("ResourceType")
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Five characters matches the characters=5 value in the captcha image URL.
                if (sequence.length() == 5) {
                    captchaComplete = true;
                    refreshGenerateButton();
                } else {
                    captchaComplete = false;
                    captchaError.setTextColor(Color.parseColor(getString(ColorResources.defaultTextColor)));
                    captchaError.setText("Enter the code from image to the right.");
                    postDisableGenerate();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        };
        captchaInput.addTextChangedListener(captchaWatcher);
        TextWatcher otpWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Any other length clears otpFilled and disables submit even if a share code is
                // complete.
                if (sequence.length() == 6) {
                    otpFilled = true;
                    refreshSubmitButton();
                } else {
                    otpFilled = false;
                    postDisableSubmit();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        };
        otpInput.addTextChangedListener(otpWatcher);
        TextWatcher shareCodeWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // The share code must be exactly 4 characters; it is also the value sent as
                // zipcode in submitOtpForm.
                if (sequence.length() == 4) {
                    shareCodeComplete = true;
                    refreshSubmitButton();
                } else {
                    shareCodeComplete = false;
                    postDisableSubmit();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        };
        shareCodeInput.addTextChangedListener(shareCodeWatcher);
        // Both buttons start disabled until the watchers report complete input.
        postDisableGenerate();
        postDisableSubmit();
        // These focus listeners only log analytics events, each when its field loses focus holding
        // the full expected length.
        aadhaarInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && aadhaarInput.getText().toString().trim().length() == 12) {
                    UiUtils.trackEvent(activity, "AADHAAR_NUMBER_ENTERED");
                }
            }
        });
        captchaInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && captchaInput.getText().toString().trim().length() == 5) {
                    UiUtils.trackEvent(activity, "CAPTCHA_ENTERED");
                }
            }
        });
        shareCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && shareCodeInput.getText().toString().trim().length() == 4) {
                    UiUtils.trackEvent(activity, "SHARE_CODE_ENTERED");
                }
            }
        });
        otpInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && otpInput.getText().toString().trim().length() == 6) {
                    UiUtils.trackEvent(activity, "OTP_ENTERED");
                }
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageFinished also sets captchaLoading before its own fetch, so a resume during that
        // fetch does not start a second one.
        if (!captchaLoading) {
            captchaLoading = true;
            refreshCaptcha();
        }
    }

    public void setListener(KycFlowListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the whole stream into memory in 8 KB chunks until read returns 0 or -1, writes the
     * bytes to output, then stores their Base64 (DEFAULT flags, so with line breaks) in
     * encodedContent. The stream is not closed here.
     */
    private void saveStreamAsBase64(InputStream in, File output) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int r;
        while ((r = in.read(buf)) > 0) out.write(buf, 0, r);
        try (FileOutputStream file = new FileOutputStream(output.getPath())) {
            out.writeTo(file);
        }
        encodedContent = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    private File createTempZipFile() throws IOException {
        // Names look like TEMP_XML_<yyyyMMdd_HHmmss>_<random>.zip in the app's external Pictures
        // directory; the file is also kept in tempFile.
        String ts = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        tempFile = File.createTempFile("TEMP_XML_" + ts + "_", ".zip", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        return tempFile;
    }

    /**
     * The clients are installed before loading so onPageFinished sees this load.
     */
    private void loadKycPage() {
        setupWebView();
        loadPageUrl(url);
    }

    public void clickSubmitInPage() {
        // Clicks the page element with id smt_btn through a javascript: URL; requestOtp calls this
        // after the fields are filled.
        webView.loadUrl("javascript:(function(){document.getElementById('smt_btn').click();})();");
    }

    private void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requires the fragment's view to exist, since its root window token is used.
        imm.hideSoftInputFromWindow(getView().getRootView().getWindowToken(), 0);
    }

    /**
     * Only shown after a connect or host-lookup failure; loading stays on until the user picks
     * Retry or Cancel.
     */
    private void showRetryDialog(String msg, int code) {
        if (pageFailed) {
            UiUtils.showConfirmDialog(activity, msg + " " + code, "Retry", "Cancel", (d, w) -> onRetryClicked(d, w), (d, w) -> onCancelClicked(msg, d, w));
            listener.setLoading(true);
        }
    }

    /**
     * Posts the share code and OTP to the offline-kyc endpoint with the WebView's cookies and user
     * agent so the server treats it as the same session; onPageFinished must have run first to set
     * them. The reply comes through onKycResponse, onZipStream or onRequestFailure.
     */
    private void submitOtpForm() {
        FormBody body = new FormBody.Builder(StandardCharsets.UTF_8).add("task", "valOtp").add("boxchecked", "0").add("zipcode", shareCode).add("totp", totp).add("task", "valOtp").add("boxchecked", "0").build();
        Request req = new Request.Builder().url("https://resident.uidai.gov.in/offline-kyc").header("Connection", "keep-alive").header("User-Agent", userAgent).header("Cookie", cookies).header("Pragma", "no-cache").header("Sec-Fetch-Mode", "navigate").header("Sec-Fetch-User", "?1").header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3").header("Origin", "https://resident.uidai.gov.in").header("Content-Type", "application/x-www-form-urlencoded").header("Upgrade-Insecure-Requests", "1").post(body).build();
        new ApiClient(this).fetchKycDocument(req);
    }

    @SuppressLint("ResourceType")
    private void submitOtpAndShareCode() {
        // Failing validation does nothing visible; the button is normally disabled until both
        // lengths are right.
        if (validateOtpInput() && validateShareCodeInput()) {
            otpLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            statusText.setTextColor(Color.parseColor(getString(ColorResources.defaultTextColor)));
            // The OTP is trimmed but the share code is sent as typed.
            totp = otpInput.getText().toString().trim();
            shareCode = shareCodeInput.getText().toString();
            shareCodeInput.clearFocus();
            submitOtpForm();
            UiUtils.trackEvent(activity, "FINISH_EKYC");
        }
    }

    /**
     * Returns false with a toast when the trimmed length is not 12; otherwise
     * UiUtils.isValidAadhaar decides.
     */
    private boolean validateAadhaarInput() {
        boolean out = false;
        if (aadhaarInput.getText().toString().trim().length() != 12) {
            showToast("Please enter a valid Aadhaar ID or Virtual ID");
        } else {
            out = UiUtils.isValidAadhaar(aadhaarInput.getText().toString());
        }
        return out;
    }

    /**
     * Rejects text that UiUtils.hasInvalidChars flags or whose trimmed length is not 5, showing a
     * toast.
     */
    private boolean validateCaptchaInput() {
        boolean out = true;
        boolean bad = UiUtils.hasInvalidChars(captchaInput.getText().toString().trim());

        if (bad || captchaInput.getText().toString().trim().length() != 5) {
            showToast("Please enter valid 5 character captcha from image");
            out = false;
        }
        return out;
    }

    /**
     * Unlike the Aadhaar and captcha checks, the OTP and share code checks use the untrimmed text
     * and show no toast.
     */
    private boolean validateOtpInput() {
        boolean out = false;
        if (!UiUtils.hasInvalidChars(otpInput.getText().toString())) {
            out = otpInput.getText().toString().length() == 6;
        }
        return out;
    }

    private boolean validateShareCodeInput() {
        boolean out = false;
        if (!UiUtils.hasInvalidChars(shareCodeInput.getText().toString())) {
            out = shareCodeInput.getText().toString().length() == 4;
        }
        return out;
    }

    @SuppressLint("ResourceType")
    private void requestOtp() {
        // On any validation failure, the Aadhaar field is cleared and flagged, even when only the
        // captcha was wrong.
        if (validateAadhaarInput() && validateCaptchaInput()) {
            generateOtpButton.setText("");
            loadingLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            postDisableGenerate();
            statusText.setTextColor(Color.parseColor(getString(ColorResources.progressTextColor)));
            // Each fill runs 500 ms later and the page submit runs 1000 ms later, so both fields
            // are set before the click. The resulting page load reaches checkPageResponse because
            // pageState is then stateAadhaar.
            fillAadhaarField(aadhaarInput.getText().toString().trim());
            fillCaptchaField(captchaInput.getText().toString().trim());
            captchaInput.clearFocus();
            aadhaarInput.clearFocus();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    UiUtils.trackEvent(activity, "AGREE_PROCEED");
                    clickSubmitInPage();
                }
            }, 1_000);
        } else {
            aadhaarInput.setText("");
            aadhaarInput.requestFocus();
            aadhaarError.setTextColor(ThemeColors.getInstance().getNegativeColor(activity));
            aadhaarError.setText("Please enter valid aadhaar number");
            showToast("Invalid Aadhaar entered");
        }
    }

    /**
     * Returns to the Aadhaar form with the message on the captcha field and loads a fresh captcha,
     * since the old one no longer matches.
     */
    private void showAadhaarError(String msg) {
        loadingLayout.setVisibility(View.GONE);
        aadhaarLayout.setVisibility(View.VISIBLE);
        generateOtpButton.setText(getString(StringResources.generateOtp));
        showToast(msg);
        captchaInput.setText("");
        captchaInput.requestFocus();
        captchaError.setText(msg);
        captchaError.setTextColor(ThemeColors.getInstance().getNegativeColor(activity));
        resetCaptcha();
    }

    /**
     * Used when pageFailed was set; it clears the flag and tells the host loading has ended.
     */
    private void showAadhaarScreen() {
        pageFailed = false;
        loadingLayout.setVisibility(View.GONE);
        aadhaarLayout.setVisibility(View.VISIBLE);
        generateOtpButton.setText(getString(StringResources.generateOtp));
        aadhaarInput.requestFocus();
        captchaInput.setText("");
        resetCaptcha();
        listener.setLoading(false);
    }

    private void showOtpScreen() {
        loadingLayout.setVisibility(View.GONE);
        aadhaarLayout.setVisibility(View.GONE);
        otpLayout.setVisibility(View.VISIBLE);
        // From now on every finished page load goes to checkPageResponse.
        pageState = stateOtp;
        UiUtils.trackEvent(activity, "OTP_SCREEN");
        otpInput.requestFocus();
    }

    private void resetCaptcha() {
        // A transparent image hides the old captcha while the new one loads.
        captchaImage.setImageResource(android.R.color.transparent);
        refreshCaptcha();
    }

    private void fillAadhaarField(String value) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The script sets the page input named uidno when it exists; the value is placed
                // between double quotes in the script text.
                webView.loadUrl("javascript:window.onload = " + "(function(){var inputElement = " + "document.querySelector('input[name=\"uidno\"]');" + "if(inputElement){" + "inputElement.value = \"" + value + "\";" + "}" + "}) ();");
            }
        }, 500);
    }

    private void fillCaptchaField(String value) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same as fillAadhaarField, but targets the input named security_code.
                webView.loadUrl("javascript:window.onload = " + "(function(){var inputElement = " + "document.querySelector('input[name=\"security_code\"]');" + "if(inputElement){" + "inputElement.value = \"" + value + "\";" + "}" + "}) ();");
            }
        }, 500);
    }

    /**
     * Public, so it may be called off the UI thread; the load is moved onto the UI thread because
     * WebView must be used there.
     */
    public void loadPageUrl(String pageUrl) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(pageUrl);
            }
        });
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    private void startNativeSession() {
        fetchConsents();
    }

    private void parseConsents(String content) {
        // Empty or null content reports the last failure stored by onRequestFailure.
        if (!"".equals(content) && content != null) {
            try {
                JSONObject obj = new JSONObject(content);

                if (obj.has("consents")) {
                    JSONArray consentsArray = (JSONArray) obj.get("consents");

                    // Reads entries 0 to 2 and shows each in both the consent view and its
                    // overlay; a JSONException from bad JSON or a missing index is only logged.
                    if (consentsArray.length() > 0) {
                        String cons1 = consentsArray.getString(0);
                        String cons2 = consentsArray.getString(1);
                        String cons3 = consentsArray.getString(2);

                        consentView1.setText(cons1);
                        consentView2.setText(cons2);
                        consentView3.setText(cons3);

                        consentOverlay1.setText(cons1);
                        consentOverlay2.setText(cons2);
                        consentOverlay3.setText(cons3);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            listener.onFlowError(errorCode, errorMessage);
        }

    }

    /**
     * The script returns the page's markup wrapped in html tags, and evaluateJavascript delivers
     * it as a JSON string literal. Html.fromHtml then reduces it to plain text, so
     * checkPageResponse matches visible message text. The callback runs asynchronously after the
     * script completes.
     */
    private void evaluatePageHtml(PageContentCallback callback) {
        String js = "(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();";
        webView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // The flag-taking fromHtml exists from API 24; older devices use the one-argument
                // form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pageHtml = Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT).toString();
                } else {
                    pageHtml = Html.fromHtml(value).toString();
                }
                callback.onContent();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebView web = webView;
        web.clearFormData();
        web.setWebChromeClient(new WebChromeClient() {
        });
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // Callbacks after the fragment is detached are ignored, since getString and
                // activity need an attached fragment.
                if (isAdded()) {
                    // Cookies are refreshed after every finished page so later captcha and OTP
                    // requests carry the current session.
                    cookies = CookieManager.getInstance().getCookie(pageUrl);

                    // The first load shows the Aadhaar form and fetches the captcha; later loads
                    // are responses to form submits and are checked as page text.
                    if (pageState == stateIdle) {
                        pageLoaded = true;

                        loadingLayout.setVisibility(View.GONE);
                        aadhaarLayout.setVisibility(View.VISIBLE);
                        generateOtpButton.setText(getString(StringResources.generateOtp));
                        UiUtils.trackEvent(activity, "AADHAAR_SCREEN");
                        captchaLoading = true;

                        refreshCaptcha();
                        pageState = stateAadhaar;
                    } else if (pageState == stateAadhaar) {
                        checkPageResponse();
                    } else {
                        checkPageResponse();
                    }

                    // The user agent is captured so OkHttp requests present the same browser
                    // identity as the WebView.
                    userAgent = view.getSettings().getUserAgentString();
                }
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError error) {
                super.onReceivedError(view, req, error);
                Log.e("KycSdk", "onReceivedError " + error.getErrorCode() + ", " + error.getDescription());
                // Errors for subresources such as images or scripts are ignored; only the main
                // page decides the flow.
                if (!req.isForMainFrame()) return;

                // Connect and host-lookup failures get a retry dialog; any other main-frame error
                // ends the flow with 404. pageFailed stops repeat handling until a retry or a new
                // view clears it.
                if (isAdded() && !pageFailed && (error.getErrorCode() == WebViewClient.ERROR_CONNECT || error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP)) {
                    pageFailed = true;
                    pageState = stateIdle;

                    showRetryDialog(error.getDescription().toString(), error.getErrorCode());
                } else if (isAdded() && !pageFailed) {
                    UiUtils.trackEvent(activity, "UIDAI_LOADING_ERROR " + error.getDescription().toString());

                    listener.onFlowError(404, "UIDAI Website could not be loaded");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
                // Returning true cancels the navigation, so the WebView only follows links to the
                // exact offline-kyc URL and stays on that page otherwise.
                return !req.getUrl().toString().equals("https://resident.uidai.gov.in/offline-kyc");
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                // Returning true for every key event keeps the WebView from handling keys itself.
                return true;
            }
        });

        WebSettings ws = web.getSettings();
        // JavaScript is needed for the injected fill and click scripts and for evaluateJavascript.
        ws.setJavaScriptEnabled(true);
        WebView.setWebContentsDebuggingEnabled(false);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTP resources inside the HTTPS page are blocked.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }
}
