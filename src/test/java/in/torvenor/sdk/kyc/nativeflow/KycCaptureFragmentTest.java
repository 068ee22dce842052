/*
 * Robolectric tests that run KycCaptureFragment's document capture inside a bare
 * AppCompatActivity, with one fake camera and a display turned to ROTATION_90. setUp attaches the
 * fragment with back-side capture required and stores each listener callback in the complete or
 * error array. It also gives the camera TextureView a surface so preview can start. captureAndCrop
 * plays one round: a still is saved, the preview restarts, crop is tapped, and the crop screen's
 * result comes back while the host is stopped and then restarted. openCameras counts the camera
 * devices still open, so tests can require exactly one.
 */
package in.torvenor.sdk.kyc.nativeflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import in.torvenor.sdk.kyc.cropper.CropImageActivity;

@RunWith(RobolectricTestRunner.class)
public class KycCaptureFragmentTest {
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    private KycCaptureFragment fragment;
    private Object[] complete;
    private Object[] error;

    @Before
    public void setUp() {
        // Activity.getDisplay() needs an activity context.
        System.setProperty("robolectric.createActivityContexts", "true");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        // Registers camera "0" with default characteristics, so the fragment has exactly one
        // device to open.
        shadowOf((CameraManager) activity.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The rotated display is what leads the first test to expect a camera view that is wider
        // than it is tall.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        Bundle args = new Bundle();
        // With back side required, a cropped front moves the flow on to the back side instead of
        // completing it, as the first test checks.
        args.putBoolean("isbackRequired", true);
        fragment = new KycCaptureFragment();
        fragment.setArguments(args);
        // The listener only records its arguments. complete and error stay null until it is
        // called, and the tests assert on that.
        fragment.setCaptureListener(new KycCaptureFragment.CaptureListener() {
            @Override
            public void onCaptureComplete(Uri front, Uri back, Uri selfie) {
                complete = new Object[]{front, back, selfie};
            }

            @Override
            public void onCaptureError(int code, String message) {
                error = new Object[]{code, message};
            }
        });
        // commitNow makes the fragment's view exist before cameraView() reads it on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A Robolectric TextureView has no surface of its own. Setting one lets the fragment treat
        // the preview surface as ready, and idling the looper runs whatever was posted during
        // setup.
        cameraView().setSurfaceTexture(new SurfaceTexture(0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.createActivityContexts");
    }

    /** Camera devices opened in this test and not closed since. */
    private static long openCameras() {
        // The shadow keeps every device it ever created in this static set, including closed ones.
        // The filter below keeps only those still open.
        Set<CameraDevice> cameras = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "createdCameras");
        return cameras.stream().filter(camera -> {
            try {
                // A closed device throws from createCaptureRequest, so a request that can be built
                // means the device is still open.
                camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                return true;
            } catch (IllegalStateException | CameraAccessException closed) {
                return false;
            }
        }).count();
    }

    private TextureView cameraView() {
        return fragment.getView().findViewById(kyc.R.id.documentCameraView);
    }

    private static File jpeg() throws Exception {
        File file = File.createTempFile("crop", ".jpg");
        // Two bytes are written so the temp file exists and is not empty.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8});
        return file;
    }

    /** The camera hands over a still, the user crops it, the crop screen (over the camera screen) returns its file. */
    private Intent captureAndCrop(File cropped, int resultCode, Intent result) throws Exception {
        // Hands the fragment a saved still, as the camera would. The preview restart that follows
        // is what brings up the review controls.
        fragment.onPhotoSaved(new byte[]{1}, jpeg());
        fragment.onPreviewStarted();
        shadowOf(Looper.getMainLooper()).idle();
        // The controls are only visible once a photo is waiting for review, so crop is tapped from
        // the right state.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(kyc.R.id.controlsLayout).getVisibility());
        fragment.getView().findViewById(kyc.R.id.cropButton).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Stopping the host before the result arrives copies the crop screen covering the camera
        // screen. The fragment then gets the result while stopped and resumes afterwards.
        host.pause().stop();
        // With no explicit result intent, the crop reports the given file as its data Uri.
        shadowOf(activity).receiveResult(crop.intent, resultCode, result != null ? result : new Intent().setData(Uri.fromFile(cropped)));
        host.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return crop.intent;
    }

    @Test
    public void capturesFrontThenBackAndHandsTheCropsToTheListener() throws Exception {
        assertTrue(cameraView().getLayoutParams().height < cameraView().getLayoutParams().width);
        File front = jpeg();
        Intent crop = captureAndCrop(front, Activity.RESULT_OK, null);
        // The crop intent asks for a 4 to 2.5 ratio, that is 1.6 units of width per unit of
        // height.
        assertEquals(4f, crop.getFloatExtra("aspectX", 0), 0f);
        assertEquals(2.5f, crop.getFloatExtra("aspectY", 0), 0f);
        // Only the front is done and the back is required, so nothing has completed yet and the
        // label now names the back side.
        assertNull(complete);
        assertEquals("Back Side", ((TextView) fragment.getView().findViewById(kyc.R.id.sideLabel)).getText().toString());

        File back = jpeg();
        captureAndCrop(back, Activity.RESULT_OK, null);
        // complete holds front, back and selfie in that order. This flow never takes a selfie, so
        // the third slot is null.
        assertEquals(Uri.fromFile(front), complete[0]);
        assertEquals(Uri.fromFile(back), complete[1]);
        assertNull(complete[2]);
    }

    @Test
    public void cropCancelReturnsToTheCameraAndCropErrorReachesTheListener() throws Exception {
        // A cancel with an empty intent hides the controls and reports no error.
        captureAndCrop(null, Activity.RESULT_CANCELED, new Intent());
        assertEquals(View.GONE, fragment.getView().findViewById(kyc.R.id.controlsLayout).getVisibility());
        assertNull(error);
        // Result code 204 carrying an "error" throwable reaches the listener as code 10010 with
        // that throwable's message.
        captureAndCrop(null, 204, new Intent().putExtra("error", new IllegalStateException("Out of memory")));
        assertEquals(10010, error[0]);
        assertEquals("Out of memory", error[1]);
        // Code 205 with no extra reports a fixed message instead.
        captureAndCrop(null, 205, new Intent());
        assertEquals("User cancelled before completion.", error[1]);
    }

    @Test
    public void backSideRunsOnTheNewViewsCameraOnly() throws Exception {
        // After the front crop the fragment moves to the back side. One open device means the
        // front's camera did not stay open next to the new one.
        captureAndCrop(jpeg(), Activity.RESULT_OK, null);
        assertEquals(1, openCameras());
    }

    @Test
    public void cameraReopensAfterACancelledCropAndABackground() throws Exception {
        captureAndCrop(null, Activity.RESULT_CANCELED, new Intent());
        // A full background and foreground after the cancel must still end with exactly one camera
        // open, neither zero nor two.
        host.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, openCameras());
    }
}
