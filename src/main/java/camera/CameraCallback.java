/*
 * Declares how the camera side reports back to its user. Each method is one event, and failures
 * arrive as exception arguments rather than being thrown.
 */
package camera;

import android.hardware.camera2.CameraDevice;
import android.util.Size;

import java.io.File;

/** Events of the Camera2 capture that CameraController runs for KycCaptureFragment. */
public interface CameraCallback {
    void onPhotoSaved(byte[] jpegData, File photoFile);

    void onPreviewStarted();

    void onPreviewStopped();

    void onCameraConfigured(CameraDevice camera, String id, Size configuredSize, int rotation, boolean isFront);

    void onCameraError(Exception error);
}
