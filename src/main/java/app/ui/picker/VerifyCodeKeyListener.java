/*
 * Handles backspace for a VerifyCodeView. On the key-down of KEYCODE_DEL it removes the last
 * character of the view's inputBuffer, records lastInputTime, passes the remaining text to the
 * view's OnTextChangeListener and invalidates the view. For example, a buffer of "1234" becomes
 * "123", and "123" is sent.
 */
package app.ui.picker;

import android.view.KeyEvent;
import android.view.View;

import com.melvitix.tools.widget.VerifyCodeView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 验证码输入框键盘删除事件监听器
 * 用于处理 [VerifyCodeView] 中的删除按键（KEYCODE_DEL）事件
 *
 * <p>检测用户是否按下退格键（KEYCODE_DEL），若按下且输入缓冲区非空，
 * 则移除最末尾的一个字符，并触发文本变化回调和视图重绘
 *
 * <p>仅处理 KEY_DOWN 事件（ACTION_DOWN），忽略 KEY_UP 事件
 *
 * @see VerifyCodeView
 */
public final class VerifyCodeKeyListener implements View.OnKeyListener {
    /** 持有宿主 VerifyCodeView 的引用，以便操作输入缓冲区 */
    public final VerifyCodeView view;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // 检查是否按下了退格键（KEYCODE_DEL）
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            Intrinsics.checkNotNullExpressionValue(event, "event");
            // 只处理按下瞬间的事件（ACTION_DOWN），忽略抬起事件
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // 判断输入缓冲区是否有内容可删除
                boolean hasContent = view.inputBuffer.length() > 0;
                // An empty buffer is left as it is: no timestamp, callback or redraw.
                if (hasContent) {
                    // 记录本次删除操作的发生时间
                    view.lastInputTime = System.currentTimeMillis();
                    // 删除最后一个字符
                    view.inputBuffer.deleteCharAt(view.inputBuffer.length() - 1);
                    // 通知文本变化（外部监听器）
                    if (view.getOnTextChangeListener() != null) {
                        VerifyCodeView.OnTextChangeListener onTextChangeListener =
                            view.getOnTextChangeListener();
                        Intrinsics.checkNotNull(onTextChangeListener);
                        String text = view.inputBuffer.toString();
                        Intrinsics.checkNotNullExpressionValue(
                            text, "stringBuilder.toString()");
                        // Called only when a listener is set, with the buffer as it is after the
                        // deletion.
                        onTextChangeListener.onTextChanged(text);
                    }
                    // 触发重绘
                    view.invalidate();
                }
            }
        }
        // Always returns false, so the key event is never marked consumed and other key handling
        // still sees the backspace.
        return false;
    }

    public VerifyCodeKeyListener(VerifyCodeView verifyCodeView) {
        super();
        this.view = verifyCodeView;
    }
}
