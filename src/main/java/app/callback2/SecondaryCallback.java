/*
 * Single-method callback interface taking an integer code and a message string.
 */
package app.callback2;

public interface SecondaryCallback {
    void onSecondary(int code, String msg);
}
