/*
 * Single no-argument signal that carries neither data nor an error.
 */
package app.callback;

public interface DoneCallback {
    void onDone();
}
