/*
 * Sizes one pay-item card once it runs. It sets the background view's width to a third of the
 * screen width that remains after the gaps are taken out. Every card except the last gets a 15dp
 * right padding. It reads the adapter's payItems and the screen width from AdStore, and does
 * nothing while payItems is null.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.comic.mvvm.model.bean.PayItem;

import java.util.List;

import app.ad.store.AdStore;
import app.ui.binding2.BookDetailBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class SvipItemSizeRunnable implements Runnable {
    public final VipPayAdapter view;
    public final BookDetailBinding2 binding;
    public final int index;

    public SvipItemSizeRunnable(VipPayAdapter adapter, BookDetailBinding2 binding, int index) {
        this.view = adapter;
        this.binding = binding;
        this.index = index;
    }

    @Override
    public final void run() {
        VipPayAdapter adapter = this.view;
        List<PayItem> items = adapter.payItems;
        if (items == null) return;
        int containerWidth = AdStore.instance.screenWidth;
        Context ctx = adapter.getContext();
        // Gap total in dp: 15 for each space between items, plus 31. For 3 items that is 2 times
        // 15 plus 31, or 61dp.
        int dpCount = (items.size() - 1) * 15 + 31;
        Intrinsics.checkNotNullParameter(ctx, "context");
        Resources res = ctx.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "context.resources");
        float density = res.getDisplayMetrics().density;
        // The dp total is converted to pixels with the display density. At density 3 on a 1080px
        // screen, 61dp becomes 183px, leaving 897px.
        int width = containerWidth - (int) (dpCount * density);

        // Always divided by 3, whatever the item count. In the example, 897 divided by 3 gives
        // 299px.
        int itemWidth = width / 3;
        View bg = this.binding.dividerView;
        Intrinsics.checkNotNullExpressionValue(bg, "binding.svipItemBg");
        ViewGroup.LayoutParams lp = bg.getLayoutParams();
        lp.width = itemWidth;

        View bg2 = this.binding.dividerView;
        Intrinsics.checkNotNullExpressionValue(bg2, "binding.svipItemBg");
        bg2.setLayoutParams(lp);

        // The last card gets no right padding, so no trailing gap follows it.
        if (this.index != items.size() - 1) {
            ViewGroup contentLayout = this.binding.contentLayout;
            Context ctx2 = this.view.getContext();
            Intrinsics.checkNotNullParameter(ctx2, "context");
            Resources res2 = ctx2.getResources();
            Intrinsics.checkNotNullExpressionValue(res2, "context.resources");
            float density2 = res2.getDisplayMetrics().density;
            contentLayout.setPadding(0, 0, (int) (15 * density2), 0);
        }
    }
}
