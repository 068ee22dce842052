/*
 * Holds the settings of one KYC step, parsed once from a JSON string in the constructor and read
 * through getters afterwards. Text fields default to "Not available", the video length to 10, and
 * the upload, document, video and messaging fields to null, so callers see those defaults for any
 * key the JSON leaves out. Parsing stops at the first error, and fields set before it keep their
 * parsed values.
 */
package aadhaar.kyc;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class KycConfig {
    private String type = "Not available";
    private String title = "Not available";
    private String description = "Not available";
    private String otp= "Not available";
    private String callback = "Not available";
    private String method = "Not available";
    private String subActionType = "Not available";
    private String userInstruction = "Not available";
    private String imageUploadMode;
    private String documentType;
    private String videoType;
    /**
     * This default stays when video_length is absent or parsing stops before reaching it.
     */
    private int videoLength = 10;
    /**
     * Collects every USER_INSTRUCTION description in array order; getInstructions hands out this
     * same list, so changes made by callers show up here.
     */
    private ArrayList<String> instructions = new ArrayList<>();
    private String otpText;
    private String otpAudio;
    private String message1;
    private String message2;

    public KycConfig(String response){

        // Any exception, such as malformed JSON or a key holding the wrong type, is caught below
        // and ends parsing, so keys checked later keep their defaults.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.has("type")){
                this.type = jsonObject.getString("type");
            }
            if(jsonObject.has("title")){
                this.title = jsonObject.getString("title");
            }
            if(jsonObject.has("description")){
                this.description = jsonObject.getString("description");
            }
            if(jsonObject.has("otp")){
                this.otp = jsonObject.getString("otp");
            }
            if(jsonObject.has("callback")){
                this.callback = jsonObject.getString("callback");
            }
            if(jsonObject.has("video_length")){
                this.videoLength = jsonObject.getInt("video_length");
            }
            if(jsonObject.has("method")){
                this.method = jsonObject.getString("method");
            }
            if(jsonObject.has("image_upload_mode")){
                this.imageUploadMode = jsonObject.getString("image_upload_mode");
            }
            if(jsonObject.has("document_type")){
                this.documentType = jsonObject.getString("document_type");
            }
            if(jsonObject.has("video_type")){
                this.videoType = jsonObject.getString("video_type");
            }
            // Only sub-actions whose type equals USER_INSTRUCTION in any letter case are kept. An
            // entry without a type key throws and ends parsing.
            if(jsonObject.has("sub_actions")){
                JSONArray array = jsonObject.getJSONArray("sub_actions");
                for(int i=0;i<array.length();i++){
                    JSONObject object = array.getJSONObject(i);
                    String actionType = object.getString("type");
                    if(actionType.equalsIgnoreCase("USER_INSTRUCTION")){
                        // With several instructions the last one wins here, while the list keeps
                        // all of them; subActionType keeps the type exactly as written, for
                        // example user_instruction.
                        this.userInstruction = object.getString("description");
                        this.subActionType = object.getString("type");
                        instructions.add(userInstruction);
                    }
                }
            }
            // Messaging text is nested: otpText and otpAudio sit in kycMessagingConstants, and
            // message1 and message2 sit one level deeper in preFaceDetect.
            if(jsonObject.has("kycMessagingConstants")){
                JSONObject msgObject = jsonObject.getJSONObject("kycMessagingConstants");
                if(msgObject.has("otpText")){
                    this.otpText = msgObject.getString("otpText");
                }
                if(msgObject.has("otpAudio")){
                    this.otpAudio = msgObject.getString("otpAudio");
                }
                if(msgObject.has("preFaceDetect")){
                    JSONObject detObj = msgObject.getJSONObject("preFaceDetect");
                    if(detObj.has("message1")){
                        this.message1 = detObj.getString("message1");
                    }
                    if(detObj.has("message2")){
                        this.message2 = detObj.getString("message2");
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    public String getDescription() {
        return description;
    }

    public String getImageUploadMode() {
        return imageUploadMode;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getMethod() {
        return method;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpAudio() {
        return otpAudio;
    }

    public String getOtpText() {
        return otpText;
    }

    public String getMessage1() {
        return message1;
    }

    public String getMessage2() {
        return message2;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getSubActionType() {
        return subActionType;
    }

    public String getUserInstruction() {
        return userInstruction;
    }

    public ArrayList<String> getInstructions() {
        return instructions;
    }

    public int getVideoLength() {
        return videoLength;
    }
}
