package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dravevel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import base.binding.ViewBinding;

/**
 * Binds a list screen: a SpaceRecyclerView inside a SpringLayout, held within a frame under a
 * LinearLayout root.
 */
public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final SpaceRecyclerView recyclerList;

    @NonNull
    public final SpringLayout springLayout;

    /**
     * All four arguments are kept unchanged, and rootView becomes the root.
     */
    public RecyclerListBinding2(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContainer,
            @NonNull SpaceRecyclerView recyclerList, @NonNull SpringLayout springLayout) {
        this.root = rootView;
        this.frameContainer = frameContainer;
        this.recyclerList = recyclerList;
        this.springLayout = springLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
