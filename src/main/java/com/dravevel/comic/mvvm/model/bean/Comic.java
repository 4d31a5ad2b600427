/*
 * Holds one comic's summary: id, title, author, description, categories, date, nowChapter, view
 * and collect as Strings, heat, and the ints ad, free, isEnd, isFollow and isNew, with two
 * thumbnails, hThumb and vThumb. String getters map null to "", while getCategories returns the
 * stored list, which may be null. Int fields read 0 until set.
 */
package com.dravevel.comic.mvvm.model.bean;

import java.util.List;

public final class Comic {
    private int ad;
    private String author;
    /**
     * getCategories has no fallback, so a comic without categories gives null.
     */
    private List<String> categories;
    /**
     * collect and view are Strings, returned as stored text or "" when absent and never parsed as
     * numbers.
     */
    private String collect;
    private String date;
    private String describe;
    private int free;
    private int heat;
    private String id;
    /**
     * isEnd, isFollow and isNew are ints read by isEnd(), isFollow() and isNew() and written by
     * setEnd, setFollow and setNew; each reads 0 until set.
     */
    private int isEnd;
    private int isFollow;
    private int isNew;
    private String nowChapter;
    private String title;
    private String view;
    /**
     * The accessors are gethThumb/sethThumb and getvThumb/setvThumb, keeping the lower-case prefix
     * letter.
     */
    private String hThumb;
    private String vThumb;

    public final int getAd() {
        return this.ad;
    }

    public final String getAuthor() {
        String author = this.author;
        if (author == null) {
            author = "";
        }
        return author;
    }

    public final List<String> getCategories() {
        return this.categories;
    }

    public final String getCollect() {
        String collect = this.collect;
        if (collect == null) {
            collect = "";
        }

        return collect;
    }

    public final String getDate() {
        String date = this.date;
        if (date == null) {
            date = "";
        }
        return date;
    }

    public final String getDescribe() {
        String describe = this.describe;
        if (describe == null) {
            describe = "";
        }

        return describe;
    }

    public final int getFree() {
        return this.free;
    }

    public final int getHeat() {
        return this.heat;
    }

    /**
     * A comic without an id yields "", so code keyed by id sees an empty key rather than null.
     */
    public final String getId() {
        String id = this.id;
        if (id == null) {
            id = "";
        }

        return id;
    }

    public final String getNowChapter() {
        String nowChapter = this.nowChapter;
        if (nowChapter == null) {
            nowChapter = "";
        }

        return nowChapter;
    }

    public final String getTitle() {
        String title = this.title;
        if (title == null) {
            title = "";
        }

        return title;
    }

    public final String getView() {
        String view = this.view;
        if (view == null) {
            view = "";
        }
        return view;
    }

    public final String gethThumb() {
        String hThumb = this.hThumb;
        if (hThumb == null) {
            hThumb = "";
        }
        return hThumb;
    }

    public final String getvThumb() {
        String vThumb = this.vThumb;
        if (vThumb == null) {
            vThumb = "";
        }
        return vThumb;
    }

    public final int isEnd() {
        return this.isEnd;
    }

    public final int isFollow() {
        return this.isFollow;
    }

    public final int isNew() {
        return this.isNew;
    }

    public final void setAd(int ad) {
        this.ad = ad;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Keeps the given list reference, so later changes to that list are visible through
     * getCategories.
     */
    public final void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public final void setCollect(String collect) {
        this.collect = collect;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDescribe(String describe) {
        this.describe = describe;
    }

    public final void setEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public final void setFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public final void setFree(int free) {
        this.free = free;
    }

    public final void setHeat(int heat) {
        this.heat = heat;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setNew(int isNew) {
        this.isNew = isNew;
    }

    public final void setNowChapter(String nowChapter) {
        this.nowChapter = nowChapter;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setView(String view) {
        this.view = view;
    }

    public final void sethThumb(String hThumb) {
        this.hThumb = hThumb;
    }

    public final void setvThumb(String vThumb) {
        this.vThumb = vThumb;
    }
}
