// Stand-in for the push SDK's stored remote configuration.
package model;

import org.json.JSONObject;

public class ConfigData {
    public final JSONObject json;

    public ConfigData(JSONObject json) { this.json = json; }
}
