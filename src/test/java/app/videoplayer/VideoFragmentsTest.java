/*
 * Robolectric tests for the two video screens. VideoCaptureFragment shows the camera, reveals its
 * record button once a face is detected, records for the length given in its arguments and reports
 * the saved file through its listener. VideoPreviewFragment plays a recorded file and reports
 * retake or submit. Each test hosts a fragment in a fresh AppCompatActivity, moves time by idling
 * the main looper for set spans, and checks the listener calls collected in calls.
 */
package app.videoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.VideoCapture;
import androidx.fragment.app.Fragment;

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

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import aadhaar.kyc.DrawableIds;
import aadhaar.kyc.ViewIds;
import events.FaceDetectionEvents;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentsTest {
    /**
     * Listener callbacks from either fragment, as readable strings in arrival order; tests compare
     * the whole list, so an extra or a missing callback fails.
     */
    private final List<String> calls = new ArrayList<>();
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    /**
     * The results from the last onVideoComplete, kept so the test can open the recorded file.
     */
    private VideoCapture.OutputFileResults saved;

    @Before
    public void setUp() {
        // Every test starts with no detected faces, so a face appears only when a test sets one.
        FaceDetection.setFaces(Collections.emptyList());
        // Initialises ML Kit's context by hand, since no start-up provider runs in this
        // environment.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
    }

    @After
    public void tearDown() {
        // Destroying the host moves any fragment still attached through its teardown callbacks
        // before the next test.
        host.destroy();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every message due by then, standing in
        // for real time passing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void add(Fragment fragment) {
        // commitNow attaches the fragment and creates its view synchronously; the 300 ms idle lets
        // anything the fragment posts while starting run before the test looks at views.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(300);
    }

    private VideoCaptureFragment recorder() {
        // Builds a capture fragment with a full argument set and a listener that logs each
        // callback into calls; tests add it themselves, so permissions can be granted first.
        VideoCaptureFragment fragment = new VideoCaptureFragment();
        Bundle args = new Bundle();
        args.putInt("cameraId", 0);
        args.putString("detection_type", "Face_Detection");
        args.putString("instruction_message", "Read the code aloud");
        args.putString("otp", "4821");
        args.putString("type", "otp_text");
        args.putString("subType", "USER_INSTRUCTION");
        args.putString("otpTextMessage", "Say this code");
        args.putString("otpAudioMessage", "");
        args.putString("preFaceDetectMessageOne", "Show your face");
        // The second pre-detection message is given in parentheses, and the first test expects the
        // on-screen text without them.
        args.putString("preFaceDetectMessageTwo", "(in good light)");
        // A 3-second recording, which the chronometer total later shows as "/00:03".
        args.putInt("video_length", 3);
        args.putStringArrayList("user_instruction_list", new ArrayList<>(Arrays.asList("Look at the camera")));
        fragment.setArguments(args);
        fragment.setListener(new VideoCaptureFragment.VideoCaptureListener() {
            @Override
            public void onPermissionsCheck(boolean granted) {
                calls.add("permissions " + granted);
            }

            @Override
            public void onVideoComplete(VideoCapture.OutputFileResults results, String otp, String type, boolean restarted) {
                calls.add("video " + otp + " " + type + " " + restarted);
                saved = results;
            }

            @Override
            public void onVideoError(String message) {
                calls.add("error " + message);
            }
        });
        return fragment;
    }

    @Test
    public void recordsWithAFaceAndStopsAtTheVideoLength() throws Exception {
        // All three permissions are granted before the fragment starts, so it goes to the camera;
        // the permission test leaves them out and gets "permissions false".
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        add(recorder());
        View record = activity.findViewById(kyc.R.id.fabRecordVideo);
        assertEquals("in good light", ((TextView) activity.findViewById(kyc.R.id.torvenor_txt_small_instruction)).getText().toString());
        // With no face detected yet, the record button stays hidden.
        assertEquals(View.GONE, record.getVisibility());
        // A non-null bitmap shows the preview view has already received a frame.
        assertTrue(((androidx.camera.view.PreviewView) activity.findViewById(kyc.R.id.viewFinder)).getBitmap() != null);

        // One face appears in the detector's results; after 300 ms of looper time the fragment has
        // handled it and shows the record button.
        FaceDetection.setFaces(Collections.singletonList(new Face(new Rect(100, 150, 300, 400), 0, 0, null, null, null)));
        idle(300);
        assertEquals(View.VISIBLE, record.getVisibility());
        record.performClick();
        // The total comes from video_length: 3 seconds gives "/00:03".
        assertEquals("/00:03", ((TextView) activity.findViewById(kyc.R.id.txt_chronometer_total)).getText().toString());
        // Robolectric does not run the chronometer's own ticks: the test ticks it.
        Chronometer chronometer = activity.findViewById(kyc.R.id.chronometer);
        // Two seconds in, one tick is still short of the 3-second length, so no callback may have
        // fired yet.
        idle(2000);
        chronometer.getOnChronometerTickListener().onChronometerTick(chronometer);
        idle(100);
        assertTrue(calls.isEmpty());
        // One more second reaches 3 seconds; the tick after it ends the recording, and the 100 ms
        // idle lets the completion callback arrive.
        idle(1000);
        chronometer.getOnChronometerTickListener().onChronometerTick(chronometer);
        idle(100);

        // Exactly one completion, carrying the otp and type from the arguments and false for the
        // restart flag, with no error or permission callbacks.
        assertEquals(Collections.singletonList("video 4821 otp_text false"), calls);
        // In an MP4 file, bytes 4 to 7 hold the type of the first box, which is "ftyp", so a real
        // video file was written at the saved URI.
        byte[] head = Arrays.copyOfRange(Files.readAllBytes(new File(saved.getSavedUri().getPath()).toPath()), 4, 8);
        assertArrayEquals("ftyp".getBytes(), head);
    }

    @Test
    public void missingPermissionIsReported() {
        // No permissions are granted here, so starting the fragment reports a failed check and
        // nothing else.
        add(recorder());
        assertEquals(Collections.singletonList("permissions false"), calls);
    }

    @Test
    public void aRemovedRecorderIgnoresFaces() {
        VideoCaptureFragment fragment = recorder();
        add(fragment);
        View record = activity.findViewById(kyc.R.id.fabRecordVideo);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        FaceDetectionEvents.getInstance().post(Collections.singletonList(new Face(new Rect(100, 150, 300, 400), 0, 0, null, null, null)));
        assertEquals(View.GONE, record.getVisibility());
    }

    private VideoPreviewFragment player() throws Exception {
        // The preview gets an empty temporary file in the cache directory, and the test drives
        // playback by hand through the shadow VideoView.
        File video = File.createTempFile("video", ".mp4", activity.getCacheDir());
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        Bundle args = new Bundle();
        args.putString("filePath", video.getPath());
        args.putString("otp", "4821");
        // The preview reads the type under otp_type, while the capture fragment's argument was
        // named type.
        args.putString("otp_type", "otp_text");
        fragment.setArguments(args);
        fragment.setListener(new VideoPreviewFragment.Listener() {
            @Override
            public void retakeVideo() {
                calls.add("retake");
            }

            @Override
            public void submitVideo() {
                calls.add("submit");
            }
        });
        // The fragment is already added when it is returned, so tests can find its views at once.
        add(fragment);
        return fragment;
    }

    @Test
    public void previewPlaysPausesAndSeeks() throws Exception {
        VideoPreviewFragment fragment = player();
        // The OTP label joins a fixed "OTP " prefix with the otp argument.
        assertEquals("OTP 4821", ((TextView) activity.findViewById(ViewIds.txt_prev_otp_torvenor)).getText().toString());
        // The test fires the prepared callback itself, so play and seek then act as they would
        // once the file is ready.
        shadowOf(fragment.getVideoView()).getOnPreparedListener().onPrepared(null);

        // The play button toggles: the first tap starts playback and shows the pause icon, the
        // second pauses and brings back the play icon.
        activity.findViewById(ViewIds.imagePlay).performClick();
        assertTrue(fragment.getVideoView().isPlaying());
        assertEquals(DrawableIds.pauseIcon, shadowOf(fragment.getImagePlay().getDrawable()).getCreatedFromResId());
        activity.findViewById(ViewIds.imagePlay).performClick();
        assertFalse(fragment.getVideoView().isPlaying());
        assertEquals(DrawableIds.playIcon, shadowOf(fragment.getImagePlay().getDrawable()).getCreatedFromResId());

        // With max 10,000 and progress 4,000, the stop-touch handler leaves the video at position
        // 4,000, the same number as the progress.
        fragment.getSeekBar().setMax(10_000);
        fragment.getSeekBar().setProgress(4000);
        shadowOf(fragment.getSeekBar()).getOnSeekBarChangeListener().onStopTrackingTouch(fragment.getSeekBar());
        assertEquals(4000, fragment.getVideoView().getCurrentPosition());
        // Submit only calls the listener; play and seek added nothing to calls.
        activity.findViewById(ViewIds.submit_video).performClick();
        assertEquals(Collections.singletonList("submit"), calls);
    }

    @Test
    public void retakeBeforeTheVideoIsReady() throws Exception {
        // Retake is tapped without onPrepared ever firing, and the callback still arrives.
        player();
        activity.findViewById(ViewIds.retake_video).performClick();
        assertEquals(Collections.singletonList("retake"), calls);
    }

    @Test
    public void progressStopsWhenThePreviewIsLeft() throws Exception {
        VideoPreviewFragment fragment = player();
        // The video is prepared again when its surface comes back, e.g. after the app was in the background.
        shadowOf(fragment.getVideoView()).getOnPreparedListener().onPrepared(null);
        // The second prepare repeats what happens when the surface comes back; the checks below
        // then show that after removal no progress update moves the fragment's position, including
        // one started by a repeated prepare.
        shadowOf(fragment.getVideoView()).getOnPreparedListener().onPrepared(null);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // A running progress update would pick up this seek within the two seconds of looper time;
        // the fragment's position staying at 0.0 shows that none ran.
        fragment.getVideoView().seekTo(4000);
        idle(2000);
        assertEquals(0.0, fragment.getCurrentPosition(), 0);
    }
}
