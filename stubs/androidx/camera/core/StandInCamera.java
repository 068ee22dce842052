// Stand-in for the camera device behind CameraX (not served; no CameraX class): one camera per
// lifecycle owner, open while the owner is started. It sends a plain grey frame every 100 ms to the
// bound Preview and ImageAnalysis (a new analysis frame only once the last one is closed); a still
// capture is that picture.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInCamera implements LifecycleEventObserver {
    static final long FRAME_MS = 100;
    private static final Map<LifecycleOwner, StandInCamera> cameras = new HashMap<>();
    private final List<UseCase> useCases = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::sendFrame;
    private boolean open;
    private boolean frameOut;

    public static void bind(LifecycleOwner owner, UseCase... useCases) {
        StandInCamera camera = cameras.get(owner);
        if (camera == null) {
            camera = new StandInCamera();
            cameras.put(owner, camera);
            owner.getLifecycle().addObserver(camera);
        }
        for (UseCase useCase : useCases) {
            if (useCase == null) continue;
            useCase.camera = camera;
            camera.useCases.add(useCase);
        }
    }

    public static void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase == null || useCase.camera == null) continue;
            useCase.camera.useCases.remove(useCase);
            useCase.camera = null;
        }
    }

    boolean isOpen() {
        return open;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            open = true;
            handler.postDelayed(nextFrame, FRAME_MS);
        } else if (event == Lifecycle.Event.ON_STOP) {
            open = false;
            handler.removeCallbacks(nextFrame);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            unbind(useCases.toArray(new UseCase[0]));
            cameras.remove(owner);
        }
    }

    Bitmap picture() {
        Size size = new Size(480, 640);
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis && ((ImageAnalysis) useCase).targetResolution != null) {
                size = ((ImageAnalysis) useCase).targetResolution;
            }
        }
        Bitmap picture = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        return picture;
    }

    private void sendFrame() {
        if (!open) return;
        Bitmap picture = picture();
        for (UseCase useCase : new ArrayList<>(useCases)) {
            if (useCase instanceof Preview) ((Preview) useCase).show(picture);
            if (useCase instanceof ImageAnalysis && !frameOut) frameOut = ((ImageAnalysis) useCase).analyze(new Frame(picture));
        }
        handler.postDelayed(nextFrame, FRAME_MS);
    }

    private final class Frame implements ImageProxy {
        private final Bitmap picture;

        Frame(Bitmap picture) {
            this.picture = picture;
        }

        @Override
        public int getWidth() {
            return picture.getWidth();
        }

        @Override
        public int getHeight() {
            return picture.getHeight();
        }

        @Override
        public ImageInfo getImageInfo() {
            // Rotation is always 0 in this stub; CameraX reports how far each frame must turn to
            // match the target rotation.
            return () -> 0;
        }

        @Override
        public Bitmap toBitmap() {
            return picture;
        }

        @Override
        public void close() {
            frameOut = false;
        }
    }
}
