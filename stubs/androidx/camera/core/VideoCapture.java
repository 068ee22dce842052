// Stand-in for CameraX's legacy VideoCapture (androidx.camera.core, not served): a recording writes a
// plain MP4 file (a movie header with the recorded duration, no tracks) where it was asked.
package androidx.camera.core;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Size;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {
    public static final int ERROR_RECORDING_IN_PROGRESS = 3;
    public static final int ERROR_FILE_IO = 4;
    public static final int ERROR_INVALID_CAMERA = 5;
    private OutputFileOptions options;
    private Executor executor;
    private OnVideoSavedCallback callback;
    private long startedAt;

    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        if (!isLive()) {
            executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, "Not bound to an open camera", null));
        } else if (this.options != null) {
            executor.execute(() -> callback.onError(ERROR_RECORDING_IN_PROGRESS, "A recording is in progress", null));
        } else {
            this.options = options;
            this.executor = executor;
            this.callback = callback;
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void stopRecording() {
        if (options == null) return;
        File file = options.file;
        Executor executor = this.executor;
        OnVideoSavedCallback callback = this.callback;
        options = null;
        try {
            writeMovie(file, SystemClock.elapsedRealtime() - startedAt);
            OutputFileResults results = new OutputFileResults(Uri.fromFile(file));
            executor.execute(() -> callback.onVideoSaved(results));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(ERROR_FILE_IO, e.getMessage(), e));
        }
    }

    /** An ISO base media file: ftyp, then moov holding one mvhd (timescale 1000, duration in ms). */
    private static void writeMovie(File file, long durationMs) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(20);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isom");
            out.writeInt(116);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.write(new byte[12]); // version, flags, creation and modification times
            out.writeInt(1000);
            out.writeInt((int) durationMs);
            out.writeInt(0x00010000); // rate 1.0
            out.writeShort(0x0100); // volume 1.0
            out.write(new byte[10]);
            for (int value : new int[] {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) out.writeInt(value);
            out.write(new byte[24]);
            out.writeInt(1); // next track id
        }
    }

    /**
     * Every setter is ignored in this stub, so aspect ratio, maximum resolution, camera, frame
     * rate and rotation shape nothing; CameraX's builder applies them to the recording.
     */
    public static final class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setMaxResolution(Size resolution) {
            return this;
        }

        public Builder setCameraSelector(CameraSelector cameraSelector) {
            return this;
        }

        public Builder setVideoFrameRate(int frameRate) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture();
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }
}
