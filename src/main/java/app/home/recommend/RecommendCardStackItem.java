/*
 * Renders a Recommend section as a stack of cards: a Banner whose pages are scaled, shifted and
 * faded by a custom PageTransformer, placed over a blurred BannerBackdropView, with text views
 * describing the current entry. bindData rotates the entry list by one and feeds the thumbnails to
 * both the Banner and the backdrop. It hands the same rotated list to CardStackPageListener for
 * the texts and to CardStackItemClickListener for taps, then starts the Banner.
 */
package app.home.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenneLin.R;
import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.banner.BannerBackdropView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.BannerPanelBinding;
import app.ui.base.RecommendItemBase;
import app.util.JsonUtil;
import app.base.ui.widget.banner.ImageViewLoader;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

public final class RecommendCardStackItem extends RecommendItemBase {

    /**
     * Chosen once in the constructor; getLayoutId returns it.
     */
    public int layoutId;

    public RecommendCardStackItem(Recommend recommend) {
        // Passing 2 sets the default bit, so the card stack layout is used and the 0 is ignored.
        this(recommend, 0, 2);
    }

    public RecommendCardStackItem(Recommend recommend, int i, int i2) {
        super(recommend);
        // Bit 2 of i2 selects the default layout; otherwise i is taken as the layout id, e.g. (r,
        // X, 0) uses X.
        this.layoutId = (i2 & 2) != 0 ? R.layout.item_home_recommend_list_card_stack : i;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id always holds the id looked up last, so the exception below names the first view that
        // was missing.
        int id = com.dravevel.comic.R.id.b;
        Banner banner = (Banner) view.findViewById(com.dravevel.comic.R.id.b);
        if (banner != null) {
            id = com.dravevel.comic.R.id.bbv;
            BannerBackdropView backdrop = (BannerBackdropView) view.findViewById(com.dravevel.comic.R.id.bbv);
            if (backdrop != null) {
                id = com.dravevel.comic.R.id.tv_author;
                TextView bookNameText = (TextView) view.findViewById(com.dravevel.comic.R.id.tv_author);
                if (bookNameText != null) {
                    id = com.dravevel.comic.R.id.tv_book_name;
                    TextView authorText = (TextView) view.findViewById(com.dravevel.comic.R.id.tv_book_name);
                    if (authorText != null) {
                        id = com.dravevel.comic.R.id.tv_desc;
                        TextView descText = (TextView) view.findViewById(com.dravevel.comic.R.id.tv_desc);
                        if (descText != null) {
                            id = R.id.tv_title;
                            TextView titleText = (TextView) view.findViewById(R.id.tv_title);
                            if (titleText != null) {
                                // The root has to be a LinearLayout or this cast throws.
                                BannerPanelBinding bind = new BannerPanelBinding((LinearLayout) view, banner, backdrop, bookNameText, authorText, descText, titleText);
                                Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendListCardStackBinding.bind(view)");
                                return bind;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindData() {
        ((BannerPanelBinding) getBinding()).banner.setOnItemClickListener(null);
        Recommend data = (Recommend) this.data;
        if (data == null) {
            return;
        }
        TextView textView = ((BannerPanelBinding) getBinding()).moreText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(data.getTitle());
        List<BannerInfo> list = data.getList();
        // A shallow copy of the list goes through JsonUtil, with BannerInfoListToken giving the
        // element type; a null list passes null, and a null or empty result ends the bind.
        List list2 = JsonUtil.convertTo(list != null ? new ArrayList<>(list) : null, new BannerInfoListToken());
        if (list2 == null || list2.isEmpty()) {
            return;
        }
        // move the first entry to the end
        BannerInfo remove = (BannerInfo) list2.remove(0);
        list2.add(remove);
        // Thumbnails are collected in rotated order, skipping nulls; if every thumb is null,
        // nothing more is set up.
        ArrayList arrayList = new ArrayList();
        for (Object obj : list2) {
            String thumb = ((BannerInfo) obj).getThumb();
            if (thumb != null) {
                arrayList.add(thumb);
            }
        }
        if (arrayList.isEmpty()) {
            return;
        }
        ((BannerPanelBinding) getBinding()).banner.setImageLoader(new ImageViewLoader() {
            @Override
            public void load(Context context, Object path, ImageView imageView) {
                // Plain Glide load using the item's own context; the context argument is only
                // null-checked.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(path, "path");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                Glide.with(RecommendCardStackItem.this.getContext()).load(path).into(imageView);
            }
        });
        Banner banner = ((BannerPanelBinding) getBinding()).banner;
        BannerBackdropView backdrop = ((BannerPanelBinding) getBinding()).backdrop;
        Intrinsics.checkNotNullExpressionValue(backdrop, "binding.bbv");
        ImageViewLoader backdropLoader = new ImageViewLoader() {
            @Override
            public void load(Context context, Object path, ImageView imageView) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(path, "path");
                Intrinsics.checkNotNullParameter(imageView, "imageView");
                // Same load as the banner's, but with a BlurTransformation applied before display.
                RequestBuilder<Drawable> load = Glide.with(RecommendCardStackItem.this.getContext()).load(path);
                load.transform(new jp.wasabeef.glide.transformations.BlurTransformation(5, 20));
                load.into(imageView);
            }
        };
        // The banner keeps a direct reference to the backdrop, which gets its own blurring loader.
        banner.backdropView = backdrop;
        backdrop.setImageLoader(backdropLoader);
        ((BannerPanelBinding) getBinding()).banner.setPageTransformer(new ViewPager.PageTransformer() {
            @Override
            public final void transformPage(View page, float f) {
                Intrinsics.checkNotNullParameter(page, "page");
                // f is the page's offset from the current page as ViewPager reports it: 0 for the
                // front card, positive for later pages, negative for earlier ones.
                ViewGroup viewGroup = ((BannerPanelBinding) RecommendCardStackItem.this.getBinding()).banner;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.b");
                float width = viewGroup.getWidth();
                float f2 = width * 0.85f;
                // Scale is 0.8 at f = 0, 0.6 at f = 1 and 1.0 at f = -1, so later cards shrink
                // behind the front one.
                float f3 = 0.8f - (f * 0.2f);
                page.setScaleX(f3);
                page.setScaleY(f3);
                // In this range the page is pulled back by 0.85 of the banner width per unit of f,
                // e.g. f = 0.5 shifts it by -0.425 × width, so cards overlap instead of sitting
                // side by side.
                if (f > -1 && f < 1.01d) {
                    page.setTranslationX((-f2) * f);
                }
                if (f <= -1) {
                    // At f = -1 this gives +0.85 × width, and at f = -2 it gives 1.7w - w = 0.7w.
                    page.setTranslationX(((-f2) * f) - (width * Math.abs(1 + f)));
                }
                if (f >= 1.01d) {
                    // Past 1.01 each further unit adds one full width back, e.g. f = 2 gives w -
                    // 1.7w = -0.7w.
                    page.setTranslationX(((f - 1) * width) + ((-f2) * f));
                }
                if (f > -1) {
                    // (1.5 - f) / 2.5 gives 0.6 at f = 0 and 0.2 at f = 1, and nears 1.0 as f
                    // nears -1, where the else branch takes over with exactly 1.0.
                    page.setAlpha((1.5f - f) / 2.5f);
                }
                else {
                    page.setAlpha(1.0f);
                }
                // A higher f gets a lower Z, so later cards are drawn beneath earlier ones.
                page.setTranslationZ(-f);
            }
        });
        ((BannerPanelBinding) getBinding()).banner.setOnPageChangeListener(new CardStackPageListener(list2, this));
        ((BannerPanelBinding) getBinding()).banner.setSpeed(618);
        ((BannerPanelBinding) getBinding()).banner.setDuration(2000L);
        ((BannerPanelBinding) getBinding()).banner.setImages(arrayList);
        // backdrop images run one position behind the banner images
        List backdropUrls = new ArrayList();
        // Needs at least one URL; arrayList is non-empty here because of the earlier return.
        backdropUrls.add(arrayList.get(arrayList.size() - 1));
        // With banner thumbs [B, C, A] the backdrop list becomes [A, B, C]: the last URL first,
        // then every URL but the last.
        int i = 0;
        for (int size = arrayList.size() - 1; i < size; i++) {
            backdropUrls.add(arrayList.get(i));
        }
        ((BannerPanelBinding) getBinding()).backdrop.setImageUrls(backdropUrls);
        ((BannerPanelBinding) getBinding()).banner.setOnItemClickListener(new CardStackItemClickListener(list2));
        ((BannerPanelBinding) getBinding()).banner.start();
    }
}
