/*
 * Serializes an object to a JSON string with Gson, using the object's runtime class as the type.
 * Null input throws IllegalArgumentException, while any serialization error returns null instead.
 */
package app.device.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

    public static String toJson(Object src) {
        if (src == null) {
            throw new IllegalArgumentException("Object can not be null");
        }
        try {
            return toJsonWithType(src, src.getClass());
        } catch (Exception e) {
            return null;
        }
    }


    private static String toJsonWithType(Object src, Type type) {
        if (src == null) {
            throw new IllegalArgumentException("Object can not be null");
        }
        try {
            Gson gson = new Gson();
            return gson.toJson(src, type);
        } catch (Exception e) {
            return null;
        }
    }

}
