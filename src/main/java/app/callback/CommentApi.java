/*
 * Declares six RxJava comment requests: three fetch typed Bean results (CommentList entries, a
 * ReplyList, CommentDetails), and three send actions whose responses are untyped Bean<Object>.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.comment.CommentDetails;
import com.dravevel.comic.mvvm.model.bean.comment.CommentList;
import com.dravevel.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

public interface CommentApi {

    /**
     * fetchReplies takes pageNo and pageSize and yields one ReplyList, but this call yields a List
     * of CommentList.
     */
    Observable<Bean<List<CommentList>>> fetchComments(String comicId, int sortType, int key, int deviceId);

    Observable<Bean<ReplyList>> fetchReplies(String commentId, String keyword, int pageNo, int pageSize);

    Observable<Bean<CommentDetails>> fetchCommentDetails(String commentId);

    Observable<Bean<Object>> postReply(String content, String comicId, String title);

    Observable<Bean<Object>> reportComment(String commentId, String title, String desc, String reason);

    Observable<Bean<Object>> likeComment(String commentId, boolean comment);
}
