package aadhaar.kyc;

public final class ColorIds {
    public static final int colorResId = 2131886315;
}
