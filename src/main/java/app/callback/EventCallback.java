/*
 * Three hooks deliver two strings each; onIndexChanged pairs a string with an int count instead.
 */
package app.callback;

public interface EventCallback {
    void onIndexChanged(String chatInfo, int count);

    void onNameChanged(String sender, String chatInfo);

    void onTagChanged(String sender, String chatInfo);

    void onTextChanged(String sender, String chatInfo);
}
