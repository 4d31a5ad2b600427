package com.dravevel.comic.mvvm.model.bean.comment;

/**
 * A reply to a comment; isLike is 1 when the user liked it.
 */
public final class Reply {
    private String id;
    private String commentId;
    private String content;
    private String fromId;
    private String fromName;
    private String fromAvatar;
    private String toId;
    private String toName;
    private int level;
    private long replyTime;
    private int likeCount;
    private int isLike;

    public String getId() {
        return id;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getFromId() {
        return fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getToId() {
        return toId;
    }

    public String getToName() {
        return toName;
    }

    public int getLevel() {
        return level;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Named getIsLike/setIsLike here, unlike isLike/setLike on Comment and Book; the int is 1 when
     * liked.
     */
    public int getIsLike() {
        return isLike;
    }

    /**
     * As on Comment, only the like flag and count are writable, so a like is shown by changing
     * this object in place.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
