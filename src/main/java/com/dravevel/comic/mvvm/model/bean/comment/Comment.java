package com.dravevel.comic.mvvm.model.bean.comment;

/**
 * A comment on a comic; isLike is 1 when the user liked it.
 */
public final class Comment {
    private String id;
    private String userName;
    private String userAvatar;
    private int level;
    private String content;
    private long commentTime;
    private String chapterId;
    private String chapterTitle;
    private int likeCount;
    private int count;
    private int isLike;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the int flag, not a boolean; compare with 1 for liked.
     */
    public int isLike() {
        return isLike;
    }

    /**
     * Only the like flag and the two counts are writable, so a like or a new reply is shown by
     * changing this object in place rather than reloading it.
     */
    public void setLike(int isLike) {
        this.isLike = isLike;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
