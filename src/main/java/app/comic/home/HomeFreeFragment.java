/*
 * Shows a paged comic list in a recycler view with pull-to-refresh and load-more. It requests
 * pages of 30 through a range presenter and gets results back through the PageCallback methods.
 * initView sets up the top container and adapter, and initListeners wires item clicks, the refresh
 * layout and the cached first page from preferences. The first page loads either in initListeners
 * in immersive mode or on the first visibility. onPageLoaded replaces and caches page 1 and
 * appends later pages, and onError steps the counter back so the next load-more asks for the same
 * page.
 */
package app.comic.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.reflect.TypeToken;
import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

import app.adapter.ComicListAdapter;
import app.callback.PageCallback;
import app.callback.RangeCallback;
import app.core.util.text.MessageUtils;
import app.ui.base.BaseFragment;
import app.ui.base.ViewModelHelper;
import app.ui.binding2.RecyclerListBinding2;
import app.util.ActivityStack;
import app.util.JsonUtil;
import app.util.PrefsUtil;
import app.viewmodel.FreeListPresenter;

public final class HomeFreeFragment extends BaseFragment implements PageCallback {
    /**
     * Assigned in initView; every page request goes through it.
     */
    public RangeCallback viewModel;
    /**
     * Page last requested, starting at 1; onPageLoaded uses it to choose between replacing and
     * appending.
     */
    public int page;
    /**
     * When true, the top container is hidden and the first page loads from initListeners instead
     * of on first visibility.
     */
    public boolean immersive;
    /**
     * Starts true so the first page loads once, on the first time the fragment becomes visible;
     * immersive mode loads in initListeners instead.
     */
    public boolean pendingLoad = true;
    /**
     * Holds only the latest page received or the cached list, not everything the adapter shows.
     */
    public List<Comic> comics;
    public ComicListAdapter adapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pendingLoad && isVisibleToUser) {
            loadFirstPage();
            pendingLoad = false;
        }
    }

    @Override
    public void initView() {
        Context context = getContext();
        if (context == null) return;

        if (!immersive) {
            FrameLayout flContainer = ((RecyclerListBinding2) getBinding()).frameContainer;
            flContainer.setVisibility(View.VISIBLE);
            Resources resources = context.getResources();
            View flContainerView = ((RecyclerListBinding2) getBinding()).frameContainer;
            // 顶部留出状态栏高度，取不到时为 -1
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            flContainerView.setPadding(0, identifier > 0 ? resources.getDimensionPixelSize(identifier) : -1, 0, 0);
        } else {
            FrameLayout flContainer = ((RecyclerListBinding2) getBinding()).frameContainer;
            flContainer.setVisibility(View.GONE);
        }

        viewModel = ViewModelHelper.getViewModel(this, FreeListPresenter.class);
        adapter = new ComicListAdapter(context);
        adapter.pendingRemoveCount = 1;
        ((RecyclerListBinding2) getBinding()).recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerListBinding2) getBinding()).recyclerList.setAdapter(adapter);
        ((RecyclerListBinding2) getBinding()).recyclerList.setItemAnimator(null);
    }

    @Override
    public void initListeners() {
        if (immersive) {
            loadFirstPage();
        }

        if (adapter != null) {
            adapter.onItemClickListener = (view, holder, data, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", ((Comic) data).getId());
                ActivityStack.startActivity(ComicDetailsActivity.class, bundle);
            };
        }

        ((RecyclerListBinding2) getBinding()).springLayout.setRefreshEnabled(true);
        ((RecyclerListBinding2) getBinding()).springLayout.setLoadMoreEnabled(true);
        ((RecyclerListBinding2) getBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                // The counter moves forward before the request, so a failed request for page 3
                // returns it to 2 in onError.
                page++;
                viewModel.onRange(page, 30);
            }
        });

        // 加载缓存的数据
        Context context = getContext();
        // The key is built the same way as in onPageLoaded, so this reads back the last saved
        // first page.
        List list = context != null ? PrefsUtil.getObject(context, MessageUtils.appendClassName(HomeFreeFragment.class, new StringBuilder(), "comicList"), new TypeToken<List<? extends Comic>>() {
        }) : null;
        comics = list;
        if (comics != null && !comics.isEmpty()) {
            if (adapter != null) {
                adapter.setData(comics);
            }
        }
    }

    @Override
    public void onPageLoaded(Bean<Page> bean) {
        // Only code 200 with a non-null page and list is used; any other response leaves the list
        // and counter as they were.
        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().getList() != null) {
            comics = bean.getData().getList();

            // Page 1 replaces the adapter data and is saved to preferences; every later page is
            // appended and never saved, so the cache holds the first page only.
            if (page == 1) {
                if (comics != null && adapter != null)
                    adapter.setData(comics);
                Context context = getContext();
                if (context != null) {
                    String keyword = MessageUtils.appendClassName(HomeFreeFragment.class, new StringBuilder(), "comicList");
                    String json = JsonUtil.toJson(comics);
                    if (json != null)
                        MessageUtils.savePreferenceString(context, "context", keyword, "title", json, "content", keyword, 0, keyword, json);
                }
            } else {
                if (comics != null && adapter != null)
                    adapter.addData(comics);
            }
        }
    }

    public final void loadFirstPage() {
        // Resetting to 1 makes the next response replace the list; this runs on first visibility,
        // at immersive start and on pull-to-refresh.
        page = 1;
        viewModel.onRange(page, 30);
    }

    @Override
    public void onError(Throwable e) {
        // The counter never drops below 1, so a failed first page or refresh keeps it at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public ViewBinding createBinding() {
        return RecyclerListBinding2.inflate(getLayoutInflater());
    }
}
