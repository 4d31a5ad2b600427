/*
 * Four-method listener keyed by a comment id string, and each method adds plain String, boolean or
 * int arguments.
 */
package app.callback;

public interface CommentCallback2 {
    void onLike(String commentId, boolean like);
    void onDetails(String commentId);
    void onReplies(String commentId, String sort, int page, int size);
    void onReport(String commentId, String name, String reason, String msg);
}
