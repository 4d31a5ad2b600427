/*
 * Resets an OpenBookView once its opening animation finishes by dropping the two bitmaps used
 * while animating and clearing clickToOpen; the start, cancel and repeat callbacks only check
 * their argument.
 */
package app.view.widget.listener;

import android.animation.Animator;

import com.dravevel.comic.mvvm.view.widget.OpenBookView;

import kotlin.jvm.internal.Intrinsics;

public final class OpenBookAnimatorListener2 implements Animator.AnimatorListener {
    public final OpenBookView openBookView;

    public OpenBookAnimatorListener2(OpenBookView OpenBookView) {
        this.openBookView = OpenBookView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Android calls onAnimationEnd after onAnimationCancel too, so this cleanup also runs when
        // the animation is cancelled.
        this.openBookView.pageBitmap = null;
        this.openBookView.backBitmap = null;
        this.openBookView.clickToOpen = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
