/*
 * Single-method listener that passes a text string with its int position.
 */
package app.callback;

public interface IndexedStringCallback {
    void onIndexedItem(String text, int position);
}
