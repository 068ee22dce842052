/*
 * Exposes the capture layout's resource id under a plain constant name.
 */
package kyc;

/** Layout ids of the KYC capture screens. */
public final class LayoutResources {
    public static final int captureFragment = R.layout.capture_fragment;
}
