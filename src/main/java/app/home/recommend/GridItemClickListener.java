/*
 * Item listener for the ranking grid pages: casts the raw holder and item to ItemTitleBinding and
 * BannerInfo, then routes the entry through AdRouter.
 */
package app.home.recommend;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;

import app.ui.binding2.ItemTitleBinding;
import app.ad.AdRouter;
import app.ui.base.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GridItemClickListener implements BaseListAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, Object holder, Object item, int position) {
        // A holder or item of another type throws ClassCastException here, and a null one fails
        // the checks below.
        ItemTitleBinding binding = (ItemTitleBinding) holder;
        BannerInfo data = (BannerInfo) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        AdRouter.routeBanner(data);
    }
}
