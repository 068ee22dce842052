// Stand-in for the push SDK's Mi push config: app id, app key, registration on/off.
package com.moengage.core.config;

public class MiPushConfig {
    private final String appId;
    private final String appKey;
    private final boolean registrationEnabled;

    public MiPushConfig(String appId, String appKey, boolean registrationEnabled) {
        this.appId = appId;
        this.appKey = appKey;
        this.registrationEnabled = registrationEnabled;
    }

    public String getAppId() { return appId; }

    public String getAppKey() { return appKey; }

    public boolean isRegistrationEnabled() { return registrationEnabled; }
}
