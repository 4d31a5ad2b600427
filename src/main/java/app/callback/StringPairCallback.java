/*
 * Single-method listener that passes two strings, first and second, in one call.
 */
package app.callback;

public interface StringPairCallback {

    void onStringPair(String first, String second);

}
