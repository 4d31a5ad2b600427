package com.dravevel.comic.mvvm.model.bean;

/**
 * App configuration from about/config_v3.
 */
public final class Config {
    /**
     * A key absent from the JSON leaves false, 0 or null. version and adDisplay can be null.
     */
    private boolean ageVersion;
    private int adStatus;
    private AdDisplay adDisplay;
    private String serviceQQ;
    private String serviceWechat;
    private boolean refund;
    private boolean isWeekVip;
    private Version version;

    public boolean getAgeVersion() {
        return ageVersion;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public AdDisplay getAdDisplay() {
        return adDisplay;
    }

    public String getServiceQQ() {
        return serviceQQ;
    }

    public String getServiceWechat() {
        return serviceWechat;
    }

    public boolean getRefund() {
        return refund;
    }

    public boolean getIsWeekVip() {
        return isWeekVip;
    }

    public Version getVersion() {
        return version;
    }
}
