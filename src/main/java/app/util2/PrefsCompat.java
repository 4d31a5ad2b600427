/*
 * Resolves Editor.apply by reflection once, when the class loads, and keeps the Method, or null if
 * the lookup failed, in a final static field that every call shares.
 */
package app.util2;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class PrefsCompat {

    public static final Method applyMethod;

    static {
        Method applyMethod0;
        try {
            applyMethod0 = SharedPreferences.Editor.class.getMethod("apply");
        } catch (Exception e) {
            e.printStackTrace();
            applyMethod0 = null;
        }
        applyMethod = applyMethod0;
    }

    // Uses apply() when it is available, otherwise falls back to commit()
    public static void applyPreferences(SharedPreferences.Editor editor) {
        try {
            if (applyMethod != null) {
                applyMethod.invoke(editor);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when apply is absent or its invocation threw, so a failed apply still ends in a
        // synchronous commit.
        editor.commit();
    }
}
