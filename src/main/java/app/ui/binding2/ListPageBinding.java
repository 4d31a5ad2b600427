/*
 * Holds a LinearLayout root, a FrameLayout, an ImageView, a SpaceRecyclerView, a SpringLayout and
 * a title text as public final fields. The constructor stores each argument in the field at the
 * same position, with no lookup or null check, so the views must be found before construction.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class ListPageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    /**
     * The list is typed as SpaceRecyclerView, not a plain RecyclerView.
     */
    public final SpaceRecyclerView recyclerView;
    public final SpringLayout springLayout;
    public final TextView titleText;

    public ListPageBinding(LinearLayout rootView, FrameLayout frameLayout, ImageView imageView, SpaceRecyclerView recyclerView, SpringLayout springLayout, TextView titleText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


}
