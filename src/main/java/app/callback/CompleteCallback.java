/*
 * Single no-argument notification; implementers receive no data or error with it.
 */
package app.callback;

public interface CompleteCallback {
    void onComplete();
}
