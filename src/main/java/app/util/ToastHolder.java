package app.util;

import android.widget.Toast;

/** The one Toast the screens reuse: its text is replaced, so taps in a row update it instead of stacking. */
public final class ToastHolder {
    /**
     * Starts null, so callers must check it before reusing it.
     */
    public static Toast toast;

    private ToastHolder() {
    }
}
