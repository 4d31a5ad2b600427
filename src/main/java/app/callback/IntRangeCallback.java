/*
 * Listener that receives either a string key or a pair of int start and end values.
 */
package app.callback;

public interface IntRangeCallback {

    void onString(String key);

    void onRange(int start, int end);

}
