package com.dravevel.comic.mvvm.model.bean.comment;

import java.util.List;

/**
 * A comment with its first replies.
 */
public final class CommentList {
    private Comment comment;
    /**
     * Only the first replies; later ones come page by page as ReplyList.
     */
    private List<Reply> replies;

    public Comment getComment() {
        return comment;
    }

    public List<Reply> getReplies() {
        return replies;
    }
}
