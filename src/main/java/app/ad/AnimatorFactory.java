/*
 * Builds a pulse animation that scales a view from 1 up to the given factor and back, on both axes
 * together. It repeats without end. The caller gets the AnimatorSet unstarted and must start it.
 */
package app.ad;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorFactory {
    @SuppressLint("WrongConstant")
    public static final AnimatorSet createPulseAnimator(View targetView, float scale) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", new float[]{1.0F, scale, 1.0F}).setDuration(4000L);
        Intrinsics.checkNotNullExpressionValue(scaleX, "scaleX");
        // A repeat count of -1 is ValueAnimator.INFINITE, so each axis keeps pulsing until the set
        // is cancelled.
        scaleX.setRepeatCount(-1);
        scaleX.setRepeatMode(-1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", new float[]{1.0F, scale, 1.0F}).setDuration(4000L);
        Intrinsics.checkNotNullExpressionValue(scaleY, "scaleY");
        scaleY.setRepeatCount(-1);
        scaleY.setRepeatMode(-1);
        animatorSet.playTogether(scaleX, scaleY);
        return animatorSet;
    }
}
