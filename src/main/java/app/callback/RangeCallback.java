/*
 * Single-method listener that passes an int progress together with its max.
 */
package app.callback;

public interface RangeCallback {
    void onRange(int progress, int max);
}
