/*
 * Turns one request into an intent for TorvenorMainActivity and starts it for a result. start
 * reads the activity and config stored by init, so calling start before init throws a
 * NullPointerException.
 */
package aadhaar.kyc;

import android.app.Activity;
import android.content.Intent;

import java.util.Locale;

import in.torvenor.sdk.kyc.TorvenorMainActivity;

/**
 * SDK entry: init() takes the calling activity and the session config, start() starts the web KYC session
 * for a request; its result comes back to the caller's onActivityResult under REQUEST_CODE.
 */
public class TorvenorKycLauncher {
    public static final int REQUEST_CODE = 101;
    private Activity activity;
    private SessionConfig config;

    public void init(Activity activity, SessionConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public void start(String requestId, String identifier, String authToken) {
        // Locale.ROOT keeps the case mapping fixed on any device, so PRODUCTION always becomes
        // production. This text is both the environment extra and the property key suffix.
        String env = config.environment.name().toLowerCase(Locale.ROOT);
        int defaultUrl = config.environment == KycEnvironment.PRODUCTION
                ? kyc.R.string.kyc_screens_base_url_production : kyc.R.string.kyc_screens_base_url_sandbox;
        // base_url comes from the system property kyc.base_url.<env>, for example
        // kyc.base_url.sandbox, when it is set, and otherwise from the string resource chosen
        // above.
        Intent intent = new Intent(activity, TorvenorMainActivity.class)
                .putExtra("document_id", requestId)
                .putExtra("customer_identifier", identifier)
                .putExtra("token_id", authToken)
                .putExtra("environment", env)
                .putExtra("base_url", System.getProperty("kyc.base_url." + env, activity.getString(defaultUrl)));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
