/*
 * Robolectric tests for TorvenorIDAnalysisActivity across its task types. A MockWebServer stands
 * in for the backend, and the EventBus listener is the only place results arrive. task() builds
 * the launch intent with base_url pointing at the mock server, and start() grants camera
 * permission before building the activity. awaitResult polls because the network calls run off the
 * main thread and their outcome is posted back to it. Each test feeds captures through the
 * activity's callbacks, inspects the request the server received, then checks the code and payload
 * delivered to the listener.
 */
package in.torvenor.sdk.kyc.nativeflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import aadhaar.kyc.AadhaarKycFragment;
import callback.EventBus;
import camera.CameraFragment;
import model.IdType;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class TorvenorIDAnalysisActivityTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own server and
     * response queue.
     */
    private final MockWebServer server = new MockWebServer();
    private Object[] result;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The five arguments are stored in order: code, message, selfie, front, back. result stays
        // null until something is delivered, and the retake test relies on that.
        EventBus.getInstance().register((code, message, selfie, front, back) ->
                result = new Object[]{code, message, selfie, front, back});
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Intent task(String type) {
        // The server URL ends in "/". Stripping it means a path such as "/v3/client/..." added by
        // the activity arrives with a single leading slash, as the path assertions expect.
        return new Intent(RuntimeEnvironment.getApplication(), TorvenorIDAnalysisActivity.class)
                .putExtra("task_type", type).putExtra("base_url", server.url("").toString().replaceAll("/$", ""))
                .putExtra("client_id", "id").putExtra("client_secret", "secret").putExtra("unique_request_id", "U1");
    }

    private static TorvenorIDAnalysisActivity start(Intent intent) {
        // Permission is granted on the application before the activity is built. The
        // missing-permission test builds without it and gets 1008.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(TorvenorIDAnalysisActivity.class, intent).setup().get();
    }

    private void awaitResult() throws InterruptedException {
        // Polls at most 150 times, 20 ms apart (about 3 seconds). It idles the main looper each
        // round so posted results run, and it stops early once result is set.
        for (int i = 0; i < 150 && result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A captured image; an app resource, as the platform decodes those under every graphics mode. */
    private static Uri image() {
        return Uri.parse("android.resource://com.lormevan.partnerapp/drawable/ic_pause");
    }

    private Intent idAnalysis() {
        ArrayList<IdType> types = new ArrayList<>();
        types.add(IdType.PAN);
        // PAN is the only allowed type and validation is on. The hint lists PAN, and a response
        // naming any other type leads to a retake.
        return task("ID_ANALYSIS").putExtra("ID_TYPE_VALIDATE", true).putParcelableArrayListExtra("ID_TYPE_LIST", types);
    }

    @Test
    public void idAnalysisSubmitsTheCapturedSidesAndDeliversTheResponse() throws Exception {
        TorvenorIDAnalysisActivity activity = start(idAnalysis());
        // For ID_ANALYSIS the activity puts CameraFragment into fragment_container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(kyc.R.id.fragment_container) instanceof CameraFragment);
        assertEquals("You can upload\n PAN", ((TextView) activity.findViewById(kyc.R.id.uploadHint)).getText().toString());
        Uri front = image();
        // Only the front is passed, with no back or selfie, and this is enough to turn the action
        // button into Upload.
        activity.onCaptureComplete(front, null, null);
        Button action = activity.findViewById(kyc.R.id.actionButton);
        assertEquals("Upload", action.getText().toString());

        String body = "{\"analysis_response\":{\"id_type\":\"pan\"}}";
        server.enqueue(new MockResponse().setBody(body));
        action.performClick();
        // Blocks up to 5 seconds, because the upload runs off the main thread.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/v3/client/public/kyc/generic/operations/ID_CARD_ANALYSIS", request.getPath());
        assertEquals("Bearer aWQ6c2VjcmV0", request.getHeader("Authorization"));
        JSONObject sent = new JSONObject(request.getBody().readUtf8());
        // The front image travels encoded in images.front_part. The length check only shows that
        // something substantial was sent.
        assertTrue(sent.getJSONObject("images").getString("front_part").length() > 10);
        assertEquals("U1", sent.getString("unique_request_id"));
        awaitResult();
        // Success is delivered as 1006, with the raw body as message and the front Uri string in
        // the fourth slot. The activity then finishes.
        assertEquals(1006, result[0]);
        assertEquals(body, result[1]);
        assertEquals(front.toString(), result[3]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherIdTypeOffersARetakeAndABadRequestShowsItsMessage() throws Exception {
        TorvenorIDAnalysisActivity activity = start(idAnalysis());
        activity.onCaptureComplete(image(), null, null);
        // The response names AADHAAR, which is not in the allowed list.
        server.enqueue(new MockResponse().setBody("{\"analysis_response\":{\"id_type\":\"AADHAAR\"}}"));
        Button action = activity.findViewById(kyc.R.id.actionButton);
        action.performClick();
        server.takeRequest(5, TimeUnit.SECONDS);
        TextView error = activity.findViewById(kyc.R.id.errorText);
        // Waits until the mismatch has been handled on the main thread, which shows as the button
        // turning into Retake.
        for (int i = 0; i < 150 && !"Retake".contentEquals(action.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Please upload valid PAN and retry", error.getText().toString());

        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"Blurred image\"}"));
        // This click hits Retake, which returns to capture without sending. The 400 response is
        // only used by the Upload after the new capture.
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onCaptureComplete(image(), null, null);
        action.performClick();
        RecordedRequest retry = server.takeRequest(5, TimeUnit.SECONDS);
        // The second submission's request id is "U1" plus "_IDA_" plus the retry count 1.
        assertEquals("U1_IDA_1", new JSONObject(retry.getBody().readUtf8()).getString("unique_request_id"));
        for (int i = 0; i < 150 && !"Blurred image".contentEquals(error.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Blurred image", error.getText().toString());
        // A 400 shows its message field inline and delivers nothing to EventBus.
        assertEquals(null, result);
    }

    @Test
    public void serverErrorIsDeliveredWithItsCode() throws Exception {
        // No ID_TYPE_LIST is passed, so any returned type is accepted.
        TorvenorIDAnalysisActivity activity = start(task("ID_ANALYSIS"));
        activity.onCaptureComplete(image(), null, null);
        server.enqueue(new MockResponse().setResponseCode(503).setBody("down"));
        ((Button) activity.findViewById(kyc.R.id.actionButton)).performClick();
        awaitResult();
        // A 503 is delivered with its HTTP code and the raw body.
        assertEquals(503, result[0]);
        assertEquals("down", result[1]);
    }

    @Test
    public void selfieTaskDeliversTheCapturedSelfie() throws Exception {
        TorvenorIDAnalysisActivity activity = start(task("SELFIE"));
        Uri selfie = image();
        // No response is queued. A plain selfie goes straight to the result as 10011 with the Uri
        // string as its message.
        activity.onSingleImageCaptured(selfie);
        awaitResult();
        assertEquals(10011, result[0]);
        assertEquals(selfie.toString(), result[1]);
    }

    @Test
    public void livenessSelfieIsFaceMatchedByTheBackend() throws Exception {
        TorvenorIDAnalysisActivity activity = start(task("SELFIE").putExtra("liveness_on", true));
        server.enqueue(new MockResponse().setBody("{\"result_meta\":{\"match_result\":\"MATCHED\",\"confidence\":\"91\"}}"));
        Uri photo = image();
        // With liveness_on, the second Uri is the one delivered. The short idle lets delayed work
        // on the main looper run before the request is awaited.
        activity.onSelfieCaptured(image(), photo);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/v3/client/public/kyc/generic/operations/FACE_MATCH", request.getPath());
        assertEquals(true, new JSONObject(request.getBody().readUtf8()).getBoolean("should_face_match"));
        awaitResult();
        assertEquals(10011, result[0]);
        assertEquals(photo.toString(), result[1]);
    }

    @Test
    public void offlineKycSubmitsTheAadhaarZip() throws Exception {
        TorvenorIDAnalysisActivity activity = start(task("OFFLINE_KYC"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(kyc.R.id.fragment_container) instanceof AadhaarKycFragment);
        // The first queued response answers a request the activity makes on start, which is
        // consumed at the next takeRequest. The second answers the zip submission.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{\"name\":\"A\"}"));
        server.takeRequest(5, TimeUnit.SECONDS);
        File zip = File.createTempFile("kyc", ".zip");
        // The string passed here is sent unchanged as images.aadhaar_file, and "4321" is sent as
        // other.password.
        activity.onFileReady(zip, "4321", "UEsDBA==");
        JSONObject sent = new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        assertEquals("UEsDBA==", sent.getJSONObject("images").getString("aadhaar_file"));
        assertEquals("4321", sent.getJSONObject("other").getString("password"));
        awaitResult();
        assertEquals(1001, result[0]);
        assertEquals("{\"name\":\"A\"}", result[1]);
        // The zip file is deleted once it has been submitted.
        assertTrue(!zip.exists());
    }

    @Test
    public void missingCameraPermissionAndCancelFinishWithTheirCodes() throws Exception {
        // Built without granting CAMERA, so the flow ends at once with 1008 and the activity
        // finishes.
        TorvenorIDAnalysisActivity activity = Robolectric.buildActivity(TorvenorIDAnalysisActivity.class, task("SELFIE")).setup().get();
        awaitResult();
        assertEquals(1008, result[0]);
        assertTrue(activity.isFinishing());

        result = null;
        activity = start(task("ID_ANALYSIS"));
        // Back opens an AlertDialog. Its negative button ends the flow, delivering -1000.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        awaitResult();
        assertEquals(-1000, result[0]);
    }
}
