package cn.zalretro.adsuyi.adapter.admobile.view.style;

/**
 * 内边距：内部view距离自己的间距
 */
public class Padding {

    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * Leaves all four sides at 0. Values are in pixels and go straight to setPadding.
     */
    public Padding() {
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
     * 设置内边距
     *
     * @param left   左边距 单位px
     * @param top    上边距 单位px
     * @param right  右边距 单位px
     * @param bottom 下边距 单位px
     */
    public Padding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
