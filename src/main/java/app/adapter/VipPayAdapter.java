/*
 * Lists VIP payment options as selectable cards with only one selected at a time. checkedStates
 * holds one flag per row and selectedIndex points at the single TRUE flag, or is -1 when none is
 * selected. setData resets both. selectItem moves the selection and refreshes only the old and new
 * rows, and onBindViewHolder turns each flag into the selected or normal backgrounds. A click on a
 * card goes to the adapter's item-click listener through PayItemClickListener.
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

import app.core.util.text.MessageUtils;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.BookDetailBinding2;

import com.dravevel.comic.mvvm.model.bean.PayItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;
import android.text.Spanned;

public final class VipPayAdapter extends BaseListAdapter {
    public final List<Boolean> checkedStates = new ArrayList();
    /**
     * Holds the same list reference that was passed to setData.
     */
    public List<PayItem> payItems;
    public int selectedIndex = -1;

    public VipPayAdapter(Context ctx) {
        super(ctx, null, 2);
        Intrinsics.checkNotNullParameter(ctx, "context");
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, Object obj, int i) {
        BookDetailBinding2 binding = (BookDetailBinding2) viewBinding;
        PayItem data = (PayItem) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        // Posted to the divider view, so it runs later on the main thread, after this binding has
        // finished, with the binding and position it was given.
        binding.dividerView.post(new SvipItemSizeRunnable(this, binding, i));
        TextView tvSvipSuggestions = binding.countText;
        Intrinsics.checkNotNullExpressionValue(tvSvipSuggestions, "binding.countText");
        tvSvipSuggestions.setText(data.getCenter_info());
        TextView svipItemTitle = binding.authorText;
        Intrinsics.checkNotNullExpressionValue(svipItemTitle, "binding.authorText");
        svipItemTitle.setText(data.getTitle());
        TextView tvPrice = binding.timeText;
        Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.timeText");
        tvPrice.setText(data.getPrice());
        TextView svipItemSubtitle = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(svipItemSubtitle, "binding.subtitleText");
        svipItemSubtitle.setText(data.getSub_title_c());
        String subTitleB = data.getSub_title_b();
        // Whole old-price text gets a strikethrough.
        SpannableString spannableString = new SpannableString(subTitleB);
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView originalPrice = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(originalPrice, "binding.titleText");
        originalPrice.setText(spannableString);
        // The flag picks the background for both the divider and the subtitle together, so the two
        // always match.
        if (this.checkedStates.get(i).booleanValue()) {
            binding.dividerView.setBackgroundResource(R.drawable.svip_divider_selected);
            binding.subtitleText.setBackgroundResource(R.drawable.svip_subtitle_selected);
        } else {
            binding.dividerView.setBackgroundResource(R.drawable.svip_divider_normal);
            binding.subtitleText.setBackgroundResource(R.drawable.svip_subtitle_normal);
        }
        binding.dividerView.setOnClickListener(new PayItemClickListener(this, binding, data, i));
    }

    @Override
    public ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = MessageUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_read_vip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        BookDetailBinding2 bind = BookDetailBinding2.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemReadVipBinding.infla…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding createHolderFromView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BookDetailBinding2 bind = BookDetailBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemReadVipBinding.bind(view)");
        return bind;
    }

    @Override
    public void setData(List lists) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        super.setData(lists);
        this.payItems = lists;
        // Flags and selectedIndex are both reset so no old index outlives the data it pointed at.
        this.selectedIndex = -1;
        this.checkedStates.clear();
        for (Object obj : lists) {
            this.checkedStates.add(Boolean.FALSE);
        }
    }

    /**
     * i must be at least 0, because the guard only rejects indexes at or past getItemCount().
     * Choosing the row that is already selected does nothing.
     */
    public final void selectItem(int i) {
        if (i < getItemCount() && i != this.selectedIndex) {
            int nowMode = this.selectedIndex;
            // For example, with row 1 selected, selectItem(3) clears flag 1, refreshes row 1, sets
            // flag 3, refreshes row 3 and stores 3. No previous row is cleared when selectedIndex
            // is -1.
            if (nowMode >= 0) {
                this.checkedStates.set(nowMode, Boolean.FALSE);
                notifyItemChanged(this.selectedIndex);
            }
            this.checkedStates.set(i, Boolean.TRUE);
            // notifyItemChanged has the row bound again, so onBindViewHolder reads the new flag
            // and swaps the backgrounds.
            notifyItemChanged(i);
            this.selectedIndex = i;
        }
    }
}
