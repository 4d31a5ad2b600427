/*
 * Single-method listener that hands one title string to the implementer.
 */
package app.callback;

public interface TitleCallback {
    void onTitle(String title);
}
