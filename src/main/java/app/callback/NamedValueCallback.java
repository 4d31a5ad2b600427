/*
 * Single-method listener that receives a name string paired with a value string.
 */
package app.callback;

public interface NamedValueCallback {
    void onNamedValue(String name, String value);
}
