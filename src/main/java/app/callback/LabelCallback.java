/*
 * Single-method listener that hands one label string to the implementer.
 */
package app.callback;

public interface LabelCallback {
    void onLabel(String label);
}
