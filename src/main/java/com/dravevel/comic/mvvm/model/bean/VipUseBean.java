package com.dravevel.comic.mvvm.model.bean;

/**
 * How long the VIP membership has been used.
 */
public final class VipUseBean {
    /**
     * A string as sent; no unit or format is parsed here.
     */
    private String vipUsedTime;

    public String getVipUsedTime() {
        return vipUsedTime;
    }
}
