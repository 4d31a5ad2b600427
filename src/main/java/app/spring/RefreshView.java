package app.spring;

/**
 * A header placed in a SpringLayout that shows the refresh; told when the refresh is over.
 */
public interface RefreshView {
    /**
     * Called once the refresh ends, so the header can reset how it looks.
     */
    void onRelease();
}
