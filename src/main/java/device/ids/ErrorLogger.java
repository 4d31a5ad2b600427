package device.ids;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    /**
     * Logged at warning level under the tag "device.ids", with the throwable's stack trace.
     */
    public static void log(String msg, Throwable e) {
        Log.w("device.ids", msg, e);
    }
}
