/*
 * Reads a string saved under the key in a preference file of the same name.
 */
package aadhaar.kyc;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    public static String getPref(Context context, String key){
        SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }
}
