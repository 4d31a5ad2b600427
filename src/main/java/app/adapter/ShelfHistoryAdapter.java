/*
 * Shows reading-history entries as rows with a cover, name, last chapter and relative time, and
 * supports a selection mode for deleting several entries at once. checkedStates holds one flag per
 * row, kept in step with the data by setData. Each row's click listener receives the adapter, the
 * entry, its position and the binding. removeItemsByUid splits the rows by those flags, shows the
 * unchecked ones and deletes the checked ones from the DtoComicHistory table through the shared
 * DAO session.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import app.core.util.text.MessageUtils;
import app.data.db.DaoHolder;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.ItemHistoryBinding;
import app.util.TimeUtil;

import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistory;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class ShelfHistoryAdapter extends BaseListAdapter {
    /**
     * Parallel to the adapter's data by index. onBindViewHolder calls get(i), so this list must
     * have at least as many entries as there are rows; only setData keeps that true.
     */
    public final List<Boolean> checkedStates = new ArrayList();
    /**
     * When true, each row shows its check mark and hides the continue-reading block; when false,
     * the reverse.
     */
    public boolean selectionMode;

    public ShelfHistoryAdapter(Context ctx) {
        super(ctx, null, 2);
        Intrinsics.checkNotNullParameter(ctx, "context");
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, Object obj, int i) {
        ItemHistoryBinding binding = (ItemHistoryBinding) viewBinding;
        DtoComicHistory dtoComicHistory = (DtoComicHistory) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(dtoComicHistory, "dtoComicHistory");
        // The placeholder is shown until Glide finishes loading the cover, and also when the cover
        // cannot be loaded.
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(dtoComicHistory.getCover());
        request.placeholder(R.mipmap.pic_placeholder_3_4);
        request.into(binding.imageCover);
        binding.textAuthor.setText(dtoComicHistory.getName());
        String result = "最近:" + dtoComicHistory.getChapterName();
        TextView tvLast = binding.tvLast;
        Intrinsics.checkNotNullExpressionValue(tvLast, "binding.tvLast");
        tvLast.setText(result);
        // The label joins the formatted relative time with a fixed suffix, for example "<relative
        // time> 看过".
        String result2 = TimeUtil.formatRelativeTime(dtoComicHistory.getUpdateTime()) + " 看过";
        TextView tvTime = binding.tvTime;
        Intrinsics.checkNotNullExpressionValue(tvTime, "binding.tvTime");
        tvTime.setText(result2);
        // Both branches set both views, so a recycled row never keeps visibility left over from
        // the other mode.
        if (this.selectionMode) {
            ImageView ivCheck = binding.ivCheck;
            Intrinsics.checkNotNullExpressionValue(ivCheck, "binding.ivCheck");
            ivCheck.setVisibility(View.VISIBLE);
            LinearLayout llReadContinue = binding.llReadContinue;
            Intrinsics.checkNotNullExpressionValue(llReadContinue, "binding.llReadContinue");
            llReadContinue.setVisibility(View.GONE);
        } else {
            ImageView ivCheck2 = binding.ivCheck;
            Intrinsics.checkNotNullExpressionValue(ivCheck2, "binding.ivCheck");
            ivCheck2.setVisibility(View.GONE);
            LinearLayout llReadContinue2 = binding.llReadContinue;
            Intrinsics.checkNotNullExpressionValue(llReadContinue2, "binding.llReadContinue");
            llReadContinue2.setVisibility(View.VISIBLE);
        }
        // The check icon is set even outside selection mode, so it is already correct when the
        // mode is switched on.
        if (this.checkedStates.get(i).booleanValue()) {
            binding.ivCheck.setImageResource(R.mipmap.icon_checked);
        } else {
            binding.ivCheck.setImageResource(R.mipmap.icon_unchecked_history);
        }
        binding.layoutContent.setOnClickListener(new ComicHistoryClickListener(this, dtoComicHistory, i, binding));
    }

    @Override
    public ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflated view is never attached here; it is added to the parent by hand only when z
        // asks for it.
        View inflate = MessageUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_shelf_history, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ItemHistoryBinding bind = ItemHistoryBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemShelfHistoryBinding.…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding createHolderFromView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemHistoryBinding bind = ItemHistoryBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemShelfHistoryBinding.bind(view)");
        return bind;
    }

    @Override
    public void setData(List lists) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        super.setData(lists);
        // Every item starts out unchecked
        this.checkedStates.clear();
        // Each element of lists adds one FALSE flag, so the flag count matches the new row count;
        // an empty list leaves no flags.
        for (Object obj : lists) {
            this.checkedStates.add(Boolean.FALSE);
        }
    }

    public List<Boolean> getCheckedStates() {
        return this.checkedStates;
    }

    /**
     * Only stores the flag; rows already on screen keep their look until they are bound again.
     */
    public void setEditMode(boolean editMode) {
        this.selectionMode = editMode;
    }

    /** Deletes the checked rows from the list and from the reading history table. */
    public void removeItemsByUid(Context context) {
        // Rows are split by their flags: with flags [F, T, F], row 1 goes to removed and rows 0
        // and 2 go to kept.
        List<DtoComicHistory> kept = new ArrayList<>();
        List<DtoComicHistory> removed = new ArrayList<>();
        for (int i = 0; i < this.checkedStates.size(); i++) {
            (this.checkedStates.get(i) ? removed : kept).add((DtoComicHistory) this.data.get(i));
        }
        // setData runs before the database delete, so the list already shows only the kept rows;
        // it also resets every flag to FALSE, giving [F, F] in the example above.
        setData(kept);
        try {
            DaoHolder.daoSession.getDtoComicHistoryDao().deleteInTx(removed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
