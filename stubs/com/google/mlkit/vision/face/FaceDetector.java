// Stand-in for ML Kit's FaceDetector (com.google.mlkit.vision.face, not served): reports the faces
// in front of the camera (FaceDetection.setFaces); without classification it leaves out the
// smile and eye probabilities.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    private final FaceDetectorOptions options;
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /**
     * The image is never read, unlike ML Kit, whose result depends on it.
     */
    public Task<List<Face>> process(InputImage image) {
        if (closed) return Tasks.forException(new MlKitException("The detector is closed", MlKitException.UNAVAILABLE));
        List<Face> found = new ArrayList<>();
        for (Face face : FaceDetection.faces) {
            found.add(options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL ? face
                    : new Face(face.getBoundingBox(), face.getHeadEulerAngleX(), face.getHeadEulerAngleY(), null, null, null));
        }
        return Tasks.forResult(found);
    }

    public void close() {
        closed = true;
    }
}
