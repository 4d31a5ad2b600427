/*
 * Shows a paged list of BannerInfo items for the category whose id and title arrive as intent
 * extras. initView2 sets the top padding, title, view model and adapter, then asks for page 1.
 * initData wires the back, item and refresh or load-more handlers, may start a native ad load, and
 * shows the first page cached on an earlier visit. Page results arrive through onBanners, which
 * replaces the list and saves it as JSON for page 1 and appends for later pages. The shared page
 * field ties requests to responses, and onError steps it back.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.reflect.TypeToken;
import com.fenneLin.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseActivity;
import app.ui.base.BaseListAdapter;
import app.ui.base.ViewModelHelper;
import app.util.ActivityStack;
import app.util.PrefsUtil;
import app.util.JsonUtil;
import app.ad.store.AdStore;
import app.ui.binding2.ListPageBinding;
import app.ui.binding2.BookCardBinding2;
import app.viewmodel.RecommendViewModel;
import app.callback.PositionCallback2;
import app.callback.BannerCallback;
import app.comic.account.RecommendAdListener;
import app.adapter.BannerAdapter;
import app.ad.AdLoader;
import app.core.util.text.MessageUtils;

/**
 * Description: 列表分页
 */
public final class RecommendListActivity extends BaseActivity
        implements BannerCallback {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * @see BaseListAdapter
     * @see BookCardBinding2
     */
    public BannerAdapter adapter;
    /**
     * Holds the last page of results received, or the cached first page restored in initData.
     */
    public List<BannerInfo> bannerList;
    
    /**
     * Shared by the request and response paths: loadFirstPage and onLoadMore set it before asking
     * the view model, onBanners reads it to choose replace or append, and onError rolls it back.
     */
    public int page;
    /**
     * Pages are 1-based. Page 1 replaces the list, and later pages are appended through addData.
     */
    private static final int FIRST_PAGE = 1;
    
    public String title;
    public String categoryId;

    public PositionCallback2 viewModel;

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (v.getId() == R.id.iv_back) {
            this.finish();
        }
    }

    @Override
    public void initView2() {

        FrameLayout frameLayout = ((ListPageBinding) getBinding()).frameLayout;
        Activity activity = getActivity();

        // The result is used as a resource id for the system status_bar_height dimension. When it
        // is positive, the frame's top padding becomes that height in pixels; otherwise -1 is
        // passed.
        int statusBarHeight = MessageUtils.getIdentifierId(frameLayout, "binding.fl",
                activity, "context", frameLayout, "view",
                activity, "context", "status_bar_height",
                "dimen", "android");

        frameLayout.setPadding(0, (statusBarHeight > 0) ? activity
                .getResources().getDimensionPixelSize(statusBarHeight) : -1, 0, 0);

        setLightStatusBar(true);
        
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            categoryId  = bundle.getString("id");
            TextView tvTitle = ((ListPageBinding) getBinding()).titleText;
            tvTitle.setText(title);
        }

        viewModel = ViewModelHelper.getViewModel(this, RecommendViewModel.class);

        adapter = new BannerAdapter(getActivity());
        adapter.headerCount = 1;

        RecyclerView recyclerView = ((ListPageBinding) getBinding()).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // A null item animator turns off change animations when pages are replaced or appended.
        recyclerView.setItemAnimator(null);

        loadFirstPage();
    }

    public final void loadFirstPage() {
        // Resets the page before checking categoryId, so with no "id" extra nothing is requested,
        // but the counter still reads 1.
        page = FIRST_PAGE;
        if (categoryId == null) {
            return;
        }
        PositionCallback2 model = viewModel;
        String str = categoryId;
        // Passes the category id, the current page and 30 to the view model.
        model.onPosition(str, page, 30);
    }

    @Override
    public ViewBinding createBinding() {

        View rootView = this.getLayoutInflater().inflate(R.layout.activity_comic_list,
                null, false);

        // Builds the binding by hand. Each required view is looked up in turn, and id keeps the
        // last id tried, so the first failed lookup leaves its id for the error message. For
        // example, if R.id.rv is absent, id is still R.id.rv when the checks fall through, and the
        // exception names that view.
        int id = R.id.fl;
        FrameLayout frameLayout = (FrameLayout)rootView.findViewById(id);

        if (frameLayout != null) {

            id = R.id.iv_back;
            ImageView imageView = (ImageView)rootView.findViewById(id);
            if (imageView != null) {

                id = R.id.rv;
                SpaceRecyclerView recyclerView = (SpaceRecyclerView)rootView.findViewById(id);
                if (recyclerView != null) {

                    id = R.id.spring_layout;
                    SpringLayout springLayout = (SpringLayout)rootView.findViewById(id);
                    if (springLayout != null) {

                        id = R.id.tv_title;
                        TextView textView = (TextView)rootView.findViewById(id);
                        if (textView != null) {

                            // The root view is cast to LinearLayout, so the layout's root must be
                            // one.
                            ListPageBinding binding = new ListPageBinding((LinearLayout) rootView,
                                    frameLayout, imageView, recyclerView, springLayout, textView);
                            Intrinsics.checkNotNullExpressionValue(binding,
                                    "ActivityComicListBinding.inflate(layoutInflater)");
                            return binding;
                        }
                    }
                }
            }
        }
        
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBanners(Bean<List<BannerInfo>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        int code = bean.getCode();
        // Anything else, including a non-200 code, leaves the list, adapter and page unchanged.
        if (code == 200 && bean.getData() != null) {
            bannerList = bean.getData();
            // 如果是第一页，清空原有数据，重新设置数据
            if (page == FIRST_PAGE) {

                if (bannerList != null) {
                    adapter.setItems(bannerList);
                }

                Context context = getActivity();
                // The same string names both the preferences file and its key; initData reads it
                // back through PrefsUtil.getObject.
                String str = MessageUtils.appendClassName(RecommendListActivity.class,
                        new StringBuilder(), "bannerInfoList");

                List<BannerInfo> list = bannerList;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(str, "title");

                // Only page 1 is cached; if serialization returns null, the earlier cache is kept.
                String json = JsonUtil.toJson(list);
                if (json != null) {
                    SharedPreferences.Editor editor = context.getSharedPreferences(str, 0).edit();
                    editor.putString(str, json);
                    editor.apply();
                }

            } else {
                if (bannerList != null) {
                    adapter.addData(bannerList);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again. For example, a failure on page 3 drops it to 2, and the next pull requests 3.
        // Page 1 never goes below 1.
        if (page > FIRST_PAGE) {
            page--;
        }
    }

    @Override
    public void initData() {

        UserInfo userInfo = AdStore.userInfo;

        // Ads load when there is no user info, when getIsvip returns 1 or less, or when it returns
        // exactly 9.
        if (userInfo == null || userInfo.getIsvip() <= 1
                || AdStore.userInfo.getIsvip() == 9) {

            Activity activity = getActivity();

            RecommendAdListener listener = new RecommendAdListener(this);

            Intrinsics.checkNotNull(activity);
            String name = "adLookMore";
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(name, "title");

            // The counter is read from the "adLookMore" preferences file and key, with a default
            // of 0.
            int count = activity.getSharedPreferences(name, 0).getInt(name, 0);
            long posId = 0L;
            KsScene adScene = MessageUtils.createScene(posId);

            // The load manager is created once and kept in AdLoader's static field for later
            // calls.
            if (AdLoader.loadManager == null) {
                AdLoader.loadManager = KsAdSDK.getLoadManager();
            }

            KsLoadManager loadManager = AdLoader.loadManager;
            Intrinsics.checkNotNull(loadManager);
            Intrinsics.checkNotNull(listener);
            loadManager.loadNativeAd(adScene, listener);

            // The stored counter toggles on each load: 0 becomes 1, and 1 becomes 2, which resets
            // to 0.
            count += 1;
            if (count > 1) {
                count = 0;
            }

            MessageUtils.savePreferenceInt(activity, "context", name,
                    "title", name, 0, name, count);
        }

        ImageView imageView = ((ListPageBinding) getBinding()).imageView;
        imageView.setOnClickListener(this);

        // A click opens ComicDetailsActivity with the book id under the "id" key, the same key
        // this screen reads its category from.
        adapter.onItemClickListener = new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, Object itemData, int position) {
                BookCardBinding2 binding = (BookCardBinding2) item;
                BannerInfo data = (BannerInfo) itemData;
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");

                Bundle bundle = new Bundle();
                String id = data.getBookId();
                bundle.putString("id", id);

                ActivityStack.startActivity(ComicDetailsActivity.class, bundle);
            }
        };

        SpringLayout springLayout = ((ListPageBinding) getBinding()).springLayout;
        springLayout.setRefreshEnabled(true);
        springLayout.setLoadMoreEnabled(true);
        springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and onError rolls it back if that page
                // fails.
                page ++;
                if (categoryId == null) {
                    return;
                }
                PositionCallback2 model = viewModel;
                String id = categoryId;
                model.onPosition(id, page, 30);
            }
        });

        // Shows the page cached by onBanners on an earlier visit; a later first-page response
        // replaces it through setItems.
        String name = MessageUtils.appendClassName(RecommendListActivity.class,
                new StringBuilder(), "bannerInfoList");
        bannerList = PrefsUtil.getObject(getActivity(), name,
                new TypeToken<List<BannerInfo>>() {});
        if (bannerList != null) {
            adapter.setItems(bannerList);
        }
    }
}
