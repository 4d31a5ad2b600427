/*
 * Completes an OpenBookView's opening animation. When the animator ends, it sets the view's
 * clickToOpen flag and then notifies the view's optional OnOpenListener through onBookOpened. The
 * start, cancel and repeat callbacks only check their argument for null.
 */
package app.view.widget.listener;

import android.animation.Animator;

import com.dravevel.comic.mvvm.view.widget.OpenBookView;

import kotlin.jvm.internal.Intrinsics;

public final class OpenBookAnimatorListener implements Animator.AnimatorListener {
    public final OpenBookView openBookView;

    public OpenBookAnimatorListener(final OpenBookView openBookView) {
        this.openBookView = openBookView;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // The flag is set before the listener runs, so onBookOpened already sees clickToOpen as
        // true.
        OpenBookView view = this.openBookView;
        view.clickToOpen = true;
        OpenBookView.OnOpenListener listener = view.onOpenListener;
        if (listener != null) {
            listener.onBookOpened();
        }
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
