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

import app.comic.ui.binding.ItemHomeRecommendBannerBinding;
import app.ui.base.RecommendItemBase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Full-width ad banner item; it hides itself when there are no entries.
 */
public final class RecommendBannerItem extends RecommendItemBase {

    public int layoutId = R.layout.item_home_recommend_banner;

    public RecommendBannerItem(Recommend recommend) {
        super(recommend);
        Intrinsics.ᾓ(recommend, "data");
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.ᾓ(view, "view");
        // This is the only required child view; the root view doubles as the card container.
        Banner banner = (Banner) view.findViewById(2131230890);
        if (banner == null) {
            String resourceName = view.getResources().getResourceName(2131230890);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CardView cardView = (CardView) view;
        ItemHomeRecommendBannerBinding binding = new ItemHomeRecommendBannerBinding(cardView, banner, cardView);
        Intrinsics.ᱭ(binding, "ItemHomeRecommendBannerBinding.bind(view)");
        return binding;
    }

    @Override
    public void bindData() {
        ((ItemHomeRecommendBannerBinding) getBinding()).banner.setOnItemClickListener(null);
        Recommend data = (Recommend) this.data;
        if (data == null) {
            return;
        }
        if (data.getList() != null) {
            Collection list = data.getList();
            if (!(list == null || list.isEmpty())) {
                FrameLayout frameLayout = ((ItemHomeRecommendBannerBinding) getBinding()).cardView;
                Intrinsics.ᱭ(frameLayout, "binding.cvAd");
                frameLayout.setVisibility(View.VISIBLE);
                ArrayList arrayList = new ArrayList();
                List<BannerInfo> list2 = data.getList();
                if (list2 != null) {
                    for (BannerInfo bannerInfo : list2) {
                        String thumb = bannerInfo.getThumb();
                        if (thumb != null) {
                            arrayList.add(thumb);
                        }
                    }
                }
                ((ItemHomeRecommendBannerBinding) getBinding()).banner.setImageLoader(new BannerImageLoader());
                ((ItemHomeRecommendBannerBinding) getBinding()).banner.setOnItemClickListener(new BannerItemClickListener(data));
                ((ItemHomeRecommendBannerBinding) getBinding()).banner.setDuration(3500L);
                ((ItemHomeRecommendBannerBinding) getBinding()).banner.setSpeed(800);
                ((ItemHomeRecommendBannerBinding) getBinding()).banner.setImages(arrayList);
                ((ItemHomeRecommendBannerBinding) getBinding()).banner.start();
                ((ItemHomeRecommendBannerBinding) getBinding()).cardView.post(new Runnable() {
                    @Override
                    public final void run() {
                        FrameLayout frameLayout2 = ((ItemHomeRecommendBannerBinding) RecommendBannerItem.this.getBinding()).cardView;
                        Intrinsics.ᱭ(frameLayout2, "binding.cvAd");
                        int width = frameLayout2.getWidth();
                        FrameLayout frameLayout3 = ((ItemHomeRecommendBannerBinding) RecommendBannerItem.this.getBinding()).cardView;
                        Intrinsics.ᱭ(frameLayout3, "binding.cvAd");
                        ViewGroup.LayoutParams layoutParams = frameLayout3.getLayoutParams();
                        // Only the params object is changed; no requestLayout is issued here, so
                        // the new height applies on the next layout pass.
                        layoutParams.height = (int) (width / 3.08f);
                    }
                });
                return;
            }
        }
        ((ItemHomeRecommendBannerBinding) getBinding()).cardView.setVisibility(8);
    }
}
