// Stand-in for the push SDK's obfuscated in-app campaign meta, kept as JSON.
package de;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public final String a;
    public final long d;
    public final String f;
    public final Delivery g;

    /** Campaign id, name, expiry, last updated time, display rules, template type, delivery, extras. */
    public a_2(String a, String name, long expiry, long d, JSONObject display, String f, Delivery g, JSONObject extras) {
        this.a = a;
        this.d = d;
        this.f = f;
        this.g = g;
    }

    public static a_2 a(JSONObject json) {
        return new a_2(json.optString("campaign_id"), null, 0L, json.optLong("last_updated_time"), null,
                json.optString("template_type"), new Delivery(json.optLong("priority")), null);
    }

    public static JSONObject b(a_2 meta) {
        Map<String, Object> json = new HashMap<>();
        json.put("campaign_id", meta.a);
        json.put("last_updated_time", meta.d);
        json.put("template_type", meta.f);
        json.put("priority", meta.g.a);
        return new JSONObject(json);
    }

    /** Delivery control: the campaign's priority. */
    public static class Delivery {
        public final long a;

        public Delivery(long a) { this.a = a; }
    }
}
