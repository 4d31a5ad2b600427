/*
 * Handles a tap on a cashier-desk row: it moves the adapter's selection highlight to the tapped
 * position and stores that row's type, as an int, in PayDialog.selectedType for the commit button
 * to pass on.
 */
package app.pay;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.CheckoutCounter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.ItemCashierDeskBinding;

public final class CounterClickListener implements BaseListAdapter.OnItemClickListener {
    public final PayDialog payDialog;

    public CounterClickListener(PayDialog payDialog) {
        this.payDialog = payDialog;
    }

    @Override
    public void onItemClick(View view, Object o, Object o2, int i) {
        ItemCashierDeskBinding binding = (ItemCashierDeskBinding) o;
        CheckoutCounter checkoutCounter = (CheckoutCounter) o2;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(checkoutCounter, "data");

        this.payDialog.adapter.setSelectedPosition(i);
        PayDialog payDialog = this.payDialog;
        String type = checkoutCounter.getType();
        // A null type throws here, and a non-numeric one throws NumberFormatException; either way
        // the highlight has already moved while selectedType keeps its old value.
        Intrinsics.checkNotNull(type);
        payDialog.selectedType = Integer.parseInt(type);
    }
}
