package com.dravevel.comic.mvvm.model.bean;

/**
 * A pay plan (coins or VIP); is_first 1 marks the first-charge offer.
 */
public final class PayItem {
    private String id;
    private String title;
    /**
     * Prices are kept as text, as received.
     */
    private String price;
    private String originalPrice;
    private String center_info;
    private String sub_title_b;
    private String sub_title_c;
    /**
     * 1 marks the first-charge offer. An absent key reads as 0.
     */
    private int is_first;
    private int type;
    private String icon;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getCenter_info() {
        return center_info;
    }

    public String getSub_title_b() {
        return sub_title_b;
    }

    public String getSub_title_c() {
        return sub_title_c;
    }

    /**
     * Named like the field, with no get prefix.
     */
    public int is_first() {
        return is_first;
    }

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }
}
