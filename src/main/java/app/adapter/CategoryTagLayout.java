package app.adapter;

import android.content.Context;

import app.ui.base.BaseFilterAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row adapter of the comment details screen, built with the base class defaults.
 */
public final class CategoryTagLayout extends BaseFilterAdapter {
    public CategoryTagLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
