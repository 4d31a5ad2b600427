package com.dravevel.comic.mvvm.model.bean.message;

import java.util.List;

/**
 * One page of messages and the unread count.
 */
public final class MessageList<T> {
    /**
     * Generic over the message type, so one class serves every message page.
     */
    private List<T> list;
    private int unread;

    public List<T> getList() {
        return list;
    }

    public int getUnread() {
        return unread;
    }
}
