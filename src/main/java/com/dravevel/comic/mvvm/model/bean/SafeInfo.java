package com.dravevel.comic.mvvm.model.bean;

/**
 * Account-safety state; the int flags are 1 when bound or set.
 */
public final class SafeInfo {
    private String mobile;
    /**
     * Each flag reads 0, meaning not bound, when its key is absent.
     */
    private int bindMobile;
    private int bindQQ;
    private int bindWechat;
    private int isPwd;

    public String getMobile() {
        return mobile;
    }

    public int getBindMobile() {
        return bindMobile;
    }

    public int getBindWechat() {
        return bindWechat;
    }

    public int getBindQQ() {
        return bindQQ;
    }

    public int getIsPwd() {
        return isPwd;
    }
}
