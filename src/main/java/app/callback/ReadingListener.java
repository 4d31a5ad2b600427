/*
 * Reading listener: a start signal, then progress as an id, a position and a total page count.
 */
package app.callback;

public interface ReadingListener {
    void onReadingProgress(String id, int position, int totalPages);

    void onReadingStart();
}
