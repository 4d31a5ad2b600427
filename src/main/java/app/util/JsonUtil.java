package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** The app's one Gson: objects to JSON text and back (also under the name GsonUtil). */
public final class JsonUtil {
    public static final JsonUtil instance = new JsonUtil();
    /**
     * Shared by every call. Gson instances can be used from several threads.
     */
    private static final Gson gson = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, TypeToken<T> token) {
        return gson.fromJson(json, token.getType());
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** Turns a parsed value (or JSON text) into another type by way of its JSON tree. */
    public static <T> T convertTo(Object obj, Class<T> cls) {
        return convertTo(obj, (Type) cls);
    }

    public static <T> T convertTo(Object obj, TypeToken<T> token) {
        return convertTo(obj, token.getType());
    }

    private static <T> T convertTo(Object obj, Type type) {
        // Null in gives null out, for any target type.
        if (obj == null) {
            return null;
        }
        // A String is parsed as JSON text, never serialised as a string value.
        if (obj instanceof String) {
            return gson.fromJson((String) obj, type);
        }
        // Goes through a JsonElement tree, which skips a text round-trip.
        return gson.fromJson(gson.toJsonTree(obj), type);
    }
}
