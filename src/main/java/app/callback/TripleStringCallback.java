/*
 * Single-method listener that passes three strings together in one call.
 */
package app.callback;

public interface TripleStringCallback {

    void onTriple(String value1, String value2, String value3);

}
