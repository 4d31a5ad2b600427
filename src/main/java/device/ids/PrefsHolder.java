/*
 * Holds one process-wide SharedPreferences in a public static field, initially null.
 */
package device.ids;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public static SharedPreferences prefs;
}
