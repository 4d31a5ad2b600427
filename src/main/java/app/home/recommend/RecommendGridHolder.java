/*
 * Shows one recommend section as a header (icon, title) above a two-column grid of BannerInfo
 * cards. bindData fills the header, builds a fresh ChildTwoAdapter and loads the section's list
 * into it. A tap on the header opens RecommendListActivity for this section. The adapter's
 * item-click listener, set in bindData, sends a tapped card's BannerInfo to AdRouter.routeBanner.
 * The adapter field is shared state between binds: each bind first clears the previous adapter's
 * listener and then replaces the adapter.
 */
package app.home.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.track.ClickTracker;
import app.ui.binding2.BookListItemBinding2;
import app.ui.binding2.ListHeaderBinding;
import app.ad.AdRouter;
import app.ui.base.BaseListAdapter;
import app.ui.base.RecommendItemBase;
import app.util.ActivityStack;
import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Recommend;
import com.dravevel.comic.mvvm.view.activity.RecommendListActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import app.core.util.text.MessageUtils;
import com.dravevel.comic.R;

public final class RecommendGridHolder extends RecommendItemBase {
    /**
     * Set once in the constructor and returned unchanged by getLayoutId.
     */
    public int layoutId;

    /**
     * Null until the first bindData call that has non-null data; every later bind of that kind
     * replaces it with a new instance.
     */
    public ChildTwoAdapter adapter;

    /**
     * Binds BannerInfo items into 16:9 cards for the grid; as a non-static inner class it keeps a
     * reference to its RecommendGridHolder.
     */
    public final class ChildTwoAdapter extends BaseListAdapter {
        public ChildTwoAdapter(Context context) {
            super(context, null, 2);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public void convert(ViewBinding binding, Object book, int position) {
            BookListItemBinding2 bookListItemBinding2 = (BookListItemBinding2) binding;
            BannerInfo bannerInfo = (BannerInfo) book;
            Intrinsics.checkNotNullParameter(bookListItemBinding2, "binding");
            Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
            RequestBuilder<Drawable> load = Glide.with(getContext()).load(bannerInfo.getThumb());
            load.placeholder(R.mipmap.pic_placeholder_16_9);
            load.into(bookListItemBinding2.coverImage);
            TextView textView = bookListItemBinding2.ratingText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            textView.setText(bannerInfo.getTitle());
            TextView textView2 = bookListItemBinding2.authorText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDesc");
            textView2.setText(bannerInfo.getDesc());
            TextView textView3 = bookListItemBinding2.titleText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.ivUpdate");
            // Any non-zero is_new shows the badge.
            textView3.setVisibility(bannerInfo.is_new() != 0 ? View.VISIBLE : View.GONE);
            // A new ChildClickListener replaces the old one on every convert, so a recycled card
            // always carries its current item and position.
            bookListItemBinding2.infoLayout.setOnClickListener(new ChildClickListener(this, bookListItemBinding2, bannerInfo, position));
        }

        @Override
        public ViewBinding inflateHolder(LayoutInflater inflater, ViewGroup parent, boolean z) {
            View view = MessageUtils.inflateView(inflater, "inflater", parent, "parent", R.layout.item_home_recommend_child2, parent, false);
            if (z) {
                parent.addView(view);
            }
            BookListItemBinding2 itemBinding = BookListItemBinding2.bind(view);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "ItemHomeRecommendChild2B…er, parent, attachToRoot)");
            return itemBinding;
        }

        @Override
        public ViewBinding bindHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            BookListItemBinding2 itemBinding = BookListItemBinding2.bind(view);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "ItemHomeRecommendChild2Binding.bind(view)");
            return itemBinding;
        }
    }

    public RecommendGridHolder(Recommend recommend) {
        super(recommend);
        Intrinsics.checkNotNullParameter(recommend, "data");
        this.layoutId = R.layout.item_home_recommend_list;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View rootView = view.getRootView();
        ListHeaderBinding bind = ListHeaderBinding.bind(rootView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendListBinding.bind(view.rootView)");
        return bind;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Listeners from the previous bind are removed first, so if data is null the header and the
     * old grid's adapter no longer respond to taps, though the old items stay on screen.
     */
    @Override
    public void bindData() {
        ((ListHeaderBinding) getBinding()).content.setOnClickListener((View.OnClickListener) null);
        ChildTwoAdapter childTwoAdapter = this.adapter;
        if (childTwoAdapter != null) {
            childTwoAdapter.onItemClickListener = null;
        }
        Recommend recommend = (Recommend) this.data;
        // A null icon does not match the empty check, so it goes to the Glide branch.
        if (recommend != null) {
            // no icon given: hide the image
            if (StringsKt.equals(recommend.getIcon(), "", false)) {
                ImageView imageView = ((ListHeaderBinding) getBinding()).image;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
                imageView.setVisibility(View.GONE);
            } else {
                Glide.with(getContext()).load(recommend.getIcon()).into(((ListHeaderBinding) getBinding()).image);
                ImageView imageView2 = ((ListHeaderBinding) getBinding()).image;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.iv");
                // Visibility is set back to VISIBLE because a recycled header may have been hidden
                // by an earlier bind that had no icon.
                imageView2.setVisibility(View.VISIBLE);
            }
            TextView textView = ((ListHeaderBinding) getBinding()).title;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
            textView.setText(recommend.getTitle());
            ((ListHeaderBinding) getBinding()).content.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ClickTracker.track(view);
                    // The section's title and id travel to RecommendListActivity under the keys
                    // "title" and "id", and ActivityStack.instance starts it.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", recommend.getTitle());
                    bundle.putString("id", recommend.getId());
                    ActivityStack.instance.startActivity(RecommendListActivity.class, bundle);
                }
            });
            // A new adapter is built on every bind instead of reusing the old one, which is why
            // the old adapter's listener is cleared at the top.
            this.adapter = new ChildTwoAdapter(getContext());
            RecyclerView recyclerView = ((ListHeaderBinding) getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
            // Two spans make a two-column grid; with nested scrolling off, the inner grid does not
            // join nested scrolling with the outer scrolling parent.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            RecyclerView recyclerView2 = ((ListHeaderBinding) getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
            recyclerView2.setNestedScrollingEnabled(false);
            RecyclerView recyclerView3 = ((ListHeaderBinding) getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
            recyclerView3.setAdapter(this.adapter);
            // A null list skips setData, which leaves the new adapter empty; an empty list is
            // still passed through.
            List<BannerInfo> list = recommend.getList();
            if (list != null) {
                ChildTwoAdapter childTwoAdapter2 = this.adapter;
                if (childTwoAdapter2 != null) {
                    childTwoAdapter2.setData(list);
                }
            }
            ChildTwoAdapter childTwoAdapter3 = this.adapter;
            if (childTwoAdapter3 != null) {
                // The listener is attached after setData and sends every tapped card straight to
                // AdRouter.routeBanner; the binding and position are checked or ignored.
                childTwoAdapter3.onItemClickListener = new BaseListAdapter.OnItemClickListener<BookListItemBinding2, BannerInfo>() {
                    @Override
                    public void onItemClick(View view, BookListItemBinding2 itemBinding, BannerInfo bannerInfo, int i2) {
                        Intrinsics.checkNotNullParameter(itemBinding, "binding");
                        Intrinsics.checkNotNullParameter(bannerInfo, "data");
                        AdRouter.routeBanner(bannerInfo);
                    }
                };
            }
        }
    }
}
