/*
 * Exposes the alert dialog style resource ID as one shared constant.
 */
package aadhaar.kyc;

public final class ColorIds {
    public static final int alertDialogTheme = kyc.R.style.TorvenorAlertDialogTheme;
}
