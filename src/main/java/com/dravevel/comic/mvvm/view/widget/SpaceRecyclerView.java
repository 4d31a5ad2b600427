/*
 * Reads a spacing size in pixels from its XML attributes and attaches a SpaceItemDecoration built
 * with this view.
 */
package com.dravevel.comic.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevel.comic.R;

import kotlin.jvm.internal.Intrinsics;

import app.view.widget.listener.SpaceItemDecoration;

public final class SpaceRecyclerView extends RecyclerView {
    public int spacing;
    public int spaceSize;

    public SpaceRecyclerView(  final Context context,   final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SpaceRecyclerView);
        // getDimensionPixelSize converts the dimension to whole pixels; an unset attribute gives
        // 0.
        spacing = attributes.getDimensionPixelSize(0, 0);
        this.addItemDecoration(new SpaceItemDecoration(this));
    }
}
