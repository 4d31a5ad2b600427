/*
 * Listener that receives a text string and a separate no-argument onComplete signal.
 */
package app.callback;

public interface TextCallback {

    void onText(String text);

    void onComplete();

}
