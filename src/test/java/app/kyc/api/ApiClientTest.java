/*
 * Checks ApiClient's requests and callbacks against a MockWebServer that replays enqueued replies,
 * one per request, in order. The listener is a dynamic proxy that queues each callback's name and
 * arguments. Callbacks arrive asynchronously, so next() waits for them, and each test then reads
 * the recorded request to check its path, headers and JSON body. tearDown clears the host property
 * that the form test sets, so it cannot redirect later tests.
 */
package app.kyc.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final MockWebServer server = new MockWebServer();
    private final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();
    private ApiClient client;
    private String base;

    @Before
    public void setUp() throws Exception {
        server.start();
        base = "http://127.0.0.1:" + server.getPort();
        client = new ApiClient((ApiClient.ApiResponseListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ApiClient.ApiResponseListener.class}, (p, m, a) -> {
                    calls.add(new Object[]{m.getName(), a});
                    return null;
                }));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("kyc.host.resident.uidai.gov.in");
        server.shutdown();
    }

    /**
     * Waits up to 10 s and checks the first queued callback, so a wrong callback fails the test at
     * once.
     */
    private Object[] next(String method) throws InterruptedException {
        Object[] call = calls.poll(10, TimeUnit.SECONDS);
        assertNotNull("no callback, expected " + method, call);
        assertEquals(method, call[0]);
        return (Object[]) call[1];
    }

    /**
     * Recorded requests come back in arrival order, matching the order of the enqueued replies.
     */
    private RecordedRequest request() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void requesterDetailsPostsTaskTypeAndDeliversBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"consents\":[\"a\",\"b\",\"c\"]}"));
        // The first argument is sent unchanged as the Authorization header, and the task type goes
        // into the JSON body.
        client.fetchRequesterDetails("Bearer abc", "AADHAAR_OFFLINE_KYC", base);
        assertEquals("{\"consents\":[\"a\",\"b\",\"c\"]}", next("onRequesterDetails")[0]);
        RecordedRequest r = request();
        assertEquals("/v3/client/public/common/requester_details", r.getPath());
        assertEquals("Bearer abc", r.getHeader("Authorization"));
        assertEquals("AADHAAR_OFFLINE_KYC", new JSONObject(r.getBody().readUtf8()).getString("task_type"));
    }

    @Test
    public void requesterDetailsErrorsGiveParsedMessageStatusTextOr1004() throws Exception {
        // A JSON error body yields its message field together with the status code.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"message\":\"Invalid client\"}"));
        client.fetchRequesterDetails("Bearer abc", "AADHAAR_OFFLINE_KYC", base);
        assertArrayEquals(new Object[]{401, "Invalid client"}, next("onRequestFailure"));
        // A body that is not JSON keeps the status text
        server.enqueue(new MockResponse().setResponseCode(502).setBody("<html>Bad gateway</html>"));
        client.fetchRequesterDetails("Bearer abc", "AADHAAR_OFFLINE_KYC", base);
        // Server Error is the status text MockWebServer sends for a 5xx code set this way.
        assertArrayEquals(new Object[]{502, "Server Error"}, next("onRequestFailure"));
        // With no reply at all, the client reports 1004 with a connectivity message instead of a
        // status.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        client.fetchRequesterDetails("Bearer abc", "AADHAAR_OFFLINE_KYC", base);
        assertArrayEquals(new Object[]{1004, "Please check your internet connectivity"}, next("onRequestFailure"));
    }

    @Test
    public void faceMatchSendsImagesAndThresholdAndReportsErrors() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result_meta\":{\"match_result\":\"MATCHED\"}}"));
        // The empty unique id is left out of the body, and threshold 70 goes under
        // other.minimum_match; a success hands back the body, the status and the operation name.
        client.submitFaceMatch("Bearer t", "FRONT", "SELFIE", base, "FACE_MATCH", true, false, "ref1", "", "70");
        assertArrayEquals(new Object[]{"{\"result_meta\":{\"match_result\":\"MATCHED\"}}", 200, "FACE_MATCH"},
                next("onFaceMatchResponse"));
        RecordedRequest r = request();
        assertEquals("/v3/client/public/kyc/generic/operations/FACE_MATCH", r.getPath());
        assertEquals("Bearer t", r.getHeader("Authorization"));
        JSONObject body = new JSONObject(r.getBody().readUtf8());
        assertEquals("FRONT", body.getJSONObject("images").getString("front_part"));
        assertEquals("SELFIE", body.getJSONObject("images").getString("face_image"));
        assertEquals("70", body.getJSONObject("other").getString("minimum_match"));
        assertEquals("ref1", body.getString("reference_id"));
        assertFalse(body.has("unique_request_id"));
        assertEquals("JPEG", body.getString("id_content_type"));

        // An error status passes on the raw body rather than its parsed message, unlike
        // requester_details; a null threshold drops the other object entirely.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"bad image\"}"));
        client.submitFaceMatch("Bearer t", "FRONT", "SELFIE", base, "FACE_MATCH", false, false, null, null, null);
        assertArrayEquals(new Object[]{400, "{\"message\":\"bad image\"}", "FACE_MATCH"}, next("onRequestError"));
        assertFalse(new JSONObject(request().getBody().readUtf8()).has("other"));
    }

    @Test
    public void idImagesSendBackPartAndDeliverDocumentResponse() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"analysis_response\":{}}"));
        // The argument order differs from submitFaceMatch: here the front image comes before the
        // auth header.
        client.submitKycImages("FRONT", "Bearer t", base, "BACK", "ID_CARD_ANALYSIS", "SELFIE", false, true, null, "u1", null);
        assertArrayEquals(new Object[]{"{\"analysis_response\":{}}", 200, "ID_CARD_ANALYSIS"}, next("onDocumentResponse"));
        JSONObject body = new JSONObject(request().getBody().readUtf8());
        assertEquals("BACK", body.getJSONObject("images").getString("back_part"));
        assertEquals("u1", body.getString("unique_request_id"));
        // With the flags false then true, should_verify is sent as true.
        assertEquals(true, body.getBoolean("should_verify"));
    }

    @Test
    public void aadhaarZipAlwaysSendsSourceAndShareCode() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        // The first argument goes out as images.aadhaar_file and the share code as other.password,
        // beside a ZIP source marker; the operation name selects the URL path.
        client.submitAadhaarZip("WklQ", "Bearer t", base, "OFFLINE_KYC", "SELFIE", false, false, null, null, "1234", null);
        assertArrayEquals(new Object[]{"{}", 200, "OFFLINE_KYC"}, next("onDocumentResponse"));
        RecordedRequest r = request();
        assertEquals("/v3/client/public/kyc/generic/operations/OFFLINE_KYC", r.getPath());
        JSONObject body = new JSONObject(r.getBody().readUtf8());
        assertEquals("WklQ", body.getJSONObject("images").getString("aadhaar_file"));
        JSONObject other = body.getJSONObject("other");
        assertEquals("ZIP", other.getString("offline_source"));
        assertEquals("1234", other.getString("password"));
        // A null threshold adds no minimum_match, even though other exists to hold the zip fields.
        assertFalse(other.has("minimum_match"));
    }

    @Test
    public void formSubmitReachesTheSetHostAndHandsZipOrHtml() throws Exception {
        // With the host property set, a request built for the real page host reaches the mock
        // server and keeps its path and form body.
        System.setProperty("kyc.host.resident.uidai.gov.in", base);
        Request form = new Request.Builder().url("https://resident.uidai.gov.in/offline-kyc")
                .post(new FormBody.Builder().add("totp", "123456").build()).build();
        byte[] zip = {'P', 'K', 3, 4, 9, 9};
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/zip").setBody(new Buffer().write(zip)));
        // A zip content type hands over the body as an InputStream, read here byte by byte to the
        // end of the stream.
        client.fetchKycDocument(form);
        InputStream in = (InputStream) next("onZipStream")[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) out.write(b);
        assertArrayEquals(zip, out.toByteArray());
        RecordedRequest r = request();
        assertEquals("/offline-kyc", r.getPath());
        assertEquals("totp=123456", r.getBody().readUtf8());

        server.enqueue(new MockResponse().setHeader("Content-Type", "text/html").setBody("<p>Invalid OTP/TOTP</p>"));
        client.fetchKycDocument(form);
        // An HTML reply goes to onKycResponse instead, with the body, the code and the status text
        // OK.
        assertArrayEquals(new Object[]{"<p>Invalid OTP/TOTP</p>", 200, "OK"}, next("onKycResponse"));
        server.enqueue(new MockResponse().setResponseCode(503));
        client.fetchKycDocument(form);
        // A 503 with no body is reported as a failure with the status text.
        assertArrayEquals(new Object[]{503, "Server Error"}, next("onRequestFailure"));
    }

    @Test
    public void sendRequestDeliversBodyOrStatus() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"ok\"}"));
        // sendRequest passes the body of a successful reply to onRequestSuccess as it is.
        client.sendRequest(new Request.Builder().url(base + "/v3/client/public/kyc/aadhaar/raw/offline").build());
        assertEquals("{\"status\":\"ok\"}", next("onRequestSuccess")[0]);
        server.enqueue(new MockResponse().setResponseCode(500));
        client.sendRequest(new Request.Builder().url(base + "/x").build());
        assertArrayEquals(new Object[]{500, "Server Error"}, next("onRequestFailure"));
    }

    @Test
    public void captchaImageIsFetchedWithCookieAndDecoded() throws Exception {
        // A real PNG, so the client's decode yields a bitmap 100 pixels wide.
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        // The second argument is sent as the Cookie header.
        client.loadImage(base + "/CaptchaSecurityImages.php", "sid=1");
        assertEquals(100, ((Bitmap) next("onImageLoaded")[0]).getWidth());
        assertEquals("sid=1", request().getHeader("Cookie"));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        // A dropped connection is reported through onImageError.
        client.loadImage(base + "/CaptchaSecurityImages.php", "sid=1");
        next("onImageError");
    }
}
