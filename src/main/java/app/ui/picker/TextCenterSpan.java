package app.ui.picker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文本居中样式的替换 Span（ReplacementSpan 实现）
 *
 * <p>使用方式（在设置文本时）：
 * <pre>
 *   val span = SpannableString(text)
 *   span.setSpan(TextCenterSpan(context, 14), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
 *   textView.text = span
 * </pre>
 *
 * <p>核心逻辑：覆盖原文本区间的默认绘制，改用自定义 [TextPaint] 进行：
 * <ul>
 *   <li>自定义字体大小</li>
 *   <li>在所在文本行内垂直居中对齐</li>
 * </ul>
 */
public final class TextCenterSpan extends android.text.style.ReplacementSpan {
    /** 替换 span 绘制使用的文字大小（单位 dp） */
    public int textSize;
    /** 当前上下文，用于获取屏幕密度（dp 转 px） */
    public Context context;

    /**
     * @param context  上下文
     * @param textSize 文字大小（单位 dp）
     */
    public TextCenterSpan(Context context, int textSize) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.textSize = textSize;
        this.context = context;
    }

    // ===== 核心绘制逻辑 =====

    /**
     * 重写 Span 的绘制方法，使用自定义 [TextPaint] 并进行垂直居中
     *
     * @param canvas  绘制目标画布
     * @param text    完整的 CharSequence 文本
     * @param start   Span 覆盖区域的起始位置
     * @param end     Span 覆盖区域的结束位置
     * @param x       绘制起点 x 坐标
     * @param top     所在文本行的顶部 y 坐标
     * @param y       基线位置 y 坐标
     * @param bottom  所在文本行的底部 y 坐标
     * @param paint   原始画笔（用于获取默认颜色等属性）
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start,
                     int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // 截取当前 Span 覆盖的文本区间
        CharSequence subText = text != null ? text.subSequence(start, end) : null;
        // 基于原始画笔构造带有自定义字号的新 TextPaint
        TextPaint scaledPaint = getScaledPaint(paint);
        Paint.FontMetricsInt fmi = scaledPaint.getFontMetricsInt();
        // 计算出基线下移量：使文本在所在行垂直居中
        int baselineShift = (y + fmi.descent + y + fmi.ascent) / 2 - (bottom + top) / 2;
        // 使用居中偏移后的 y 坐标绘制文本
        canvas.drawText(String.valueOf(subText), x, y - baselineShift,
                scaledPaint);
    }

    /**
     * 计算替换 span 的绘制宽度（基于自定义字号的 TextPaint 测量）
     *
     * @param paint      原始画笔
     * @param text       完整文本
     * @param start      起始位置
     * @param end        结束位置
     * @param fontMetricsInt 字体度量信息（此处不使用）
     * @return 文本宽度（像素）
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // 截取当前 Span 覆盖的文本区间
        CharSequence subText = text != null ? text.subSequence(start, end) : null;
        // 使用自定义字号的 TextPaint 测量文本宽度
        return (int) getScaledPaint(paint).measureText(String.valueOf(subText));
    }

    /**
     * 构建带有自定义字号的 [TextPaint]
     *
     * 基于传入的原始画笔创建副本，然后根据 textSize 和
     * 当前屏幕密度设置新的文字大小
     *
     * @param paint 原始画笔（继承其抗锯齿、颜色等属性）
     * @return 带有自定义字号的 TextPaint 实例
     */
    public final TextPaint getScaledPaint(Paint paint) {
        // A copy is made so the line's shared paint keeps its size; colour and other settings
        // still come from the original.
        TextPaint scaledPaint = new TextPaint(paint);
        Context context = this.context;
        float size = this.textSize;
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Converts dp to px: 14 at density 3.0 gives 42px. Font scale is not applied.
        scaledPaint.setTextSize(size * resources.getDisplayMetrics().density);
        return scaledPaint;
    }
}
