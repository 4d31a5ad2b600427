/*
 * Adds vertical spacing to the items of a SpaceRecyclerView, reading spacing and the cached row
 * width spaceSize from that view. On the first offset request, spaceSize is filled from the layout
 * manager's span count, or set to 1 for other layouts. After that, the first spaceSize adapter
 * positions get top spacing and the last spaceSize positions get bottom spacing. Left and right
 * offsets are never set.
 */
package app.view.widget.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dravevel.comic.mvvm.view.widget.SpaceRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final SpaceRecyclerView recyclerView;

    public SpaceItemDecoration(SpaceRecyclerView spaceRecyclerView) {
        this.recyclerView = spaceRecyclerView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // A spaceSize of 0 means it has not been computed yet. The value is stored on the view, so
        // a later change of layout manager is not picked up while spaceSize stays non-zero.
        if (this.recyclerView.spaceSize == 0) {
            this.recyclerView.spaceSize = 1;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                this.recyclerView.spaceSize = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                this.recyclerView.spaceSize = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
        }
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // First row gets top spacing, last row gets bottom spacing
        if (childAdapterPosition < this.recyclerView.spaceSize) {
            outRect.top = this.recyclerView.spacing;
        } else if (parent.getAdapter() != null) {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            Intrinsics.checkNotNull(adapter);
            Intrinsics.checkNotNullExpressionValue(adapter, "parent.adapter!!");
            // With 3 spans and 9 items the threshold is 9 - 3 - 1 = 5, so positions 6, 7 and 8 get
            // bottom spacing.
            if (position > adapter.getItemCount() - this.recyclerView.spaceSize - 1) {
                outRect.bottom = this.recyclerView.spacing;
            }
        }

    }
}
