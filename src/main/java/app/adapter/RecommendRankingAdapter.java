/*
 * Binds BannerInfo entries into ranking rows: each row gets a cover image, title, category tags,
 * description and an update marker. It also gets a rank shown either as a medal icon or as a
 * two-digit number. The rank comes from the entry's own position field rather than the row's
 * adapter position. The adapter position is only handed to the click listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.ItemTitleBinding;
import app.ui.widget.tag.TagItem;
import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class RecommendRankingAdapter extends BaseListAdapter {
    public RecommendRankingAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ViewBinding createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemTitleBinding bind = ItemTitleBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendListRan\u2026ngChildBinding.bind(view)");
        return bind;
    }

    @Override
    public ViewBinding onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating unattached and then adding the view by hand keeps the binding on the row view
        // itself, since inflating with attach set would return the parent instead.
        View view = layoutInflater.inflate(R.layout.item_home_recommend_list_ranking_child, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        ItemTitleBinding binding = ItemTitleBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendListRan\u2026er, parent, attachToRoot)");
        return binding;
    }

    @Override
    public void bind(ViewBinding viewBinding, Object obj, int position) {
        ItemTitleBinding itemHomeRecommendListRankingChildBinding = (ItemTitleBinding) viewBinding;
        BannerInfo bannerInfo = (BannerInfo) obj;
        Intrinsics.checkNotNullParameter(itemHomeRecommendListRankingChildBinding, "binding");
        Intrinsics.checkNotNullParameter(bannerInfo, "data");
        // Glide loads the thumb into cardCover without a placeholder, so until it arrives a
        // recycled row shows whatever image it held.
        Glide.with(getContext()).load(bannerInfo.getThumb()).into(itemHomeRecommendListRankingChildBinding.cardCover);
        TextView textView = itemHomeRecommendListRankingChildBinding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(bannerInfo.getTitle());
        // setTags is skipped entirely when categories is null; an empty list still calls it, with
        // no tags.
        List<String> categories = bannerInfo.getCategories();
        if (categories != null) {
            ArrayList<TagItem> arrayList = new ArrayList<>();
            int size = categories.size();
            for (int index = 0; index < size; index++) {
                TagItem tagItem = new TagItem(categories.get(index));
                // Every tag gets the same ranking background and secondary text colour, resolved
                // from the context on each bind.
                tagItem.backgroundRes = R.drawable.tag_bg_ranking;
                tagItem.textColor = ContextCompat.getColor(getContext(), R.color.text_secondary);
                arrayList.add(tagItem);
            }
            itemHomeRecommendListRankingChildBinding.tagView.setTags(arrayList);
        }
        TextView descView = itemHomeRecommendListRankingChildBinding.tvDesc;
        Intrinsics.checkNotNullExpressionValue(descView, "binding.tvDesc");
        descView.setText(bannerInfo.getDesc());
        TextView updateView = itemHomeRecommendListRankingChildBinding.ivUpdate;
        Intrinsics.checkNotNullExpressionValue(updateView, "binding.ivUpdate");
        // A nonzero is_new shows the marker. Zero hides it without keeping its space.
        updateView.setVisibility(bannerInfo.is_new() != 0 ? View.VISIBLE : View.GONE);
        // Ranks 0 to 2 show the icon and hide the text, and 3 upward do the reverse, so exactly
        // one of the two views is visible for any position.
        if (bannerInfo.getPosition() < 3) {
            ImageView rankingIcon = itemHomeRecommendListRankingChildBinding.ivRanking;
            Intrinsics.checkNotNullExpressionValue(rankingIcon, "binding.ivRanking");
            rankingIcon.setVisibility(View.VISIBLE);
            TextView rankingText = itemHomeRecommendListRankingChildBinding.tvRanking;
            Intrinsics.checkNotNullExpressionValue(rankingText, "binding.tvRanking");
            rankingText.setVisibility(View.GONE);
        } else {
            ImageView rankingIcon = itemHomeRecommendListRankingChildBinding.ivRanking;
            Intrinsics.checkNotNullExpressionValue(rankingIcon, "binding.ivRanking");
            rankingIcon.setVisibility(View.GONE);
            TextView rankingText = itemHomeRecommendListRankingChildBinding.tvRanking;
            Intrinsics.checkNotNullExpressionValue(rankingText, "binding.tvRanking");
            rankingText.setVisibility(View.VISIBLE);
        }
        // The same position picks the content: 0, 1 and 2 pick the first, second and third medal
        // images, and any other value writes a number into tvRanking.
        switch (bannerInfo.getPosition()) {
            case 0:
                itemHomeRecommendListRankingChildBinding.ivRanking.setImageResource(R.mipmap.icon_home_list_ranking_1);
                break;
            case 1:
                itemHomeRecommendListRankingChildBinding.ivRanking.setImageResource(R.mipmap.icon_home_list_ranking_2);
                break;
            case 2:
                itemHomeRecommendListRankingChildBinding.ivRanking.setImageResource(R.mipmap.icon_home_list_ranking_3);
                break;
            default:
                TextView rankingText = itemHomeRecommendListRankingChildBinding.tvRanking;
                Intrinsics.checkNotNullExpressionValue(rankingText, "binding.tvRanking");
                // The stored position is zero-based, so one is added for display.
                int rank = bannerInfo.getPosition() + 1;
                // Padded to two digits, so position 3 gives "04", and position 12 gives "13" with
                // no padding.
                String rankLabel = rank < 10 ? "0" + rank : String.valueOf(rank);
                rankingText.setText(rankLabel);
                break;
        }
        // The listener gets the adapter position passed to bind, not bannerInfo.getPosition(), so
        // the two can differ.
        itemHomeRecommendListRankingChildBinding.root.setOnClickListener(new BannerClickListener(this, itemHomeRecommendListRankingChildBinding, bannerInfo, position));
    }
}
