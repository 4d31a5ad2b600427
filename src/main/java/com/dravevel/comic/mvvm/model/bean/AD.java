/*
 * Holds one ad entry's data: the book and chapter it points to, dumpType and loginType codes, an
 * H5 string, an icon and a name. Each String getter turns a null field into "", so callers need no
 * null checks on text, while the int fields read 0 until set.
 */
package com.dravevel.comic.mvvm.model.bean;

public final class AD {
    private String bookId;
    private String chapterId;
    private int dumpType;
    private String H5;
    private String icon;
    private int loginType;
    private String name;

    /**
     * Setters store null as given and the fallback happens only on read, so setBookId(null)
     * followed by getBookId() returns "".
     */
    public final String getBookId() {
        String bookId = this.bookId;
        if (bookId == null) {
            bookId = "";
        }
        return bookId;
    }

    public final String getChapterId() {
        String chapterId = this.chapterId;
        if (chapterId == null) {
            chapterId = "";
        }
        return chapterId;
    }

    /**
     * Reads 0 until set; no range is enforced here.
     */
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

    public final void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public final void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public final void setDumpType(int dumpType) {
        this.dumpType = dumpType;
    }

    public final void setH5(String h5) {
        this.H5 = h5;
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
}
