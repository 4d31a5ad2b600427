/*
 * Shows a vertically paged feed of videos that only qualifying VIP users may play. A userInfoLive
 * observer sets vipUser, requests pages of 30 through VideoListFragment and toggles the lock
 * overlay; results arrive in onString, are decoded, deduplicated into urlList and handed to
 * VideoAdapter. A single MPVV player is tracked at a time: the adapter's first bind picks item 0,
 * and a settled scroll moves it to the snapped item, after which setupPlayer wires its callbacks
 * and URL. Lifecycle callbacks pause or restart that player, and non-VIP users get an overlay and
 * a dialog leading to VipActivity.
 */
package app.comic.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.view.activity.VipActivity;
import com.dravevel.comic.mvvm.view.widget.player.MPVV;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ad.StringDecoder;
import app.ad.store.AdStore;
import app.adapter.VideoAdapter;
import app.callback.EmptyCallback;
import app.core.util.text.MessageUtils;
import app.track.ClickTracker;
import app.ui.base.BaseFragment;
import app.ui.base.BaseListAdapter;
import app.ui.base.ViewModelHelper;
import app.ui.binding2.PlayerBinding;
import app.ui.binding2.SpringRecyclerBinding;
import app.ui.picker.DialogWrapper;
import app.util.ActivityStack;
import app.util.JsonUtil;
import app.viewmodel.VideoListFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.PagerSnapHelper;
import com.dravevel.comic.R;

public final class YouLiaoFragment extends BaseFragment implements EmptyCallback {
    /**
     * Passed to the snap helper to find which child sits in the snapped position.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Created in initView; the scroll listener throws if it is still unset.
     */
    public PagerSnapHelper snapHelper;
    /**
     * Adapter index of the item the current player shows; setupPlayer reads the URL at this index.
     */
    public int playPosition;
    public VideoAdapter adapter;

    /**
     * Built by showAdDialog the first time it is needed and reused afterwards.
     */
    public DialogWrapper adDialog;
    /**
     * Last value given to onHiddenChanged; while true, onResume does not restart playback and
     * updatePlayerVisibility skips the dialog.
     */
    public boolean hiddenState;
    public UserInfo userInfo;
    /**
     * Set by the user info observer; gates paging, restarting playback, the overlay and the
     * dialog.
     */
    public boolean vipUser;

    /**
     * Mask and progress views of the item the current player belongs to, replaced together with
     * player.
     */
    public View emptyView;
    public ProgressBar progressBar;
    public VideoListFragment videoModel;
    public MPVV player;

    /**
     * One-based page number sent to loadVideos: refresh resets it to 1, and load more adds 1.
     */
    public int page = 1;

    /**
     * Accumulates URLs across every loaded page and is never cleared here, so a refresh that
     * returns page 1 again adds only URLs not already present.
     */
    public List<String> urlList = new ArrayList<>();

    /**
     * Static accessor so the inner listener classes can reach the typed binding.
     */
    public static final SpringRecyclerBinding bindingOf(YouLiaoFragment fragment) {
        return (SpringRecyclerBinding) fragment.getBinding();
    }

    @Override
    public void initListeners() {
        ((SpringRecyclerBinding) getBinding()).springLayout.setRefreshEnabled(true);
        ((SpringRecyclerBinding) getBinding()).springLayout.setLoadMoreEnabled(true);

        ((SpringRecyclerBinding) getBinding()).imageView.setOnClickListener(this);
        ((SpringRecyclerBinding) getBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Pulls from non-VIP users request nothing.
                if (YouLiaoFragment.this.vipUser) {
                    YouLiaoFragment youLiaoFragment = YouLiaoFragment.this;
                    youLiaoFragment.page = 1;
                    VideoListFragment model = youLiaoFragment.getVideoModel();
                    int currentPage = YouLiaoFragment.this.page;
                    AdStore store = AdStore.instance;
                    // Pages hold 30 items; for example, after one refresh and two load-mores this
                    // asks for page 3 of size 30.
                    model.loadVideos(currentPage, 30);
                }
            }

            @Override
            public void onLoadMore() {
                if (YouLiaoFragment.this.vipUser) {
                    YouLiaoFragment youLiaoFragment = YouLiaoFragment.this;
                    youLiaoFragment.page += 1;
                    VideoListFragment model = youLiaoFragment.getVideoModel();
                    int currentPage = YouLiaoFragment.this.page;
                    AdStore store = AdStore.instance;
                    model.loadVideos(currentPage, 30);
                }
            }
        });
        ((SpringRecyclerBinding) getBinding()).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the switch happens only after a
                // fling or drag has settled.
                if (newState == 0) {
                    PagerSnapHelper helper = YouLiaoFragment.this.snapHelper;
                    if (helper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("snapHelper");
                    }

                    // Once scrolling stops, move playback to the item that snapped into place
                    View snapView = helper.findSnapView(YouLiaoFragment.this.layoutManager);
                    if (snapView != null) {
                        MPVV mpvv = YouLiaoFragment.this.player;
                        if (mpvv != null) {
                            // The previous item's player is paused before the reference moves, so
                            // the old item stops playing.
                            mpvv.pause();
                        }

                        // Each item layout must contain player_view, bv and progress_bar; any that
                        // is missing leaves its field null.
                        YouLiaoFragment.this.player = snapView.findViewById(R.id.player_view);
                        YouLiaoFragment.this.emptyView = snapView.findViewById(R.id.bv);
                        YouLiaoFragment.this.progressBar = snapView.findViewById(R.id.progress_bar);
                        // The snapped child's adapter position becomes the index setupPlayer uses
                        // for the URL.
                        YouLiaoFragment.this.playPosition = YouLiaoFragment.bindingOf(YouLiaoFragment.this).recyclerView.getChildAdapterPosition(snapView);
                        YouLiaoFragment.this.setupPlayer();
                    }

                }
            }
        });
        // The adapter is created in initView; if initListeners runs first, no first-bind listener
        // is attached and playback only starts after a scroll settles.
        VideoAdapter videoAdapter = adapter;
        if (videoAdapter != null) {
            VideoAdapter.OnFirstBindListener firstBindListener = new VideoAdapter.OnFirstBindListener() {
                @Override
                public void onFirstBind(PlayerBinding binding) {
                    Intrinsics.checkNotNullParameter(binding, "binding");
                    // Only the first bound item claims the player; later items are picked up by
                    // the scroll listener.
                    if (YouLiaoFragment.this.player == null) {
                        YouLiaoFragment.this.player = binding.playerView;
                        YouLiaoFragment.this.emptyView = binding.maskView;
                        YouLiaoFragment.this.progressBar = binding.progressBar;
                        YouLiaoFragment.this.playPosition = 0;
                        YouLiaoFragment.this.setupPlayer();
                    }
                }
            };
            Intrinsics.checkNotNullParameter(firstBindListener, "onPreparedListener");
            // Replaces any listener set earlier on this adapter.
            videoAdapter.listener = firstBindListener;
        }

    }

    @Override
    public void initView() {
        Context context = getContext();
        if (context != null) {
            AdStore store = AdStore.instance;
            // Observed with the fragment as lifecycle owner, so updates stop when its lifecycle
            // ends.
            AdStore.userInfoLive.observe(this, new Observer() {
                @Override
                public void onChanged(Object obj) {
                    Bean bean = (Bean) obj;
                    YouLiaoFragment.this.userInfo = (UserInfo) bean.getData();
                    UserInfo info = YouLiaoFragment.this.userInfo;
                    if (info != null) {
                        Intrinsics.checkNotNull(info);
                        // Only VIP levels above 1, except level 9, may watch the videos
                        if (info.getIsvip() > 1) {
                            info = YouLiaoFragment.this.userInfo;
                            Intrinsics.checkNotNull(info);
                            // For example, isvip 2 counts as VIP and loads videos, while isvip 9
                            // or isvip 1 does not.
                            if (info.getIsvip() != 9) {
                                YouLiaoFragment.this.vipUser = true;
                                VideoListFragment model = YouLiaoFragment.this.getVideoModel();
                                int currentPage = YouLiaoFragment.this.page;
                                AdStore store = AdStore.instance;
                                // Loads the current page value rather than page 1, so each
                                // repeated user update re-requests whatever page paging has
                                // reached.
                                model.loadVideos(currentPage, 30);
                                YouLiaoFragment.this.updatePlayerVisibility();
                                return;
                            }

                            YouLiaoFragment.this.vipUser = false;
                            YouLiaoFragment.this.updatePlayerVisibility();
                            return;
                        }
                    }

                    // Reached when no user info is present or its level is 1 or lower.
                    YouLiaoFragment.this.vipUser = false;
                    YouLiaoFragment.this.updatePlayerVisibility();
                }
            });
            // Set after the observer is registered; getVideoModel throws while this is null.
            this.videoModel = ViewModelHelper.getViewModel(this, VideoListFragment.class);
            layoutManager = new LinearLayoutManager(getActivity());
            RecyclerView recyclerView = ((SpringRecyclerBinding) getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv");

            recyclerView.setLayoutManager(this.layoutManager);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Created here so initListeners can attach its first-bind listener.
            adapter = new VideoAdapter(context);
            recyclerView = ((SpringRecyclerBinding) getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv");
            recyclerView.setAdapter(adapter);
            // The snap helper makes each fling settle on a single item, giving the page-by-page
            // feed.
            PagerSnapHelper helper = new PagerSnapHelper();
            snapHelper = helper;
            helper.attachToRecyclerView(((SpringRecyclerBinding) this.getBinding()).recyclerView);
            SpringLayout springLayout = ((SpringRecyclerBinding) this.getBinding()).springLayout;
            Intrinsics.checkNotNullExpressionValue(springLayout, "mBinding.sl");
            springLayout.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Must be called whenever player changes: it replaces the play listener and loads the URL at
     * playPosition into the player, and it does nothing when player is null.
     */
    public final void setupPlayer() {
        MPVV mpvv = player;
        if (mpvv != null) {
            mpvv.setOnPlayListener(new MPVV.OnPlayListener() {
                @Override
                public void onStart() {
                    // These assume emptyView and progressBar were set together with player.
                    YouLiaoFragment.this.emptyView.setVisibility(View.GONE);
                    YouLiaoFragment.this.progressBar.setVisibility(View.GONE);
                    if (YouLiaoFragment.this.vipUser) {
                        ImageView imageView = ((SpringRecyclerBinding) YouLiaoFragment.this.getBinding()).imageView;
                        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.view");
                        imageView.setVisibility(View.GONE);
                        return;
                    }

                    // Non-VIP users are stopped right away and shown the overlay
                    MPVV current = YouLiaoFragment.this.player;
                    if (current != null) {
                        current.pause();
                    }

                    ImageView imageView = YouLiaoFragment.bindingOf(YouLiaoFragment.this).imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.view");
                    imageView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPrepared() {
                    // The progress bar appears once the media is prepared and is hidden again in
                    // onStart.
                    YouLiaoFragment.this.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCompletion() {
                    // Restarting on completion makes each video loop.
                    MPVV current = YouLiaoFragment.this.player;
                    if (current != null) {
                        current.start();
                    }

                }

                @Override
                public void onError() {
                    // Errors restart playback only for VIP users; others stay stopped.
                    if (YouLiaoFragment.this.vipUser) {
                        MPVV current = YouLiaoFragment.this.player;
                        if (current != null) {
                            current.start();
                        }

                    }
                }

                @Override
                public void onPause() {
                }
            });
        }
        mpvv = player;
        if (mpvv != null) {
            BaseListAdapter listAdapter = adapter;
            List items;
            String url;
            // With no adapter or items the URL is null; otherwise playPosition must lie within the
            // list, so 10 items allow positions 0 to 9.
            if (listAdapter != null && (items = listAdapter.items) != null) {
                url = (String) items.get(this.playPosition);
            } else {
                url = null;
            }
            mpvv.setUrl(url);
        }

    }

    /**
     * Only the vip_ad overlay image reacts, opening the VIP dialog.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (v.getId() == R.id.vip_ad) {
            showAdDialog();
        }

    }

    /**
     * Handles a page result: anything other than code 200 is ignored; otherwise the data is
     * decoded, parsed as a JSON string list and merged into urlList.
     */
    @Override
    public void onString(Bean<String> stringBean) {
        Intrinsics.checkNotNullParameter(stringBean, "stringBean");
        if (stringBean.getCode() == 200) {
            String data = (String) stringBean.getData();
            String decoded = null;
            if (data != null) {
                decoded = StringDecoder.decodeShuffled(data);
            }

            List urls = (List) JsonUtil.fromJson(decoded, (new UrlListType()));
            if (urls != null) {
                // Append only the URLs that are not in the list yet
                Collection newUrls = new ArrayList();
                Iterator iterator = urls.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    String url = (String) element;
                    // Duplicates are checked only against urlList, not against earlier entries of
                    // the same response: with urlList [a, b] and a response [b, c, c], both c
                    // entries are appended.
                    if (!this.urlList.contains(url)) {
                        newUrls.add(element);
                    }
                }

                this.urlList.addAll(newUrls);
            }

            VideoAdapter videoAdapter = adapter;
            if (videoAdapter != null) {
                // The merged list is handed to the adapter and every row is rebound.
                videoAdapter.setItems(this.urlList);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            MessageUtils.newBuilder("======").append(this.urlList).toString();
        }

    }

    @Override
    public void onEmpty() {
    }

    /**
     * Playback resumes only if the fragment is visible, the user is VIP and a player exists; the
     * overlay is refreshed either way, which for non-VIP users may also show the dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!this.hiddenState) {
            if (this.vipUser && player != null) {
                player.start();
            }
        }

        this.updatePlayerVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        hiddenState = hidden;
        // Hiding pauses the player; showing restarts it for VIP users and refreshes the overlay.
        if (hidden) {
            if (player != null && player != null) {
                player.pause();
            }
        } else {
            if (player != null && this.vipUser && player != null) {
                player.start();
            }

            this.updatePlayerVisibility();
        }
    }

    @Override
    public void onPause() {
        // Pauses regardless of VIP state; onResume decides whether to restart.
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Creates the VIP dialog once, then shows it when it is not already showing and the user is
     * not VIP.
     */
    public final void showAdDialog() {
        if (adDialog == null) {
            Context context = getContext();
            if (context != null) {
                View root = getLayoutInflater().inflate(R.layout.dialog_video_ad3, null, false);
                // missingId tracks the next required view to check, in the order iv_banner,
                // tv_open_vip, tv_title_ad; the labeled break skips the exception once all three
                // are found.
                int missingId = R.id.iv_banner;
                created:
                {
                    if ((TextView) root.findViewById(R.id.iv_banner) != null) {
                        missingId = R.id.tv_open_vip;
                        TextView openVipView = (TextView) root.findViewById(R.id.tv_open_vip);
                        if (openVipView != null) {
                            missingId = R.id.tv_title_ad;
                            if ((TextView) root.findViewById(R.id.tv_title_ad) != null) {
                                // The inflated root must be a ConstraintLayout for this cast to
                                // succeed.
                                ConstraintLayout dialogRoot = (ConstraintLayout) root;
                                Intrinsics.checkNotNullExpressionValue(context, "context");
                                Intrinsics.checkNotNullExpressionValue(dialogRoot, "videoAd3Binding.root");
                                DialogWrapper dialog = new DialogWrapper(context, dialogRoot, 17);
                                dialog.setSize(true, false);
                                dialog.cancelable = (true);
                                dialog.apply();
                                adDialog = dialog;
                                openVipView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        // The button logs the click, opens VipActivity tagged with
                                        // form youLiao and an empty comicId, then closes the
                                        // dialog.
                                        ClickTracker.trackClick(view);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("form", "youLiao");
                                        bundle.putString("comicId", "");
                                        ActivityStack.instance.startActivity(VipActivity.class, bundle);
                                        DialogWrapper shown = adDialog;
                                        if (shown != null) {
                                            shown.dismiss();
                                        }

                                        YouLiaoFragment.this.getActivity();
                                        Map params = (Map) (new HashMap());
                                        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                                        Intrinsics.checkNotNullExpressionValue(time, "formatter.format(curDate)");
                                        params.put("time", time);
                                    }
                                });
                                break created;
                            }
                        }
                    }

                    String resourceName = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }

        Boolean showing = null;
        DialogWrapper dialog = adDialog;
        if (dialog != null) {
            showing = dialog.isShowing();
        }
        // If no context was available when the dialog was first needed, adDialog stays null,
        // showing stays null and this check throws.
        Intrinsics.checkNotNull(showing);
        if (!showing && !this.vipUser) {
            dialog = this.adDialog;
            if (dialog != null) {
                dialog.show();
            }
        }

    }

    /**
     * Throws while videoModel is unset, that is, before initView has run with a context.
     */
    public final VideoListFragment getVideoModel() {
        VideoListFragment model = videoModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoViewModel");
            throw null;
        }
        return model;
    }

    /**
     * VIP users get the overlay hidden. Others get it shown, their player rewired so onStart
     * pauses it again, and the dialog when the fragment is visible.
     */
    public final void updatePlayerVisibility() {
        if (this.vipUser) {
            ImageView imageView = ((SpringRecyclerBinding) this.getBinding()).imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.view");
            imageView.setVisibility(View.GONE);
        } else {
            ImageView imageView = ((SpringRecyclerBinding) this.getBinding()).imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.view");
            imageView.setVisibility(View.VISIBLE);
            if (this.player != null) {
                this.setupPlayer();
            }

            if (!this.hiddenState) {
                this.showAdDialog();
            }
        }

    }

    /**
     * The root view must be a SpringLayout and serves as both the binding root and its spring
     * layout; a missing rv or vip_ad view throws, naming the first one absent.
     */
    @Override
    public ViewBinding createBinding() {
        View root = this.getLayoutInflater().inflate(R.layout.fragment_youliao, null, false);
        int missingId = R.id.rv;
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv);
        if (recyclerView != null) {
            SpringLayout springLayout = (SpringLayout) root;
            ImageView imageView = (ImageView) root.findViewById(R.id.vip_ad);
            if (imageView != null) {
                SpringRecyclerBinding binding = new SpringRecyclerBinding(springLayout, recyclerView, springLayout, imageView);
                Intrinsics.checkNotNullExpressionValue(binding, "FragmentYouliaoBinding.inflate(layoutInflater)");
                return binding;
            }

            missingId = R.id.vip_ad;
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
