/*
 * Robolectric tests for CameraFragment in its ID-card and selfie modes, chosen through the
 * arguments to newInstance. Each test builds the fragment, attaches a listener that records
 * callback names in calls and their URIs in uris, hosts it in an AppCompatActivity, then feeds
 * fake face results and taps on-screen buttons, idling the main looper after each step. The ID
 * flows pass through CropImageActivity, which the crop helper runs and answers in place of the
 * system. The selfie flows enable the shutter only for a face inside the overlay frame, and in the
 * liveness test only after a series of poses.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import aadhaar.kyc.ViewIds;
import events.FaceDetectionEvents;
import in.torvenor.sdk.kyc.cropper.CropImageActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CameraFragmentTest {
    /**
     * One callback name per listener call, so a test can check which callback fired and that it
     * fired only once.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The URIs from those callbacks, flattened in argument order: three per complete, one per
     * single, two per selfie.
     */
    private final List<Uri> uris = new ArrayList<>();
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    private CameraFragment fragment;

    @Before
    public void setUp() {
        // Clears faces left from an earlier test, so the detector starts with none.
        FaceDetection.setFaces(Collections.emptyList());
        // On a device ML Kit's start-up provider does this when the app starts; Robolectric creates no provider.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
    }

    private void start(CameraFragment cameraFragment) {
        // The listener is set before the fragment is added, so no callback fired during start-up
        // can be missed.
        fragment = cameraFragment;
        fragment.setCaptureListener(new CameraFragment.CaptureListener() {
            @Override
            public void onCaptureComplete(Uri front, Uri back, Uri selfie) {
                calls.add("complete");
                uris.add(front);
                uris.add(back);
                uris.add(selfie);
            }

            @Override
            public void onSingleImageCaptured(Uri imageUri) {
                calls.add("single");
                uris.add(imageUri);
            }

            @Override
            public void onSelfieCaptured(Uri autoCapturedUri, Uri imageUri) {
                calls.add("selfie");
                uris.add(autoCapturedUri);
                uris.add(imageUri);
            }
        });
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        // commitNow lays the fragment out at once; the 300 ms idle then lets posted start-up work
        // finish.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(300);
    }

    @After
    public void tearDown() {
        host.destroy();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        // Fails when the control is not visible, so a test cannot pass by pressing a button a user
        // would not see.
        assertEquals(View.VISIBLE, view(id).getVisibility());
        view(id).performClick();
        // 200 ms of looper time after each tap lets the screen change it triggers finish before
        // the next check.
        idle(200);
    }

    /** A face inside the overlay frame, as the fragment's frame check wants it, or at the frame's edge. */
    private Face face(boolean inFrame, float eulerX, float eulerY, float smile, float eyesOpen) {
        // The overlay shape is read from the live fragment, so the fragment must already be laid
        // out. The in-frame box starts 10 px right of the shape's left edge and 1 px above its
        // top, and its right and bottom are the shape's right and bottom divided by 1.8, less one;
        // for a shape of 100, 400, 1000, 1600 that gives a box of 110, 399, 554, 887.
        RectF shape = fragment.getShapeBoundingBox();
        Rect box = inFrame ? new Rect((int) shape.left + 10, (int) shape.top - 1,
                (int) (shape.right / 1.8) - 1, (int) (shape.bottom / 1.8) - 1) : new Rect(0, 0, 50, 50);
        // The same eye value is passed for both eyes, so 0.1 sets both low and 1 sets both fully
        // open.
        return new Face(box, eulerX, eulerY, smile, eyesOpen, eyesOpen);
    }

    private void show(Face face) {
        // Replaces the detector's result with this single face; the 300 ms idle gives the fragment
        // time to process it.
        FaceDetection.setFaces(Collections.singletonList(face));
        idle(300);
    }

    /** Runs the crop screen on the launched request, taps Crop and hands its result back. */
    private void crop() {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Confirms the captured image went to the cropper before the test drives it.
        assertEquals(CropImageActivity.class.getName(), request.intent.getComponent().getClassName());
        // The crop activity is built from the intent the fragment sent, so it works on the actual
        // captured image.
        CropImageActivity cropActivity = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        cropActivity.findViewById(kyc.R.id.crop_button).performClick();
        // The crop screen's own result code and data are delivered back to the host activity, as
        // the system would do on return.
        shadowOf(activity).receiveResult(request.intent, shadowOf(cropActivity).getResultCode(),
                shadowOf(cropActivity).getResultIntent());
        idle(200);
    }

    @Test
    public void idCaptureCropsFrontThenBack() {
        // With the fifth argument true, this flow asks for a back side after the front.
        start(CameraFragment.Companion.newInstance(1, false, 0, false, true, false, false));
        TextView side = activity.findViewById(ViewIds.torvenor_txt_capture);
        assertEquals("Front Side", side.getText().toString());

        // Capture shows the still preview, and "use this" sends it to cropping; only after the
        // crop returns does the screen move on to the back side, with the retake bar hidden.
        click(ViewIds.capture_button);
        assertEquals(View.VISIBLE, view(ViewIds.torvenor_img_preview).getVisibility());
        click(ViewIds.btn_use_this);
        crop();
        // No callback after the front side: the fragment waits until both sides are cropped.
        assertTrue(calls.isEmpty());
        assertEquals("Back Side", side.getText().toString());
        assertEquals(View.GONE, view(ViewIds.lnr_retake_layout).getVisibility());

        click(ViewIds.capture_button);
        click(ViewIds.btn_use_this);
        crop();
        assertEquals(Collections.singletonList("complete"), calls);
        assertNotNull(uris.get(0));
        assertNotNull(uris.get(1));
        assertNotEquals(uris.get(0), uris.get(1));
        // Front and back are separate files, and the selfie slot is null because no selfie was
        // asked for.
        assertNull(uris.get(2));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uris.get(0).getPath(), size);
        // The cropped front keeps a width-to-height ratio of 1.6, for example 1,600 by 1,000
        // pixels, within 0.01; only bounds are decoded, so no pixel data is loaded.
        assertEquals(1.6, (double) size.outWidth / size.outHeight, 0.01);
    }

    @Test
    public void retakeBringsBackTheCamera() {
        // With the fifth argument false only one side is taken, so one crop completes the flow and
        // the back URI is null.
        start(CameraFragment.Companion.newInstance(1, false, 0, false, false, false, false));
        click(ViewIds.capture_button);
        // Retake drops the shot and returns to the live camera with the preview image hidden.
        click(ViewIds.btn_retake);
        assertEquals(View.GONE, view(ViewIds.torvenor_img_preview).getVisibility());
        click(ViewIds.capture_button);
        click(ViewIds.btn_use_this);
        crop();
        assertEquals(Collections.singletonList("complete"), calls);
        assertNull(uris.get(1));
    }

    @Test
    public void selfieShutterWaitsForAFaceInTheFrame() {
        // A face in the corner leaves the shutter disabled; only a face inside the overlay frame
        // enables it.
        start(CameraFragment.Companion.newInstance(0, false, 0, true, false, false, true));
        View shutter = view(ViewIds.capture_button);
        show(face(false, 0, 0, 0, 1));
        assertFalse(shutter.isEnabled());
        show(face(true, 0, 0, 0, 1));
        assertTrue(shutter.isEnabled());

        click(ViewIds.capture_button);
        click(ViewIds.btn_use_this);
        assertEquals(Collections.singletonList("single"), calls);
        // The selfie goes out with no crop step, as a single non-empty file.
        assertTrue(new java.io.File(uris.get(0).getPath()).length() > 0);
    }

    @Test
    public void livenessChallengesThenSelfie() {
        // With these arguments the shutter stays hidden while the poses below are shown one after
        // another, and it appears only after the last of them.
        start(CameraFragment.Companion.newInstance(0, true, 6, true, false, false, true));
        View shutter = view(ViewIds.capture_button);
        // Eyes at 0.1 with a level head count as the blink, and that frame is the auto-capture
        // that later comes back as the first selfie URI.
        show(face(true, 0, 0, 0, 0.1f)); // blink, head straight: the auto-capture
        assertFalse(shutter.isShown());
        show(face(true, 0, 0, 0.9f, 1)); // smile
        // A yaw of -30 is used for looking right and +30 for looking left; a pitch of 10 for up
        // and -10 for down.
        show(face(true, 0, -30, 0, 1)); // look right
        show(face(true, 10, 0, 0, 1)); // look up
        assertFalse(shutter.isShown());
        show(face(true, -10, 0, 0, 1)); // look down
        show(face(true, 0, 30, 0, 1)); // look left
        // A plain front face after the last pose brings the shutter back, shown and enabled.
        show(face(true, 0, 0, 0, 1));
        assertTrue(shutter.isShown() && shutter.isEnabled());

        click(ViewIds.capture_button);
        click(ViewIds.btn_use_this);
        assertEquals(Collections.singletonList("selfie"), calls);
        // The auto-captured blink image and the shutter image arrive as two different URIs.
        assertNotEquals(uris.get(0), uris.get(1));
    }

    @Test
    public void cropCancelGoesBackToTheLiveCamera() {
        start(CameraFragment.Companion.newInstance(1, false, 0, false, false, false, false));
        // Here the crop request is answered as cancelled instead of running the crop screen.
        click(ViewIds.capture_button);
        click(ViewIds.btn_use_this);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Pausing and stopping the host reproduces the lifecycle the camera goes through while the
        // crop screen covers it; the result then arrives before restart and resume, as on a
        // device.
        host.pause().stop(); // the crop screen is over the camera
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        host.restart().resume();
        idle(200);
        // After a cancelled crop the fragment drops the shot: the retake bar and preview are gone
        // and the shutter is back.
        assertEquals(View.GONE, view(ViewIds.lnr_retake_layout).getVisibility());
        assertEquals(View.GONE, view(ViewIds.torvenor_img_preview).getVisibility());
        assertTrue(view(ViewIds.capture_button).isShown());
    }

    @Test
    public void removedSelfieScreenTakesNoMoreFaces() {
        start(CameraFragment.Companion.newInstance(0, false, 0, true, false, false, true));
        View shutter = view(ViewIds.capture_button);
        // The face is built before removal because face() reads the overlay shape from the
        // attached fragment.
        Face inFrame = face(true, 0, 0, 0, 1);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Posting straight onto the FaceDetectionEvents singleton stands in for another camera
        // screen still sending faces; the removed fragment does not react, so its shutter stays
        // disabled.
        FaceDetectionEvents.getInstance().post(Collections.singletonList(inFrame)); // another camera screen's faces
        idle(200);
        assertFalse(shutter.isEnabled());
    }
}
