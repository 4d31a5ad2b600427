/*
 * Receives a Bean-wrapped list of CommentList entries and Object results for deleting and posting,
 * with failures through onError2.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.comment.CommentList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface CommentListCallback {
    void onComments(Bean<List<CommentList>> bean);

    void onDeleted(Bean<Object> bean);

    void onError2(Throwable e);

    void onPosted(Bean<Object> bean);
}
