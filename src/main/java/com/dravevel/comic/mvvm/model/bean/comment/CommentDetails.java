package com.dravevel.comic.mvvm.model.bean.comment;

/**
 * A comment with the comic it belongs to.
 */
public final class CommentDetails {
    /**
     * Either field stays null when the reply leaves it out.
     */
    private Book book;
    private Comment comment;

    public Book getBook() {
        return book;
    }

    public Comment getComment() {
        return comment;
    }
}
