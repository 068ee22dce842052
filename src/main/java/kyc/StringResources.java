/*
 * Exposes one string resource id from R as a constant.
 */
package kyc;

/** String resource ids of the camera screens. */
public final class StringResources {
    public static final int cameraConfig = R.string.camera_config;
}
