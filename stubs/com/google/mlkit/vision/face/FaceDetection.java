// Stand-in for ML Kit's FaceDetection (com.google.mlkit.vision.face, not served): a detector with no
// model; it finds the faces the run has put before the camera with setFaces.
package com.google.mlkit.vision.face;

import java.util.ArrayList;
import java.util.List;

public final class FaceDetection {
    static volatile List<Face> faces = new ArrayList<>();

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }

    /** The faces in front of the camera from now on. */
    public static void setFaces(List<Face> faces) {
        // ML Kit has no setFaces; the given list is copied.
        FaceDetection.faces = new ArrayList<>(faces);
    }
}
