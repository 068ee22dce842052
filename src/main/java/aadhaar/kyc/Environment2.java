package aadhaar.kyc;

public enum Environment2 {
    SANDBOX,
    PRODUCTION
}
