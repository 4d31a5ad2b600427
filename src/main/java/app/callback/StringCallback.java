/*
 * Single-method listener that hands one string to the implementer.
 */
package app.callback;

public interface StringCallback {

    void onString(String string);

}
