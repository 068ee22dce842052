/*
 * Holds one integer constant in a final class.
 */
package aadhaar.kyc;

public final class StringIds {
    /**
     * Compile-time constant, so referencing classes inline it and must be recompiled when it
     * changes.
     */
    public static final int resId = 2131558400;
}
