/*
 * Copies view ids from the generated R class into public constants, read when this class is
 * initialised. Other code can then refer to the layout's views through these names.
 */
package kyc;

/** View ids of the capture fragment layout. */
public final class IdResources {
    public static final int captureButton = R.id.captureButton;
    public static final int cropButton = R.id.cropButton;
    public static final int controlsLayout = R.id.controlsLayout;
    public static final int captureFab = R.id.captureFab;
    public static final int titleText = R.id.titleText;
    public static final int descriptionText = R.id.descriptionText;
    public static final int sideLabel = R.id.sideLabel;
    public static final int backButton = R.id.backButton;
    public static final int selfieCameraView = R.id.selfieCameraView;
    public static final int documentCameraView = R.id.documentCameraView;
}
