/*
 * Handles a click on a comic grid row, holding the row's adapter, binding, comic and position from
 * bind time. onClick logs the view through ClickTracker and then passes all four values to the
 * adapter's onItemClickListener.
 */
package app.adapter;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.Comic;

import app.track.ClickTracker;
import app.ui.binding2.ChapterItemBinding2;

public final class ComicItemClickListener implements View.OnClickListener {
    public final ComicGridAdapter adapter;
    public final ChapterItemBinding2 holder;
    public final Comic comic;
    public final int position;

    public ComicItemClickListener(ComicGridAdapter adapter, ChapterItemBinding2 holder, Comic comic, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.comic = comic;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        ClickTracker.track(it);
        // The listener is read when the click happens, so one set after binding is still used; if
        // it is null, the click is only logged.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(it, holder, comic, position);
        }
    }
}
