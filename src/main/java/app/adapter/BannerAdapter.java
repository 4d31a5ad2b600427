/*
 * Binds banner records into list rows. onCreateViewHolder inflates the item layout and wraps it in
 * BookCardBinding2. onBindViewHolder fills the cover, title, description and a category tag row,
 * then hands clicks on the content layout to a BannerClickListener3. addData appends through the
 * base class and then re-notifies a trailing block of the old rows, sized by headerCount.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseListAdapter;
import app.ui.widget.tag.TagItem;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import app.ui.binding2.BookCardBinding2;
import app.core.util.text.MessageUtils;
import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for banner entries shown with BookCardBinding2: cover, title, description and a tag
 * row built from the categories.
 */
public final class BannerAdapter extends BaseListAdapter {
    /**
     * Number of rows at the end of the previous list that addData re-notifies after appending. It
     * starts at 0, and zero or a negative value skips the refresh.
     */
    public int headerCount;

    public BannerAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, Object obj, int position) {
        BookCardBinding2 itemComicList1Binding = (BookCardBinding2) viewBinding;
        BannerInfo bannerInfo = (BannerInfo) obj;
        Intrinsics.checkNotNullParameter(itemComicList1Binding, "binding");
        Intrinsics.checkNotNullParameter(bannerInfo, "data");
        // The cover comes from the banner's thumb. The placeholder drawable shows until the load
        // finishes.
        RequestBuilder<Drawable> load = Glide.with(getContext()).load(bannerInfo.getThumb());
        load.placeholder(R.drawable.image_loading_shape_small);
        load.into(itemComicList1Binding.coverImage);
        TextView textView = itemComicList1Binding.summaryText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(bannerInfo.getTitle());
        TextView textView2 = itemComicList1Binding.authorText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDesc");
        textView2.setText(bannerInfo.getDesc());
        List<String> categories = bannerInfo.getCategories();
        // When categories is null, setTags is not called and the tag view is left untouched. An
        // empty list still calls setTags with an empty list.
        if (categories != null) {
            ArrayList arrayList = new ArrayList();
            int size = categories.size();
            for (int i = 0; i < size; i++) {
                // Each category string becomes one TagItem in list order, with the same grey text
                // colour and tag background.
                TagItem tagItem = new TagItem(categories.get(i));
                tagItem.textColor = ContextCompat.getColor(getContext(), R.color.color_777777);
                tagItem.backgroundRes = R.drawable.shape_bg_tag_image;
                arrayList.add(tagItem);
            }
            itemComicList1Binding.tagView.setTags(arrayList);
        }
        // A new listener is built on every bind, so it captures this row's binding, banner and
        // position at bind time.
        itemComicList1Binding.contentLayout.setOnClickListener(new BannerClickListener3(this, itemComicList1Binding, bannerInfo, position));
    }

    @Override
    public ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The view is inflated without attaching, and is added to the parent only when
        // attachToRoot is true.
        View view = MessageUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_comic_list1, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        BookCardBinding2 bind = BookCardBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList1Binding.in\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding onViewHolderFromView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BookCardBinding2 bind = BookCardBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList1Binding.bind(view)");
        return bind;
    }

    @Override
    public void addData(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        // The count is read before super.addData, so it is the old size. For example, with 10 old
        // rows and headerCount 2, rows 8 and 9 are re-notified.
        int itemCount = getItemCount();
        super.addData(list);
        int headers = headerCount;
        if (headers > 0) {
            // Refreshes the last headers rows of the old list.
            notifyItemRangeChanged(itemCount - headers, headers);
        }
    }
}
