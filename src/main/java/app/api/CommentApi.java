package app.api;

import com.dravevel.comic.mvvm.model.bean.comment.CommentDetails;
import com.dravevel.comic.mvvm.model.bean.comment.CommentList;
import com.dravevel.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import io.reactivex.Observable;

/**
 * All comment endpoints carry FormUrlEncoded. The key names are camelCase, unlike the snake_case used in
 * the other APIs.
 */
public interface CommentApi {

    /** 点赞回复 */
    @FormUrlEncoded
    @POST("comment/star_reply")
    Observable<Bean<Object>> likeReply(@Field("replyId") String replyId, @Field("isLike") boolean isLike);

    /** 点赞评论 */
    @FormUrlEncoded
    @POST("comment/star_comment")
    Observable<Bean<Object>> likeComment(@Field("commentId") String commentId, @Field("isLike") boolean isLike);

    /** 获取评论详情 */
    @FormUrlEncoded
    @POST("comment/comment_detail")
    Observable<Bean<CommentDetails>> getCommentDetail(@Field("commentId") String commentId);

    /** 发布回复 */
    @FormUrlEncoded
    @POST("comment/post_reply")
    Observable<Bean<Object>> postReply(@Field("commentId") String commentId, @Field("replyId") String replyId,
                                   @Field("toId") String toId, @Field("content") String content);

    /** 获取回复列表 */
    @FormUrlEncoded
    @POST("comment/replies_list")
    Observable<Bean<ReplyList>> getReplies(@Field("commentId") String commentId, @Field("anchor") String anchor,
                                                   @Field("page") int page, @Field("limit") int limit);

    /** 获取评论列表 */
    @FormUrlEncoded
    @POST("comment/comment_list")
    Observable<Bean<List<CommentList>>> getComments(@Field("bookId") String bookId, @Field("type") int type,
                                                @Field("page") int page, @Field("limit") int limit);

    /** 发布评论 */
    @FormUrlEncoded
    @POST("comment/post_comment")
    Observable<Bean<Object>> postComment(@Field("bookId") String bookId, @Field("chapterId") String chapterId,
                                      @Field("content") String content);
}
