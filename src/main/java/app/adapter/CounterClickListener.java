package app.adapter;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.CheckoutCounter;

import app.track.ClickTracker;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.ItemCashierDeskBinding;

/**
 * Forwards a click on a checkout counter row to the item click listener of its CashierDeskAdapter,
 * passing the binding, counter and position fixed at construction, after ClickTracker records the
 * click.
 */
public final class CounterClickListener implements View.OnClickListener {
    public final CashierDeskAdapter adapter;

    public final ItemCashierDeskBinding holder;

    public final CheckoutCounter counter;

    /**
     * Position given when the row was bound, passed on unchanged even if the list has shifted
     * since.
     */
    public final int position;

    public CounterClickListener(CashierDeskAdapter cashierDeskAdapter, ItemCashierDeskBinding chapterHeaderBinding, CheckoutCounter counter, int position) {
        this.adapter = cashierDeskAdapter;
        this.holder = chapterHeaderBinding;
        this.counter = counter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        // Read on each click, so a listener set later is still used; when it is null nothing but
        // tracking happens.
        BaseListAdapter.OnItemClickListener<ItemCashierDeskBinding, CheckoutCounter> listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(view, holder, counter, position);
        }
    }
}
