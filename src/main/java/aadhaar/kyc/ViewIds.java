package aadhaar.kyc;

import com.lormevan.partnerapp.R;

public final class ViewIds {
    public static final int aadhaarLayout = R.id.aadhaarLayout;
    public static final int otpLayout = R.id.otpLayout;
    public static final int loadingLayout = R.id.loadingLayout;
    public static final int progressBar = R.id.progressBar;
    public static final int webView = R.id.webView;
    public static final int captchaImage = R.id.captchaImage;
    public static final int generateOtpButton = R.id.generateOtpButton;
    public static final int aadhaarError = R.id.aadhaarError;
    public static final int statusText = R.id.statusText;
    public static final int captchaError = R.id.captchaError;
    public static final int otpStatusText = R.id.otpStatusText;
    public static final int submitButton = R.id.submitButton;
    public static final int refreshCaptchaButton = R.id.refreshCaptchaButton;
    public static final int aadhaarInput = R.id.aadhaarInput;
    public static final int captchaInput = R.id.captchaInput;
    public static final int otpInput = R.id.otpInput;
    public static final int shareCodeInput = R.id.shareCodeInput;
    public static final int consent1 = R.id.consent1;
    public static final int consent2 = R.id.consent2;
    public static final int consent3 = R.id.consent3;
    public static final int consentOverlay1 = R.id.consentOverlay1;
    public static final int consentOverlay2 = R.id.consentOverlay2;
    public static final int consentOverlay3 = R.id.consentOverlay3;
    public static final int fragmentContainer = R.id.fragment_container;
    public static final int fragment_container = R.id.fragment_container;
}
