/*
 * Holds one chapter's reading data: its id, title and status, a list of Content items, a comment
 * count, a VIP value, and the parent work's title and thumbnail. Links to neighbouring chapters
 * are stored as is_prev/is_next flags alongside prev_chapter_id/next_chapter_id. Content, a static
 * nested class, describes each item with id, title, url, type, position, count and pixel width and
 * height. String getters in both classes return "" for null, while getContent returns the list as
 * stored, possibly null.
 */
package com.dravevel.comic.mvvm.model.bean;

import java.util.List;

public final class ChapterDetails {
    private String chapter_id;
    private int comment_sum;
    /**
     * May be null when never set, so check it before iterating.
     */
    private List<Content> content;
    /**
     * is_next and is_prev are int flags read by is_next() and is_prev(). They are stored
     * independently of the chapter ids, so a flag can be set while getNext_chapter_id() returns
     * "".
     */
    private int is_next;
    private int is_prev;
    private String next_chapter_id;
    private String prev_chapter_id;
    private int status;
    private String title;
    private int vipComic;
    private String work_thumb;
    private String work_title;

    public final String getChapter_id() {
        String chapter_id = this.chapter_id;
        if (chapter_id == null) {
            chapter_id = "";
        }
        return chapter_id;
    }

    public final int getComment_sum() {
        return this.comment_sum;
    }

    public final List<Content> getContent() {
        return this.content;
    }

    /**
     * Returns "" when no next chapter id was set, so test isEmpty() rather than null.
     */
    public final String getNext_chapter_id() {
        String next_chapter_id = this.next_chapter_id;
        if (next_chapter_id == null) {
            next_chapter_id = "";
        }
        return next_chapter_id;
    }

    public final String getPrev_chapter_id() {
        String prev_chapter_id = this.prev_chapter_id;
        if (prev_chapter_id == null) {
            prev_chapter_id = "";
        }
        return prev_chapter_id;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTitle() {
        String title = this.title;
        if (title == null) {
            title = "";
        }
        return title;
    }

    public final int getVipComic() {
        return this.vipComic;
    }

    public final String getWork_thumb() {
        String work_thumb = this.work_thumb;
        if (work_thumb == null) {
            work_thumb = "";
        }
        return work_thumb;
    }

    public final String getWork_title() {
        String work_title = this.work_title;
        if (work_title == null) {
            work_title = "";
        }
        return work_title;
    }

    public final int is_next() {
        return this.is_next;
    }

    public final int is_prev() {
        return this.is_prev;
    }

    public final void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public final void setComment_sum(int comment_sum) {
        this.comment_sum = comment_sum;
    }

    /**
     * Keeps the given list reference without copying, so changes to that list show through
     * getContent.
     */
    public final void setContent(List<Content> content) {
        this.content = content;
    }

    public final void setNext_chapter_id(String next_chapter_id) {
        this.next_chapter_id = next_chapter_id;
    }

    public final void setPrev_chapter_id(String prev_chapter_id) {
        this.prev_chapter_id = prev_chapter_id;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setVipComic(int vipComic) {
        this.vipComic = vipComic;
    }

    public final void setWork_thumb(String work_thumb) {
        this.work_thumb = work_thumb;
    }

    public final void setWork_title(String work_title) {
        this.work_title = work_title;
    }

    /**
     * Pairs with is_next(): the setter drops the is_ prefix; set_prev pairs with is_prev() the
     * same way.
     */
    public final void set_next(int is_next) {
        this.is_next = is_next;
    }

    public final void set_prev(int is_prev) {
        this.is_prev = is_prev;
    }

    /**
     * Static nested class, so Gson can build it without an enclosing ChapterDetails.
     */
    public static final class Content {
        private int count;
        /**
         * width and height default to 0 when missing, so a ratio such as height / width must check
         * for a zero width first; with ints, 100 / 0 throws ArithmeticException.
         */
        private int height;
        private String id;
        /**
         * position and count are stored ints without range checks; 0 until set.
         */
        private int position;
        private String title;
        private int type;
        private String url;
        private int width;

        public final int getCount() {
            return this.count;
        }

        public final int getHeight() {
            return this.height;
        }

        public final String getId() {
            String id = this.id;
            if (id == null) {
                id = "";
            }
            return id;
        }

        public final int getPosition() {
            return this.position;
        }

        public final String getTitle() {
            String title = this.title;
            if (title == null) {
                title = "";
            }
            return title;
        }

        public final int getType() {
            return this.type;
        }

        /**
         * A missing url yields "", so callers get an empty string instead of null.
         */
        public final String getUrl() {
            String url = this.url;
            if (url == null) {
                url = "";
            }
            return url;
        }

        public final int getWidth() {
            return this.width;
        }

        public final void setCount(int count) {
            this.count = count;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setPosition(int position) {
            this.position = position;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setType(int type) {
            this.type = type;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final void setWidth(int width) {
            this.width = width;
        }
    }
}
