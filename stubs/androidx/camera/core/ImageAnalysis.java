// Stand-in for CameraX's ImageAnalysis (androidx.camera.core, not served): the camera's frames go to the analyzer.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    final Size targetResolution;
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    boolean analyze(ImageProxy frame) {
        if (analyzer == null) return false;
        Analyzer target = analyzer;
        executor.execute(() -> target.analyze(frame));
        return true;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private Size targetResolution;

        /**
         * Frames come at exactly this size here; CameraX may pick a nearby supported size.
         */
        public Builder setTargetResolution(Size size) {
            targetResolution = size;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetResolution);
        }
    }
}
