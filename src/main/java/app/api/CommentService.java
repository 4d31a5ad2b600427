/*
 * Adapts app.callback.CommentApi to a Retrofit proxy of app.api.CommentApi held in one final
 * field, so each public method is a single forward behind Kotlin-style null checks. Several
 * methods forward to a proxy method with a different name. When you edit either interface, keep
 * the pairing that each body shows, not the one the names suggest.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.comment.CommentDetails;
import com.dravevel.comic.mvvm.model.bean.comment.CommentList;
import com.dravevel.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.callback.CommentApi;
import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class CommentService extends BaseModel implements CommentApi {

    public final app.api.CommentApi commentApi;

    public CommentService() {
        // The proxy is checked with Intrinsics.checkNotNullExpressionValue before it is stored, so the final field is set
        // once, in the constructor.
        app.api.CommentApi api = RetrofitHolder.retrofit.create(app.api.CommentApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "BaseApplication.getRetro\u2026iUrl.Comment::class.java)");
        commentApi = api;
    }

    @Override
    public Observable<Bean<Object>> likeComment(String commentId, boolean isLike) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        return commentApi.likeComment(commentId, isLike);
    }

    @Override
    public Observable<Bean<CommentDetails>> fetchCommentDetails(String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        return commentApi.getCommentDetail(commentId);
    }

    /**
     * No parameter is null-checked here, so a null commentId or lastReplyId reaches the proxy
     * unchanged. page and size pass through without bounds checks.
     */
    @Override
    public Observable<Bean<ReplyList>> fetchReplies(String commentId, String lastReplyId, int page, int size) {
        return commentApi.getReplies(commentId, lastReplyId, page, size);
    }

    @Override
    public Observable<Bean<List<CommentList>>> fetchComments(String bookId, int page, int size, int sort) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        return commentApi.getComments(bookId, page, size, sort);
    }

    /**
     * Forwards to the proxy's postComment. imgUrl is not checked and may be null, while bookId and
     * content must not be.
     */
    @Override
    public Observable<Bean<Object>> postReply(String bookId, String imgUrl, String content) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(content, "content");
        return commentApi.postComment(bookId, imgUrl, content);
    }

    /**
     * Forwards to the proxy's postReply with the same four values in order. Only commentId and
     * content must be non-null; imgUrl and videoUrl may be null.
     */
    @Override
    public Observable<Bean<Object>> reportComment(String commentId, String imgUrl, String videoUrl, String content) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(content, "content");
        return commentApi.postReply(commentId, imgUrl, videoUrl, content);
    }
}
