package com.dravevel.comic.mvvm.model.bean.comment;

import java.util.List;

/**
 * The comic a comment belongs to; isLike is 1 when the user follows it.
 */
public final class Book {
    private String id;
    private String title;
    private String describe;
    private List<String> categories;
    private String vThumb;
    private int isLike;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public List<String> getCategories() {
        return categories;
    }

    public String getvThumb() {
        return vThumb;
    }

    /**
     * Returns the int flag, not a boolean, so callers compare with 1; setLike changes it in place.
     */
    public int isLike() {
        return isLike;
    }

    public void setLike(int isLike) {
        this.isLike = isLike;
    }
}
