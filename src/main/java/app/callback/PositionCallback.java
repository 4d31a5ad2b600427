/*
 * Listener for an int start and end range, changed or selected, and for a selected string.
 */
package app.callback;

public interface PositionCallback {
    void onRangeChanged(int start, int end);

    void onRangeSelected(int start, int end);

    void onStringSelected(String pos);
}
