/*
 * Forwards a click on one pay-option row to the owning VipPayAdapter's item-click listener,
 * passing the row's binding, its PayItem and its position, after the click is recorded through
 * ClickTracker.
 */
package app.adapter;

import android.view.View;

import app.track.ClickTracker;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.BookDetailBinding2;

import com.dravevel.comic.mvvm.model.bean.PayItem;

public final class PayItemClickListener implements View.OnClickListener {
    public final VipPayAdapter adapter;
    public final BookDetailBinding2 binding;
    public final PayItem item;
    public final int position;

    public PayItemClickListener(VipPayAdapter vipPayAdapter, BookDetailBinding2 itemReadVipBinding, PayItem payItem, int i) {
        this.adapter = vipPayAdapter;
        this.binding = itemReadVipBinding;
        this.item = payItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        // The listener is read from the adapter when the click happens, so one set after the row
        // was bound is still used; if it is null, the click is only tracked.
        BaseListAdapter.OnItemClickListener<BookDetailBinding2, PayItem> itemClickListener = this.adapter.onItemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, this.binding, this.item, this.position);
        }
    }
}
