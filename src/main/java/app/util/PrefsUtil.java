package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

/** Preference values kept in a file named after their key, under that same key; objects as JSON. */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    private static SharedPreferences prefs(Context context, String key) {
        // Each key gets its own preferences file, named exactly like the key.
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    public static <T> T getObject(Context context, String key, TypeToken<T> token) {
        String json = prefs(context, key).getString(key, null);
        // Absent or empty text reads as no object.
        if (json == null || json.isEmpty()) {
            return null;
        }
        // Text that fails to parse also yields null instead of throwing.
        try {
            return JsonUtil.fromJson(json, token);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void saveObject(Context context, String key, Object obj) {
        // apply writes in the background, but a read right after already sees the new value.
        prefs(context, key).edit().putString(key, JsonUtil.toJson(obj)).apply();
    }

    public static int getInt3(Context context, String key) {
        // Returns 0 when nothing was stored.
        return prefs(context, key).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context, key).edit().putInt(key, value).apply();
    }
}
