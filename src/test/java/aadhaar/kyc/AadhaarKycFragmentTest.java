/*
 * Runs the fragment's offline KYC flow end to end under Robolectric, with one MockWebServer
 * answering for both the page host and the API. The dispatcher answers the captcha and
 * requester_details paths itself. It records every other request in forms and replies with
 * whatever formReply the test has set. A dynamic-proxy listener queues each callback as its name
 * and arguments, and next() takes them in order. The WebView loads nothing here, so the tests
 * drive the flow by calling its WebViewClient directly and by answering JavaScript evaluations
 * through pageAnswers.
 */
package aadhaar.kyc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lormevan.partnerapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AadhaarKycFragmentTest {
    /**
     * The page URL the fragment starts on; setUp's cookie is set for it, and the form POST is
     * expected to carry that cookie.
     */
    private static final String PAGE = "https://resident.uidai.gov.in/offline-kyc";
    /**
     * Served as the zip reply, then compared byte for byte with both the saved file and the Base64
     * text.
     */
    private static final byte[] ZIP = {'P', 'K', 3, 4, 1, 2, 3};
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds listener calls in arrival order as {method name, argument array}; next() takes the
     * head, so the tests also pin the order of calls.
     */
    private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
    /**
     * Holds the requests the dispatcher did not recognise, read back later to check the form POST.
     */
    private final BlockingQueue<RecordedRequest> forms = new LinkedBlockingQueue<>();
    /**
     * Set on the test thread and read on the server's dispatch thread, hence volatile.
     */
    private volatile MockResponse formReply;
    private AppCompatActivity activity;
    private final AadhaarKycFragment.KycFlowListener listener = (AadhaarKycFragment.KycFlowListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{AadhaarKycFragment.KycFlowListener.class}, (p, m, a) -> {
                events.add(new Object[]{m.getName(), a});
                return null;
            });
    private View root;
    private ShadowWebView web;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        // A real PNG, so the captcha image the fragment fetches can be decoded.
        Bitmap captcha = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        captcha.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // The captcha path is matched by prefix, so a query string still hits it. A
                // request matching neither rule counts as a form post and gets formReply.
                if (r.getPath().startsWith("/CaptchaSecurityImages.php")) return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
                if (r.getPath().endsWith("requester_details")) return new MockResponse().setBody("{\"consents\":[\"c1\",\"c2\",\"c3\"]}");
                forms.add(r);
                return formReply;
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getPort();
        // Redirects requests for the page host to the local server; tearDown clears the property
        // so later tests see no redirect.
        System.setProperty("kyc.host.resident.uidai.gov.in", base);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The last argument is the API base, so requester_details lands on the dispatcher and its
        // three consents reach the overlay.
        AadhaarKycFragment fragment = AadhaarKycFragment.newInstance(PAGE, "id", "secret", "native_session", base);
        fragment.setListener(listener);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        webView = root.findViewById(R.id.webView);
        web = shadowOf(webView);
        // Set before the first page finish, so the session cookie is already present when the
        // fragment reads it.
        CookieManager.getInstance().setCookie(PAGE, "sid=abc");
        // Fires the page finish by hand, which starts the fragment's flow.
        web.getWebViewClient().onPageFinished(webView, PAGE);
        // Runs everything posted to the paused main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("kyc.host.resident.uidai.gov.in");
        server.shutdown();
    }

    private TextView text(int id) {
        return root.findViewById(id);
    }

    /**
     * Checks up to 600 times, 25 ms apart, about 15 s in all, idling the main looper each round so
     * results posted from other threads get delivered; the final assert fails the test on timeout.
     */
    private void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits the same way for any event, then requires the first queued one to be the expected
     * method, so an unexpected earlier callback fails the test instead of being skipped; returns
     * its arguments.
     */
    private Object[] next(String method) throws InterruptedException {
        for (int i = 0; i < 600 && events.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object[] e = events.poll(1, TimeUnit.SECONDS);
        assertNotNull("no " + method, e);
        assertEquals(method, e[0]);
        return (Object[]) e[1];
    }

    /**
     * A new page finish makes the fragment evaluate JavaScript; the test answers that last
     * callback with the HTML as a quoted JSON string, the form evaluateJavascript uses for
     * strings. The HTML is not escaped, so it must contain no double quote or backslash.
     */
    private void pageAnswers(String html) {
        web.getWebViewClient().onPageFinished(webView, PAGE);
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + html + "\"");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void requestOtp(String aadhaar, String captcha) {
        text(R.id.aadhaarInput).setText(aadhaar);
        text(R.id.captchaInput).setText(captcha);
        root.findViewById(R.id.generateOtpButton).performClick();
        // Advances the main looper clock by one second, so work posted with a delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void submitOtp(String otp) {
        text(R.id.otpInput).setText(otp);
        // The share code is always 1234, which the first test expects back from the listener and
        // in the form body.
        text(R.id.shareCodeInput).setText("1234");
        root.findViewById(R.id.submitButton).performClick();
    }

    @Test
    public void aadhaarThenOtpDeliversZipFileAndBase64() throws Exception {
        // The third consent showing in its overlay proves the requester_details reply reached the
        // UI.
        waitUntil(() -> "c3".contentEquals(text(R.id.consentOverlay3).getText()));
        assertEquals(View.VISIBLE, root.findViewById(R.id.aadhaarLayout).getVisibility());
        requestOtp("234123412346", "AB12C");
        // The OTP request goes through the WebView, so its last loaded URL must contain smt_btn.
        assertTrue(web.getLastLoadedUrl().contains("smt_btn"));
        // This page reply moves the flow on to the OTP screen.
        pageAnswers("<p>OTP sent to your mobile</p>");
        assertEquals(View.VISIBLE, root.findViewById(R.id.otpLayout).getVisibility());

        // The zip content type makes the reply count as the document rather than as an HTML page.
        formReply = new MockResponse().setHeader("Content-Type", "application/zip").setBody(new Buffer().write(ZIP));
        submitOtp("123456");
        // onFileReady gets the saved file, the share code and the zip as Base64, in that order.
        Object[] ready = next("onFileReady");
        assertArrayEquals(ZIP, Files.readAllBytes(((File) ready[0]).toPath()));
        assertEquals("1234", ready[1]);
        assertArrayEquals(ZIP, Base64.decode((String) ready[2], Base64.DEFAULT));
        RecordedRequest form = forms.poll(1, TimeUnit.SECONDS);
        assertEquals("POST", form.getMethod());
        assertEquals("sid=abc", form.getHeader("Cookie"));
        // The share code is posted as zipcode and the OTP as totp, next to each other in the body.
        assertTrue(form.getBody().readUtf8().contains("zipcode=1234&totp=123456"));
    }

    @Test
    public void inputChecksRejectShortOrWrongAadhaarBadCharsAndEmptyCaptcha() {
        // Eight digits bring a toast, a cleared field and an inline error all at once.
        requestOtp("23412341", "AB12C");
        assertTrue(ShadowToast.showedToast("Please enter a valid Aadhaar ID or Virtual ID"));
        assertEquals("", text(R.id.aadhaarInput).getText().toString());
        assertEquals("Please enter valid aadhaar number", text(R.id.aadhaarError).getText().toString());
        ShadowToast.reset();
        // Twelve digits that differ from the accepted number only in the last digit are still
        // refused, with exactly one toast.
        requestOtp("234123412345", "AB12C");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Invalid Aadhaar entered", ShadowToast.getTextOfLatestToast());
        // A disallowed character and an empty captcha both get the same message.
        for (String captcha : new String[]{"AB#2C", ""}) {
            ShadowToast.reset();
            requestOtp("234123412346", captcha);
            assertTrue(ShadowToast.showedToast("Please enter valid 5 character captcha from image"));
        }
        // No rejected input got as far as showing the loading screen.
        assertEquals(View.GONE, root.findViewById(R.id.loadingLayout).getVisibility());
    }

    @Test
    public void pagePhrasesDecideTheOutcome() throws Exception {
        requestOtp("234123412346", "AB12C");
        // The captcha phrase gives an inline error and leaves the flow able to request an OTP
        // again.
        pageAnswers("<p>Please Enter Valid Captcha</p>");
        assertEquals("Incorrect security code entered, please enter again", text(R.id.captchaError).getText().toString());
        requestOtp("234123412346", "AB12C");
        pageAnswers("<p>Aadhaar number does not have mobile number</p>");
        // The no-mobile phrase ends the flow with code 10012 as the first argument; the captcha
        // error before it queued no event.
        assertEquals(10012, next("onFlowError")[0]);
    }

    @Test
    public void threeWrongOtpsEndWith1005AndOtherRepliesWith10015() throws Exception {
        requestOtp("234123412346", "AB12C");
        pageAnswers("<p>OTP sent</p>");
        // From here every form gets the invalid OTP phrase, and the count goes down from three
        // attempts.
        formReply = new MockResponse().setBody("<p>Invalid OTP/TOTP</p>");
        submitOtp("111111");
        waitUntil(() -> text(R.id.otpStatusText).getText().toString().contains("2 attempts remaining"));
        submitOtp("222222");
        waitUntil(() -> text(R.id.otpStatusText).getText().toString().contains("1 attempts remaining"));
        // The third wrong OTP ends the flow with 1005 and its message, instead of showing another
        // countdown.
        submitOtp("333333");
        assertArrayEquals(new Object[]{1005, "You have exceed OTP attempts."}, next("onFlowError"));

        // A form is still sent after that, and this other phrase maps to 10015.
        formReply = new MockResponse().setBody("<p>Technical Exception</p>");
        submitOtp("444444");
        assertArrayEquals(new Object[]{10015, "Technical Exception from UIDAI"}, next("onFlowError"));
    }

    @Test
    public void withoutNetworkButtonsToastAndANewScreenReports1004() throws Exception {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Capabilities with no transport count as no network, as KycCoreRulesTest also shows.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        // next() below takes the first queued event, so this click must show only a toast and
        // queue no listener call.
        root.findViewById(R.id.generateOtpButton).performClick();
        assertEquals(activity.getString(StringResources.networkUnavailable), ShadowToast.getTextOfLatestToast());
        // A fragment attached while offline reports 1004 as it starts.
        AadhaarKycFragment offline = AadhaarKycFragment.newInstance(PAGE, "id", "secret", "web_session", "http://127.0.0.1:1");
        offline.setListener(listener);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, offline).commitNow();
        assertArrayEquals(new Object[]{1004, "Network not available"}, next("onFlowError"));
    }

    @Test
    public void loadFailureAsksOnceAndCancelGives10017() throws Exception {
        // getUrl gives the page itself and every other method returns TRUE, so isForMainFrame is
        // true and the error concerns the page.
        WebResourceRequest req = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(PAGE) : Boolean.TRUE);
        web.getWebViewClient().onReceivedError(webView, req, error(-6));
        // The first error turns loading on and opens a dialog.
        assertArrayEquals(new Object[]{true}, next("setLoading"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A second error while the dialog is showing queues no event, so the fragment asks only
        // once.
        web.getWebViewClient().onReceivedError(webView, req, error(-2));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(events.poll());
        // Cancelling the dialog ends the flow with 10017.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new Object[]{10017, "timeout cancelled by user"}, next("onFlowError"));
    }

    @Test
    public void subResourceLoadErrorLeavesTheFlowRunning() {
        // Here isForMainFrame is FALSE, for an image on the page.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(PAGE + "/logo.png") : Boolean.FALSE);
        web.getWebViewClient().onReceivedError(webView, image, error(-1));
        web.getWebViewClient().onReceivedError(webView, image, error(-2));
        shadowOf(Looper.getMainLooper()).idle();
        // Errors on sub-resources produce no event and no dialog, so the flow keeps going.
        assertNull(events.poll());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * A minimal WebResourceError with the chosen code and a fixed description.
     */
    private static WebResourceError error(int code) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return code;
            }

            @Override
            public CharSequence getDescription() {
                return "timeout";
            }
        };
    }
}
