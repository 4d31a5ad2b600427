/*
 * Click handler for a book item in a recommend list. It records the click, then forwards the view,
 * item binding, banner and position it was built with to the adapter's item click listener.
 */
package app.home.recommend;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;

import app.track.ClickTracker;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.BookItemBinding;

public final class BookCloseListener implements View.OnClickListener {
    public final RecommendListHolder.ChildThreeAdapter callback;
    public final BookItemBinding item;
    public final BannerInfo banner;
    public final int position;

    public BookCloseListener(RecommendListHolder.ChildThreeAdapter callback, BookItemBinding item, BannerInfo banner, int position) {
        this.callback = callback;
        this.item = item;
        this.banner = banner;
        this.position = position;
    }

    @Override public final void onClick(View view) {
        ClickTracker.track(view);
        BaseListAdapter.OnItemClickListener<BookItemBinding, BannerInfo> listener = callback.onItemClickListener;
        // The listener is read at click time, so it picks up whatever the adapter holds then, and
        // with none set the click is only tracked.
        if (listener != null) listener.onItemClick(view, item, banner, position);
    }
}
