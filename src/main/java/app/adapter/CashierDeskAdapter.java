/*
 * Shows checkout counters as rows and tracks which single row is selected. Each row has a check
 * mark, an optional reduce icon, an icon loaded through Glide and a name. replaceAll resets
 * checkedList to one false flag per item and sets selectedPosition to -1. setSelectedPosition then
 * clears the old row's flag, sets the new one and asks the list to rebind both rows. bindItem
 * reads checkedList by position, so checkedList must stay the same length as the item list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.CheckoutCounter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ui.base.BaseListAdapter;
import app.core.util.text.MessageUtils;
import com.bumptech.glide.Glide;
import app.ui.binding2.ItemCashierDeskBinding;

public final class CashierDeskAdapter extends BaseListAdapter {
    public Context context;
    /**
     * One flag per item, indexed by position; setSelectedPosition keeps at most one of them true.
     */
    public final List<Boolean> checkedList = new ArrayList<>();
    /**
     * Set to -1 by replaceAll, meaning no row is selected yet.
     */
    public int selectedPosition;

    public CashierDeskAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
    }

    @Override
    public void bindItem(ViewBinding binding, Object checkoutCounter, int i) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(checkoutCounter, "checkoutCounter");
        ItemCashierDeskBinding itemCashierDeskBinding = (ItemCashierDeskBinding) binding;
        CheckoutCounter checkoutCounter2 = (CheckoutCounter) checkoutCounter;
        // Invisible, so the check mark keeps its space and the row layout stays the
        // same.
        if (this.checkedList.get(i).booleanValue()) {
            ImageView imageView = itemCashierDeskBinding.ivPayCheckedWx;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPayCheckedWx");
            imageView.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView2 = itemCashierDeskBinding.ivPayCheckedWx;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivPayCheckedWx");
            imageView2.setVisibility(View.INVISIBLE);
        }
        ImageView imageView3 = itemCashierDeskBinding.reduce;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.reduce");
        // The reduce icon shows only for counters whose type is the string "7"; for other types it
        // is GONE and takes no space.
        imageView3.setVisibility(Intrinsics.areEqual(checkoutCounter2.getType(), "7") ? View.VISIBLE : View.GONE);
        // Errors thrown while starting the Glide load are caught and printed, so the name and
        // click listener below are still bound.
        try {
            Glide.with(this.context).load(checkoutCounter2.getIcon()).into(itemCashierDeskBinding.arrow);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A name holding a backslash followed by n gets a real line break there, so "Pay\nNow"
        // shows on two lines; String.valueOf turns a null name into the text "null".
        String replace = String.valueOf(checkoutCounter2.getName()).replace("\\n", "\n");
        TextView textView = itemCashierDeskBinding.tvName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        textView.setText(replace);
        itemCashierDeskBinding.container.setOnClickListener(new CounterClickListener(this, itemCashierDeskBinding, checkoutCounter2, i));
    }

    @Override
    public ViewBinding createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached and added to the parent only when z is true.
        View inflateView = MessageUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_cashier_desk, viewGroup, false);
        if (z) {
            viewGroup.addView(inflateView);
        }
        ItemCashierDeskBinding bind = ItemCashierDeskBinding.bind(inflateView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemCashierDeskBinding.i\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding viewHolderFrom(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemCashierDeskBinding bind = ItemCashierDeskBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemCashierDeskBinding.bind(view)");
        return bind;
    }

    @Override
    public void replaceAll(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        super.replaceAll(list);
        this.checkedList.clear();
        this.selectedPosition = -1;
        for (CheckoutCounter checkoutCounter : (List<CheckoutCounter>) list) {
            this.checkedList.add(false);
        }
    }

    /**
     * Positions outside 0 to itemCount-1 are ignored. Example: with 3 items and row 0 selected,
     * setSelectedPosition(2) sets flag 0 false, rebinds row 0, sets flag 2 true, rebinds row 2 and
     * stores 2.
     */
    public final void setSelectedPosition(int i) {
        if (i >= 0 && this.getItemCount() > i) {
            if (this.selectedPosition >= 0) {
                this.checkedList.set(this.selectedPosition, false);
                this.notifyItemChanged(this.selectedPosition);
            }
            this.checkedList.set(i, true);
            this.notifyItemChanged(i);
            this.selectedPosition = i;
        }
    }
}
