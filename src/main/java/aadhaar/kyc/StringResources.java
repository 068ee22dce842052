/*
 * Names string resource ids. networkUnavailable and network_error hold one id, so they always show
 * the same text.
 */
package aadhaar.kyc;

import com.lormevan.partnerapp.R;

public final class StringResources {
    public static final int networkUnavailable = R.string.kyc_core_network_unavailable;
    public static final int network_error = R.string.kyc_core_network_unavailable;
    public static final int generateOtp = R.string.kyc_core_generate_otp;
}
