package com.dravevel.comic.mvvm.model.bean;

/**
 * A comic category.
 */
public final class Category {
    /**
     * Only reflection-based parsing can set these. A missing key leaves 0 or null.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
