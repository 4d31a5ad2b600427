package app.api;

import com.dravevel.comic.mvvm.model.bean.comment.CommentDetails;
import com.dravevel.comic.mvvm.model.bean.comment.CommentList;
import com.dravevel.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import u1670.u1889.u174f_2;
import u1670.u1889.u1856;
import u1670.u1889.u1f93_2;
import u1eac.u1f24.u1c6d;

/**
 * All comment endpoints carry u1f93_2. The key names are camelCase, unlike the snake_case used in
 * the other APIs.
 */
public interface CommentApi {

    /** 点赞回复 */
    @u1f93_2
    @u174f_2("comment/star_reply")
    u1c6d<Bean<Object>> likeReply(@u1856("replyId") String replyId, @u1856("isLike") boolean isLike);

    /** 点赞评论 */
    @u1f93_2
    @u174f_2("comment/star_comment")
    u1c6d<Bean<Object>> likeComment(@u1856("commentId") String commentId, @u1856("isLike") boolean isLike);

    /** 获取评论详情 */
    @u1f93_2
    @u174f_2("comment/comment_detail")
    u1c6d<Bean<CommentDetails>> getCommentDetail(@u1856("commentId") String commentId);

    /** 发布回复 */
    @u1f93_2
    @u174f_2("comment/post_reply")
    u1c6d<Bean<Object>> postReply(@u1856("commentId") String commentId, @u1856("replyId") String replyId,
                                   @u1856("toId") String toId, @u1856("content") String content);

    /** 获取回复列表 */
    @u1f93_2
    @u174f_2("comment/replies_list")
    u1c6d<Bean<ReplyList>> getReplies(@u1856("commentId") String commentId, @u1856("anchor") String anchor,
                                                   @u1856("page") int page, @u1856("limit") int limit);

    /** 获取评论列表 */
    @u1f93_2
    @u174f_2("comment/comment_list")
    u1c6d<Bean<List<CommentList>>> getComments(@u1856("bookId") String bookId, @u1856("type") int type,
                                                @u1856("page") int page, @u1856("limit") int limit);

    /** 发布评论 */
    @u1f93_2
    @u174f_2("comment/post_comment")
    u1c6d<Bean<Object>> postComment(@u1856("bookId") String bookId, @u1856("chapterId") String chapterId,
                                      @u1856("content") String content);
}
