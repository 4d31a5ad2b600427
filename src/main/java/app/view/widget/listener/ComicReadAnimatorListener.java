/*
 * Keeps ComicReadRecyclerView.isAnimating in step with an animator. Start sets the flag to true,
 * and either end or cancel sets it back to false, so the flag is also cleared when the animation
 * is interrupted.
 */
package app.view.widget.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dravevel.comic.mvvm.view.widget.ComicReadRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ComicReadAnimatorListener extends AnimatorListenerAdapter {
    public final ComicReadRecyclerView recyclerView;

    public ComicReadAnimatorListener(final ComicReadRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        recyclerView.isAnimating = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        recyclerView.isAnimating = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // This is the only place the flag is set to true, so it stays true from start until the
        // end or cancel callback.
        recyclerView.isAnimating = true;
    }
}
