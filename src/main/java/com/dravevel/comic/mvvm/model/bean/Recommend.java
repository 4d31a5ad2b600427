package com.dravevel.comic.mvvm.model.bean;

import java.util.List;

/**
 * A home recommendation block: header and its banner items; styleType picks the layout.
 */
public final class Recommend {
    private String id;
    private String title;
    private String icon;
    /**
     * Picks the layout. An absent key gives 0.
     */
    private int styleType;
    /**
     * Null when the block has no items.
     */
    private List<BannerInfo> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public int getStyleType() {
        return styleType;
    }

    public List<BannerInfo> getList() {
        return list;
    }
}
