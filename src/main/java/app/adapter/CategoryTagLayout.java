package app.adapter;

import android.content.Context;

import app.ui.base.BaseTagLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tag layout built with the base class defaults.
 */
public final class CategoryTagLayout extends BaseTagLayout {
    public CategoryTagLayout(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
