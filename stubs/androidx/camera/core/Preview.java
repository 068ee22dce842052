// Stand-in for CameraX's Preview (androidx.camera.core, not served): hands each camera frame to its surface.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    void show(Bitmap frame) {
        if (surfaceProvider != null) surfaceProvider.onFrame(frame);
    }

    public interface SurfaceProvider {
        /**
         * CameraX's provider instead gets a SurfaceRequest, not finished bitmaps.
         */
        void onFrame(Bitmap frame);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
