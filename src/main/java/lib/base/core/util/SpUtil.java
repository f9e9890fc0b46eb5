/*
 * Wraps one private SharedPreferences file. put and the three-argument get handle raw strings,
 * while save and the two-argument get round-trip an object through Gson. Writes use apply, so a
 * value can be read back at once while the disk write finishes in the background.
 */
package lib.base.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * String values in one preferences file. An object is stored as JSON under its class name, so
 * save and get(Context, Class) need no key of their own.
 */
public class SpUtil {
    private static final String NAME = "courier";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, Object obj) {
        // Saving a second object of the same class overwrites the first, and a null obj throws
        // here at getClass.
        put(context, obj.getClass().getName(), new Gson().toJson(obj));
    }

    /**
     * Returns null when nothing was saved for the class.
     */
    public static <T> T get(Context context, Class<T> clazz) {
        String json = get(context, clazz.getName(), null);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }
}
