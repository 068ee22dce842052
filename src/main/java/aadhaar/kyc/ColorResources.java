/*
 * Gives the SDK's colour resource ids fixed names, each holding the same int as the generated
 * R.color field it reads.
 */
package aadhaar.kyc;

import com.lormevan.partnerapp.R;

/** Colour ids; callers read them as "#aarrggbb" text through getString. */
public final class ColorResources {
    public static final int defaultTextColor = R.color.kyc_core_text;
    public static final int progressTextColor = R.color.kyc_core_progress_text;
    public static final int defaultNegativeColor = R.color.kyc_core_negative;
    public static final int defaultPrimaryColor = R.color.kyc_core_primary;
    public static final int defaultSecondaryColor = R.color.kyc_core_secondary;
    /**
     * Same id as defaultPrimaryColor, and secondary_color matches defaultSecondaryColor, so both
     * names reach one resource.
     */
    public static final int primary_color = R.color.kyc_core_primary;
    public static final int secondary_color = R.color.kyc_core_secondary;
}
