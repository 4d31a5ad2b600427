/*
 * Binds chapter rows for a comic's catalog and keeps a single highlighted selection. Each row gets
 * its cover, a new badge, a lock icon and a title colour, chosen from the chapter flags and the
 * logged-in user held in AdStore. setData resets the selection and sizes checkedStates to the
 * list. selectPosition moves the highlight and marks the chapter read. Clicks are handed to
 * ChapterClickListener with the row's binding, data and position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.ChapterList;

import java.util.ArrayList;
import java.util.List;

import app.ad.store.AdStore;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.CardImageBinding;

/**
 * 漫画章节目录页-适配器
 */
public final class ChapterCatalogAdapter2 extends BaseListAdapter<CardImageBinding, ChapterList> {

    /**
     * One flag per row, index-aligned with the data list; bindItem reads it by position, so it
     * must be resized whenever the data changes, which setData does.
     */
    public final List<Boolean> checkedStates = new ArrayList<>();
    /**
     * -1 means no row is highlighted, so selectPosition has nothing to clear.
     */
    public int selectedPosition = -1; // 当前选中的位置

    public ChapterCatalogAdapter2(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindItem(@NonNull CardImageBinding binding,
                         @NonNull ChapterList data,
                         int position) {

        Glide.with(getContext())
                .load(data.getThumb())
                .into(binding.ivCoverImage1);

        binding.ivNew.setVisibility(data.is_new() == 0 ? View.GONE : View.VISIBLE);
        // The lock is shown only for status 1 with a logged-in user; the checks below can still
        // hide it.
        if (data.getStatus() == 1 && AdStore.userInfo != null)
            binding.ivLock.setVisibility(View.VISIBLE);
        else
            binding.ivLock.setVisibility(View.GONE);

        // A bought chapter, or a user whose isvip is above 1, never shows the lock; otherwise the
        // closed-lock image is set, and it only appears if the status check above made it visible.
        if (data.is_buy() == 1) {
            binding.ivLock.setVisibility(View.GONE);
        } else {
            if (AdStore.userInfo != null && AdStore.userInfo.getIsvip() > 1) {
                binding.ivLock.setVisibility(View.GONE);
            } else {
                binding.ivLock.setImageResource(R.mipmap.icon_lock_close);
            }
        }

        binding.tvCatalogName.setText(data.getTitle());
        // Title colour priority: selected row first, then read chapters (VIP colour for VIP users,
        // bought chapters, or status 0 with a logged-in user), and the default colour for
        // everything else.
        if (checkedStates.get(position)) {
            binding.tvCatalogName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_select));
        } else if (data.is_read() == 1) {
            if (AdStore.userInfo != null && AdStore.userInfo.getIsvip() > 1) {
                binding.tvCatalogName.setTextColor(ContextCompat.getColor(getContext(), R.color.vip_catalog_text_color));
            } else {
                if (data.is_buy() == 1 || (AdStore.userInfo != null && data.getStatus() == 0))
                    binding.tvCatalogName.setTextColor(ContextCompat.getColor(getContext(), R.color.vip_catalog_text_color));
                else
                    binding.tvCatalogName.setTextColor(ContextCompat.getColor(getContext(), R.color.default_catalog_text_color));
            }
        } else {
            binding.tvCatalogName.setTextColor(ContextCompat.getColor(getContext(), R.color.default_catalog_text_color));
        }

        // A new listener is built on every bind so it captures this row's current data and
        // position.
        binding.llContainer0.setOnClickListener(new ChapterClickListener(this, binding, data, position));
    }

    @NonNull
    @Override
    public CardImageBinding inflateBinding(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent,
                                                 boolean attachToRoot) {

        View view = inflater.inflate(R.layout.item_view_catalog, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return CardImageBinding.bind(view);
    }

    @NonNull
    @Override
    public CardImageBinding bindViewBinding(@NonNull View view) {
        return CardImageBinding.bind(view);
    }

    @Override
    public void setData(@NonNull List<ChapterList> list) {
        super.setData(list);

        // The old selection index would point into the previous list, so it is dropped together
        // with the flags.
        checkedStates.clear();
        selectedPosition = -1;
        // Adds one false flag per chapter, so a 30-chapter list gives 30 unselected flags.
        for (ChapterList ignored : list)
            checkedStates.add(false);
    }

    // 处理点击事件
    public final void selectPosition(int newPosition) {
        // Out-of-range positions are ignored and leave the current selection unchanged.
        if (newPosition < 0 || newPosition >= getItemCount()) {
            return;
        }

        // Example: with row 2 selected, selecting 5 clears and redraws row 2, then flags and
        // redraws row 5.
        if (selectedPosition >= 0) {
            checkedStates.set(selectedPosition, false);
            notifyItemChanged(selectedPosition);
        }

        checkedStates.set(newPosition, true);
        // The chapter is marked read before the redraw, so it keeps the read colour after it is
        // later deselected.
        data.get(newPosition).set_read(1);
        notifyItemChanged(newPosition);

        // 更新当前选中位置
        selectedPosition = newPosition;
    }

}
