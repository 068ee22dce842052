// Stand-in for the push SDK's payload check (one class for validation.* and push.PushPayloadValidator):
// a payload is the SDK's when it carries a campaign id.
package validation;

import android.os.Bundle;

import java.util.Map;

import common.MoEUtils;

public final class PushPayloadValidator {
    public static final String CAMPAIGN_ID = "moe_campaign_id";
    private static final PushPayloadValidator instance = new PushPayloadValidator();

    public static PushPayloadValidator getInstance() { return instance; }

    public boolean isFromMoEngage(Bundle payload) { return !MoEUtils.isStringEmpty(payload.getString(CAMPAIGN_ID)); }

    public boolean isValid(Map<String, String> payload) {
        return payload != null && !MoEUtils.isStringEmpty(payload.get(CAMPAIGN_ID));
    }
}
