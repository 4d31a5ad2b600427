package com.dravevel.comic.mvvm.model.bean.message;

/**
 * Header info of the "mine" page.
 */
public final class MyInfo {
    /**
     * Stays 0 when the reply has no count.
     */
    private int messageCount;

    public int getMessageCount() {
        return messageCount;
    }
}
