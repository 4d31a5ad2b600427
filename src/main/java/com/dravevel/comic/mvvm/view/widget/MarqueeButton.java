/*
 * A button that is made focusable and always reports being focused, so TextView behaviour gated on
 * focus, such as marquee scrolling, acts as if it held focus.
 */
package com.dravevel.comic.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.Intrinsics;

public final class MarqueeButton extends AppCompatButton {

    @Override
    public boolean isFocused() {
        return true;
    }

    public MarqueeButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setFocusableInTouchMode(true);
        setFocusable(true);
    }
}
