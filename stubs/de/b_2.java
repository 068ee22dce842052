// Stand-in for the push SDK's obfuscated in-app campaign state: how often and when it was last shown.
package de;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private final long showCount;
    private final long lastShowTime;

    public b_2(long showCount, long lastShowTime) {
        this.showCount = showCount;
        this.lastShowTime = lastShowTime;
    }

    public static b_2 a(JSONObject json) {
        return new b_2(json.optLong("show_count"), json.optLong("last_show_time"));
    }

    public static JSONObject b(b_2 state) {
        Map<String, Object> json = new HashMap<>();
        json.put("show_count", state.showCount);
        json.put("last_show_time", state.lastShowTime);
        return new JSONObject(json);
    }
}
