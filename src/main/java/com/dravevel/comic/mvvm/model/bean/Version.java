package com.dravevel.comic.mvvm.model.bean;

/**
 * App update offered by the server; type 2 means the update is forced.
 */
public final class Version {
    /**
     * No setters or constructor take these values, so only reflective parsing of the server reply
     * fills them; unset fields stay null or 0.
     */
    private String versionName;
    private int versionCode;
    private long apkSize;
    private int type;
    private String url;
    private String title;
    private String subtitle;
    private String content;

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public long getApkSize() {
        return apkSize;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }
}
