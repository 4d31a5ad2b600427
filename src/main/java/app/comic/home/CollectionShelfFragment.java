/*
 * Shows the user's collected comics in a three-column grid with pull-to-refresh, paged loading and
 * an edit mode for deleting a selection, plus a grid of recommended comics and an image banner.
 * initView creates the view models and adapters, and initListeners then uses them to wire the
 * spring layout, the click handlers and the cached first page, so initView must run first. Results
 * are handled by the callback methods onPage, onComics, onAds and onStringLoaded, which fill the
 * adapters and switch the empty-state views. The adapter's checkedList, kept index-aligned with
 * its data, is the selection state that the check-all, delete and removal code all read and
 * rewrite.
 */
package app.comic.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.AD;
import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding2.ButtonDialogBinding;
import app.ui.binding2.HomeBinding3;
import app.callback.AdCallback;
import app.callback.ComicListCallback;
import app.callback.IntRangeCallback;
import app.callback.PageCallback2;
import app.callback.RefreshCallback;
import app.callback.TitleCallback;
import app.adapter.CollectionShelfAdapter;
import app.adapter.ComicGridAdapter;
import ui.keyboard.RefreshListener;
import app.ad.AdRouter;
import app.ad.StringDecoder;
import app.ad.ToastUtils;
import app.viewmodel.AdViewModel;
import app.viewmodel.FollowViewModel;
import app.viewmodel.LikeViewModel;
import app.ad.store.AdStore;
import app.ui.base.BaseFragment;
import app.ui.base.ViewModelHelper;
import app.ui.event.ErrorEvent;
import app.util.ActivityStack;
import app.util.JsonUtil;
import app.util.PrefsUtil;
import app.ui.picker.DialogWrapper;
import app.base.ui.widget.banner.ImageViewLoader;

public final class CollectionShelfFragment extends BaseFragment<HomeBinding3> implements View.OnClickListener, PageCallback2, ComicListCallback, AdCallback {
    /**
     * Typed as IntRangeCallback but holds a FollowViewModel; onRange(page, 30) requests one page
     * of 30 shelf items.
     */
    public IntRangeCallback viewModel;
    public RefreshCallback likeViewModel;
    public TitleCallback adViewModel;
    public CollectionShelfAdapter adapter;
    public ComicGridAdapter likeAdapter;
    public RefreshListener refreshListener;
    public List<Comic> comics;
    /**
     * Page number of the last shelf request: loadData resets it to 1 and onLoadMore pre-increments
     * it, and onPage uses it to decide whether results replace the list or append to it.
     */
    public int page;
    /**
     * Cached by updateCheckAllText; the check-all entry sets every selection to its opposite.
     */
    public boolean allChecked;
    /**
     * Set by updateDeleteButton; the delete entry does nothing while it is false.
     */
    public boolean hasChecked;
    public UserInfo userInfo;

    @Override
    public HomeBinding3 createBinding() {
        return HomeBinding3.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        Context context = getContext();
        if (context != null) {
            // The empty-shelf text and image follow whether the latest user info carries data, so
            // they switch whenever that live data changes.
            AdStore.userInfoLiveData.observe(this, msg -> {
                userInfo = msg.getData();
                if (userInfo != null) {
                    getMBinding().tvNull.setText(StringDecoder.decodeWithSalt(getString(R.string.tv_null_shelf_collection), ""));
                    getMBinding().imageA.setImageResource(R.drawable.robot);
                } else {
                    getMBinding().tvNull.setText(StringDecoder.decodeWithSalt(getString(R.string.tv_null_shelf_collection_login), ""));
                    getMBinding().imageA.setImageResource(R.drawable.robot2);
                }
            });
            viewModel = ViewModelHelper.getViewModel(this, FollowViewModel.class);
            likeViewModel = ViewModelHelper.getViewModel(this, LikeViewModel.class);
            adViewModel = ViewModelHelper.getViewModel(this, AdViewModel.class);
            adapter = new CollectionShelfAdapter(context);
            // The shelf grid runs without an item animator, so selection redraws from
            // notifyDataSetChanged do not animate.
            getMBinding().rv.setLayoutManager(new GridLayoutManager(context, 3));
            getMBinding().rv.setAdapter(adapter);
            getMBinding().rv.setItemAnimator(null);
            likeAdapter = new ComicGridAdapter(context);
            getMBinding().rvLike.setLayoutManager(new GridLayoutManager(context, 3));
            getMBinding().rvLike.setAdapter(likeAdapter);
            // Nested scrolling is turned off here so the surrounding scroll container moves this
            // grid with the rest of the empty-state content.
            getMBinding().rvLike.setNestedScrollingEnabled(false);
            // The first page loads only when user info is already known; otherwise the list stays
            // empty until a refresh or an event triggers loadData.
            if (AdStore.userInfo != null)
                loadData();
        }
    }

    @Override
    public void initListeners() {
        getMBinding().springLayout.setRefreshEnabled(true);
        getMBinding().springLayout.setLoadMoreEnabled(true);
        getMBinding().springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Pre-increment, so after a refresh that loaded page 1 the first load-more asks
                // for page 2.
                viewModel.onRange(++page, 30);
            }
        });
        // A shelf click only re-derives the check-all and delete states from checkedList.
        adapter.onItemClickListener = (v, binding, data, position) -> {
            updateCheckAllText();
            updateDeleteButton();
        };
        likeAdapter.onItemClickListener = (v, binding, data, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", ((Comic) data).getId());
            ActivityStack.startActivity(ComicDetailsActivity.class, bundle);
        };
        getMBinding().layoutA.setOnClickListener(this);
        getMBinding().layoutB.setOnClickListener(this);
        Context context = getContext();
        if (context != null) {
            // The cached first page is keyed by class name plus token, the same key onPage writes
            // under, so each token sees only its own cached shelf.
            comics = PrefsUtil.getObject(context, CollectionShelfFragment.class.getName() + AdStore.token, new TypeToken<List<Comic>>() {
            });
        }
        if (comics != null && !comics.isEmpty()) {
            adapter.replaceAll(comics);
        }
        // Runs after the cache fill, so an empty cache asks for recommendations right away.
        updateLikeVisibility();
        // Guarded because initView leaves every view model null when it had no context.
        if (adViewModel != null) {
            adViewModel.onTitle("15");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutA: {
                // Every entry gets the same value: if all were checked, all become unchecked;
                // otherwise, all become checked. An empty checkedList leaves nothing to change.
                boolean checked = !allChecked;
                int size = adapter.checkedList.size();
                for (int i = 0; i < size; i++) {
                    adapter.checkedList.set(i, checked);
                }
                adapter.notifyDataSetChanged();
                updateCheckAllText();
                updateDeleteButton();
                break;
            }
            case R.id.layoutB:
                // With no selection, the confirmation dialog is never shown.
                if (!hasChecked) {
                    return;
                }
                Context context = getContext();
                if (context != null) {
                    ButtonDialogBinding binding = ButtonDialogBinding.inflate(getLayoutInflater());
                    binding.tvContent.setText(StringDecoder.decodeWithSalt(getString(R.string.tv_e6c), ""));
                    binding.secondButton.setText(StringDecoder.decodeWithSalt(getString(R.string.tv_23ff94fc43), ""));
                    DialogWrapper dialog = new DialogWrapper(context, binding.getRoot(), Gravity.CENTER);
                    dialog.apply();
                    binding.secondButton.setOnClickListener(new SelectedComicsClickListener(dialog, this));
                    binding.firstButton.setOnClickListener(v2 -> dialog.dismiss());
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Refresh and load-more are turned off while editing, so paging cannot change the list under a
     * selection.
     */
    public final void setEditMode(boolean editMode) {
        updateCheckAllText();
        updateDeleteButton();
        if (editMode) {
            getMBinding().llBottom.setVisibility(View.VISIBLE);
        } else {
            getMBinding().llBottom.setVisibility(View.GONE);
        }
        getMBinding().springLayout.setRefreshEnabled(!editMode);
        getMBinding().springLayout.setLoadMoreEnabled(!editMode);
        adapter.checkedMode = editMode;
        // Leaving edit mode clears every selection, and the single notifyDataSetChanged below
        // redraws both the mode and the cleared checks.
        if (!editMode) {
            int size = adapter.checkedList.size();
            for (int i = 0; i < size; i++) {
                if (adapter.checkedList.get(i)) {
                    adapter.checkedList.set(i, false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty adapter always shows the unchecked state and resets allChecked to false, even
     * though the loop below would report true for an empty list.
     */
    public final void updateCheckAllText() {
        if (adapter.getItemCount() == 0) {
            getMBinding().tvCheckAll.setText(StringDecoder.decodeWithSalt(getString(R.string.tv_e7r), ""));
            getMBinding().imageC.setImageResource(R.drawable.ic_check);
            allChecked = false;
        } else {
            // The local variable shadows the field, and the field is written only after the label
            // and icon are chosen.
            boolean allChecked = true;
            for (boolean check : adapter.checkedList) {
                if (!check) {
                    allChecked = false;
                    break;
                }
            }
            if (allChecked) {
                getMBinding().tvCheckAll.setText(StringDecoder.decodeWithSalt(getString(R.string.tv_e7q), ""));
                getMBinding().imageC.setImageResource(R.drawable.ic_check2);
            } else {
                getMBinding().tvCheckAll.setText(StringDecoder.decodeWithSalt(getString(R.string.tv_e7r), ""));
                getMBinding().imageC.setImageResource(R.drawable.ic_check);
            }
            this.allChecked = allChecked;
        }
    }

    /**
     * Without a context the colors cannot be resolved, so hasChecked keeps its previous value.
     */
    public final void updateDeleteButton() {
        Context context = getContext();
        if (context != null) {
            hasChecked = false;
            for (boolean check : adapter.checkedList) {
                if (check) {
                    hasChecked = true;
                    break;
                }
            }
            if (hasChecked) {
                getMBinding().textB.setTextColor(ContextCompat.getColor(context, R.color.white_0_56));
                getMBinding().imageB.setImageResource(R.drawable.ic_delete);
            } else {
                getMBinding().textB.setTextColor(ContextCompat.getColor(context, R.color.white));
                getMBinding().imageB.setImageResource(R.drawable.ic_delete2);
            }
        }
    }

    /**
     * Resetting page to 1 makes onPage replace the list and rewrite the cache instead of
     * appending.
     */
    public final void loadData() {
        page = 1;
        viewModel.onRange(page, 30);
    }

    /**
     * An empty shelf triggers a fresh recommendation request each time this runs, including after
     * every page result and deletion.
     */
    public final void updateLikeVisibility() {
        if (adapter.getItemCount() == 0) {
            likeViewModel.onRefresh();
            getMBinding().nsvNull.setVisibility(View.VISIBLE);
        } else {
            getMBinding().nsvNull.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ErrorEvent<Object> event) {
        // Codes 103, 108 and 109 reload from page 1, while 107 empties the shelf locally and shows
        // the empty state; other codes are ignored.
        switch (event.code) {
            case 103:
                loadData();
                break;
            case 108:
            case 109:
                loadData();
                break;
            case 107:
                adapter.clear();
                updateLikeVisibility();
                break;
        }
    }

    @Override
    public void onError2(Throwable e) {

    }

    @Override
    public void onAds(Bean<List<AD>> bean) {
        // Responses with another code or no data leave the banner untouched.
        if (bean.getCode() == 200 && bean.getData() != null) {
            List<AD> ads = bean.getData();
            List<String> list = new ArrayList<>();
            List<AD> shown = new ArrayList<>();
            // Only entries with an icon are kept, and the two lists grow together, so banner
            // position i maps to shown.get(i).
            for (AD ad : ads) {
                if (ad.getIcon() != null) {
                    list.add(ad.getIcon());
                    shown.add(ad);
                }
            }
            // The banner goes into the card above the shelf when the shelf has items, and into the
            // empty-state card otherwise.
            if (adapter.getItemCount() > 0) {
                setupBanner(list, shown, getMBinding().cvAd, getMBinding().bAd);
                getMBinding().cvAd.setVisibility(View.VISIBLE);
                getMBinding().cvAdNull.setVisibility(View.GONE);
            } else {
                setupBanner(list, shown, getMBinding().cvAdNull, getMBinding().bAdNull);
                getMBinding().cvAd.setVisibility(View.GONE);
                getMBinding().cvAdNull.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Configures the banner to load each image as a bitmap, resize its card to fit that image,
     * route clicks to the matching entry, and start rotating.
     */
    public final void setupBanner(List<String> list, List<AD> ads, CardView cardView, Banner banner) {
        banner.setImageLoader(new ImageViewLoader(){
            @Override
            public void load(Context context, Object path, ImageView imageView) {
                Glide.with(context).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                        // Resize the card to the loaded image once it is laid out
                        cardView.post(() -> {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            int displayWidth = cardView.getResources().getDisplayMetrics().widthPixels;
                            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                            // On a 1080-pixel-wide display, a 400x300 image has a ratio of 0.75,
                            // above 10/21, so the height becomes 9/16 x 1080 = 607 and the width
                            // becomes 607 x 400/300 = 809. A 2100x900 image has a ratio of 0.43,
                            // so the height becomes 1080 x 20/35 = 617, and its 1439-pixel width
                            // is capped at 1080.
                            if (height * 1.0F / width > 10.0F / 21) {
                                layoutParams.height = (int) (9.0F / 16 * displayWidth);
                            } else {
                                layoutParams.height = (int) (displayWidth * 20.0F / 35);
                            }
                            // The width follows the image's aspect ratio at the height just
                            // assigned, and never exceeds the display width.
                            layoutParams.width = (int) (layoutParams.height * (width * 1.0F / height));
                            layoutParams.width = Math.min(layoutParams.width, displayWidth);
                            cardView.setLayoutParams(layoutParams);
                        });
                    }
                });
            }
        });
        banner.setOnItemClickListener((view, position) -> {
            // Position indexes the filtered list passed in as ads, which stays aligned with the
            // image list.
            AdRouter.routeAdSimple(ads.get(position));
        });
        banner.setDuration(3500L);
        banner.setSpeed(800);
        banner.setImages(list);
        banner.start();
    }

    @Override
    public void onComics(Bean<List<Comic>> bean) {
        // The recommendation block becomes visible only on a successful, non-null response and is
        // never hidden again here.
        if (bean.getCode() == 200 && bean.getData() != null) {
            likeAdapter.replaceAll(bean.getData());
            getMBinding().llLike.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPage(Bean<Page> bean) {
        // A response counts as empty on a non-200 code, missing data or an empty list.
        boolean empty = true;
        if (bean.getCode() == 200 && bean.getData() != null) {
            List<Comic> comics = bean.getData().getList();
            if (comics != null && !comics.isEmpty()) {
                empty = false;
            }
        }
        if (empty) {
            // An empty first page clears the shelf and the preferences file named by the cache
            // key; an empty later page leaves the list as it is.
            if (page == 1) {
                adapter.clear();
                Context context = getContext();
                if (context != null) {
                    String key = CollectionShelfFragment.class.getName() + AdStore.token;
                    SharedPreferences.Editor editor = context.getSharedPreferences(key, 0).edit();
                    editor.clear();
                    editor.apply();
                }
            }
        } else {
            // A first page replaces the list and is stored as JSON under the cache key, and the
            // write is skipped when serialization returns null.
            if (page == 1) {
                comics = bean.getData().getList();
                if (comics != null)
                    adapter.replaceAll(comics);
                Context context = getContext();
                if (context != null) {
                    // Cache the first page as JSON, keyed by class name and token
                    String key = CollectionShelfFragment.class.getName() + AdStore.token;
                    String json = JsonUtil.toJson(comics);
                    if (json != null) {
                        SharedPreferences.Editor editor = context.getSharedPreferences(key, 0).edit();
                        editor.putString(key, json);
                        editor.apply();
                    }
                }
            } else {
                // Later pages are appended after the items already shown.
                List<Comic> more = bean.getData().getList();
                if (more != null)
                    adapter.addAll(more);
            }
        }
        // Runs for every response, successful or not, so the empty state and refreshListener stay
        // in step with the list.
        updateLikeVisibility();
        if (refreshListener != null)
            refreshListener.onRefresh();
    }

    @Override
    public void onStringLoaded(Bean<String> bean) {
        // Any other code leaves the list and the selection unchanged.
        if (bean.getCode() == 200) {
            int size = adapter.checkedList.size();
            // Walking backwards keeps the remaining indexes valid: with checkedList [true, false,
            // true], index 2 is removed first, then index 0, leaving only the unchecked item.
            for (int i = size - 1; i >= 0; i--) {
                if (adapter.checkedList.get(i)) {
                    adapter.data.remove(i);
                    adapter.notifyItemRemoved(i);
                    // Items after the removed index shift down, so their positions are rebound;
                    // checkedList loses the same index so it stays aligned with data.
                    adapter.notifyItemRangeChanged(i, adapter.getItemCount() - i);
                    adapter.checkedList.remove(i);
                }
            }
            updateLikeVisibility();
            updateCheckAllText();
            updateDeleteButton();
            Context context = getContext();
            if (context != null) {
                ToastUtils.show(context, StringDecoder.decodeWithSalt(getString(R.string.tv_dzl2), ""));
            }
            // Once every item is deleted, edit mode is left, which hides the bottom bar and turns
            // paging back on.
            if (adapter.getItemCount() == 0) {
                setEditMode(false);
            }
            if (refreshListener != null)
                refreshListener.onRetry();
        }
    }
}
