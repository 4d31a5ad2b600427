/*
 * Holds one entry of a chapter listing. It carries the ids id, chapter_id, book_id, work_id and
 * volume_id, the index idx, a title and thumbnails, price and isvip, the flags is_buy, is_new and
 * is_read, the counters view and sum, status codes, and time values. String getters map null to ""
 * and numeric fields read 0 until set. The times addtime, create_date and updatetime are longs,
 * while del_time is kept as a String.
 */
package com.dravevel.comic.mvvm.model.bean;

public final class ChapterList {
    /**
     * addtime, create_date and updatetime are long, so values beyond int range, such as
     * millisecond epoch times, fit; each reads 0 when absent.
     */
    private long addtime;
    private String book_id;
    private String chapter_id;
    private int chapter_status;
    private String chapter_thumb;
    private int check_status;
    private long create_date;
    /**
     * Unlike the other time fields this is a String, returned as "" when unset, so it cannot be
     * compared numerically without parsing.
     */
    private String del_time;
    private String id;
    private int idx;
    /**
     * is_buy, is_new and is_read are read through is_buy(), is_new() and is_read() and written
     * through set_buy, set_new and set_read.
     */
    private int is_buy;
    private int is_new;
    private int is_read;
    /**
     * Accessed as getIsvip/setIsvip, unlike the is_ flags.
     */
    private int isvip;
    /**
     * Stored as an int with no unit or range check; 0 until set.
     */
    private int price;
    private int status;
    private int sum;
    private String thumb;
    private String title;
    private long updatetime;
    private int view;
    /**
     * volume_id is an int while the other ids are Strings, so it reads 0 rather than "" when
     * absent.
     */
    private int volume_id;
    private String work_id;

    public final long getAddtime() {
        return this.addtime;
    }

    public final String getBook_id() {
        String book_id = this.book_id;
        if (book_id == null) {
            book_id = "";
        }
        return book_id;
    }

    public final String getChapter_id() {
        String chapter_id = this.chapter_id;
        if (chapter_id == null) {
            chapter_id = "";
        }
        return chapter_id;
    }

    public final int getChapter_status() {
        return this.chapter_status;
    }

    public final String getChapter_thumb() {
        String chapter_thumb = this.chapter_thumb;
        if (chapter_thumb == null) {
            chapter_thumb = "";
        }
        return chapter_thumb;
    }

    public final int getCheck_status() {
        return this.check_status;
    }

    public final long getCreate_date() {
        return this.create_date;
    }

    public final String getDel_time() {
        String del_time = this.del_time;
        if (del_time == null) {
            del_time = "";
        }
        return del_time;
    }

    /**
     * id and chapter_id are separate fields with separate getters, and each falls back to "" on
     * its own.
     */
    public final String getId() {
        String id = this.id;
        if (id == null) {
            id = "";
        }
        return id;
    }

    public final int getIdx() {
        return this.idx;
    }

    public final int getIsvip() {
        return this.isvip;
    }

    public final int getPrice() {
        return this.price;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getSum() {
        return this.sum;
    }

    public final String getThumb() {
        String thumb = this.thumb;
        if (thumb == null) {
            thumb = "";
        }
        return thumb;
    }

    public final String getTitle() {
        String title = this.title;
        if (title == null) {
            title = "";
        }
        return title;
    }

    public final long getUpdatetime() {
        return this.updatetime;
    }

    public final int getView() {
        return this.view;
    }

    public final int getVolume_id() {
        return this.volume_id;
    }

    public final String getWork_id() {
        String work_id = this.work_id;
        if (work_id == null) {
            work_id = "";
        }
        return work_id;
    }

    public final int is_buy() {
        return this.is_buy;
    }

    public final int is_new() {
        return this.is_new;
    }

    public final int is_read() {
        return this.is_read;
    }

    public final void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public final void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public final void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public final void setChapter_status(int chapter_status) {
        this.chapter_status = chapter_status;
    }

    public final void setChapter_thumb(String chapter_thumb) {
        this.chapter_thumb = chapter_thumb;
    }

    public final void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public final void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public final void setDel_time(String del_time) {
        this.del_time = del_time;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setIdx(int idx) {
        this.idx = idx;
    }

    public final void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setSum(int sum) {
        this.sum = sum;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public final void setView(int view) {
        this.view = view;
    }

    public final void setVolume_id(int volume_id) {
        this.volume_id = volume_id;
    }

    public final void setWork_id(String work_id) {
        this.work_id = work_id;
    }

    public final void set_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public final void set_new(int is_new) {
        this.is_new = is_new;
    }

    public final void set_read(int is_read) {
        this.is_read = is_read;
    }
}
