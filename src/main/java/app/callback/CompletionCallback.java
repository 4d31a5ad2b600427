/*
 * Single no-argument hook, onComplete, for signalling that work has finished.
 */
package app.callback;

public interface CompletionCallback {
    void onComplete();
}
