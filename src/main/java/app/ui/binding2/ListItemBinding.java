/*
 * Holds a LinearLayout root with a FrameLayout and an ImageView, all passed in through the
 * constructor and stored as given, with no lookups of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;

    /**
     * frameLayout comes from the second argument and imageView from the fourth.
     */
    public ListItemBinding(LinearLayout rootView, FrameLayout frameLayout, FrameLayout container, ImageView imageView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


}
