/*
 * Lists the two session environments. The launcher lowercases the chosen name and picks its base
 * URL by it.
 */
package aadhaar.kyc;

public enum KycEnvironment {
    SANDBOX,
    PRODUCTION
}
