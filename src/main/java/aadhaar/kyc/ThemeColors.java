/*
 * Stores the primary, secondary and negative theme colors in SharedPreferences and reads them
 * back, falling back to resource defaults. The single instance holds no color itself. Each color
 * lives in its own preference file named after its key, so values outlive the process and every
 * caller sees the same ones.
 */
package aadhaar.kyc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class ThemeColors {
    private static ThemeColors instance;
    private final String primaryColorKey = "primary_color";
    private final String secondaryColorKey = "secondary_color";
    private final String negativeColorKey = "negative_color";


    private ThemeColors() {}

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ThemeColors getInstance() {
        if (instance == null) {
            instance = new ThemeColors();
        }
        return instance;
    }

    public int getNegativeColor(Context context){
        SharedPreferences preferences = context.getSharedPreferences(negativeColorKey, Context.MODE_PRIVATE);
        // Returns the stored color, or the default color resource when nothing has been set yet.
        return preferences.getInt(negativeColorKey, context.getColor(ColorResources.defaultNegativeColor));
    }

    public int getPrimaryColor(Context context){
        SharedPreferences preferences = context.getSharedPreferences(primaryColorKey, Context.MODE_PRIVATE);
        return preferences.getInt(primaryColorKey, context.getColor(ColorResources.defaultPrimaryColor));
    }

    public int getSecondaryColor(Context context){
        SharedPreferences preferences = context.getSharedPreferences(secondaryColorKey, Context.MODE_PRIVATE);
        return preferences.getInt(secondaryColorKey, context.getColor(ColorResources.defaultSecondaryColor));
    }

    @SuppressLint("ResourceType")
    public void setNegativeColor(Context context, int color){
        int storedColor = 0;
        // Zero means use the default: the color resource is read as text and parsed, which is why
        // the ResourceType lint check is suppressed. Zero is also fully transparent black, so that
        // exact color can't be stored.
        if(color == 0) {
            storedColor = Color.parseColor(context.getString(ColorResources.defaultNegativeColor));
        } else storedColor = color;
        SharedPreferences preferences = context.getSharedPreferences(negativeColorKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(negativeColorKey, storedColor);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    @SuppressLint("ResourceType")
    public void setPrimaryColor(Context context, int color){
        int storedColor = 0;
        // Same zero-means-default rule as setNegativeColor.
        if(color == 0) {
            storedColor = Color.parseColor(context.getString(ColorResources.defaultPrimaryColor));
        } else storedColor = color;
        SharedPreferences preferences = context.getSharedPreferences(primaryColorKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(primaryColorKey, storedColor);
        editor.apply();
    }

    @SuppressLint("ResourceType")
    public void setSecondaryColor(Context context, int color){
        int storedColor = 0;
        // Same zero-means-default rule as setNegativeColor.
        if(color == 0) {
            storedColor = Color.parseColor(context.getString(ColorResources.defaultSecondaryColor));
        } else storedColor = color;
        SharedPreferences preferences = context.getSharedPreferences(secondaryColorKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(secondaryColorKey, storedColor);
        editor.apply();
    }
}
