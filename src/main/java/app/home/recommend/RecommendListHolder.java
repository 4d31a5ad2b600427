/*
 * Shows one recommend section as a header (icon, title) above a three-column grid of 3:4
 * BannerInfo cards, each with a title, a line of categories and a new badge. bindData resets the
 * previous bind's listeners, fills the header and builds a fresh ChildThreeAdapter from the
 * section's list. A tap on the header opens RecommendListActivity for this section. The adapter's
 * item-click listener passes a tapped card's BannerInfo to AdRouter.routeBanner. The adapter field
 * carries state from one bind to the next and is replaced each time.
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
import app.ui.binding2.BookItemBinding;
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

public final class RecommendListHolder extends RecommendItemBase {

    /**
     * Assigned once in the constructor and returned unchanged by getLayoutId.
     */
    public int layoutId;

    /**
     * Stays null until bindData runs with non-null data; each such run puts a new instance here.
     */
    public ChildThreeAdapter adapter;

    /**
     * Binds BannerInfo items into the 3:4 cards of the three-column grid; it keeps a reference to
     * its enclosing RecommendListHolder.
     */
    public final class ChildThreeAdapter extends BaseListAdapter {
        public ChildThreeAdapter(Context context) {
            super(context, null, 2);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public void convert(ViewBinding viewBinding, Object item, int i2) {
            BookItemBinding bookItemBinding2 = (BookItemBinding) viewBinding;
            BannerInfo bannerInfo2 = (BannerInfo) item;
            Intrinsics.checkNotNullParameter(bookItemBinding2, "binding");
            Intrinsics.checkNotNullParameter(bannerInfo2, "bannerInfo");
            RequestBuilder<Drawable> request = Glide.with(RecommendListHolder.this.getContext()).load(bannerInfo2.getThumb());
            request.placeholder(R.mipmap.pic_placeholder_3_4);
            request.into(bookItemBinding2.coverImage);
            TextView textView = bookItemBinding2.ratingText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            textView.setText(bannerInfo2.getTitle());
            // Categories are joined with single spaces, for example ["a","b","c"] becomes "a b c";
            // a null or empty list leaves the text empty.
            bookItemBinding2.authorText.setText("");
            List<String> categories = bannerInfo2.getCategories();
            if (categories != null && bannerInfo2.getCategories() != null) {
                if (!categories.isEmpty()) {
                    // Starting the builder with the first entry and putting a space before each
                    // later one leaves no leading or trailing space; a one-entry list such as
                    // ["a"] gives "a" and never enters the loop.
                    StringBuilder sb = new StringBuilder(categories.get(0));
                    int size = categories.size();
                    for (int i3 = 1; i3 < size; i3++) {
                        sb.append(" ");
                        sb.append(categories.get(i3));
                    }
                    TextView textView2 = bookItemBinding2.authorText;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTag");
                    textView2.setText(sb.toString());
                }
            }
            TextView textView3 = bookItemBinding2.titleText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.ivUpdate");
            // Any non-zero is_new shows the badge.
            textView3.setVisibility(bannerInfo2.is_new() != 0 ? View.VISIBLE : View.GONE);
            // A new BookCloseListener replaces the earlier one on each convert, so a recycled card
            // never keeps a stale item or position.
            bookItemBinding2.infoLayout.setOnClickListener(new BookCloseListener(this, bookItemBinding2, bannerInfo2, i2));
        }

        @Override
        public ViewBinding inflateHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
            View view = MessageUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_home_recommend_child3, viewGroup, false);
            if (z) {
                viewGroup.addView(view);
            }
            BookItemBinding bookItemBinding2 = BookItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bookItemBinding2, "ItemHomeRecommendChild3B\u2026er, parent, attachToRoot)");
            return bookItemBinding2;
        }

        @Override
        public ViewBinding bindHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            BookItemBinding bookItemBinding2 = BookItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bookItemBinding2, "ItemHomeRecommendChild3Binding.bind(view)");
            return bookItemBinding2;
        }
    }

    public RecommendListHolder(Recommend list2) {
        super(list2);
        Intrinsics.checkNotNullParameter(list2, "data");
        this.layoutId = R.layout.item_home_recommend_list;
    }

    @Override
    public final ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ListHeaderBinding bind = ListHeaderBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendListBinding.bind(view)");
        return bind;
    }

    @Override // app.ui.base.RecommendItemBase
    public   int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Both listeners from the last bind are cleared before anything else, so with null data the
     * header and the old grid stop reacting to taps while their old content stays visible.
     */
    @Override
    public final void bindData() {
        ((ListHeaderBinding) getBinding()).content.setOnClickListener(null);
        ChildThreeAdapter childThreeAdapter = this.adapter;
        if (childThreeAdapter != null) {
            childThreeAdapter.onItemClickListener = null;
        }
        Recommend recommend = (Recommend) data;
        // Everything below runs only when data is present; otherwise the previous adapter stays
        // attached to the RecyclerView.
        if (recommend != null) {
            // no icon given: hide the image
            if (StringsKt.equals(recommend.getIcon(), "", false)) {
                // A null icon fails the empty check above and is handed to Glide instead of being
                // hidden.
                ImageView imageView = ((ListHeaderBinding) getBinding()).image;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
                imageView.setVisibility(View.GONE);
            } else {
                Glide.with(getContext()).load(recommend.getIcon()).into(((ListHeaderBinding) getBinding()).image);
                ImageView imageView2 = ((ListHeaderBinding) getBinding()).image;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.iv");
                // Visibility is reset to VISIBLE because a recycled header may still be hidden
                // from an earlier item that had no icon.
                imageView2.setVisibility(View.VISIBLE);
            }
            TextView textView = ((ListHeaderBinding) getBinding()).title;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
            textView.setText(recommend.getTitle());
            ((ListHeaderBinding) getBinding()).content.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ClickTracker.track(view);
                    Bundle bundle = new Bundle();
                    // RecommendListActivity receives this section's title and id under the keys
                    // "title" and "id", and is started through ActivityStack.instance.
                    bundle.putString("title", recommend.getTitle());
                    bundle.putString("id", recommend.getId());
                    ActivityStack.instance.startActivity(RecommendListActivity.class, bundle);
                }
            });
            // A new adapter is created on every bind; that is why the previous adapter's click
            // listener is cleared at the start of bindData.
            this.adapter = new ChildThreeAdapter(getContext());
            RecyclerView recyclerView = ((ListHeaderBinding) getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
            // Three spans give three cards per row; with nested scrolling turned off, the inner
            // grid does not join nested scrolling with the outer scrolling parent.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            RecyclerView recyclerView2 = ((ListHeaderBinding) getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
            recyclerView2.setNestedScrollingEnabled(false);
            RecyclerView recyclerView3 = ((ListHeaderBinding) getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
            recyclerView3.setAdapter(this.adapter);
            // setData is skipped for a null list, so the new adapter shows nothing; an empty list
            // is passed on as it is.
            List<BannerInfo> list = recommend.getList();
            if (list != null) {
                ChildThreeAdapter childThreeAdapter2 = this.adapter;
                if (childThreeAdapter2 != null) {
                    childThreeAdapter2.setData(list);
                }
            }
            ChildThreeAdapter childThreeAdapter3 = this.adapter;
            if (childThreeAdapter3 != null) {
                // Attached after the data is set; each tapped card's BannerInfo goes to
                // AdRouter.routeBanner, and the binding and position only pass the null check or
                // go unused.
                childThreeAdapter3.onItemClickListener = new BaseListAdapter.OnItemClickListener<BookItemBinding, BannerInfo>() {
                    @Override
                    public void onItemClick(View view, BookItemBinding bookItemBinding, BannerInfo bannerInfo, int i2) {
                        BannerInfo bannerInfo2 = bannerInfo;
                        Intrinsics.checkNotNullParameter(bookItemBinding, "binding");
                        Intrinsics.checkNotNullParameter(bannerInfo2, "data");
                        AdRouter.routeBanner(bannerInfo2);
                    }
                };
            }
        }
    }
}
