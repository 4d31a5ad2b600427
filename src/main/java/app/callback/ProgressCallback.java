/*
 * Listener with a no-argument onStart, plus an onProgress that carries six int values.
 */
package app.callback;

public interface ProgressCallback {

    void onStart();

    void onProgress(int total, int progress, int fileCount, int fileSize, int width, int height);

}
