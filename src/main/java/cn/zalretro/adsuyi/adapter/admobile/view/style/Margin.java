package cn.zalretro.adsuyi.adapter.admobile.view.style;

/**
 * 外边距：子view距离外部的距离
 */
public class Margin {

    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * Leaves all four sides at 0. Values are in pixels and go straight to setMargins.
     */
    public Margin() {
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    /**
     * 设置外边距
     *
     * @param left   左边距 单位px
     * @param top    上边距 单位px
     * @param right  右边距 单位px
     * @param bottom 下边距 单位px
     */
    public Margin(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
