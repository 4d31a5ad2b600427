/*
 * Renders a Recommend section as a titled, horizontally paged ranking. The entries are split into
 * pages of four, each page is a RecyclerView built by createGridView, and the pages are handed to
 * a ViewPagerAdapter. Tapping the header opens the full list through
 * OpenRecommendListClickListener, and tapping an entry goes through GridItemClickListener.
 */
package app.home.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenneLin.R;
import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Recommend;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.TabPagerBinding;
import app.adapter.RecommendRankingAdapter;
import app.ui.base.BaseListAdapter;
import app.ui.base.RecommendItemBase;
import app.ui.base.ViewPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendGridItem extends RecommendItemBase {
    public RecommendGridItem(Recommend recommend) {
        super(recommend);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list_ranking;
    }

    @Override
    public ViewBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id tracks the last lookup, so the exception message names the first view that was
        // missing.
        int id = com.dravevel.comic.R.id.ll_more;
        LinearLayout layout = (LinearLayout) view.findViewById(com.dravevel.comic.R.id.ll_more);
        if (layout != null) {
            id = com.dravevel.comic.R.id.tv;
            TextView textView = (TextView) view.findViewById(com.dravevel.comic.R.id.tv);
            if (textView != null) {
                id = com.dravevel.comic.R.id.vp;
                ViewPager viewPager = (ViewPager) view.findViewById(com.dravevel.comic.R.id.vp);
                if (viewPager != null) {
                    TabPagerBinding bind = new TabPagerBinding((LinearLayout) view, layout, textView, viewPager);
                    Intrinsics.checkNotNullExpressionValue(bind, "ItemHomeRecommendListRankingBinding.bind(view)");
                    return bind;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindData() {
        ((TabPagerBinding) getBinding()).tabLayout.setOnClickListener(null);
        Recommend data = (Recommend) this.data;
        if (data == null) {
            return;
        }
        TextView textView = ((TabPagerBinding) getBinding()).titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tv");
        textView.setText(data.getTitle());
        ((TabPagerBinding) getBinding()).tabLayout.setOnClickListener(new OpenRecommendListClickListener(data));
        List<BannerInfo> list = data.getList();
        // With no entries, the title and header listener stay set, but the pager's adapter is not
        // touched.
        if (list == null || list.isEmpty()) {
            return;
        }
        int count = list.size();
        // Each entry is stamped with its index in the whole list before splitting, so the first
        // entry of the second page keeps position 4.
        for (int i = 0; i < count; i++) {
            list.get(i).setPosition(i);
        }
        // one page per group of four entries
        ArrayList arrayList = new ArrayList();
        int size = list.size();
        // Integer division counts the full pages: 10 entries give pages [0,4) and [4,8) here, and
        // the check below adds [8,10), three pages in all, while 8 entries make exactly two.
        int size2 = list.size() / 4;
        for (int i3 = 0; i3 < size2; i3++) {
            int i4 = i3 * 4;
            // subList returns views backed by the entry list, not copies.
            arrayList.add(createGridView(list.subList(i4, i4 + 4)));
        }
        if (size2 * 4 < size) {
            arrayList.add(createGridView(list.subList(size2 * 4, list.size())));
        }
        ViewPager viewPager = ((TabPagerBinding) getBinding()).viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.vp");
        viewPager.setAdapter(new ViewPagerAdapter(arrayList));
        ViewPager viewPager2 = ((TabPagerBinding) getBinding()).viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.vp");
        viewPager2.setNestedScrollingEnabled(false);
    }

    /**
     * Builds one page: a RecyclerView with a fresh RecommendRankingAdapter and a horizontal
     * GridLayoutManager of span count 4. In a horizontal grid the spans are rows, so a page of up
     * to four entries fills one column from top to bottom. Each page's adapter gets its own
     * GridItemClickListener, assigned directly to the listener field after the items are set.
     */
    public final RecyclerView createGridView(List<BannerInfo> datas) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        BaseListAdapter recommendRankingAdapter = new RecommendRankingAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recommendRankingAdapter);
        recommendRankingAdapter.setItems(datas);
        recommendRankingAdapter.onItemClickListener = new GridItemClickListener();
        return recyclerView;
    }
}
