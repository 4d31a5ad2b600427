package com.dravevel.comic.mvvm.model.bean;

import java.util.List;

/**
 * One page of a comic list.
 */
public final class Page {
    /**
     * Null, not empty, when the answer lacks list.
     */
    private List<Comic> list;

    public List<Comic> getList() {
        return list;
    }
}
