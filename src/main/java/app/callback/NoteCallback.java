/*
 * Single-method listener that hands one note string to the implementer.
 */
package app.callback;

public interface NoteCallback {
    void onNote(String note);
}
