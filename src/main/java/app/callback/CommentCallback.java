/*
 * Receives comment outcomes as Bean wrappers: CommentDetails and a ReplyList, plus Object results
 * for likes and deletions. onError takes failures, and onCommentDeleted and onDeleted both take
 * Bean<Object>.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.comment.CommentDetails;
import com.dravevel.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

public interface CommentCallback {
    void onCommentDeleted(Bean<Object> bean);

    void onCommentDetails(Bean<CommentDetails> bean);

    void onError(Throwable e);

    void onLiked(Bean<Object> bean);

    void onReplies(Bean<ReplyList> bean);

    void onDeleted(Bean<Object> bean);
}
