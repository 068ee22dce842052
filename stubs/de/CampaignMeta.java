// Stand-in for the push SDK's in-app campaign meta, kept as JSON.
package de;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CampaignMeta {
    public final String campaignId;
    public final long lastUpdatedTime;
    public final String templateType;
    public final Delivery delivery;

    /** Campaign id, name, expiry, last updated time, display rules, template type, delivery, extras. */
    public CampaignMeta(String campaignId, String name, long expiry, long lastUpdatedTime, JSONObject display, String templateType, Delivery delivery, JSONObject extras) {
        // Name, expiry, display rules and extras are taken but never kept, so toJson writes only
        // four keys; the SDK's campaign meta keeps all of them.
        this.campaignId = campaignId;
        this.lastUpdatedTime = lastUpdatedTime;
        this.templateType = templateType;
        this.delivery = delivery;
    }

    public static CampaignMeta fromJson(JSONObject json) {
        return new CampaignMeta(json.optString("campaign_id"), null, 0L, json.optLong("last_updated_time"), null,
                json.optString("template_type"), new Delivery(json.optLong("priority")), null);
    }

    public static JSONObject toJson(CampaignMeta meta) {
        Map<String, Object> json = new HashMap<>();
        json.put("campaign_id", meta.campaignId);
        json.put("last_updated_time", meta.lastUpdatedTime);
        json.put("template_type", meta.templateType);
        json.put("priority", meta.delivery.priority);
        return new JSONObject(json);
    }

    /** Delivery control: the campaign's priority. */
    public static class Delivery {
        public final long priority;

        public Delivery(long priority) { this.priority = priority; }
    }
}
