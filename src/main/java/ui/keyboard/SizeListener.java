package ui.keyboard;

/**
 * 数值 监听
 */
public interface SizeListener {
    /**
     * Size变化
     */
    void onSizeChanged(int w, int h);
}
