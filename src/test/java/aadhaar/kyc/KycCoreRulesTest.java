/*
 * Unit tests for small helpers of the KYC package, run under Robolectric to get a real Context and
 * shadow services. They cover the auth header and network check, stored theme colours, image
 * scaling geometry, and JSON readers that fall back to defaults on bad input.
 */
package aadhaar.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class KycCoreRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void netUtilsBearerTokenAndNetworkCheck() {
        // Pins the exact header text built from user a and password b.
        assertEquals("Bearer YTpi", NetUtils.basicAuthHeader("a", "b"));
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi transport counts as available and capabilities with no transport count as
        // unavailable, so the check inspects the active network's capabilities and not just
        // whether one exists.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        assertTrue(NetUtils.isNetworkAvailable(context));
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        assertFalse(NetUtils.isNetworkAvailable(context));
    }

    @Test
    public void themeColorsStoreGivenColourOrResourceDefault() {
        ThemeColors colors = ThemeColors.getInstance();
        // Nothing stored yet: the default colours, never transparent
        assertEquals(context.getColor(ColorResources.defaultNegativeColor), colors.getNegativeColor(context));
        // Zero is stored but reads back as the resource default; non-zero colours read back
        // exactly as given.
        colors.setPrimaryColor(context, 0);
        colors.setSecondaryColor(context, Color.GREEN);
        colors.setNegativeColor(context, Color.BLUE);
        assertEquals(context.getColor(ColorResources.defaultPrimaryColor), colors.getPrimaryColor(context));
        assertEquals(Color.GREEN, colors.getSecondaryColor(context));
        assertEquals(Color.BLUE, colors.getNegativeColor(context));
    }

    @Test
    public void imageScalerFitsKeepingRatioAndCropsCentred() {
        // FIT scales by min(100/400, 100/200) = 0.25 to get 100×50, anchored at the origin rather
        // than centred.
        assertEquals(new Rect(0, 0, 100, 50), ImageScaler.fitRect(400, 200, 100, 100, ImageScaler.ScaleType.FIT));
        assertEquals(new Rect(0, 0, 50, 100), ImageScaler.fitRect(200, 400, 100, 100, ImageScaler.ScaleType.FIT));
        // CROP takes the centred square of the source: side min(400, 200) = 200, left edge (400 -
        // 200) / 2 = 100.
        assertEquals(new Rect(100, 0, 300, 200), ImageScaler.cropRect(400, 200, 100, 100, ImageScaler.ScaleType.CROP));
        // FIT crops nothing, so the whole source comes back.
        assertEquals(new Rect(0, 0, 400, 200), ImageScaler.cropRect(400, 200, 100, 100, ImageScaler.ScaleType.FIT));
        // resizeBitmap produces the size that fitRect predicts.
        Bitmap out = ImageScaler.resizeBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), 100, 100, ImageScaler.ScaleType.FIT);
        assertEquals(100, out.getWidth());
        assertEquals(50, out.getHeight());
    }

    @Test
    public void kycConfigReadsStepAndKeepsDefaultsOnBadJson() {
        // Sub-action types match regardless of case, so OTHER is skipped and both instruction
        // entries are kept.
        KycConfig config = new KycConfig("{\"type\":\"video\",\"video_length\":15,\"document_type\":\"PAN\",\"video_type\":\"otp\","
                + "\"sub_actions\":[{\"type\":\"USER_INSTRUCTION\",\"description\":\"Look\"},{\"type\":\"OTHER\",\"description\":\"x\"},"
                + "{\"type\":\"user_instruction\",\"description\":\"Smile\"}],"
                + "\"kycMessagingConstants\":{\"otpText\":\"Say\",\"preFaceDetect\":{\"message1\":\"m1\",\"message2\":\"m2\"}}}");
        assertEquals("video", config.getType());
        assertEquals(15, config.getVideoLength());
        assertEquals("PAN", config.getDocumentType());
        assertEquals("otp", config.getVideoType());
        assertEquals(Arrays.asList("Look", "Smile"), config.getInstructions());
        // getUserInstruction gives the last instruction, not the first.
        assertEquals("Smile", config.getUserInstruction());
        assertEquals("Say", config.getOtpText());
        assertEquals("m2", config.getMessage2());
        // A missing key reads as Not available.
        assertEquals("Not available", config.getTitle());
        // Unparsable input keeps every default: the text fields, a video length of 10 and a null
        // upload mode.
        KycConfig bad = new KycConfig("not json");
        assertEquals("Not available", bad.getType());
        assertEquals(10, bad.getVideoLength());
        assertNull(bad.getImageUploadMode());
    }

    @Test
    public void screenErrorInfoReadsStateAndDefaultsOnBadJson() {
        ScreenErrorInfo info = new ScreenErrorInfo("{\"screen\":\"offline_kyc\",\"error_code\":\"image_upload_error\",\"step\":\"2\"}");
        assertEquals("offline_kyc", info.getScreen());
        assertEquals("image_upload_error", info.getErrorCode());
        assertEquals("2", info.getStep());
        assertEquals("Not available", info.getOptionalOrMandatory());
        // One input is cut-off JSON and the other is a valid array rather than an object; both
        // leave the defaults, and the step's default differs from the other fields'.
        for (String bad : new String[]{"{", "[]"}) {
            ScreenErrorInfo d = new ScreenErrorInfo(bad);
            assertEquals("Not available", d.getScreen());
            assertEquals("N/A", d.getStep());
        }
    }
}
