package com.dravevel.comic.mvvm.model.bean.comment;

import java.util.List;

/**
 * One page of replies.
 */
public final class ReplyList {
    private List<Reply> list;
    /**
     * Page number as the server sent it; no paging is done here.
     */
    private int page;

    public List<Reply> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }
}
