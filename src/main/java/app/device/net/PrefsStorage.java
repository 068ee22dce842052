/*
 * Wraps one private SharedPreferences file as a string key-value store behind a synchronized,
 * lazily created instance. The Context from the first getInstance call opens the file, and later
 * contexts are ignored. Every operation catches exceptions and logs them, then either does nothing
 * or returns null; this also covers prefs being null when opening failed.
 */
package app.device.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PrefsStorage {

    /**
     * Static but assigned in the constructor, so it is set once, when the single instance is
     * created.
     */
    private static SharedPreferences prefs;
    private static PrefsStorage instance = null;

    private PrefsStorage(Context context) {
        try {
            prefs = context.getSharedPreferences("CoOyoPreferences", Context.MODE_PRIVATE);
        } catch (Exception e) {
            prefs = null;
        }
    }

    public static synchronized PrefsStorage getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStorage(context);
        }
        return instance;
    }


    public void clear() {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            // apply writes to disk asynchronously, and a get right afterwards already sees the
            // change in memory.
            editor.apply();
        } catch (Exception e) {
            Log.e("exception", "error while clearing the storage");
        }
    }

    /**
     * Returns null both for a missing key and when reading fails, e.g. when the stored value is
     * not a string.
     */
    public String get(String key) {
        String value = null;
        try {
            value = prefs.getString(key, null);
        } catch (Exception e) {
            Log.e("exception", "error while getting the data");
        }
        return value;
    }

    public void remove(String key) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.apply();
        } catch (Exception e) {
            Log.e("exception", "error while removing the key");
        }
    }

    public void put(String key, String value) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            Log.e("exception", "error while saving the data");
        }
    }
}
