/*
 * Builds one home-page recommendation block: a header with an optional icon and a title that opens
 * the full list, above a vertical inner list of book cards. bindItem fills the header from the
 * Recommend data, then makes a fresh ChildAdapter, attaches it to the inner RecyclerView and feeds
 * it the banner list. ChildAdapter inflates and fills each card. Every item click is sent to
 * AdRouter.routeBanner with that card's banner.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ad.AdRouter;
import app.track.ClickTracker;
import app.ui.base.BaseListAdapter;
import app.ui.base.RecommendItemBase;
import app.ui.binding2.BookCardBinding;
import app.ui.binding2.ListHeaderBinding;
import app.ui.widget.tag.TagItem;
import app.util.ActivityStack;

import com.bumptech.glide.Glide;
import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Recommend;
import com.dravevel.comic.mvvm.view.activity.RecommendListActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import com.dravevel.comic.R;

/**
 * The layout id is set once in the constructor; childAdapter holds the adapter built by the latest
 * bindItem and is replaced on every bind.
 */
public final class RecommendItem extends RecommendItemBase {
    public int layoutId;
    public ChildAdapter childAdapter;

    public RecommendItem(Recommend data) {
        super(data);
        this.layoutId = R.layout.item_home_recommend_list;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public ViewBinding createViewHolder(View view) {
        ListHeaderBinding bindView = ListHeaderBinding.bind(view);
        return bindView;
    }

    @Override
    public void bindItem() {
        ((ListHeaderBinding) getBinding()).content.setOnClickListener(null);
        BaseListAdapter<?, ?> adapterInterface = this.childAdapter;
        if (adapterInterface != null) {
            adapterInterface.onItemClickListener = null;
        }
        Recommend recommend = (Recommend) this.data;
        if (recommend != null) {
            // A null or empty icon URL hides the image with GONE so it takes no space; otherwise
            // Glide loads it and it is shown.
            if (!TextUtils.isEmpty(recommend.getIcon())) {
                Glide.with(getContext()).load(recommend.getIcon()).into(((ListHeaderBinding) getBinding()).image);
                ImageView imageView = ((ListHeaderBinding) getBinding()).image;
                imageView.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView2 = ((ListHeaderBinding) getBinding()).image;
                imageView2.setVisibility(View.GONE);
            }
            TextView textView = ((ListHeaderBinding) getBinding()).title;
            textView.setText(recommend.getTitle());
            ((ListHeaderBinding) getBinding()).content.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickTracker.trackClick(view);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", recommend.getTitle());
                    bundle.putString("id", recommend.getId());
                    ActivityStack.startActivity(RecommendListActivity.class, bundle);
                }
            });
            // A new adapter is made on each bind, so no card data from the previous item carries
            // over.
            childAdapter = new ChildAdapter(getContext());
            RecyclerView recyclerView = ((ListHeaderBinding) getBinding()).recyclerView;
            Context context = getContext();
            // LinearLayoutManager lays cards out vertically by default; nested scrolling is off so
            // scroll gestures are left to the enclosing list.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            RecyclerView recyclerView2 = ((ListHeaderBinding) getBinding()).recyclerView;
            recyclerView2.setNestedScrollingEnabled(false);
            RecyclerView recyclerView3 = ((ListHeaderBinding) getBinding()).recyclerView;
            recyclerView3.setAdapter(this.childAdapter);
            List<BannerInfo> list = recommend.getList();
            // A null banner list skips setDataList and leaves the new adapter's data as it was
            // created.
            if (list != null) {
                BaseListAdapter baseListAdapter = this.childAdapter;
                if (baseListAdapter != null) {
                    baseListAdapter.setDataList(list);
                }
            }
            BaseListAdapter baseListAdapter2 = this.childAdapter;
            if (baseListAdapter2 != null) {
                // Any card tap passes that card's BannerInfo to AdRouter.routeBanner; the binding
                // and index are not used.
                baseListAdapter2.onItemClickListener = new BaseListAdapter.OnItemClickListener<BookCardBinding, BannerInfo>() {
                    @Override
                    public void onItemClick(View view, BookCardBinding bookCardBinding, BannerInfo bannerInfo, int i) {
                        AdRouter.routeBanner(bannerInfo);
                    }
                };
            }
        }
    }

    public final class ChildAdapter extends BaseListAdapter<BookCardBinding, BannerInfo> {
        public ChildAdapter(Context context) {
            super(context, null, 2);
        }

        @Override
        public void convert(BookCardBinding bookCardBinding, BannerInfo bannerInfo, int i) {
            // The cover loads from getThumb with a placeholder; summaryText receives the title and
            // authorText the description.
            Glide.with(RecommendItem.this.getContext()).load(bannerInfo.getThumb()).placeholder(R.mipmap.pic_placeholder_3_4).into(bookCardBinding.coverImage);
            TextView textView = bookCardBinding.summaryText;
            textView.setText(bannerInfo.getTitle());
            TextView textView2 = bookCardBinding.authorText;
            textView2.setText(bannerInfo.getDesc());
            TextView textView3 = bookCardBinding.titleText;
            // titleText is hidden when is_new() is 0 and shown for any other value.
            textView3.setVisibility(bannerInfo.is_new() == 0 ? View.GONE : View.VISIBLE);
            List<String> categories = bannerInfo.getCategories();
            // Tags are rebuilt only when categories is non-null, one TagItem per category in list
            // order.
            if (categories != null) {
                ArrayList<TagItem> arrayList = new ArrayList<>();
                int size = categories.size();
                for (int index = 0; index < size; index++) {
                    TagItem tagItem = new TagItem(categories.get(index));
                    // tag backgrounds repeat every three categories
                    int i2 = index % 3;
                    // Example: five categories at indexes 0 to 4 get backgrounds first, second,
                    // third, first, second; every branch sets the same text color.
                    if (i2 == 0) {
                        tagItem.textColor = ContextCompat.getColor(RecommendItem.this.getContext(), R.color.text_on_accent);
                        tagItem.backgroundRes = R.drawable.tag_bg_first;
                    } else if (i2 == 1) {
                        tagItem.textColor = ContextCompat.getColor(RecommendItem.this.getContext(), R.color.text_on_accent);
                        tagItem.backgroundRes = R.drawable.tag_bg_second;
                    } else if (i2 == 2) {
                        tagItem.textColor = ContextCompat.getColor(RecommendItem.this.getContext(), R.color.text_on_accent);
                        tagItem.backgroundRes = R.drawable.tag_bg_third;
                    }
                    arrayList.add(tagItem);
                }
                bookCardBinding.tagView.setTags(arrayList);
            }
            // A new click listener is built on each convert with this adapter, binding, banner and
            // position, so a reused card carries this banner.
            bookCardBinding.cardContainer.setOnClickListener(new BannerClickListener(this, bookCardBinding, bannerInfo, i));
        }

        @Override
        public BookCardBinding inflateHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
            // Inflating with attachToRoot false and adding the view only when z is true keeps the
            // returned view the card itself rather than its parent.
            View inflate = layoutInflater.inflate(R.layout.item_home_recommend_child, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
            BookCardBinding bindView = BookCardBinding.bind(inflate);
            return bindView;
        }

        @Override
        public BookCardBinding bindHolder(View view) {
            BookCardBinding bindView = BookCardBinding.bind(view);
            return bindView;
        }
    }
}
