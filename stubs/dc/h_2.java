// Stand-in for the push SDK's obfuscated Mi push config: app id, app key, registration on/off.
package dc;

public class h_2 {
    private final String appId;
    private final String appKey;
    private final boolean registrationEnabled;

    public h_2(String appId, String appKey, boolean registrationEnabled) {
        this.appId = appId;
        this.appKey = appKey;
        this.registrationEnabled = registrationEnabled;
    }

    public String a() { return appId; }

    public String b() { return appKey; }

    public boolean c() { return registrationEnabled; }
}
