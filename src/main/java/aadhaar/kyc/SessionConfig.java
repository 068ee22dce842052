/*
 * Carries per-session settings as public fields that callers assign directly and getters read
 * back; only environment has a setter.
 */
package aadhaar.kyc;

/**
 * Session parameters and supported custom configurations.
 */
public class SessionConfig {

    /** Time out */
    public int timeout;

    /** Session ID */
    public String sessionId;

    /** Image dimensions */
    public int imageWidth, imageHeight;

    /** Environment in which this request is processed. */
    public KycEnvironment environment;

    /**
     * Initializes new config object with default {@link KycEnvironment}
     * to production.
     */
    public SessionConfig(){
        // Only the environment gets a non-zero default; timeout, the image sizes and sessionId
        // stay 0 or null until assigned.
        environment = KycEnvironment.PRODUCTION;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setEnvironment(KycEnvironment environment) {
        this.environment = environment;
    }
}
