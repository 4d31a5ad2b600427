package cn.zalretro.adsuyi.adapter.admobile.view.style;

/**
 * 指定尺寸的类
 */
public class Size {

    /**
     * -2 equals ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public int width = -2;    // view的宽度,默认自适应，单位为px
    public int height = -2;   // view的高度，默认自适应，单位为px

    /**
     * 获取指定的宽度，单位px
     *
     * @return int
     */
    public int getWidth() {
        return width;
    }

    /**
     * 获取指定的高度，单位px
     *
     * @return int
     */
    public int getHeight() {
        return height;
    }
}
