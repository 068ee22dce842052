package aadhaar.kyc;

import com.lormevan.partnerapp.R;

public final class LayoutIds {
    public static final int fragmentAadhaarKyc = R.layout.fragment_aadhaar_kyc;
}
