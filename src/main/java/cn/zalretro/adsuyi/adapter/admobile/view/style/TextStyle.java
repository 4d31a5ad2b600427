/*
 * Holds the text appearance that templates read for titles and descriptions: font size, text and
 * background color strings, and a line limit. The fields are public and have getters; only size,
 * line limit and text color have setters.
 */
package cn.zalretro.adsuyi.adapter.admobile.view.style;

/**
 * 文案的样式
 */
public class TextStyle {
    public int textSize = 14;                          // 文字字体大小
    /**
     * TopPicFlowTemplate passes this to Color.parseColor, so it must use a form that method
     * accepts, as the default does.
     */
    public String textColor = "#ff000000";             // 字体颜色，默认黑色
    public String backgroundColor = "#00ffffff";       // 文字背景颜色，默认完全透明
    public int maxLines = 1;                           // 最大行数，默认一行

    public int getTextSize() {
        return textSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getMaxLines() {
        return maxLines;
    }

    /**
     * 设置文字字体大小
     *
     * @param textSize 字体大小
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * 设置文字颜色
     *
     * @param textColor 字符串，如：#ff000000
     */
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * 文字背景的圆角大小
     *
     * @return 固定返回0
     */
    public int getCornerRadius() {
        // Rounded text backgrounds built from this style always get square corners.
        return 0;
    }
}
