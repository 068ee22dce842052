/*
 * Gives the pause and play icon resource IDs stable shared names.
 */
package aadhaar.kyc;

public final class DrawableIds {
    // Drawable resource IDs
    public static final int pauseIcon = kyc.R.drawable.ic_pause;
    public static final int playIcon = kyc.R.drawable.ic_play_arrow;
}
