/*
 * Binds BannerInfo entries into hot-search rows: each row shows a chart icon chosen by adapter
 * position, a thumbnail with a placeholder, the title and the categories joined into one line. A
 * click on the row content goes to a listener that carries only the entry.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.ItemSearchHotBinding;
import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class SearchHotAdapter extends BaseListAdapter {
    /**
     * Icons for the first six rows, indexed by adapter position, so rows 0 to 5 get them in order.
     */
    public final int[] hotIconIds = {R.mipmap.icon_charts_1, R.mipmap.icon_charts_2, R.mipmap.icon_charts_3, R.mipmap.icon_charts_4, R.mipmap.icon_charts_5, R.mipmap.icon_charts_6};

    public SearchHotAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemSearchHotBinding bind = ItemSearchHotBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemSearchHotBinding.bind(view)");
        return bind;
    }

    @Override
    public ViewBinding onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated unattached and added by hand so that the binding wraps the row view rather than
        // the parent, which inflate with attach set would return.
        View view = layoutInflater.inflate(R.layout.item_search_hot, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        ItemSearchHotBinding binding = ItemSearchHotBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemSearchHotBinding.inf\u2026er, parent, attachToRoot)");
        return binding;
    }

    @Override
    public void bind(ViewBinding viewBinding, Object obj, int position) {
        ItemSearchHotBinding itemSearchHotBinding = (ItemSearchHotBinding) viewBinding;
        BannerInfo bannerInfo = (BannerInfo) obj;
        Intrinsics.checkNotNullParameter(itemSearchHotBinding, "binding");
        Intrinsics.checkNotNullParameter(bannerInfo, "data");
        int[] iconIds = this.hotIconIds;
        // Positions past the icon table show no icon, so a reused row drops whatever icon it showed
        // before.
        if (position < iconIds.length) {
            itemSearchHotBinding.icon.setImageResource(iconIds[position]);
        } else {
            itemSearchHotBinding.icon.setImageDrawable(null);
        }
        // The placeholder stays in the thumbnail until the thumb loads, and replaces any image
        // left from an earlier item.
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(bannerInfo.getThumb());
        request.placeholder(R.mipmap.pic_placeholder_3_4);
        request.into(itemSearchHotBinding.thumbnail);
        TextView textView = itemSearchHotBinding.tvName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
        textView.setText(bannerInfo.getTitle());
        List<String> categories = bannerInfo.getCategories();
        // tvTag is left untouched when categories is null or empty, so it keeps whatever text it
        // last had.
        if (!(categories == null || categories.isEmpty())) {
            // Starting from the first entry and prefixing a space before each later one puts no
            // space at either end: ["A", "B", "C"] becomes "A B C".
            StringBuilder sb = new StringBuilder(categories.get(0));
            int size = categories.size();
            for (int index = 1; index < size; index++) {
                sb.append(" ");
                sb.append(categories.get(index));
            }
            TextView tagText = itemSearchHotBinding.tvTag;
            Intrinsics.checkNotNullExpressionValue(tagText, "binding.tvTag");
            tagText.setText(sb.toString());
        }
        // Only content is clickable here, and the listener gets the entry alone, with no binding
        // or position.
        itemSearchHotBinding.content.setOnClickListener(new BannerClickListener2(bannerInfo));
    }
}
