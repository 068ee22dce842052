/*
 * Gives fixed names to generated R.layout ids. Each field holds the same int as the R field it
 * reads, so both names resolve to the same layout.
 */
package aadhaar.kyc;

import com.lormevan.partnerapp.R;

public final class LayoutIds {
    public static final int fragmentAadhaarKyc = R.layout.fragment_aadhaar_kyc;
    public static final int camera_fragment = R.layout.camera_fragment;
    public static final int fragment_video_preview = R.layout.fragment_video_preview;
    public static final int activity_torvenor_main = R.layout.activity_torvenor_main;
    public static final int activityIdAnalysis = R.layout.activity_id_analysis;
}
