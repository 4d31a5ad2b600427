/*
 * Waits for the animator it listens to to end, then after three seconds animates the binding's
 * frame back to translationY 0, and removes the binding's root from the container once that second
 * animation ends. Only onAnimationEnd does any work.
 */
package app.ad;

import android.animation.Animator;
import android.os.Handler;
import android.view.ViewGroup;

import app.ui.binding2.TextFrameBinding;

public final class AnimatorRemoveListener implements Animator.AnimatorListener {
    public final TextFrameBinding view;
    public final ViewGroup container;

    public AnimatorRemoveListener(TextFrameBinding textFrameBinding, ViewGroup viewGroup) {
        this.view = textFrameBinding;
        this.container = viewGroup;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    /**
     * new Handler() binds to the looper of the thread that delivers this callback, so the
     * slide-back runs on that same thread; 3000L is in milliseconds.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        // After three seconds slide the content back and then detach the root from the container.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // setListener on the frame's ViewPropertyAnimator attaches the removal listener to
                // this slide-back animation.
                view.frame.animate().translationY(0.0F).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        container.removeView(view.root);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                }).start();
            }
        }, 3000L);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
