/*
 * Listener reporting an int position, either changed or selected.
 */
package app.callback;

public interface PositionListener {
    void onPositionChanged(int position);

    void onPositionSelected(int position);
}
