/*
 * Delivers one queued event to the tracker's callbackListener with a stored code and message, then
 * clears that listener so later tasks for the same tracker deliver nothing.
 */
package app.gif;

public class FallbackResultTask implements Runnable {
    public final LoginStatTracker tracker;
    public final int code;
    public final String message;

    @Override
    public void run() {
        if (this.tracker.callbackListener != null) {
            this.tracker.callbackListener.onEvent(this.code, this.message);
            this.tracker.callbackListener = null;
        }
    }

    public FallbackResultTask(LoginStatTracker loginStatTracker, int i, String str) {
        this.tracker = loginStatTracker;
        this.code = i;
        this.message = str;
    }
}
