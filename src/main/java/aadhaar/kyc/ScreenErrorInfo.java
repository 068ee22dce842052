/*
 * Describes a screen error built from a JSON string, with placeholder defaults for any key that is
 * absent. The no-argument constructor keeps every default, so callers still get the placeholders.
 */
package aadhaar.kyc;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenErrorInfo {
    private String screen = "Not available";
    private String stateCode = "Not available";
    private String errorCode = "Not available";
    /**
     * The message defaults to readable text, while the other fields default to placeholders.
     */
    private String message = "An error occured";
    private String step = "N/A";
    private String optionalOrMandatory = "Not available";

    public ScreenErrorInfo(){}

    public ScreenErrorInfo(String response){

        // A JSONException, such as one from malformed input, ends parsing; keys read before it
        // keep their values and later ones keep their defaults.
        try {
            JSONObject jsonObject = new JSONObject(response);

            if(jsonObject.has("screen")){
                this.screen = jsonObject.getString("screen");
            }
            if(jsonObject.has("state_code")){
                this.stateCode = jsonObject.getString("state_code");
            }
            if(jsonObject.has("error_code")){
                this.errorCode = jsonObject.getString("error_code");
            }
            if(jsonObject.has("message")){
                this.message = jsonObject.getString("message");
            }
            if(jsonObject.has("step")){
                this.step = jsonObject.getString("step");
            }
            if(jsonObject.has("optionalOrMandatory")){
                this.optionalOrMandatory = jsonObject.getString("optionalOrMandatory");
            }

        } catch (JSONException e) {
        }
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getOptionalOrMandatory() {
        return optionalOrMandatory;
    }

    public String getScreen() {
        return screen;
    }

    public String getStep() {
        return step;
    }
}
