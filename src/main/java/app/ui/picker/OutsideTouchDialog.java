/*
 * Dialog subclass that, when listener is set, tests each touch the dialog handles against its
 * decor view's bounds widened by the scaled window touch slop. It calls onOutsideTouch for touches
 * beyond those bounds and then always hands the event to Dialog.onTouchEvent, so the dialog's
 * normal outside-touch cancel still applies.
 */
package app.ui.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

/**
 * 支持监听外部点击的对话框
 * 在标准 Dialog 的基础上增加了监听触摸事件并判断是否触摸到对话框外部的能力
 *
 * <p>当用户触摸位置超出对话框窗口区域时，触发
 * [OnOutsideTouchListener#onOutsideTouch] 回调
 * 判断逻辑考虑了窗口的触摸边界扩展容差（ScaledWindowTouchSlop），
 * 避免误判临界区域
 *
 * <p>由 [DialogWrapper] 内部持有，作为其底层对话框
 *
 * @see DialogWrapper 此对话框的包装器，提供更便捷的链式调用
 */
public final class OutsideTouchDialog extends Dialog {

    /** 外部触摸监听器，可为 null（表示不需要回调） */
    public OnOutsideTouchListener listener;

    /**
     * The theme resource chooses the dialog style; DialogWrapper passes the bottom or center style
     * here.
     */
    public OutsideTouchDialog(Context context, int themeResId) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * 监听外部点击事件的监听器接口
     */
    public interface OnOutsideTouchListener {
        void onOutsideTouch();
    }

    /**
     * 触摸事件处理：
     * 记录触摸坐标，判断是否处于对话框窗口区域外部，若是则回调 [OnOutsideTouchListener#onOutsideTouch]
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // 仅当注册了外部触摸监听器时才进行处理
        if (listener != null) {
            // 获取 ViewConfiguration 中的窗口触摸安全距离阈值
            // （用于扩大判定区域，避免在边缘误判为外部触摸）
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Coordinates are relative to the dialog window, so touches above or left of it give
            // negative values.
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            ViewConfiguration vc = ViewConfiguration.get(context);
            Intrinsics.checkNotNullExpressionValue(vc, "ViewConfiguration.get(context)");
            // Example: with a slop of 16 px and a 1080×600 decor view, x = -10 counts as inside
            // and x = 1100 as outside, since 1100 > 1080 + 16.
            int slop = vc.getScaledWindowTouchSlop();

            // 获取对话框窗口的 decorView 以进行边界判断
            boolean isOutside = false;
            // Without a window isOutside stays false and no outside touch is reported.
            Window window = getWindow();
            if (window != null) {
                View parentView = window.getDecorView();
                // 判断触摸坐标是否超出窗口区域（加上安全距离容差）
                if (touchX < -slop
                        || touchY < -slop
                        || touchX > parentView.getWidth() + slop
                        || touchY > parentView.getHeight() + slop) {
                    isOutside = true;
                }
            }
            // 触摸了对话框外部区域，触发回调
            if (isOutside) {
                Intrinsics.checkNotNull(listener);
                // The listener only observes; the event is not consumed here.
                listener.onOutsideTouch();
            }
        }
        // Returns the superclass result whether or not the listener was called.
        return super.onTouchEvent(event);
    }
}
