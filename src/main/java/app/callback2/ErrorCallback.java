/*
 * Single-method callback interface taking an integer code and a message string.
 */
package app.callback2;

public interface ErrorCallback {
    void onError(int code, String msg);
}
