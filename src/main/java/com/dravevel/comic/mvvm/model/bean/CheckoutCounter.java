/*
 * Holds one checkout option: a type, name and icon, plus a nested Conf with miniAppId and path.
 * Unlike the other beans here, its getters return fields unchanged, so any of them, getConf
 * included, can return null.
 */
package com.dravevel.comic.mvvm.model.bean;

public final class CheckoutCounter {
    private Conf conf;
    private String icon;
    private String name;
    private String type;

    /**
     * Callers must null-check the result before reading miniAppId or path.
     */
    public final Conf getConf() {
        return this.conf;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final void setConf(Conf conf) {
        this.conf = conf;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested class, so Gson can build it on its own; its getters may return null.
     */
    public static final class Conf {
        private String miniAppId;
        private String path;

        public final String getMiniAppId() {
            return this.miniAppId;
        }

        public final String getPath() {
            return this.path;
        }

        public final void setMiniAppId(String miniAppId) {
            this.miniAppId = miniAppId;
        }

        public final void setPath(String path) {
            this.path = path;
        }
    }
}
