/*
 * Renders a Recommend section as an auto-scrolling image banner inside a card. createBinding wraps
 * the inflated card and its Banner child. bindData fills the Banner with the thumbnails of the
 * section's entries, installs BannerImageLoader and BannerItemClickListener, starts it, and then
 * sizes the card's height from its width once the card is laid out. A section whose list is null
 * or empty hides the card.
 */
package app.home.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;
import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.widget.banner.Banner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ui.binding2.BannerCardBinding2;
import app.ui.base.RecommendItemBase;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendBannerItem extends RecommendItemBase {

    /**
     * Public and mutable; getLayoutId returns whatever it holds at the moment of the call.
     */
    public int layoutId = R.layout.item_home_recommend_banner;

    public RecommendBannerItem(Recommend recommend) {
        super(recommend);
        Intrinsics.checkNotNullParameter(recommend, "data");
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A layout without the banner child fails right away, with the missing id's resource name
        // in the message.
        Banner banner = (Banner) view.findViewById(com.dravevel.comic.R.id.banner);
        if (banner == null) {
            String resourceName = view.getResources().getResourceName(com.dravevel.comic.R.id.banner);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is itself the card, so it fills both the root and card slots of the binding; a
        // root of any other type throws ClassCastException.
        CardView cardView = (CardView) view;
        BannerCardBinding2 binding = new BannerCardBinding2(cardView, banner, cardView);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemHomeRecommendBannerBinding.bind(view)");
        return binding;
    }

    @Override
    public void bindData() {
        ((BannerCardBinding2) getBinding()).banner.setOnItemClickListener(null);
        Recommend data = (Recommend) this.data;
        // Null data returns without touching visibility, so the card stays as it was.
        if (data == null) {
            return;
        }
        if (data.getList() != null) {
            Collection list = data.getList();
            if (!(list == null || list.isEmpty())) {
                FrameLayout frameLayout = ((BannerCardBinding2) getBinding()).cardView;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.cvAd");
                // Set back to VISIBLE explicitly because an earlier bind with no entries may have
                // set it to GONE.
                frameLayout.setVisibility(View.VISIBLE);
                ArrayList arrayList = new ArrayList();
                List<BannerInfo> list2 = data.getList();
                if (list2 != null) {
                    for (BannerInfo bannerInfo : list2) {
                        // Entries with a null thumb are skipped, so the Banner may receive fewer
                        // images than there are entries.
                        String thumb = bannerInfo.getThumb();
                        if (thumb != null) {
                            arrayList.add(thumb);
                        }
                    }
                }
                ((BannerCardBinding2) getBinding()).banner.setImageLoader(new BannerImageLoader());
                ((BannerCardBinding2) getBinding()).banner.setOnItemClickListener(new BannerItemClickListener(data));
                ((BannerCardBinding2) getBinding()).banner.setDuration(3500L);
                ((BannerCardBinding2) getBinding()).banner.setSpeed(800);
                ((BannerCardBinding2) getBinding()).banner.setImages(arrayList);
                ((BannerCardBinding2) getBinding()).banner.start();
                ((BannerCardBinding2) getBinding()).cardView.post(new Runnable() {
                    @Override
                    public final void run() {
                        FrameLayout frameLayout2 = ((BannerCardBinding2) RecommendBannerItem.this.getBinding()).cardView;
                        Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.cvAd");
                        // Runs through post, after layout, so getWidth returns the laid-out width
                        // rather than 0.
                        int width = frameLayout2.getWidth();
                        FrameLayout frameLayout3 = ((BannerCardBinding2) RecommendBannerItem.this.getBinding()).cardView;
                        Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.cvAd");
                        ViewGroup.LayoutParams layoutParams = frameLayout3.getLayoutParams();
                        // Width divided by 3.08 and truncated: a 1080 px wide card gets 350 px
                        // (1080 / 3.08 ≈ 350.6).
                        layoutParams.height = (int) (width / 3.08f);
                    }
                });
                // Returning here skips the GONE below, which is reached only when the list is null
                // or empty.
                return;
            }
        }
        ((BannerCardBinding2) getBinding()).cardView.setVisibility(View.GONE);
    }
}
