/*
 * Runnable that shows the stored message in the stored context as a short Toast each time it runs;
 * the Toast call needs a thread with a Looper, such as the main thread.
 */
package app.util2;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {

    public final Context context;
    public final String message;

    public ToastRunnable(Context ctx, String msg) {
        context = ctx;
        message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
