/*
 * Holds a FrameLayout root with a cover image, an info layout and a title, filled directly by its
 * constructor; no inflate or bind is offered, so the caller must supply views it has already
 * found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final TextView textTitle;

    public ItemCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageCover,
            @NonNull LinearLayout layoutInfo, @NonNull TextView textTitle) {
        this.root = rootView;
        this.imageCover = imageCover;
        this.layoutInfo = layoutInfo;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
