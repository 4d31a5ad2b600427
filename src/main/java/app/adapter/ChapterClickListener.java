/*
 * Handles taps on a ChapterCatalogAdapter2 row. It records the click with ClickTracker, then
 * passes the view, card binding, chapter and bound position to the adapter's onItemClickListener.
 * When no listener is set, only the tracking happens.
 */
package app.adapter;

import android.view.View;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.CardImageBinding;
import com.dravevel.comic.mvvm.model.bean.ChapterList;
import app.track.ClickTracker;

public final class ChapterClickListener implements View.OnClickListener {

    public final ChapterCatalogAdapter2 adapter;

    public final CardImageBinding binding;

    public final ChapterList chapter;
    public final int position;

    public ChapterClickListener(ChapterCatalogAdapter2 chapterCatalogAdapter2, CardImageBinding cardImageBinding, ChapterList chapterList, int position) {
        this.adapter = chapterCatalogAdapter2;
        this.binding = cardImageBinding;
        this.chapter = chapterList;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTracker.track(view);
        // The listener is looked up on each click, so it reflects whatever the adapter holds at
        // that moment.
        BaseListAdapter.OnItemClickListener<CardImageBinding, ChapterList> onItemClickListener = this.adapter.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.chapter, this.position);
        }
    }
}
