/*
 * Wraps a failure as a checked exception tagged with an ErrorCode, so the numeric code and default
 * text travel with it. Callers read the error and errorMessage fields. Both constructors call
 * super() with no text, so the exception's own Throwable getMessage returns null.
 */
package aadhaar.kyc;

/**
 * Exception carrying an error code and an error message.
 */

public final class KycException extends Exception {

    public enum ErrorCode {

        /**
         * Numeric codes are set explicitly rather than taken from position, so reordering the
         * constants keeps each code.
         */
        INVALID_INPUT(1001, "Invalid Input"),
        INIT_NOT_CALLED(1002, "Init not called yet."),
        TORVENOR_INTERNAL_ERROR(1003, "Acme internal error"),
        UNAUTHORIZED_ACCESS(1004, "Unauthorized access."),
        TORVENOR_PERMISSIONS_REQUIRED(1008, "Permissions required to proceed"),
        TORVENOR_TASK_INVALID_INPUT(1006,"Task list should not empty");

        private String message;
        private int errorCode;

        ErrorCode(int errorCode, String message){
            this.message = message;
            this.errorCode = errorCode;
        }

        public int getErrorCode(){
            return errorCode;
        }

        public String getMessage(){
            return message;
        }
    }

    /** error code identifier */
    public ErrorCode error;

    /** error message associated with error code */
    public String errorMessage;

    public KycException(ErrorCode code){
        super();
        error = code;
        errorMessage = error.getMessage();
    }

    /**
     * Creates an exception with the given error code and a custom error message.
     *
     * @param code KycException.ErrorCode
     */
    public KycException(KycException.ErrorCode code, String message) {
        // The custom text replaces the enum's default text; the code is still kept.
        super();
        error = code;
        this.errorMessage = message;
    }
}
