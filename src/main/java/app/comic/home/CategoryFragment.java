/*
 * Shows a grid of comics that can be filtered by four rows of tags (category, sort, status and
 * update) inside a collapsing app bar. initView creates the adapters, fills the fixed tag rows and
 * sets the default filter values. initListeners wires tag clicks, app bar scrolling, refresh and
 * load-more, then fills the lists from earlier cached results. Requests go to the view model
 * through loadComics or onLoadMore, and results come back through onCategories and onPage. The
 * fields categoryId, sortIndex, statusIndex, updateIndex and page are the shared request state
 * that both loading paths read.
 */
package app.comic.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dravevel.comic.mvvm.model.bean.Category;
import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.dravevel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ad.StringDecoder;
import app.adapter.CategoryTagAdapter;
import app.adapter.ComicGridAdapter;
import app.callback.CategoryCallback;
import app.callback.ProgressCallback;
import app.core.util.text.MessageUtils;
import app.ui.base.BaseFragment;
import app.ui.base.BaseListAdapter;
import app.ui.base.ViewModelHelper;
import app.ui.binding2.HomeBinding4;
import app.util.JsonUtil;
import app.util.PrefsUtil;
import app.viewmodel.CategoryViewModel;
import com.dravevel.comic.R;

public final class CategoryFragment extends BaseFragment implements CategoryCallback {

    /**
     * Starts true, so the first offset event that is not fully collapsed slides the header and
     * title back to 0. After that it tracks which position they were last animated to.
     */
    public boolean isHeaderHidden = true;
    public CategoryTagAdapter categoryTagAdapter;
    public CategoryTagAdapter sortTagAdapter;
    public CategoryTagAdapter statusTagAdapter;
    public CategoryTagAdapter updateTagAdapter;
    /**
     * Set in initView. Loads call onStart and onProgress on it.
     */
    public ProgressCallback viewModel;
    public ComicGridAdapter comicListAdapter;
    /**
     * Server categories in tag order after the leading tag. It is also filled from the preference
     * cache in initListeners and stays null when nothing was cached.
     */
    public List<Category> categories;
    /**
     * Holds only the latest page list from onPage, or the cached list, not the whole grid
     * contents.
     */
    public List<Comic> comics;
    /**
     * Filter values sent to onProgress. 0 here means no category, and the three indexes below hold
     * the codes that the tag listeners map from tag positions, not the positions themselves.
     */
    public int categoryId;
    public int sortIndex;
    public int statusIndex;
    public int updateIndex;
    /**
     * One-based page of the last request. loadComics resets it to 1, onLoadMore raises it and
     * onError lowers it again.
     */
    public int page;
    /**
     * Cleared after the first visible load in setUserVisibleHint, so later visibility changes do
     * not reload.
     */
    public boolean isFirstLoad = true;
    /**
     * When true, the status bar spacer is hidden and loading starts in initListeners instead of
     * waiting for setUserVisibleHint.
     */
    public boolean hideStatusBar;
    /**
     * Whether the filter header is shown. It starts false and each click on the toggle row flips
     * it.
     */
    public boolean isFilterVisible;

    /**
     * Static cast helper so the anonymous listeners can reach the typed binding.
     */
    public static final HomeBinding4 getBinding(CategoryFragment fragment) {
        return (HomeBinding4) fragment.getBinding();
    }

    @Override
    public void onClick(View v) {
        // The first id is the toggle row bound as toggleLayout and the second is titleText,
        // matching the listeners set in initListeners.
        switch (v.getId()) {
            case R.id.ll_cate:
                boolean visible;
                // Each click flips the header between GONE and VISIBLE and swaps the arrow icon to
                // match the new state.
                if (this.isFilterVisible) {
                    LinearLayout linearLayout = ((HomeBinding4) getBinding()).headerLayout;
                    linearLayout.setVisibility(View.GONE);
                    ((HomeBinding4) getBinding()).imageView.setImageResource(R.mipmap.icon_arrow_black_down);
                    visible = false;
                } else {
                    LinearLayout linearLayout = ((HomeBinding4) getBinding()).headerLayout;
                    linearLayout.setVisibility(View.VISIBLE);
                    ((HomeBinding4) getBinding()).imageView.setImageResource(R.mipmap.icon_arrow_black_up);
                    visible = true;
                }
                this.isFilterVisible = visible;
                break;
            // Tapping the selection summary expands the app bar so the filter area comes back into
            // view.
            case R.id.tv_cate_array:
                ((HomeBinding4) getBinding()).appBar.setExpanded(true);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call loads, and it does so only when isFirstLoad is still set and
        // hideStatusBar did not already load in initListeners.
        if (this.isFirstLoad && isVisibleToUser) {
            // The view model gets onStart before the first page request.
            this.viewModel.onStart();
            this.loadComics();
            this.isFirstLoad = false;
        }
    }

    @Override
    public void onCategories(Bean<List<Category>> bean) {
        // Only a 200 code with data is used. Any other answer leaves the current tags and cache as
        // they are.
        if (bean.getCode() == 200 && bean.getData() != null) {
            this.categories = bean.getData();
            // Rebuilding the tags also moves the category selection back to the first tag.
            this.refreshCategoryTags();
            // Saving needs a Context, so a detached fragment still shows the new tags but skips
            // the cache write.
            Context context = this.getContext();
            if (context != null) {
                String key = MessageUtils.appendClassName(CategoryFragment.class, new StringBuilder(), "category");
                String json = JsonUtil.toJson(this.categories);
                if (json != null) {
                    // Caches the category list under the same key that initListeners reads, so the
                    // tags can be drawn before the network answers.
                    MessageUtils.savePreferenceString(context, "context", key, "title", json, "content", key, 0, key, json);
                }
            }
        }
    }

    @Override
    public void onPage(Bean<Page> bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            Page page = bean.getData();
            // The raw collection is used only to test for null or empty before the typed list is
            // read.
            Collection list = page.getList();
            // An empty or null page list is ignored on later pages, so the grid keeps its current
            // items. An empty first page clears the grid.
            if (list != null && (!list.isEmpty() || this.page == 1)) {
                Page page2 = bean.getData();
                List<Comic> comicList = page2.getList();
                this.comics = comicList;
                // Page 1 replaces the grid and is the only page written to the cache, while later
                // pages are appended. Example: after loadComics, page is 1 and the result replaces
                // the grid; after one onLoadMore, page is 2 and the result is appended.
                if (this.page == 1) {
                    if (comicList != null) {
                        this.comicListAdapter.setData(comicList);
                    }
                    Context context = this.getContext();
                    if (context != null) {
                        String key = MessageUtils.appendClassName(CategoryFragment.class, new StringBuilder(), "comicList");
                        String json = JsonUtil.toJson(this.comics);
                        if (json != null) {
                            MessageUtils.savePreferenceString(context, "context", key, "title", json, "content", key, 0, key, json);
                        }
                    }
                } else if (comicList != null) {
                    this.comicListAdapter.addData(comicList);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only load-more failures are rolled back. If page 3 fails, page goes back to 2, so the
        // next load-more asks for 3 again. A failed page 1 stays at 1.
        if (this.page > 1) {
            this.page--;
        }
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent. The root is cast to LinearLayout when the binding is built.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_category, null, false);
        // rootId is set to each id just before its lookup. If any findViewById returns null, the
        // code falls through to the throw with that id, so the message names the first missing
        // view in this order.
        int rootId = R.id.app_bar;
        AppBarLayout appBarLayout = inflate.findViewById(R.id.app_bar);
        if (appBarLayout != null) {
            rootId = R.id.cl_category;
            ConstraintLayout constraintLayout = inflate.findViewById(R.id.cl_category);
            if (constraintLayout != null) {
                rootId = R.id.fl;
                FrameLayout frameLayout = inflate.findViewById(R.id.fl);
                if (frameLayout != null) {
                    rootId = R.id.iv_cover_top;
                    ImageView imageView = inflate.findViewById(R.id.iv_cover_top);
                    if (imageView != null) {
                        rootId = R.id.ll;
                        LinearLayout linearLayout = inflate.findViewById(R.id.ll);
                        if (linearLayout != null) {
                            rootId = R.id.ll_cate;
                            LinearLayout linearLayout2 = inflate.findViewById(R.id.ll_cate);
                            if (linearLayout2 != null) {
                                rootId = R.id.rv;
                                SpaceRecyclerView recyclerView = inflate.findViewById(R.id.rv);
                                if (recyclerView != null) {
                                    rootId = R.id.rv_first;
                                    RecyclerView fistgoodsListView = inflate.findViewById(R.id.rv_first);
                                    if (fistgoodsListView != null) {
                                        rootId = R.id.rv_second;
                                        RecyclerView secondListView = inflate.findViewById(R.id.rv_second);
                                        if (secondListView != null) {
                                            rootId = R.id.rv_third;
                                            RecyclerView thirdListView = inflate.findViewById(R.id.rv_third);
                                            if (thirdListView != null) {
                                                rootId = R.id.rv_fourth;
                                                RecyclerView fourthListView = inflate.findViewById(R.id.rv_fourth);
                                                if (fourthListView != null) {
                                                    rootId = R.id.spring_layout;
                                                    SpringLayout springLayout = inflate.findViewById(R.id.spring_layout);
                                                    if (springLayout != null) {
                                                        rootId = R.id.tv_cate_array;
                                                        TextView cateArrayView = inflate.findViewById(R.id.tv_cate_array);
                                                        if (cateArrayView != null) {
                                                            // Reached only when all thirteen child lookups
                                                            // succeeded.
                                                            return new HomeBinding4((LinearLayout) inflate, appBarLayout, constraintLayout, frameLayout, imageView, linearLayout, linearLayout2, recyclerView, fistgoodsListView, secondListView, thirdListView, fourthListView, springLayout, cateArrayView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = inflate.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void initView() {
        Context context = this.getContext();
        // All setup needs a Context. Without one, the adapters and viewModel are not created.
        if (context != null) {
            if (this.hideStatusBar) {
                FrameLayout frameLayout = ((HomeBinding4) this.getBinding()).frameLayout;
                frameLayout.setVisibility(View.GONE);
            } else {
                // Otherwise the frame is shown as a spacer, and the top padding set below keeps
                // the content clear of the status bar.
                FrameLayout frameLayout = ((HomeBinding4) this.getBinding()).frameLayout;
                frameLayout.setVisibility(View.VISIBLE);
                View view = ((HomeBinding4) this.getBinding()).frameLayout;
                // Top padding equal to the system status bar height, -1 if it cannot be resolved
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                view.setPadding(0, identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
            }

            // Held as ProgressCallback, and only onStart and onProgress are called on it.
            this.viewModel = ViewModelHelper.getViewModel(this, CategoryViewModel.class);
            this.categoryTagAdapter = new CategoryTagAdapter(context);
            RecyclerView firstListView = ((HomeBinding4) this.getBinding()).firstList;
            // Tag rows use six-column grids. Nested scrolling is turned off so they stay out of
            // the app bar's scroll handling, and the item animator is removed so selection changes
            // redraw without the default change animation.
            firstListView.setLayoutManager(new GridLayoutManager(this.getContext(), 6));
            RecyclerView firstListView2 = ((HomeBinding4) this.getBinding()).firstList;
            firstListView2.setAdapter(this.categoryTagAdapter);
            RecyclerView firstGoodsList = ((HomeBinding4) this.getBinding()).firstList;
            firstGoodsList.setNestedScrollingEnabled(false);
            RecyclerView firstListView3 = ((HomeBinding4) this.getBinding()).firstList;
            firstListView3.setItemAnimator(null);
            // Until categories arrive, this row holds only the leading category_text tag, which is
            // selected.
            List<String> tags1 = new ArrayList<>();
            String string = this.getString(R.string.category_text);
            // Each label is a string resource passed through StringDecoder.decodeWithSalt, and a
            // null resource string becomes an empty tag.
            tags1.add(string != null ? StringDecoder.decodeWithSalt(string, "") : "");
            this.categoryTagAdapter.setData(tags1);
            this.categoryTagAdapter.selectPosition(0);

            // Sort row: three tags whose positions 0, 1 and 2 map to sortIndex 0, 2 and 3 in
            // initListeners.
            this.sortTagAdapter = new CategoryTagAdapter(context);
            RecyclerView secondListView = ((HomeBinding4) this.getBinding()).secondList;
            secondListView.setLayoutManager(new GridLayoutManager(context, 6));
            RecyclerView secondListView2 = ((HomeBinding4) this.getBinding()).secondList;
            secondListView2.setAdapter(this.sortTagAdapter);
            RecyclerView secondGoodsList = ((HomeBinding4) this.getBinding()).secondList;
            secondGoodsList.setNestedScrollingEnabled(false);
            RecyclerView secondListView3 = ((HomeBinding4) this.getBinding()).secondList;
            secondListView3.setItemAnimator(null);
            List<String> tags2 = new ArrayList<>();
            String string1 = this.getString(R.string.category_text);
            tags2.add(string1 != null ? StringDecoder.decodeWithSalt(string1, "") : "");
            String string2 = this.getString(R.string.category_text_3);
            tags2.add(string2 != null ? StringDecoder.decodeWithSalt(string2, "") : "");
            String string3 = this.getString(R.string.category_text_7);
            tags2.add(string3 != null ? StringDecoder.decodeWithSalt(string3, "") : "");
            this.sortTagAdapter.setData(tags2);
            this.sortTagAdapter.selectPosition(0);

            // Status row: positions 0, 1 and 2 map to statusIndex 0, 2 and 1.
            this.statusTagAdapter = new CategoryTagAdapter(context);
            RecyclerView thirdListView = ((HomeBinding4) this.getBinding()).thirdList;
            thirdListView.setLayoutManager(new GridLayoutManager(this.getContext(), 6));
            RecyclerView thirdListView2 = ((HomeBinding4) this.getBinding()).thirdList;
            thirdListView2.setAdapter(this.statusTagAdapter);
            RecyclerView thirdGoodsList = ((HomeBinding4) this.getBinding()).thirdList;
            thirdGoodsList.setNestedScrollingEnabled(false);
            RecyclerView thirdListView3 = ((HomeBinding4) this.getBinding()).thirdList;
            thirdListView3.setItemAnimator(null);
            List<String> tags3 = new ArrayList<>();
            String string4 = this.getString(R.string.category_text);
            tags3.add(string4 != null ? StringDecoder.decodeWithSalt(string4, "") : "");
            String string5 = this.getString(R.string.category_text_5);
            tags3.add(string5 != null ? StringDecoder.decodeWithSalt(string5, "") : "");
            String string6 = this.getString(R.string.category_text_2);
            tags3.add(string6 != null ? StringDecoder.decodeWithSalt(string6, "") : "");
            this.statusTagAdapter.setData(tags3);
            this.statusTagAdapter.selectPosition(0);

            // Update row: two tags. Position 0 maps to updateIndex 2 and position 1 to 1, which is
            // why updateIndex starts at 2 below with position 0 selected.
            this.updateTagAdapter = new CategoryTagAdapter(context);
            RecyclerView fourlListView = ((HomeBinding4) this.getBinding()).fourthList;
            fourlListView.setLayoutManager(new GridLayoutManager(this.getContext(), 6));
            RecyclerView fourlListView2 = ((HomeBinding4) this.getBinding()).fourthList;
            fourlListView2.setAdapter(this.updateTagAdapter);
            RecyclerView fourlListView3 = ((HomeBinding4) this.getBinding()).fourthList;
            fourlListView3.setNestedScrollingEnabled(false);
            RecyclerView fourlListView4 = ((HomeBinding4) this.getBinding()).fourthList;
            fourlListView4.setItemAnimator(null);
            List<String> tags4 = new ArrayList<>();
            String string7 = this.getString(R.string.category_text_6);
            tags4.add(string7 != null ? StringDecoder.decodeWithSalt(string7, "") : "");
            String string8 = this.getString(R.string.category_text_4);
            tags4.add(string8 != null ? StringDecoder.decodeWithSalt(string8, "") : "");
            this.updateTagAdapter.setData(tags4);
            this.updateTagAdapter.selectPosition(0);
            // Called only after all four adapters have data and a selection, because updateTagText
            // reads every one of them. With each row on position 0, the title shows only the first
            // update tag.
            this.updateTagText();

            this.comicListAdapter = new ComicGridAdapter(context);
            RecyclerView recyclerView = ((HomeBinding4) this.getBinding()).recyclerView;
            // Comics use a three-column grid.
            recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
            RecyclerView recyclerView2 = ((HomeBinding4) this.getBinding()).recyclerView;
            recyclerView2.setAdapter(this.comicListAdapter);
            RecyclerView recyclerView3 = ((HomeBinding4) this.getBinding()).recyclerView;
            recyclerView3.setItemAnimator(null);
            // These defaults match the tag selected in each row: position 0 gives category 0, sort
            // 0, status 0 and update 2.
            this.categoryId = 0;
            this.sortIndex = 0;
            this.statusIndex = 0;
            this.updateIndex = 2;
            this.page = 1;
        }
    }

    /**
     * Relies on initView having created viewModel and the four tag adapters plus the comic
     * adapter, since all of them are used here.
     */
    @Override
    public void initListeners() {
        if (this.hideStatusBar) {
            this.viewModel.onStart();
            this.loadComics();
        }

        this.categoryTagAdapter.onItemClickListener = new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binding, Object data, int position) {
                // The tag is selected and the summary rebuilt before the request, so the header
                // shows the new filter at once.
                CategoryFragment.this.categoryTagAdapter.selectPosition(position);
                CategoryFragment.this.updateTagText();
                int id;
                if (position == 0) {
                    id = 0;
                } else {
                    // the first tag is "all", so tag n maps to category n - 1
                    id = CategoryFragment.this.categories.get(position - 1).getId();
                }
                CategoryFragment.this.categoryId = id;
                // loadComics resets page to 1, so changing any filter restarts from the first
                // page.
                CategoryFragment.this.loadComics();
            }
        };
        this.sortTagAdapter.onItemClickListener = new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binding, Object data, int position) {
                CategoryFragment.this.sortTagAdapter.selectPosition(position);
                CategoryFragment.this.updateTagText();
                // Example: tapping the middle tag, position 1, sends sortIndex 2 on the next
                // request.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            CategoryFragment.this.sortIndex = 3;
                        }
                    } else {
                        CategoryFragment.this.sortIndex = 2;
                    }
                } else {
                    CategoryFragment.this.sortIndex = 0;
                }
                CategoryFragment.this.loadComics();
            }
        };
        this.statusTagAdapter.onItemClickListener = new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binding, Object data, int position) {
                CategoryFragment.this.statusTagAdapter.selectPosition(position);
                CategoryFragment.this.updateTagText();
                // Positions do not map in order here: position 1 sends 2 and position 2 sends 1.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            CategoryFragment.this.statusIndex = 1;
                        }
                    } else {
                        CategoryFragment.this.statusIndex = 2;
                    }
                } else {
                    CategoryFragment.this.statusIndex = 0;
                }
                CategoryFragment.this.loadComics();
            }
        };
        this.updateTagAdapter.onItemClickListener = new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binding, Object data, int position) {
                CategoryFragment.this.updateTagAdapter.selectPosition(position);
                CategoryFragment.this.updateTagText();
                // Position 0 sends updateIndex 2 and position 1 sends 1.
                if (position != 0) {
                    if (position == 1) {
                        CategoryFragment.this.updateIndex = 1;
                    }
                } else {
                    CategoryFragment.this.updateIndex = 2;
                }
                CategoryFragment.this.loadComics();
            }
        };
        ((HomeBinding4) this.getBinding()).appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar counts as fully collapsed when the magnitude of the offset equals its
                // height minus the header's height. Example: bar 600 px, header 200 px and offset
                // -400 give 400 == 400, so the header and title slide up by their own heights.
                int height = appBarLayout.getHeight();
                ViewGroup header = getBinding(CategoryFragment.this).constraintLayout;
                // fully collapsed: slide the header and the selection text up, otherwise bring them back
                if (height - header.getHeight() == Math.abs(verticalOffset)) {
                    CategoryFragment fragment = CategoryFragment.this;
                    // isHeaderHidden guards both branches, so each animation starts only on a
                    // change of state, not on every offset event.
                    if (!fragment.isHeaderHidden) {
                        ViewPropertyAnimator animator = ((HomeBinding4) fragment.getBinding()).constraintLayout.animate();
                        ViewGroup header1 = getBinding(CategoryFragment.this).constraintLayout;
                        animator.translationY(-(float) header1.getHeight()).start();
                        ViewPropertyAnimator animator1 = getBinding(CategoryFragment.this).titleText.animate();
                        TextView titleText = getBinding(CategoryFragment.this).titleText;
                        animator1.translationY(-(float) titleText.getHeight()).start();
                        CategoryFragment.this.isHeaderHidden = true;
                    }
                } else {
                    CategoryFragment fragment = CategoryFragment.this;
                    if (fragment.isHeaderHidden) {
                        ((HomeBinding4) fragment.getBinding()).constraintLayout.animate().translationY(0.0F).start();
                        getBinding(CategoryFragment.this).titleText.animate().translationY(0.0F).start();
                        CategoryFragment.this.isHeaderHidden = false;
                    }
                }
            }
        });
        SpringLayout springLayout = ((HomeBinding4) this.getBinding()).springLayout;
        // Pull-to-refresh reloads page 1 with the current filters, and load-more asks for the next
        // page.
        springLayout.setRefreshEnabled(true);
        springLayout.setLoadMoreEnabled(true);
        springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                CategoryFragment.this.loadComics();
            }

            @Override
            public void onLoadMore() {
                CategoryFragment fragment = CategoryFragment.this;
                // The page is advanced before the request, so onPage appends when it arrives. A
                // failed request moves page back in onError.
                int nextPage = ++fragment.page;
                // Pages are requested 30 items at a time, the same size loadComics uses.
                fragment.viewModel.onProgress(fragment.categoryId, fragment.sortIndex, fragment.statusIndex, fragment.updateIndex, nextPage, 30);
            }
        });
        ((HomeBinding4) this.getBinding()).toggleLayout.setOnClickListener(this);
        ((HomeBinding4) this.getBinding()).titleText.setOnClickListener(this);
        // Grid taps open the tapped comic's details screen.
        this.comicListAdapter.onItemClickListener = new ComicClickListener();

        // show the cached categories and comics until fresh data arrives
        Context context = this.getContext();
        List cachedCategories;
        if (context != null) {
            // Read with CategoryListToken so Gson rebuilds a list of Category. The key is built
            // the same way as in onCategories.
            cachedCategories = PrefsUtil.getObject(context, MessageUtils.appendClassName(CategoryFragment.class, new StringBuilder(), "category"), new CategoryListToken());
        } else {
            cachedCategories = null;
        }
        this.categories = cachedCategories;
        // When nothing was cached, categories is null and refreshCategoryTags does nothing, so the
        // single leading tag from initView stays.
        this.refreshCategoryTags();
        FragmentActivity activity = this.getActivity();
        List cachedComics;
        // The comic cache is read through the activity rather than the fragment's context, and a
        // null activity skips it.
        if (activity != null) {
            cachedComics = PrefsUtil.getObject(activity, MessageUtils.appendClassName(CategoryFragment.class, new StringBuilder(), "comicList"), new ComicListToken());
        } else {
            cachedComics = null;
        }
        this.comics = cachedComics;
        // An empty or missing cache leaves the grid empty until onPage fills it.
        if (cachedComics != null && !cachedComics.isEmpty()) {
            this.comicListAdapter.setData(this.comics);
        }
    }

    public final void loadComics() {
        // Every new query starts from page 1, so onPage sees page 1 and replaces the grid rather
        // than appending.
        this.page = 1;
        this.viewModel.onProgress(this.categoryId, this.sortIndex, this.statusIndex, this.updateIndex, 1, 30);
    }

    public final void refreshCategoryTags() {
        // Tags are the leading category_text tag followed by each category's name, skipping null
        // names. The selection goes back to position 0.
        if (this.categories != null) {
            List<String> tags = new ArrayList<>();
            String string = this.getString(R.string.category_text);
            tags.add(string != null ? StringDecoder.decodeWithSalt(string, "") : "");
            for (Category category : this.categories) {
                String name = category.getName();
                if (name != null) {
                    tags.add(name);
                }
            }
            this.categoryTagAdapter.setData(tags);
            this.categoryTagAdapter.selectPosition(0);
        }
    }

    public final void updateTagText() {
        // Builds the header summary. The selected label of the category, sort and status rows is
        // added only when it is not the first tag, labels are joined by two spaces, and the update
        // row's label always comes last. Example: category at position 2 (label C), sort at 0,
        // status at 1 (label S) and update at 0 (label U) give "C  S  U". With all three at 0, the
        // result is just "U".
        StringBuilder text = new StringBuilder();

        CategoryTagAdapter categoryTagAdapter = this.categoryTagAdapter;
        int categoryPosition = categoryTagAdapter.selectedPosition;
        if (categoryPosition != 0) {
            List<String> categoryList = categoryTagAdapter.data;
            text.append(categoryList.get(categoryPosition));
        }

        CategoryTagAdapter sortTagAdapter = this.sortTagAdapter;
        if (sortTagAdapter.selectedPosition != 0) {
            if (!text.toString().equals("")) {
                text.append("  ");
            }
            List<String> sortList = this.sortTagAdapter.data;
            text.append(sortList.get(this.sortTagAdapter.selectedPosition));
        }

        CategoryTagAdapter statusTagAdapter = this.statusTagAdapter;
        if (statusTagAdapter.selectedPosition != 0) {
            if (!text.toString().equals("")) {
                text.append("  ");
            }
            List<String> statusList = this.statusTagAdapter.data;
            text.append(statusList.get(this.statusTagAdapter.selectedPosition));
        }

        // The separator before the update label is added only when something comes before it, so
        // the text never starts with spaces.
        if (!text.toString().equals("")) {
            text.append("  ");
        }

        CategoryTagAdapter updateTagAdapter = this.updateTagAdapter;
        List<String> updateList = updateTagAdapter.data;
        StringBuilder result = text.append(updateList.get(updateTagAdapter.selectedPosition));
        ((HomeBinding4) this.getBinding()).titleText.setText(result.toString());
    }
}
