/*
 * Forwards each scroll of the catalogue's RecyclerView to ChapterCatalogView.updateSkipVisibility,
 * so the skip button keeps tracking the visible range. The listener holds only that view.
 */
package app.ads.dialog;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterScrollListener extends RecyclerView.OnScrollListener {
    public final ChapterCatalogView catalogView;

    public ChapterScrollListener(ChapterCatalogView view) {
        this.catalogView = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        this.catalogView.updateSkipVisibility();
    }
}
