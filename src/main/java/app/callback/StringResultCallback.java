/*
 * Listener that takes a bare string, or a string with an int code and a message.
 */
package app.callback;

public interface StringResultCallback {
    void onString(String value);
    void onResult(String value, int code, String msg);
}
