package app.data.result;

/**
 * Gets a ResultInfo whose id and tag tell which result arrived.
 */
public interface ResultCallback {
    void onResult(ResultInfo info);
}
