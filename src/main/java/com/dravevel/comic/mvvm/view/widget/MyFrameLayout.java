/*
 * Lets outside code watch every touch event that reaches this frame layout before normal dispatch,
 * by holding a nullable callback that dispatchTouchEvent calls and then hands the event on to the
 * superclass.
 */
package com.dravevel.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MyFrameLayout extends FrameLayout {
    public Function1<? super MotionEvent, Unit> disTouchEvent;

    public final Function1<MotionEvent, Unit> getDisTouchEvent() {
        return (Function1<MotionEvent, Unit>) disTouchEvent;
    }

    public final void setDisTouchEvent(Function1<? super MotionEvent, Unit> disTouchEvent) {
        this.disTouchEvent = disTouchEvent;
    }

    public MyFrameLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // Read into a local once so the null check and the call use the same function.
        Function1<? super MotionEvent, Unit> disTouchEvent = this.disTouchEvent;
        if (disTouchEvent != null) {
            // The callback's result is ignored, so it can observe the event but never consume it;
            // when no callback is set, dispatch is unchanged.
            disTouchEvent.invoke(motionEvent);
        }

        return super.dispatchTouchEvent(motionEvent);
    }
}
