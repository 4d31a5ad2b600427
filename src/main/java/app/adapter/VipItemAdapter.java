/*
 * Binds payment plans into selectable cards. setData stores the plans and builds a parallel list
 * of selection flags, all false. onBindViewHolder fills the texts, strikes through the original
 * price and picks the card and subtitle backgrounds from the flag at its position. resetSelection
 * clears the flags and selectedPosition and redraws every row. Clicks on the card go to
 * PayItemClickListener3.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.DetailInfoBinding;
import app.core.util.text.MessageUtils;
import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.PayItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import android.text.Spanned;

public final class VipItemAdapter extends BaseListAdapter {
    /**
     * The last list given to setData. resetSelection reuses it to rebuild one flag per plan; it
     * stays null until setData runs.
     */
    public List<PayItem> items;
    /**
     * Selection flags indexed by adapter position. onBindViewHolder reads selected.get(position),
     * so the list must be at least as long as the bound data, and setData keeps the two in step.
     */
    public final List<Boolean> selected = new ArrayList();
    /**
     * -1 means no plan is selected. resetSelection restores this value.
     */
    public int selectedPosition = -1;

    public VipItemAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, Object obj, final int position) {
        DetailInfoBinding itemVipV3Binding = (DetailInfoBinding) viewBinding;
        PayItem payItem = (PayItem) obj;
        Intrinsics.checkNotNullParameter(itemVipV3Binding, "binding");
        Intrinsics.checkNotNullParameter(payItem, "data");
        TextView textView = itemVipV3Binding.tvSvipSuggestions;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSvipSuggestions");
        textView.setText(payItem.getCenter_info());
        TextView textView2 = itemVipV3Binding.svipItemTitle;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.svipItemTitle");
        textView2.setText(payItem.getTitle());
        TextView textView3 = itemVipV3Binding.tvPrice;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvPrice");
        textView3.setText(payItem.getPrice());
        TextView textView4 = itemVipV3Binding.svipItemSubtitle;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.svipItemSubtitle");
        textView4.setText(payItem.getSub_title_c());
        // sub_title_b is shown as the original price, with a strikethrough.
        String subTitleB = payItem.getSub_title_b();
        SpannableString spannableString = new SpannableString(subTitleB);
        // The span covers the whole string.
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView textView5 = itemVipV3Binding.originalPrice;
        Intrinsics.checkNotNullExpressionValue(textView5, "binding.originalPrice");
        textView5.setText(spannableString);
        // The flag for this position picks the selected or unselected backgrounds for both the
        // card and its subtitle.
        if (this.selected.get(position).booleanValue()) {
            itemVipV3Binding.divider.setBackgroundResource(R.drawable.svip_select_bg_shape);
            itemVipV3Binding.svipItemSubtitle.setBackgroundResource(R.drawable.svip_village_bg_select_shape);
        } else {
            itemVipV3Binding.divider.setBackgroundResource(R.drawable.svip_not_select_bg_shape);
            itemVipV3Binding.svipItemSubtitle.setBackgroundResource(R.drawable.svip_title_b_bg_shape);
        }
        // The click listener goes on the divider view and captures this row's binding, plan and
        // position.
        itemVipV3Binding.divider.setOnClickListener(new PayItemClickListener3(this, itemVipV3Binding, payItem, position));
    }

    @Override
    public ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The view is inflated unattached, and is added to the parent only when attachToRoot is
        // true.
        View view = MessageUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_vip_v3, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        DetailInfoBinding bind = DetailInfoBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemVipV3Binding.inflate\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding onViewHolderFromView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DetailInfoBinding bind = DetailInfoBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemVipV3Binding.bind(view)");
        return bind;
    }

    @Override
    public void setData(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        // The base class gets the data first, then the flags are rebuilt: one false per plan, in
        // the same order. For example, 3 plans give [false, false, false].
        super.setData(list);
        this.items = list;
        this.selected.clear();
        for (PayItem payItem : (List<PayItem>) list) {
            this.selected.add(false);
        }
    }

    /**
     * Rebuilds the flags from items instead of just clearing them, so onBindViewHolder can still
     * index them. If setData was never called, selected stays empty. notifyDataSetChanged then
     * redraws every row with unselected backgrounds.
     */
    public final void resetSelection() {
        this.selectedPosition = -1;
        this.selected.clear();
        List<PayItem> list = this.items;
        if (list != null) {
            for (PayItem payItem : list) {
                this.selected.add(false);
            }
        }
        notifyDataSetChanged();
    }
}
