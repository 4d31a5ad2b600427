/*
 * Delivers one result to the tracker's secondaryCallback with a stored code and message, then
 * clears the callback so it fires at most once per registration.
 */
package app.gif;

public class LoginResultTask implements Runnable {
    public final LoginStatTracker tracker;
    public final int code;
    public final String message;

    @Override
    public void run() {
        if (this.tracker.secondaryCallback != null) {
            this.tracker.secondaryCallback.onResult(this.code, this.message);
            this.tracker.secondaryCallback = null;
        }
    }

    public LoginResultTask(LoginStatTracker loginStatTracker, int i, String str) {
        this.tracker = loginStatTracker;
        this.code = i;
        this.message = str;
    }
}
