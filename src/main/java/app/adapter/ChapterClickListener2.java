/*
 * Forwards a click on a chapter row to the item click listener of its ChapterCatalogAdapter,
 * passing the row binding, chapter and position captured when this listener was built, after first
 * reporting the click to ClickTracker.
 */
package app.adapter;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.ChapterList;

import app.track.ClickTracker;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.CardItemBinding2;

public final class ChapterClickListener2 implements View.OnClickListener {
    public final ChapterCatalogAdapter adapter;

    public final CardItemBinding2 holder;

    public final ChapterList chapter;

    public final int position;

    public ChapterClickListener2(ChapterCatalogAdapter chapterCatalogAdapter, CardItemBinding2 cardItemBinding2, ChapterList chapter, int position) {
        this.adapter = chapterCatalogAdapter;
        this.holder = cardItemBinding2;
        this.chapter = chapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        // The adapter's listener is read at click time, not when this object is built, so a
        // listener set after binding still gets the click; with none set the click is only
        // tracked.
        BaseListAdapter.OnItemClickListener<CardItemBinding2, ChapterList> listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(view, holder, chapter, position);
        }
    }
}
