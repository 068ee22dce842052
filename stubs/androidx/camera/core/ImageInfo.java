// Stand-in for CameraX's ImageInfo (androidx.camera.core, not served).
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
