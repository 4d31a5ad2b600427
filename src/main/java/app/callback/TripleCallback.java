/*
 * Single hook that delivers three strings together in one onResult call.
 */
package app.callback;

public interface TripleCallback {
    void onResult(String tripleId, String authorId, String thumbFileHash);
}
