/*
 * Shows or hides view v depending on whether hintText can still scroll down. The view is hidden
 * once the text is at its end or cannot scroll at all, and shown otherwise. Because it is a
 * Runnable, it can be posted to run once layout has set the scroll range.
 */
package app.comic.account;

import android.view.View;

import app.ui.binding2.PercentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollVisibilityRunnable implements Runnable {
    public final PercentBinding binding;

    public ScrollVisibilityRunnable(PercentBinding percentBinding) {
        this.binding = percentBinding;
    }

    @Override
    public final void run() {
        boolean z = false;
        // canScrollVertically(1) asks about downward scrolling. It is false both when the text
        // fits and when it is already scrolled to the bottom.
        if (!this.binding.hintText.canScrollVertically(1)) {
            z = true;
        }
        if (z) {
            View view = this.binding.v;
            Intrinsics.checkNotNullExpressionValue(view, "binding.v");
            // Gone, so the view takes no layout space.
            view.setVisibility(View.GONE);
            return;
        }
        View view2 = this.binding.v;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.v");
        view2.setVisibility(View.VISIBLE);
    }
}
