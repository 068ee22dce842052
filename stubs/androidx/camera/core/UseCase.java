// Stand-in for CameraX's UseCase (androidx.camera.core, not served): works only while bound to an open camera.
package androidx.camera.core;

public abstract class UseCase {
    StandInCamera camera;

    boolean isLive() {
        return camera != null && camera.isOpen();
    }
}
