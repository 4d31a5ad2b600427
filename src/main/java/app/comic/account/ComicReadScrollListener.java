package app.comic.account;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pauses image loading during fling scrolling and updates the current chapter as the list
 * moves.
 */
public final class ComicReadScrollListener extends RecyclerView.OnScrollListener {
    public final ComicReadActivityV2 activity;

    public ComicReadScrollListener(ComicReadActivityV2 activity) {
        super();
        this.activity = activity;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        switch(newState) {
            case 0: {
                // State 0 is idle, so image loads resume once scrolling stops.
                Glide.with(this.activity).resumeRequests();
                break;
            }
            // State 2 is settling (fling); pausing avoids image work while the list moves
            // fast. Dragging (1) leaves them unchanged.
            case 2: {
                Glide.with(this.activity).pauseRequests();
            }
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Any exception while updating the chapter is swallowed so scrolling never crashes the
        // reader.
        try {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = this.activity.layoutManager;
            // Layout manager may not be set yet; no chapter update until it is.
            if(layoutManager != null) {
                this.activity.showChapter(layoutManager.findFirstVisibleItemPosition(), true);
            }
        }
        catch(Exception e) {
            e.getMessage();
        }
    }
}
