/*
 * Listener that receives a text string, or a no-argument signal through onClear.
 */
package app.callback;

public interface ClearableTextCallback {
    void onText(String text);
    void onClear();
}
