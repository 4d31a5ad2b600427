/*
 * Handles taps on a ComicListAdapter row. It records the click with ClickTracker, then forwards
 * the view, binding, comic and bound position to the adapter's onItemClickListener. When no
 * listener is set, only the tracking happens.
 */
package app.adapter;

import android.view.View;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.BookCardBinding2;
import com.dravevel.comic.mvvm.model.bean.Comic;
import app.track.ClickTracker;

public final class ComicBindingClickListener implements View.OnClickListener {

    public final ComicListAdapter adapter;

    public final BookCardBinding2 binding;

    public final Comic comic;
    public final int position;

    public ComicBindingClickListener(ComicListAdapter comicListAdapter, BookCardBinding2 itemComicList1Binding, Comic comic, int position) {
        this.adapter = comicListAdapter;
        this.binding = itemComicList1Binding;
        this.comic = comic;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTracker.track(view);
        // The listener is looked up at click time rather than stored, so reassigning it on the
        // adapter takes effect at once.
        BaseListAdapter.OnItemClickListener<BookCardBinding2, Comic> onItemClickListener = this.adapter.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.comic, this.position);
        }
    }
}
