/*
 * Handles taps on a SearchComicAdapter row. It records the click with ClickTracker, then forwards
 * the view, binding, comic and bound position to the adapter's onItemClickListener. When no
 * listener is set, only the tracking happens.
 */
package app.adapter;

import android.view.View;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.CardItemBinding3;
import com.dravevel.comic.mvvm.model.bean.Comic;
import app.track.ClickTracker;

public final class ComicClickListener implements View.OnClickListener {

    public final SearchComicAdapter adapter;

    public final CardItemBinding3 binding;

    public final Comic comic;
    public final int position;

    public ComicClickListener(SearchComicAdapter searchComicAdapter, CardItemBinding3 cardItemBinding3, Comic comic, int position) {
        this.adapter = searchComicAdapter;
        this.binding = cardItemBinding3;
        this.comic = comic;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTracker.track(view);
        // The listener is looked up at click time rather than stored, so reassigning it on the
        // adapter takes effect at once.
        BaseListAdapter.OnItemClickListener<CardItemBinding3, Comic> onItemClickListener = this.adapter.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.comic, this.position);
        }
    }
}
