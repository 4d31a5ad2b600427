/*
 * Phone listener with two hooks: the phone alone, or the phone paired with text.
 */
package app.callback;

public interface PhoneCallback {
    void onPairResult(String phone, String text);

    void onSingleResult(String phone);
}
