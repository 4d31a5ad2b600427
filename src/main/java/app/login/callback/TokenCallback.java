package app.login.callback;

/** A one-key login SDK callback: its result code and message. */
public interface TokenCallback {
    /**
     * Takes the SDK's result code and message as they arrive.
     */
    void onResult(int code, String msg);
}
