package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Timer;

/** Settings of the one-key login flow (one preferences file), its result messages and string tests. */
public final class PrefsHelper {
    /**
     * Every getter and setter here shares this one file, so keys must not collide.
     */
    private static final String FILE = "login_sdk";

    /** The running timeout of a phone-info request, if any. */
    public static Timer timer;
    /** When the auth page was last opened (SystemClock.uptimeMillis). */
    public static long lastAuthPageTime;

    private PrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * True for null as well as for an empty string.
     */
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isNotBlank(String s) {
        // Whitespace-only text counts as blank, and so does null.
        return s != null && !s.trim().isEmpty();
    }

    /** The result text handed to the login listeners: {"code", "message", "innerDesc"}. */
    public static String buildMessage(int code, String message, String innerDesc) {
        JSONObject json = new JSONObject();
        try {
            // Example: (1000, "ok", "") gives {"code":1000,"message":"ok","innerDesc":""}.
            json.put("code", code);
            // A null message or innerDesc removes that key instead of writing null.
            json.put("message", message);
            json.put("innerDesc", innerDesc);
        } catch (JSONException e) {
            // On this path callers receive the bare message, not JSON.
            return message;
        }
        return json.toString();
    }

    public static String getMessage(int code, String message, String innerDesc) {
        // Identical to buildMessage, as are formatResult and format.
        return buildMessage(code, message, innerDesc);
    }

    public static String formatResult(int code, String message, String innerDesc) {
        return buildMessage(code, message, innerDesc);
    }

    public static String format(int code, String message, String innerDesc) {
        return buildMessage(code, message, innerDesc);
    }

    /** Stops a pending phone-info timeout. */
    public static void reset() {
        if (timer != null) {
            // Clearing the field too makes a second reset a no-op.
            timer.cancel();
            timer = null;
        }
    }

    public static String getMacAddressApi23() {
        // The same lookup is used for every API level.
        return getMacAddressApi24();
    }

    public static String getMacAddressApi24() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the wlan0 interface is read. Without it the result is empty.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Formatter treats a negative byte as unsigned, so -1 prints as FF.
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    // Drops the trailing colon. Six bytes give 17 characters.
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any failure while listing interfaces yields an empty string.
            return "";
        }
        return "";
    }
}
