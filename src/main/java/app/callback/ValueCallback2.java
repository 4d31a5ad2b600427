/*
 * Single-method listener that hands one value string to the implementer.
 */
package app.callback;

public interface ValueCallback2 {

    void onValue(String value);

}
