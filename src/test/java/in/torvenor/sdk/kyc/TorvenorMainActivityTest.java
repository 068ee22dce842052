/*
 * Drives TorvenorMainActivity under Robolectric through its two session kinds. In a web session, a
 * WebView loads the gateway page and the page calls back into the activity. In a native session,
 * an Aadhaar fragment produces a file that the activity uploads. Tests call the bridge methods
 * directly and check the result code and extras the activity finishes with, the fragment it shows,
 * or the last URL the WebView loaded. Permissions are granted before start(), and the main looper
 * is idled wherever work is posted.
 */
package in.torvenor.sdk.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import aadhaar.kyc.AadhaarKycFragment;
import app.videoplayer.VideoCaptureFragment;
import camera.CameraFragment;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class TorvenorMainActivityTest {
    /**
     * Only the native-session test starts it; tearDown still shuts it down after every test.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * A web session has no session_type extra and carries the document, customer, base URL and
     * token that the page URL is built from.
     */
    private static Intent web() {
        return new Intent(RuntimeEnvironment.getApplication(), TorvenorMainActivity.class)
                .putExtra("document_id", "DOC1").putExtra("customer_identifier", "cust1")
                .putExtra("base_url", "https://kyc.test").putExtra("token_id", "TK");
    }

    private static TorvenorMainActivity start(Intent intent) {
        return Robolectric.buildActivity(TorvenorMainActivity.class, intent).setup().get();
    }

    private static void grant(String... permissions) {
        // Grants apply to the whole application, so they must come before start() for the activity
        // to see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static ShadowWebView webView(TorvenorMainActivity activity) {
        return shadowOf((WebView) activity.findViewById(kyc.R.id.web_view));
    }

    private static Fragment shown(TorvenorMainActivity activity) {
        // Runs pending fragment transactions, so the container already holds the fragment just
        // requested.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(kyc.R.id.fragment_container);
    }

    @Test
    public void webSessionLoadsTheGatewayAndFinishesOnSuccess() {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("dg_lang", "en");
        TorvenorMainActivity activity = start(web().putExtra("additional_data", extra));
        String url = webView(activity).getLastLoadedUrl();
        // The path is gateway/login, then the document id, then a number written with digits,
        // dots, E or minus, then the customer id, followed by a query string.
        assertTrue(url, url.matches("https://kyc\\.test/#/gateway/login/DOC1/[0-9.E-]+/cust1\\?.*"));
        // dg_lang from additional_data becomes lang=en, next to the token and SDK version
        // parameters.
        assertTrue(url, url.contains("token_id=TK") && url.contains("lang=en") && url.contains("android_sdk_version="));
        // The activity itself is registered as androidKycListener, so page calls land on the same
        // methods these tests call directly.
        assertSame(activity, webView(activity).getJavascriptInterface("androidKycListener"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((WebView) activity.findViewById(kyc.R.id.web_view)).getSettings().getMixedContentMode());

        activity.onSuccess();
        // Success finishes with 1001, the message Success and the document id.
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals("Success", shadowOf(activity).getResultIntent().getStringExtra("message"));
        assertEquals("DOC1", shadowOf(activity).getResultIntent().getStringExtra("document_id"));
    }

    @Test
    public void pageFailureFinishesUnlessAnUploadMayBeRetried() {
        TorvenorMainActivity activity = start(web());
        activity.onFailure(0, "{\"error_code\":\"image_upload_error\"}");
        // These two upload errors leave the session open, while any other error_code finishes it.
        activity.onFailure(0, "{\"error_code\":\"selfie_upload_error\"}");
        assertFalse(activity.isFinishing());
        activity.onFailure(0, "{\"error_code\":\"aadhaar_mismatch\"}");
        // The other error finishes with 1002 and the message Failure.
        assertEquals(1002, shadowOf(activity).getResultCode());
        assertEquals("Failure", shadowOf(activity).getResultIntent().getStringExtra("message"));
    }

    @Test
    public void onlyAMainFrameLoadErrorEndsTheSession() {
        TorvenorMainActivity activity = start(web());
        WebView view = activity.findViewById(kyc.R.id.web_view);
        WebResourceError error = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -1;
            }

            @Override
            public CharSequence getDescription() {
                return "failed";
            }
        };
        for (boolean mainFrame : new boolean[]{false, true}) {
            // Proxy request whose getUrl returns a sub-resource URL, while every other method,
            // including isForMainFrame, answers mainFrame.
            WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{WebResourceRequest.class},
                    (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse("https://kyc.test/logo.png") : mainFrame);
            webView(activity).getWebViewClient().onReceivedError(view, request, error);
            // The first pass, which is not a main frame, leaves the activity running; the second
            // pass finishes it.
            assertEquals(mainFrame, activity.isFinishing());
        }
        // The finishing code is 404, not the WebResourceError's own code of -1.
        assertEquals(404, shadowOf(activity).getResultCode());
    }

    @Test
    public void instructionsScreenNeedsPermissionsOnlyWhenItIsMandatoryOrOptional() {
        TorvenorMainActivity activity = start(web());
        // A welcome screen needs no permissions and leaves the activity running.
        activity.setCurrentState("{\"screen\":\"welcome\",\"optionalOrMandatory\":\"optional\"}");
        assertFalse(activity.isFinishing());
        String state = "{\"screen\":\"kyc_instructions\",\"optionalOrMandatory\":\"mandatory\"}";
        // A mandatory instructions screen with no permissions granted finishes with 1008,
        // returning the raw state JSON and its screen name.
        activity.setCurrentState(state);
        assertEquals(1008, shadowOf(activity).getResultCode());
        assertEquals(state, shadowOf(activity).getResultIntent().getStringExtra("last_state"));
        assertEquals("kyc_instructions", shadowOf(activity).getResultIntent().getStringExtra("screen_name"));
    }

    @Test
    public void instructionsScreenSendsTheLocationToThePage() {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TorvenorMainActivity activity = start(web());
        activity.setCurrentState("{\"screen\":\"kyc_instructions\",\"optionalOrMandatory\":\"optional\"}");
        // The location is sent after a delay, and advancing the clock by 600 ms lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        // The page receives it through a javascript: URL; in this test the values are empty and
        // the last flag is 'false'.
        assertEquals("javascript:getLocationFromAndroid('','', '' ,'false')", webView(activity).getLastLoadedUrl());
    }

    @Test
    public void offlineKycScreenOpensTheAadhaarFragment() {
        TorvenorMainActivity activity = start(web());
        // offline_kyc shows the Aadhaar fragment in workflow_session mode.
        activity.setCurrentState("{\"screen\":\"offline_kyc\"}");
        assertTrue(shown(activity) instanceof AadhaarKycFragment);
        assertEquals("workflow_session", shown(activity).getArguments().getString("session_type"));
    }

    @Test
    public void nativeCameraNeedsCameraAndStoragePermissions() {
        TorvenorMainActivity activity = start(web());
        // Nothing is granted, so even a selfie request ends the session with 1008.
        activity.startNativeCamera("{\"type\":\"selfie\"}");
        assertEquals(1008, shadowOf(activity).getResultCode());
        assertEquals("Permissions required to proceed", shadowOf(activity).getResultIntent().getStringExtra("message"));
    }

    @Test
    public void nativeCameraOpensSelfieImageAndVideoCapture() {
        // Camera and storage permissions are enough for selfie and image capture, but not for
        // video.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        TorvenorMainActivity activity = start(web());
        activity.startNativeCamera("{\"type\":\"selfie\",\"description\":\"Look here\","
                + "\"kycMessagingConstants\":{\"preFaceDetect\":{\"message1\":\"one\",\"message2\":\"two\"}}}");
        Fragment selfie = shown(activity);
        assertTrue(selfie instanceof CameraFragment);
        // preFaceDetect.message2 is passed on as preFaceDetectMessageTwo, and type selfie sets
        // isSelfie.
        assertEquals("two", selfie.getArguments().getString("preFaceDetectMessageTwo"));
        assertTrue(selfie.getArguments().getBoolean("isSelfie"));

        // An image request opens no fragment; with FRONT_BACK the page is told to click its front
        // file input.
        activity.startNativeCamera("{\"type\":\"image\",\"image_upload_mode\":\"FRONT_BACK\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(webView(activity).getLastLoadedUrl().contains("getElementById('kyc-image-file-input-front').click()"));

        String video = "{\"type\":\"video\",\"video_type\":\"otp_text\",\"otp\":\"1234\",\"description\":\"Read\","
                + "\"kycMessagingConstants\":{\"otpText\":\"t\",\"otpAudio\":\"a\",\"preFaceDetect\":{\"message1\":\"m1\",\"message2\":\"m2\"}}}";
        // Video also needs the audio and location permissions, so this activity finishes with
        // 1008.
        activity.startNativeCamera(video);
        assertEquals(1008, shadowOf(activity).getResultCode());

        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // A new activity is needed because the previous one has already finished.
        activity = start(web());
        activity.startNativeCamera(video);
        Fragment recorder = shown(activity);
        assertTrue(recorder instanceof VideoCaptureFragment);
        // The OTP digits are spaced out, so 1234 becomes 1 2 3 4.
        assertEquals("1 2 3 4", recorder.getArguments().getString("otp"));
        assertEquals("otp_text", recorder.getArguments().getString("type"));
        // An otp request while the recorder is shown updates its on-screen code, spaced in the
        // same way.
        activity.startNativeCamera("{\"type\":\"otp\",\"otp\":\"5678\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5 6 7 8", ((android.widget.TextView) recorder.getView().findViewById(kyc.R.id.txt_otp_torvenor)).getText().toString());
    }

    @Test
    public void externalLinkOpensTheAadhaarFragment() {
        TorvenorMainActivity activity = start(web());
        // An offline KYC link opens the Aadhaar fragment inside the activity.
        activity.openExternalLink("https://resident.uidai.gov.in/offline-kyc");
        assertTrue(shown(activity) instanceof AadhaarKycFragment);
    }

    @Test
    public void nativeSessionSubmitsTheOfflineKycZipAndFinishesWithTheBody() throws Exception {
        // Responses are served in queue order: the first answers requester_details, and the second
        // answers the upload, whose body becomes the result message.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{\"status\":\"done\"}"));
        server.start();
        // A native session takes client credentials and a reference id instead of a document and
        // token, and opens the Aadhaar fragment straight away.
        TorvenorMainActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), TorvenorMainActivity.class)
                .putExtra("session_type", "native_session").putExtra("base_url", server.url("/api").toString())
                .putExtra("client_id", "id").putExtra("client_secret", "secret").putExtra("reference_id", "REF"));
        assertTrue(shown(activity) instanceof AadhaarKycFragment);
        File zip = File.createTempFile("kyc", ".zip");
        // Gives the activity the zip file, its password and the Base64 content to upload.
        activity.onFileReady(zip, "1234", "UEsDBA==");

        // requester_details is requested before the upload.
        assertEquals("/api/v3/client/public/common/requester_details", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v3/client/public/kyc/aadhaar/raw/offline", request.getPath());
        // The upload carries a fixed bearer header and a JSON body holding the file, the password
        // and the reference id.
        assertEquals("Bearer aWQ6c2VjcmV0", request.getHeader("Authorization"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("UEsDBA==", body.getString("file"));
        assertEquals("1234", body.getString("password"));
        assertEquals("REF", body.getString("reference_id"));
        // The upload finishes off the main thread, so the loop polls for up to 100 × 20 ms, about
        // two seconds, idling the looper so the posted finish can run.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals("{\"status\":\"done\"}", shadowOf(activity).getResultIntent().getStringExtra("message"));
        // The temporary zip is deleted once the upload completes.
        assertFalse(zip.exists());
    }

    @Test
    public void cancelConfirmedFinishesWithCancelCode() {
        TorvenorMainActivity activity = start(web());
        // Back press asks for confirmation; clicking the negative button confirms the cancel.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling finishes with -1000 and a fixed message.
        assertEquals(-1000, shadowOf(activity).getResultCode());
        assertEquals("User cancelled before completion.", shadowOf(activity).getResultIntent().getStringExtra("message"));
    }

    @Test
    @Config(qualifiers = "land")
    public void orientationIsLockedToTheCurrentOne() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, start(web()).getRequestedOrientation());
    }
}
