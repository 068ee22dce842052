package aadhaar.kyc;

public final class DrawableIds {
    // Drawable resource IDs
    public static final int logoRes = 2131165727;
    public static final int bannerRes = 2131165728;
}
