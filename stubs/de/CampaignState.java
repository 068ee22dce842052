// Stand-in for the push SDK's in-app campaign state: how often and when it was last shown.
package de;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CampaignState {
    private final long showCount;
    private final long lastShowTime;

    public CampaignState(long showCount, long lastShowTime) {
        this.showCount = showCount;
        this.lastShowTime = lastShowTime;
    }

    public static CampaignState fromJson(JSONObject json) {
        return new CampaignState(json.optLong("show_count"), json.optLong("last_show_time"));
    }

    public static JSONObject toJson(CampaignState state) {
        Map<String, Object> json = new HashMap<>();
        json.put("show_count", state.showCount);
        json.put("last_show_time", state.lastShowTime);
        return new JSONObject(json);
    }
}
