/*
 * Makes a card wobble while it is being dragged. Each swing rotates to the negation of the
 * previous angle, alternating between -30 and 30 degrees, and the end callback chains the next
 * swing until dragging is cleared.
 */
package com.dravevel.comic.mvvm.view.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

public final class ShakeView extends CardView {
    public int angle;
    public boolean dragging;

    public final void setDrag(boolean dragging) {
        this.dragging = dragging;
        if (dragging) {
            this.shake();
        } else {
            // dragging is assigned before the cancel, so any end callback the cancel fires sees
            // false and stops the chain.
            this.animate().cancel();
        }

    }

    public final void shake() {
        this.angle = -this.angle;
        // The duration is 200 to 999 ms, chosen anew for each swing.
        int delay = (int)(Math.random() * (double)800) + 200;
        this.animate().rotation((float)this.angle).setDuration((long)delay).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(  Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationEnd(  Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                if (dragging) {
                    shake();
                }

            }

            @Override
            public void onAnimationCancel(  Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationRepeat(  Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }
        });
    }

    public ShakeView(  final Context context,   final AttributeSet attrs) {
        super(context, attrs);
        angle = 30;
        Intrinsics.checkNotNullParameter(context, "context");
        this.setBackgroundColor(0);
    }
}
