// Stand-in for ML Kit's ObjectDetectorOptions (com.google.mlkit.vision.objects.defaults, not served).
package com.google.mlkit.vision.objects.defaults;

public class ObjectDetectorOptions {
    public static final int STREAM_MODE = 1;

    public static class Builder {
        /**
         * Ignored here, as is enableClassification; ML Kit's options keep both.
         */
        public Builder setDetectorMode(int detectorMode) {
            return this;
        }

        public Builder enableClassification() {
            return this;
        }

        public ObjectDetectorOptions build() {
            return new ObjectDetectorOptions();
        }
    }
}
