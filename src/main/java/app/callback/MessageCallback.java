/*
 * Single hook, onMessage, that hands over one text string.
 */
package app.callback;

public interface MessageCallback {
    void onMessage(String text);
}
