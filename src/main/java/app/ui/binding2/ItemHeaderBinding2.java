package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import u1653.u1729.u1f24;

/**
 * Same shape as ListItemBinding: a LinearLayout root with a FrameLayout and an ImageView.
 */
public final class ItemHeaderBinding2 implements u1f24 {
    public final LinearLayout rootView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;

    /**
     * Only the first FrameLayout is kept, and the container argument is discarded.
     */
    public ItemHeaderBinding2(LinearLayout rootView, FrameLayout frameLayout, FrameLayout container, ImageView imageView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

    @Override
    public View ἤ() {
        return rootView;
    }


}
