// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.entity;

/** The app's look for template native ads, in pixels (sizes in sp; 0 = the template's own). */
public class ADSuyiAdNativeStyle {
    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;
    private final int titleSize;
    private final int descSize;

    public ADSuyiAdNativeStyle(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int titleSize, int descSize) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.titleSize = titleSize;
        this.descSize = descSize;
    }

    public int getContainerPaddingLeft() {
        return paddingLeft;
    }

    public int getContainerPaddingTop() {
        return paddingTop;
    }

    public int getContainerPaddingRight() {
        return paddingRight;
    }

    public int getContainerPaddingBottom() {
        return paddingBottom;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getDescSize() {
        return descSize;
    }
}
