/*
 * Holds one banner's data: the comic it links to (book and chapter ids, title, author,
 * description, categories, collect, thumbnail), display fields icon, name and position, and the
 * fields dumpType, loginType, H5 and h5Url. Every String getter maps a null field to "", but
 * getCategories returns the list as stored, which may be null. Int fields read 0 until set.
 */
package com.dravevel.comic.mvvm.model.bean;

import java.util.List;

public final class BannerInfo {
    private String author;
    private String bookId;
    /**
     * No fallback: getCategories returns null when no list was set, so callers must check before
     * iterating.
     */
    private List<String> categories;
    private String chapterId;
    private String collect;
    private String desc;
    private int dumpType;
    /**
     * H5 and h5Url are separate fields read by getH5 and getH5Url; setting one does not change the
     * other.
     */
    private String H5;
    private String h5Url;
    private String icon;
    /**
     * Exposed as is_new() and set_new(int) rather than as a get/set pair; the value is an int that
     * reads 0 until set.
     */
    private int is_new;
    private int loginType;
    private String name;
    /**
     * A plain int with no bounds check; 0 until set.
     */
    private int position;
    private String thumb;
    private String title;

    public final String getAuthor() {
        String author = this.author;
        if (author == null) {
            author = "";
        }
        return author;
    }

    public final String getBookId() {
        String bookId = this.bookId;
        if (bookId == null) {
            bookId = "";
        }
        return bookId;
    }

    public final List<String> getCategories() {
        return this.categories;
    }

    public final String getChapterId() {
        String chapterId = this.chapterId;
        if (chapterId == null) {
            chapterId = "";
        }
        return chapterId;
    }

    public final String getCollect() {
        String collect = this.collect;
        if (collect == null) {
            collect = "";
        }
        return collect;
    }

    public final String getDesc() {
        String desc = this.desc;
        if (desc == null) {
            desc = "";
        }
        return desc;
    }

    public final int getDumpType() {
        return this.dumpType;
    }

    public final String getH5() {
        String h5 = this.H5;
        if (h5 == null) {
            h5 = "";
        }
        return h5;
    }

    public final String getH5Url() {
        String h5Url = this.h5Url;
        if (h5Url == null) {
            h5Url = "";
        }
        return h5Url;
    }

    public final String getIcon() {
        String icon = this.icon;
        if (icon == null) {
            icon = "";
        }
        return icon;
    }

    public final int getLoginType() {
        return this.loginType;
    }

    public final String getName() {
        String name = this.name;
        if (name == null) {
            name = "";
        }
        return name;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getThumb() {
        String thumb = this.thumb;
        if (thumb == null) {
            thumb = "";
        }
        return thumb;
    }

    /**
     * Like the other String getters, a banner with no title yields "", so getTitle().length() is 0
     * instead of a NullPointerException.
     */
    public final String getTitle() {
        String title = this.title;
        if (title == null) {
            title = "";
        }
        return title;
    }

    public final int is_new() {
        return this.is_new;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getCategories.
     */
    public final void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public final void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public final void setCollect(String collect) {
        this.collect = collect;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setDumpType(int dumpType) {
        this.dumpType = dumpType;
    }

    public final void setH5(String h5) {
        this.H5 = h5;
    }

    public final void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void set_new(int is_new) {
        this.is_new = is_new;
    }
}
