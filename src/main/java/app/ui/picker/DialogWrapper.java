/*
 * Wraps an OutsideTouchDialog whose theme is picked from the gravity given, sets the content view,
 * and caches the dialog's Window and that window's LayoutParams. setSize changes only the cached
 * params. apply writes them back to the window and also turns the cancelable flag into the
 * canceled-on-touch-outside setting, so changes take effect only once apply runs after them. show
 * and dismiss check isShowing first, so repeated calls do nothing. The setters return this for
 * chaining.
 */
package app.ui.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melvitix.tools.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 基于 [OutsideTouchDialog] 的包装器
 * 用于封装图片选择等弹窗 UI，提供链式调用的便捷 API
 *
 * <p>使用流程：
 * <pre>
 *   val wrapper = DialogWrapper(context, contentView, Gravity.BOTTOM)
 *   wrapper.setSize(true, false).apply()
 *   wrapper.show()
 * </pre>
 *
 * <p>通过 [OutsideTouchDialog] 支持点击外部关闭，
 * 并对弹窗的宽度、高度、位置（重力）进行灵活控制
 *
 * @see OutsideTouchDialog 此包装器内部持有的底层对话框
 */
public final class DialogWrapper {
    // 上下文
    public final Context context;
    // 弹窗内容视图
    public final View contentView;
    // 底层可外部触摸关闭的对话框
    public OutsideTouchDialog dialog;
    // 对话框窗口实例（从 dialog 获取）
    public final Window window;
    // 是否可点击外部关闭（默认 true）
    public boolean cancelable;
    // 当前窗口布局参数（可同步修改尺寸和重力）
    public WindowManager.LayoutParams layoutParams;

    /**
     * 创建对话框包装器
     *
     * <p>根据 gravity 参数选择对应样式的 [OutsideTouchDialog]：
     * <ul>
     *   <li>Gravity.BOTTOM → {@code DialogStyleBottom}（底部弹出）</li>
     *   <li>Gravity.CENTER → {@code DialogStyleCenter}（居中弹出）</li>
     * </ul>
     *
     * @param c       上下文
     * @param v       弹窗内容视图
     * @param gravity 弹窗位置（Gravity.BOTTOM / Gravity.CENTER）
     */
    public DialogWrapper(Context c, View v, int gravity) {
        // A null context or view throws before any dialog is built.
        Intrinsics.checkNotNullParameter(c, "context");
        Intrinsics.checkNotNullParameter(v, "view");
        this.context = c;
        this.contentView = v;
        // 默认允许点击外部关闭
        this.cancelable = true;

        // ===== 根据重力选择弹窗样式 =====
        if (gravity == Gravity.BOTTOM) {
            // 底部弹出样式
            this.dialog = new OutsideTouchDialog(c, R.style.DialogStyleBottom);
        } else if (gravity == Gravity.CENTER) {
            // 居中弹出样式
            this.dialog = new OutsideTouchDialog(c, R.style.DialogStyleCenter);
        }

        // ===== 绑定弹窗内容视图 =====
        OutsideTouchDialog localDialog = dialog;
        // Only Gravity.BOTTOM and Gravity.CENTER create a dialog. Any other gravity leaves dialog
        // null, and this branch throws an UninitializedPropertyAccessException, so the constructor
        // fails.
        if (localDialog != null) {
            localDialog.setContentView(v);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }

        // ===== 获取窗口布局参数并设置重力 =====
        OutsideTouchDialog dialog2 = dialog;
        if (dialog2 != null) {
            // getWindow can return null. In that case layoutParams stays null, setSize changes
            // nothing, and apply throws at its null check.
            this.window = dialog2.getWindow(); // 获取对话框的 Window 对象以设置属性
            Window window = this.window;
            this.layoutParams = window != null ? window.getAttributes() : null; // 获取窗口的布局参数
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            if (layoutParams != null) {
                // The gravity stored here reaches the window through the setAttributes call in
                // apply.
                layoutParams.gravity = gravity; // 设置弹窗显示位置
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            // Never reached, since the call above always throws. It ends the branch so that the
            // final field window is definitely assigned on every path that completes.
            throw null;
        }
    }

    // ===== 基础操作 =====

    /**
     * 关闭弹窗（仅当弹窗正在显示时执行）
     */
    public final void dismiss() {
        // A dialog that is not showing is left alone, so dismiss can be called any number of
        // times.
        OutsideTouchDialog localDialog = dialog;
        if (localDialog != null) {
            if (localDialog.isShowing()) {
                OutsideTouchDialog dialog2 = dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }
    }

    /**
     * 显示弹窗（仅当弹窗未显示时执行）
     */
    public final void show() {
        // Calling show on a dialog already on screen does nothing.
        OutsideTouchDialog localDialog = dialog;
        if (localDialog != null) {
            if (!localDialog.isShowing()) {
                OutsideTouchDialog dialog2 = dialog;
                if (dialog2 != null) {
                    dialog2.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }
    }

    /**
     * 判断弹窗是否正在显示
     */
    public final boolean isShowing() {
        OutsideTouchDialog localDialog = dialog;
        if (localDialog != null) {
            return localDialog.isShowing();
        }
        // The return below is never reached because this call always throws.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        return false;
    }

    /**
     * Builds the underlying dialog now, before it is first shown.
     */
    public final DialogWrapper create() {
        // Builds the dialog's views without showing it. dialog is non-null here because the
        // constructor throws otherwise.
        dialog.create();
        return this;
    }

    // ===== 链式设置 =====

    /**
     * 设置弹窗是否可取消
     */
    public final DialogWrapper setCancelable(boolean cancelable) {
        // Goes straight to the dialog and does not change the cancelable field that apply uses for
        // outside touches.
        OutsideTouchDialog localDialog = dialog;
        if (localDialog != null) {
            localDialog.setCancelable(cancelable);
            return this;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        return this;
    }

    /**
     * 设置取消监听器
     */
    public final DialogWrapper setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // Forwarded unchanged to the dialog; the wrapper is returned for chaining.
        OutsideTouchDialog localDialog = dialog;
        if (localDialog != null) {
            localDialog.setOnCancelListener(listener);
            return this;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        return this;
    }

    /**
     * 设置关闭监听器
     */
    public final DialogWrapper setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Forwarded unchanged to the dialog; the wrapper is returned for chaining.
        OutsideTouchDialog localDialog = dialog;
        if (localDialog != null) {
            localDialog.setOnDismissListener(listener);
            return this;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        return this;
    }

    /**
     * 应用所有参数变更到底层对话框
     *
     * <p>必须在修改 layoutParams 或 cancelable 后调用，
     * 否则设置不会生效
     */
    public final DialogWrapper apply() {
        OutsideTouchDialog localDialog = dialog;
        if (localDialog != null) {
            // cancelable is true by default, so unless the field is changed first, apply lets a
            // touch outside the window cancel the dialog.
            localDialog.setCanceledOnTouchOutside(cancelable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }
        Window window = this.window;
        // Throws when the dialog had no window, so apply cannot run on a dialog without one.
        Intrinsics.checkNotNull(window);
        // Pushes the cached gravity, width and height to the window in one call.
        window.setAttributes(this.layoutParams);
        return this;
    }

    /**
     * 设置弹窗宽高
     *
     * 传入 true 表示 MATCH_PARENT，false 表示 WRAP_CONTENT
     *
     * @param fullWidth  是否充满屏幕宽度
     * @param fullHeight 是否充满屏幕高度
     */
    public final DialogWrapper setSize(boolean fullWidth, boolean fullHeight) {
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        if (layoutParams != null) {
            // For example, setSize(true, false) gives a width of MATCH_PARENT and a height of
            // WRAP_CONTENT: a full-width panel as tall as its content, which is what
            // ImagePickerDialog uses.
            layoutParams.width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        WindowManager.LayoutParams layoutParams2 = this.layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.height = fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return this;
    }
}
