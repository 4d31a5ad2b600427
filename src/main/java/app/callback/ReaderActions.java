/*
 * Reader actions: reset, or select by index, by url, or by url with an index and meta string.
 */
package app.callback;

public interface ReaderActions {
    void onReset();

    void onSelectIndex(int index);

    void onSelectUrl(String url);

    void onSelectWithMeta(String url, int index, String meta);
}
