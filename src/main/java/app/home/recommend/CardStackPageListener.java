/*
 * Updates the card stack's three text views from the BannerInfo behind the newly selected page,
 * fetching the binding afresh from the owning item on each call.
 */
package app.home.recommend;

import android.widget.TextView;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.melvitix.tools.widget.banner.Banner;

import java.util.List;

import app.ui.binding2.BannerPanelBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CardStackPageListener implements Banner.OnPageChangeListener {
    public final List banners;
    public final RecommendCardStackItem item;

    public CardStackPageListener(List banners, RecommendCardStackItem item) {
        this.banners = banners;
        this.item = item;
    }

    @Override
    public void onPageSelected(int i) {
        // Position i reads entry i-1, and position 0 wraps to the last entry; with three entries,
        // positions 0, 1 and 2 read indices 2, 0 and 1, which undoes the first-to-last rotation
        // done in RecommendCardStackItem.bindData.
        int i2 = i - 1;
        if (i2 == -1) {
            i2 = this.banners.size() - 1;
        }
        TextView textView = ((BannerPanelBinding) this.item.getBinding()).subtitleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvBookName");
        // The entry's title goes to subtitleText, its author to titleText and its description to
        // countText.
        textView.setText(((BannerInfo) this.banners.get(i2)).getTitle());
        String str = ((BannerInfo) this.banners.get(i2)).getAuthor();
        TextView textView2 = ((BannerPanelBinding) this.item.getBinding()).titleText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvAuthor");
        textView2.setText(str);
        TextView textView3 = ((BannerPanelBinding) this.item.getBinding()).countText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvDesc");
        textView3.setText(((BannerInfo) this.banners.get(i2)).getDesc());
    }
}
