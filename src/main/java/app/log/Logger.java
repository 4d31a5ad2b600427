/*
 * Logging helpers: debug discards its input, error forwards to Android's Log.e.
 */
package app.log;

import android.util.Log;

@Deprecated
public class Logger {
  public static final int LEVEL_NONE = 0;

  public static void debug(String method, String msg) {
  }

  public static void error(String tag, String msg, Throwable throwable) {
    Log.e(tag, msg, throwable);
  }
}
