/*
 * Shows the detail screen for the comic whose id comes in the "id" extra, loading data in a chain
 * where each successful callback starts the next request: loadComicDetails calls
 * detailsViewModel.onWarning, onComic fills the header and calls onMessage, onString decodes the
 * Base64 chapter list, builds the catalog and calls onProgress for comments, and onComments asks
 * likeViewModel for recommendations while that grid is empty. The fields comic, chapters,
 * userInfo, catalogView and currentChapterIndex are shared by these callbacks, the click handlers
 * and refreshReadRecord. Opening a chapter always goes through readChapterOrAd, which opens it
 * directly or first shows a reward ad. EventBus messages update follow, purchase and comment-like
 * state in place.
 */
package com.dravevel.comic.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import cn.zalretro.adsuyi.util.ADSuyiAdUtil

import com.analytics.core.EventTracker
import com.bumptech.glide.Glide
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.ViewModelHelper
import app.ui.event.ErrorEvent as MessageEvent
import app.util.ActivityStack
import app.util.JsonUtil
import app.util.PrefsUtil
import app.util.ToastHolder
import app.ui.picker.DialogWrapper
import app.ui.widget.tag.TagItem
import com.google.gson.reflect.TypeToken
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.dravevel.comic.R
import com.dravevel.comic.app.App
import com.dravevel.comic.mvvm.model.bean.AdGroup
import com.dravevel.comic.mvvm.model.bean.ChapterList
import com.dravevel.comic.mvvm.model.bean.Comic
import com.dravevel.comic.mvvm.model.bean.FinishTaskBean
import com.dravevel.comic.mvvm.model.bean.Task
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.dravevel.comic.mvvm.model.bean.comment.Comment
import com.dravevel.comic.mvvm.model.bean.comment.CommentList
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistory
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistoryDao
import app.ui.binding2.ActivityComicDetailsBinding
import app.ui.binding2.DialogLoginBinding
import app.ui.binding2.ButtonDialogBinding
import app.ui.binding2.CardBinding
import app.data.db.DaoHolder as DbManager
import app.ad.store.AdStore as AppCache
import app.callback.StringBeanCallback
import app.callback.ComicCallback
import app.callback.ComicListCallback
import app.viewmodel.ComicViewModel
import app.callback.CommentListCallback
import app.viewmodel.CommentViewModel2
import app.callback.FinishTaskCallback
import app.viewmodel.FinishTaskViewModel
import app.viewmodel.FollowViewModel2
import app.viewmodel.LikeViewModel
import app.adapter.ChapterCatalogAdapter
import app.adapter.ComicGridAdapter
import app.adapter.CommentAdapter
import ui.keyboard.KeyboardVisibilityDetector
import app.comic.account.DialogDismissListener
import app.comic.account.ComicDetailsNativeAdListener
import app.comic.account.FollowClickListener
import app.comic.account.RewardVideoLoader as KsRewardVideoLoadListener
import app.comic.account.DetailsClickListener as LoginButtonClickListener
import app.comic.account.CancelDialogListener as LoginDialogCancelListener
import app.comic.account.ComicDetailsRewardListener as RewardAdListener
import app.comic.account.AdCloseCallback as RewardVodListener
import app.ad.AdLoader
import app.ad.AdLoader as KsAdManager
import app.ad.RewardVodAdLoader
import app.util.TimeUtil
import app.ad.LoginAuthHelper
import app.ad.StatsReporter
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.ads.dialog.ChapterCatalogView
import app.ads.dialog.DetailDownDialog
import app.ads.dialog.ShareDialog
import app.viewmodel.FinishTaskViewModel as FinishTaskViewModelImpl
import app.viewmodel.FollowViewModel2 as FollowViewModel2Impl
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Date

class ComicDetailsActivity : BaseActivity<ActivityComicDetailsBinding>(), ComicCallback, ComicListCallback,
    StringBeanCallback, CommentListCallback, FinishTaskCallback {
    /**
     * Filled from the "id" extra in initView2 and passed to every view model request; when it is
     * null, loadComicDetails, onComic, onString and the follow and send handlers skip their
     * requests.
     */
    @JvmField var comicId: String? = ""
    /**
     * The four lateinit view models are assigned in initView2 and must be set before
     * loadComicDetails or any callback that uses them runs.
     */
    lateinit var detailsViewModel: ComicViewModel
    lateinit var likeViewModel: LikeViewModel
    lateinit var followViewModel: FollowViewModel2
    lateinit var commentListViewModel: CommentViewModel2
    var taskViewModel: FinishTaskViewModel? = null
    /**
     * Set by onComic on a successful response and null before that; its follow flag is changed
     * locally by onStringSaved, onStringLoaded and events 108 and 109, so the button can be
     * redrawn without reloading.
     */
    var comic: Comic? = null
    /**
     * Full chapter list decoded in onString; openChapter and readChapterOrAd index into it, and
     * event 114 marks bought chapters in it by index.
     */
    var chapters: List<ChapterList>? = null
    var chapterAdapter: ChapterCatalogAdapter? = null
    var likeAdapter: ComicGridAdapter? = null
    /**
     * The user-info observer fires on every change, so this flag keeps the native ad request to
     * one per activity instance.
     */
    var nativeAdRequested = false
    var userInfo: UserInfo? = null
    /**
     * Built on the first locked-chapter click from the full catalog while logged out, then reused,
     * so that later clicks only show it again.
     */
    @JvmField var loginDialog: DialogWrapper? = null
    /**
     * Written by the keyboard listener; the touch listener on rl uses it to decide whether a touch
     * should close the keyboard.
     */
    var bottomBarShown = false
    /**
     * Last text sent with tv_send, kept so onPosted can put it back into the input when posting
     * fails.
     */
    var commentText: String? = null
    var commentAdapter: CommentAdapter? = null
    var shareDialog: ShareDialog? = null
    /**
     * Recreated in onString each time a chapter list arrives and null before the first one;
     * refreshReadRecord and event 114 use it to turn a chapter id into an index.
     */
    var catalogView: ChapterCatalogView? = null
    /**
     * Index into chapters of the last read chapter, set by refreshReadRecord and reset to 0 when
     * no history matches; b_record opens this index.
     */
    var currentChapterIndex = 0

    override fun createBinding(): ActivityComicDetailsBinding {
        return ActivityComicDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Registers the user-info observer first, then reads the extra, sizes the top bars, builds the
     * three lists and view models and logs an open event.
     */
    override fun initView2() {
        // Runs on every user-info update: stores the user, requests the native ad once when ads
        // are on, passes the user to the comment adapter, redraws both chapter lists and reloads
        // the comic.
        AppCache.userInfoLiveData.observe(this, object : Observer<Bean<UserInfo>> {
            override fun onChanged(userInfo1: Bean<UserInfo>) {
                userInfo = userInfo1.data
                // An adStatus other than 1 hides the ad container instead of requesting an ad.
                if (AppCache.appConfig.adStatus == 1) {
                    if (!nativeAdRequested) {
                        nativeAdRequested = true
                        val activity = getActivity()
                        val listener = ComicDetailsNativeAdListener(this@ComicDetailsActivity)
                        StatsReporter.reportAdRequest("comicDetialInstertitialAd")
                        // the counter runs 1..3 and then starts over
                        val count = activity!!.getSharedPreferences("numByComicDetail", 0)
                            .getInt("numByComicDetail", 0)
                        // The load manager is created lazily from KsAdSDK and cached in
                        // KsAdManager, so this request and the reward fallback in showRewardAd
                        // share one instance.
                        val scene = KsScene.Builder(7411000630L).build()
                        if (KsAdManager.loadManager == null) {
                            KsAdManager.loadManager = KsAdSDK.getLoadManager()
                        }
                        KsAdManager.loadManager!!.loadNativeAd(scene, listener)
                        // Stored values cycle 0, 1, 2, 3: a read of 2 stores 3, and a read of 3
                        // gives next 4, which is above 3, so 0 is stored.
                        val next = count + 1
                        activity.getSharedPreferences("numByComicDetail", 0).edit()
                            .putInt("numByComicDetail", if (next > 3) 0 else next).apply()
                    }
                } else {
                    binding.llAd.visibility = View.GONE
                }
                commentAdapter?.userInfo = userInfo
                // Redraws only once catalogView exists, that is after onString has run; the
                // horizontal list and the full catalog both see the new login state.
                if (catalogView != null) {
                    chapterAdapter?.notifyDataSetChanged()
                    catalogView?.adapter?.notifyDataSetChanged()
                }
                ComicDetailsActivity.Companion.loadComicDetails(this@ComicDetailsActivity)
            }
        })
        // The extra is read after the observer is registered; the observer reads comicId through
        // loadComicDetails when it fires.
        intent?.extras?.let { comicId = it.getString("id") }

        // keep the top bars below the status bar
        val activity = getActivity()
        val topBlackView: View = binding.flTopBlack
        // getIdentifier returns 0 when the dimension is not found, in which case -1 is used as the
        // top padding.
        val blackIdentifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        topBlackView.setPadding(
            0,
            if (blackIdentifier > 0) activity.resources.getDimensionPixelSize(blackIdentifier) else -1,
            0,
            0
        )

        val activity2 = getActivity()
        // The white top bar gets the same status-bar padding so both bars, which are cross-faded
        // on scroll, line up.
        val topWhiteView: View = binding.flTopWhite
        val whiteIdentifier = activity2.resources.getIdentifier("status_bar_height", "dimen", "android")
        topWhiteView.setPadding(
            0,
            if (whiteIdentifier > 0) activity2.resources.getDimensionPixelSize(whiteIdentifier) else -1,
            0,
            0
        )

        chapterAdapter = ChapterCatalogAdapter(getActivity())
        val layoutManager = LinearLayoutManager(getActivity())
        // Horizontal strip of the first ten chapters; onString fills it and decorations add side
        // margins.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvCatalog.layoutManager = layoutManager
        binding.rvCatalog.adapter = chapterAdapter
        // Nested scrolling is off on all three lists so they move with the outer NestedScrollView
        // instead of scrolling on their own.
        binding.rvCatalog.isNestedScrollingEnabled = false
        commentAdapter = CommentAdapter(getActivity())
        binding.rvComment.layoutManager = LinearLayoutManager(getActivity())
        binding.rvComment.adapter = commentAdapter
        binding.rvComment.isNestedScrollingEnabled = false
        // No item animator, so in-place notifyItemChanged calls for comment likes redraw without a
        // change animation.
        binding.rvComment.itemAnimator = null
        likeAdapter = ComicGridAdapter(getActivity())
        // Recommendations are laid out three per row.
        binding.rvLike.layoutManager = GridLayoutManager(getActivity(), 3)
        binding.rvLike.adapter = likeAdapter
        binding.rvLike.isNestedScrollingEnabled = false
        detailsViewModel = ViewModelHelper.getViewModel(this, ComicViewModel::class.java)
        likeViewModel = ViewModelHelper.getViewModel(this, LikeViewModel::class.java)
        followViewModel = ViewModelHelper.getViewModel(this, FollowViewModel2::class.java)
        commentListViewModel = ViewModelHelper.getViewModel(this, CommentViewModel2::class.java)
        taskViewModel = ViewModelHelper.getViewModel(this, FinishTaskViewModel::class.java)
        shareDialog = ShareDialog(getActivity())
        // Posted so it runs after layout; the card is pushed down by 80 dp plus the status bar,
        // for example density 3 and a 72 px bar give 240 + 72 = 312 px.
        binding.ivTop.post {
            val layoutParams = binding.cv.layoutParams as FrameLayout.LayoutParams

            val activity3 = getActivity()
            val identifier = activity3.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (identifier > 0) activity3.resources.getDimensionPixelSize(identifier) else -1
            layoutParams.topMargin = (80 * getActivity().resources.displayMetrics.density).toInt() + statusBarHeight
        }
        val comicId = comicId
        // Logs an open event with the comic id and the local time formatted to the second.
        val event = HashMap<String, Any?>()
        event["comicsId"] = comicId
        event["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        MobclickAgent.onEventObject(this, "a001", event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // Every view registered with this goes to onClick, which dispatches on the view id.
        binding.ivFollow.setOnClickListener(this)
        binding.llCommentMore.setOnClickListener(this)
        binding.ivHeart.setOnClickListener(this)
        binding.bRead.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.reminder.setOnClickListener(this)
        binding.ivMenu.setOnClickListener(this)
        binding.sl.setRefreshEnabled(true)
        binding.sl.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            // Pull-to-refresh reloads only the comic details; the rest of the chain follows from
            // its callbacks.
            override fun onRefresh() {
                ComicDetailsActivity.Companion.loadComicDetails(this@ComicDetailsActivity)
            }

            override fun onLoadMore() {}
        })
        binding.sl.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOverScrolled(distance: Float) {
                if (distance >= 0) {
                    // over-pull zooms the top cover
                    val yf = distance / binding.sl.height * 4 + 1
                    binding.ivTop.scaleX = yf
                    binding.ivTop.scaleY = yf
                    binding.vTop.scaleX = yf
                    binding.vTop.scaleY = yf
                }
            }
        })
        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Scroll progress p goes from 0 to 1 over the distance from the top to v's top
                // minus 46 dp and the status bar; e.g. v.top 900, density 3, bar 72 gives 900 -
                // 138 - 72 = 690, so scrollY 345 gives p 0.5.
                val effectiveHeight = binding.v.top - (46 * getActivity().resources.displayMetrics.density).toInt()

                val activity = getActivity()
                val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else -1
                var p = scrollY * 1.0f / (effectiveHeight - statusBarHeight)
                if (p > 1f) {
                    p = 1f
                }
                binding.flTopBlack.alpha = p
                binding.flTopWhite.alpha = 1 - p
                // The status bar style is switched only when p crosses to or from 1, and only if
                // it differs from the current lightStatusBar value, so it is not reset on every
                // scroll event.
                if (p == 1f) {
                    if (!lightStatusBar) {
                        setLightStatusBar(true)
                    }
                } else if (lightStatusBar) {
                    setLightStatusBar(false)
                }
                // At p 0.5, p1 is 0.1: the card shrinks to 0.9, moves down by a tenth of half its
                // height, and cl fades to alpha 0.6.
                val p1 = 0.2f * p
                binding.cv.scaleX = 1 - p1
                binding.cv.scaleY = 1 - p1
                binding.cv.translationY = p1 * binding.cv.height / 2.0f
                binding.cl.alpha = 1 - p * 0.8f
            }
        })
        val adapter = chapterAdapter
        if (adapter != null) {
            // The strip shows the first chapters in list order, so its position is also an index
            // into chapters and goes straight to readChapterOrAd.
            adapter.onItemClickListener = object : BaseListAdapter.OnItemClickListener<Any?, Any?> {
                override fun onItemClick(view: View?, binding: Any?, data: Any?, position: Int) {
                    val chapterList = data as ChapterList
                    // A chapter with status 1 needs a logged-in user; without one the login dialog
                    // is shown and nothing opens.
                    if (chapterList.status == 1 && userInfo == null) {
                        LoginAuthHelper.INSTANCE.showLoginDialog(getActivity())
                        return
                    }
                    readChapterOrAd(position)
                }
            }
        }
        if (adapter != null) {
            // The detail card in the strip opens the full catalog through reload.
            adapter.chapterClickListener = object : ChapterCatalogAdapter.OnChapterClickListener {
                override fun onDetailClick(view: View, binding: CardBinding) {
                    catalogView?.reload()
                }
            }
        }
        // A recommendation opens another detail screen for that comic, passing its id under the
        // same "id" key this screen reads.
        likeAdapter?.onItemClickListener = object : BaseListAdapter.OnItemClickListener<Any?, Any?> {
            override fun onItemClick(view: View?, binding: Any?, data: Any?, position: Int) {
                val bundle = Bundle()
                bundle.putString("id", (data as Comic).id)
                ActivityStack.startActivity(ComicDetailsActivity::class.java, bundle)
            }
        }
        binding.ivDownload.setOnClickListener(this)
        binding.ivBack2.setOnClickListener(this)
        binding.ivBack3.setOnClickListener(this)
        binding.bShelf.setOnClickListener(this)
        binding.bRecord.setOnClickListener(this)
        binding.rl.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                var handled = false
                // While the keyboard is up, a touch-down on rl hides it and is consumed; otherwise
                // false lets the touch pass on.
                if (event.action == MotionEvent.ACTION_DOWN && bottomBarShown) {
                    val view: View = binding.etComment
                    val inputMethodManager =
                        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (inputMethodManager.isActive) {
                        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    handled = true
                }
                return handled
            }
        })
        // Keyboard visibility drives the comment bar: it slides in over 300 ms when the keyboard
        // opens and slides down by its own height when it closes, with the footer fading to match.
        KeyboardVisibilityDetector(getActivity(), binding.rl)
            .addListener(object : KeyboardVisibilityDetector.KeyboardListener {
                override fun onKeyboardClosed() {
                    binding.bottomBar.animate().translationY(binding.bottomBar.height.toFloat())
                        .setDuration(300).start()
                    binding.footerLayout.animate().alpha(0f).start()
                    bottomBarShown = false
                }

                override fun onKeyboardOpened(keyboardHeight: Int) {
                    binding.bottomBar.animate().translationY(0f).setDuration(300).start()
                    binding.footerLayout.animate().alpha(1f).start()
                    bottomBarShown = true
                }
            })
        binding.ivBack4.setOnClickListener(this)
        // 9.5 dp inset, e.g. 19 px at density 2, added left of the first chapter and right of the
        // last.
        val ivOffset = (getActivity().resources.displayMetrics.density * 9.5f).toInt()
        binding.rvCatalog.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // With a single chapter the first branch matches, so only the left inset is
                // applied.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = ivOffset
                } else if (parent.getChildAdapterPosition(view) == chapterAdapter?.itemCount!! - 1) {
                    outRect.right = ivOffset
                }
            }
        })
    }

    /**
     * Sets the shelf label and icon from isFollow, 0 meaning not on the shelf; does nothing while
     * comic is null.
     */
    fun refreshFollowButton() {
        val comic = comic
        if (comic != null) {
            if (comic.isFollow() == 0) {
                binding.bShelf.text = StringDecoder.decodeWithSalt(getString(R.string.bookshelf), "")
                binding.ivShelf.setImageResource(R.mipmap.unshelf)
                binding.bShelf.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_white))
            } else {
                binding.bShelf.text = StringDecoder.decodeWithSalt(getString(R.string.bookshelf_on), "")
                binding.ivShelf.setImageResource(R.mipmap.shelf)
                binding.bShelf.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_white))
            }
        }
    }

    /**
     * Finds this comic's read history and selects that chapter in both lists with a "read to"
     * label; when any step fails it resets currentChapterIndex to 0 and shows the catalog label.
     */
    fun refreshReadRecord() {
        val comic = comic
        if (comic != null) {
            val list = chapters
            if (list != null) {
                val comicId = comic.id
                var index: Int? = null
                val history: DtoComicHistory? = try {
                    // Matches rows for this comic whose uid is the current token or empty;
                    // greenDAO's unique() throws when more than one row matches, and the catch
                    // then treats it as no history.
                    val queryBuilder = DbManager.daoSession!!.dtoComicHistoryDao.queryBuilder()
                    val uid = DtoComicHistoryDao.Properties.Uid
                    queryBuilder.where(
                        DtoComicHistoryDao.Properties.Id.eq(comicId),
                        queryBuilder.or(uid.eq(AppCache.token), uid.eq(""))
                    )
                    queryBuilder.build().unique()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (history != null) {
                    // With no catalogView, found is null and currentChapterIndex keeps its
                    // previous value before the range check.
                    val found = catalogView?.indexOfChapter(history.chapterId)
                    if (found != null) {
                        index = catalogView?.indexOfChapter(history.chapterId)
                        currentChapterIndex = index!!
                    }
                    // An index outside chapters, such as a negative one, fails here and falls
                    // through to the reset at the end.
                    if (currentChapterIndex >= 0 && currentChapterIndex < list.size) {
                        val adapter = chapterAdapter
                        if (adapter != null) {
                            val position = currentChapterIndex
                            // The strip holds only the first ten chapters, so a history index of
                            // 14 skips this block while the full catalog still selects position
                            // 14.
                            if (position >= 0 && position < adapter.items.size) {
                                val checkedPosition = adapter.selectedPosition
                                // Unchecks the previous selection before checking the new one, so
                                // one chapter in the strip is marked at a time.
                                if (checkedPosition >= 0) {
                                    adapter.checkedStates[checkedPosition] = false
                                    adapter.notifyItemChanged(adapter.selectedPosition)
                                }
                                adapter.checkedStates[position] = true
                                (adapter.items[position] as ChapterList).set_read(1)
                                adapter.notifyItemChanged(position)
                                adapter.selectedPosition = position
                            }
                        }
                        catalogView?.adapter?.selectPosition(currentChapterIndex)
                        val currentChapter = list[currentChapterIndex]
                        binding.bRecord.text = StringBuilder()
                            .append(StringDecoder.decodeWithSalt(getString(R.string.comic_details_read_to), ""))
                            .append(currentChapter.title).toString()
                        return
                    }
                }
            }
        }
        currentChapterIndex = 0
        binding.bRecord.text = StringDecoder.decodeWithSalt(getString(R.string.comic_details_catalog), "")
    }

    /**
     * Returns the comment behind an adapter position; a negative position, such as a comment that
     * was not found, returns null.
     */
    fun getCommentByPosition(position: Int): Comment? {
        var comment: Comment? = null
        if (position >= 0) {
            val commentList = commentAdapter?.items?.get(position) as CommentList?
            if (commentList != null) {
                comment = commentList.comment
            }
        }
        return comment
    }

    /**
     * Starts the reader with the chosen chapter's work and chapter ids plus the comic as JSON; the
     * full chapter list is handed over through AppCache.chapterLists rather than the bundle.
     */
    fun openChapter(selectedIndex: Int) {
        val bundle = Bundle()
        bundle.putString("comicId", chapters?.get(selectedIndex)?.work_id)
        bundle.putString("chapterId", chapters?.get(selectedIndex)?.chapter_id)
        bundle.putString("comic", JsonUtil.toJson(comic))
        AppCache.chapterLists = chapters
        ActivityStack.startActivity(ComicReadActivityV2::class.java, bundle)
    }

    /**
     * Order of checks: a comic whose getFree() is 0 opens at once; otherwise a user with isvip
     * above 1 and not 9 opens at once, e.g. 2 opens while 1 or 9 do not; otherwise a reward ad is
     * shown first.
     */
    fun readChapterOrAd(selectedIndex: Int) {
        val comic = comic
        if (comic != null && comic.getFree() == 0) {
            openChapter(selectedIndex)
        } else {
            val info = userInfo
            if (info != null && info.isvip > 1 && info.isvip != 9) {
                openChapter(selectedIndex)
                return
            }
            val message = "==============freeComicVideoAd:$selectedIndex ${AppCache.rewardVideoAd}"
            // a preloaded reward ad is shown first, otherwise one is loaded now
            val rewardVodAd = AppCache.rewardAdGroup
            // A preloaded ad group is used once and cleared, and its listener receives the chapter
            // index; each ad path also broadcasts "AdAtion" with type 3.
            if (rewardVodAd != null) {
                ADSuyiAdUtil.showRewardVodAdConvenient(getActivity(), rewardVodAd.adObject)
                rewardVodAd.listener = RewardVodListener(this, selectedIndex)
                AppCache.rewardAdGroup = null
                sendBroadcast(Intent("AdAtion").putExtra("type", 3))
            } else {
                // Second choice is a preloaded reward video, also used once and cleared; its
                // interaction listener is given the chapter index before it is shown.
                val rewardVideoAd = AppCache.rewardVideoAd
                if (rewardVideoAd != null) {
                    rewardVideoAd.setRewardAdInteractionListener(RewardAdListener(this, selectedIndex))
                    AppCache.rewardVideoAd?.showRewardVideoAd(getActivity(), null)
                    AppCache.rewardVideoAd = null
                    sendBroadcast(Intent("AdAtion").putExtra("type", 3))
                    StatsReporter.reportAdShow("freeVideoAd")
                } else {
                    // With nothing preloaded, an ad is loaded now in mode 2 for this chapter.
                    showRewardAd(2, selectedIndex)
                    sendBroadcast(Intent("AdAtion").putExtra("type", 3))
                }
            }
        }
    }

    /**
     * Loads a reward ad in one of three modes used by the callers: 0 from the reminder, 1 from the
     * free-ad button, 2 for unlocking a chapter; a selectedIndex of -1 means no chapter follows.
     */
    fun showRewardAd(suyi: Int, selectedIndex: Int) {
        val activity = getActivity()
        val listener6 = object : RewardVodAdLoader.RewardVodAdCallback<ADSuyiRewardVodAdInfo> {
            // On close, mode 0 shows a toast; other modes open the chapter only when selectedIndex
            // is 0 or more, so showRewardAd(1, -1) opens nothing.
            override fun onAdClose() {
                if (suyi == 0) {
                    val activity1 = getActivity()
                    val message = StringDecoder.decodeWithSalt(getString(R.string.reasion_vodtest_toast_4), "")
                    if (activity1 != null && message != "") {
                        // The shared toast is created once and then only its text and duration
                        // change, so a new message replaces the old one instead of stacking.
                        if (ToastHolder.toast == null) {
                            ToastHolder.toast = Toast.makeText(activity1, message, Toast.LENGTH_LONG)
                        }
                        ToastHolder.toast?.duration = Toast.LENGTH_LONG
                        ToastHolder.toast?.setText(message)
                        ToastHolder.toast?.show()
                    }
                } else if (selectedIndex >= 0) {
                    openChapter(selectedIndex)
                }
            }

            override fun onAdReceive(adGroup: AdGroup<ADSuyiRewardVodAdInfo>?) {
                // Each mode shows its own toast before the ad; mode 2 builds a fresh Toast rather
                // than using the shared one.
                when (suyi) {
                    0 -> {
                        val activity1 = getActivity()
                        val message = StringDecoder.decodeWithSalt(getString(R.string.reasion_vodtest_toast_1), "")
                        if (activity1 != null && message != "") {
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(activity1, message, Toast.LENGTH_LONG)
                            }
                            ToastHolder.toast?.duration = Toast.LENGTH_LONG
                            ToastHolder.toast?.setText(message)
                            ToastHolder.toast?.show()
                        }
                    }

                    1 -> {
                        val activity1 = getActivity()
                        val message = StringDecoder.decodeWithSalt(getString(R.string.reasion_vodtest_toast_2), "")
                        if (activity1 != null && message != "") {
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(activity1, message, Toast.LENGTH_LONG)
                            }
                            ToastHolder.toast?.duration = Toast.LENGTH_LONG
                            ToastHolder.toast?.setText(message)
                            ToastHolder.toast?.show()
                        }
                    }

                    2 -> {
                        val activity1 = getActivity()
                        val message = StringDecoder.decodeWithSalt(getString(R.string.reasion_vodtest_toast_3), "")
                        if (message != "") {
                            val toast = Toast.makeText(activity1, message, Toast.LENGTH_LONG)
                            toast.duration = Toast.LENGTH_LONG
                            toast.setText(message)
                            toast.show()
                        }
                    }

                    else -> {}
                }
                // The ad is shown after the toast, with the received ad object cast to the reward
                // type.
                ADSuyiAdUtil.showRewardVodAdConvenient(
                    getActivity(),
                    if (adGroup != null) adGroup.adObject as ADSuyiRewardVodAdInfo else null
                )
            }

            override fun onAdFailed(err: String?) {
                // fall back to a Kuaishou reward video
                val activity1 = this@ComicDetailsActivity
                activity1.getActivity()
                val loadListener = KsRewardVideoLoadListener(activity1, selectedIndex, suyi)
                // Modes 0 and 1 use the default position; mode 2 also reports a "freeVideoAd"
                // request and uses its own position.
                var posId = 7411000613L
                if (suyi == 2) {
                    StatsReporter.reportAdRequest("freeVideoAd")
                    posId = 7411000615L
                }
                val scene = KsScene.Builder(posId).build()
                if (KsAdManager.loadManager == null) {
                    KsAdManager.loadManager = KsAdSDK.getLoadManager()
                }
                // The fallback load listener receives the chapter index and the mode.
                KsAdManager.loadManager!!.loadRewardVideoAd(scene, loadListener)
            }

            override fun onAdClick() {}

            override fun onRenderFailed(info: ADSuyiNativeAdInfo?, err: ADSuyiError?) {}

            override fun onVideoComplete() {}

            override fun onAdExpose() {}
        }
        // Starts the load; one of the callbacks above handles the result.
        RewardVodAdLoader.instance.loadRewardAd(activity, suyi, listener6)
    }

    /**
     * Only a code 200 response with data is handled: hidden sections are shown, the header is
     * filled, and the chapter request is started.
     */
    override fun onComic(info: Bean<Comic>) {
        if (info.code == 200 && info.data != null) {
            val data = info.data
            binding.ivUpdate.visibility = if (data != null && data.isNew() == 0) View.GONE else View.VISIBLE
            binding.reminder.visibility = View.VISIBLE
            binding.ivTop.visibility = View.VISIBLE
            binding.vTop.visibility = View.VISIBLE
            binding.flDetails.visibility = View.VISIBLE
            binding.llBottom.visibility = View.VISIBLE
            comic = info.data
            val data1 = info.data
            if (data1 != null) {
                // The same vertical thumbnail fills both the cover and the zoomable top image.
                Glide.with(getActivity()).load(data1.getvThumb()).placeholder(R.mipmap.default_vertical_bg)
                    .into(binding.ivCover)
                Glide.with(getActivity()).load(data1.getvThumb()).placeholder(R.mipmap.default_vertical_bg)
                    .into(binding.ivTop)
                binding.tvTopName.text = data1.title
                binding.tvComicName.text = data1.title
                binding.tvAuthor.text = data1.author
                val categories = data1.categories
                if (categories != null) {
                    // One tag per category, each with black text.
                    val tagItems = ArrayList<TagItem>()
                    var i = 0
                    val size = categories.size
                    while (i < size) {
                        val tagItem1 = TagItem(categories[i])
                        if (i % 3 == 0) {
                            tagItem1.backgroundRes = R.drawable.tag_bg_theme
                        } else if (i % 3 == 1) {
                            tagItem1.backgroundRes = R.drawable.tag_bg_teal
                        } else if (i % 3 == 2) {
                            tagItem1.backgroundRes = R.drawable.tag_bg_red
                        }
                        tagItem1.backgroundRes = R.drawable.tag_bg_gray
                        tagItem1.textColor = ContextCompat.getColor(getActivity(), R.color.new_black)
                        tagItems.add(tagItem1)
                        i++
                    }
                    binding.tagView.setTags(tagItems)
                }
                // Heat is capped for display, e.g. 1234567 shows as 999999.
                binding.tvHeat.text = StringBuilder().append("热度：").append(Math.min(data1.heat, 999999)).toString()
                val describe = data1.describe
                // A null description leaves the previous text in place; the view is then limited
                // to three lines with a coloured suffix.
                if (describe != null) {
                    binding.stretchText.setContent(describe)
                }
                binding.stretchText.setMax(3)
                binding.stretchText.setSuffix("展开")
                binding.stretchText.setSuffixColor(R.color.new_primary)
            }
            refreshFollowButton()
            val comicId = comicId
            if (comicId != null) {
                // Next step in the load chain, started only after the comic is stored so onString
                // can read it.
                detailsViewModel.onMessage(comicId)
            }
        }
    }

    /**
     * On code 200 with data, decodes the Base64 chapter JSON, fills status text, both chapter
     * lists and the reading record; the comment request at the end runs whenever comicId is set,
     * whatever the code.
     */
    override fun onString(info: Bean<String>) {
        if (info.code == 200 && info.data != null) {
            val chaptersJson = StringDecoder.decodeBase64(info.data!!)
            chapters = JsonUtil.fromJson(chaptersJson, object : TypeToken<List<ChapterList>>() {})
            val comic = comic
            if (comic != null) {
                binding.ivMore.visibility = if (comic.isEnd() == 1) View.GONE else View.VISIBLE
                // isEnd 1 means finished: ivMore is hidden and the count reads as a total, e.g.
                // 120 chapters; otherwise it reads as updated to 120.
                binding.tvStatus.text = if (comic.isEnd() == 1) {
                    "已完结"
                } else {
                    "连载中"
                }
                binding.ivStatus.setImageResource(R.mipmap.serialize)
                val update = if (comic.isEnd() == 1) {
                    StringBuilder().append("共").append(chapters?.size).append("话").toString()
                } else {
                    StringBuilder().append("更新至").append(chapters?.size).append("话").toString()
                }
                binding.tvUpdate.text = update
            }
            val list = chapters
            if (list != null) {
                for (chapterList in list) {
                    // Every chapter takes the comic's horizontal thumbnail, read from the comic
                    // field set in onComic.
                    chapterList.chapter_thumb = this.comic?.gethThumb()
                }
                // the horizontal catalog shows the first ten chapters only
                val firstChapters = ArrayList<ChapterList>()
                for (chapterList in list) {
                    if (firstChapters.size < 10) {
                        firstChapters.add(chapterList)
                    }
                }
                chapterAdapter?.setData(firstChapters)
            }
            // A new catalog is built for each chapter response, bound to the current comic and
            // given the whole list.
            val catalog = ChapterCatalogView(getActivity())
            catalogView = catalog
            catalog.bindComic(this.comic)
            val allChapters = chapters
            if (allChapters != null) {
                catalog.setChapters(allChapters)
            }
            // Clicks in the full catalog pass the position to readChapterOrAd, which indexes
            // chapters with it.
            catalogView?.adapter?.onItemClickListener = object : BaseListAdapter.OnItemClickListener<Any?, Any?> {
                override fun onItemClick(view: View?, binding: Any?, data: Any?, position: Int) {
                    val chapterList = data as ChapterList
                    // A status 1 chapter while logged out shows the lazily built login dialog,
                    // unless it is already showing, and stops.
                    if (chapterList.status == 1) {
                        val activity = this@ComicDetailsActivity
                        if (activity.userInfo == null) {
                            if (activity.loginDialog == null) {
                                val loginBinding = DialogLoginBinding.inflate(activity.layoutInflater)
                                val activity1 = activity.getActivity()
                                val dialog = DialogWrapper(activity1, loginBinding.root, Gravity.CENTER)
                                dialog.setOnCancelListener(LoginDialogCancelListener(activity))
                                activity.loginDialog = dialog
                                loginBinding.loginButton.setOnClickListener(LoginButtonClickListener(activity))
                            }
                            val showing = activity.loginDialog?.isShowing()
                            if (!showing!!) {
                                activity.loginDialog?.show()
                            }
                            return
                        }
                    }
                    readChapterOrAd(position)
                    val catalog1 = catalogView
                    if (catalog1 != null) {
                        // After starting the read, the catalog's dialog is closed if it is open.
                        if (catalog1.dialogHelper!!.isShowing()) {
                            catalog1.dialogHelper!!.dismiss()
                        }
                    }
                }
            }
            // Must run after catalogView is assigned, since it looks up the history chapter
            // through it.
            refreshReadRecord()
            binding.clChapter.visibility = View.VISIBLE
        }
        val comicId = comicId
        if (comicId != null) {
            commentListViewModel.onProgress(comicId, 3, 1, 3)
        }
    }

    /**
     * On code 200 the comic is marked followed and the button redrawn.
     */
    override fun onStringSaved(bean: Bean<String>) {
        if (bean.code == 200) {
            comic?.setFollow(1)
            refreshFollowButton()
        }
    }

    /**
     * On code 200 the comic is marked not followed and the button redrawn.
     */
    override fun onStringLoaded(bean: Bean<String>) {
        if (bean.code == 200) {
            comic?.setFollow(0)
            refreshFollowButton()
        }
    }

    /**
     * Success shows a toast, completes task "3" if pending and reloads comments; failure puts the
     * text back with the cursor at its end, e.g. "hello" puts it at 5, and shows the server
     * message.
     */
    override fun onPosted(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtils.showToastShort(
                getActivity(),
                StringDecoder.decodeWithSalt(getString(R.string.chapter_catalog_comment_ok), "")
            )
            finishTask("3")
            val comicId = comicId
            if (comicId != null) {
                commentListViewModel.onProgress(comicId, 3, 1, 3)
            }
        } else {
            binding.etComment.setText(commentText)
            binding.etComment.setSelection(commentText!!.length)
            ToastUtils.showToast(bean.msg)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.b_record -> {
                // Logs the read click with the comic id, then opens the recorded chapter only once
                // a chapter list exists.
                val id = comicId.toString()
                val map: MutableMap<String, String> = LinkedHashMap()
                map["readClick"] = id
                val json = JSONObject(map)
                JsonUtil.toJson(json)
                EventTracker.onEvent("ComicDetialClick", json, 0)
                if (chapters != null) {
                    readChapterOrAd(currentChapterIndex)
                }
            }

            R.id.iv_back -> finish()

            // The download dialog is given the comic id as a string.
            R.id.iv_download -> DetailDownDialog(getActivity(), comicId.toString())

            R.id.iv_share -> shareDialog?.dialog?.show()

            // Logged-in users get a 20 ms vibration, using VibrationEffect from API 26 and the
            // older vibrate(long) before that; logged-out users see the login dialog.
            R.id.ll_shelf -> if (userInfo != null) {
                val vibrator = getActivity()?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                20L,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else {
                        vibrator.vibrate(20L)
                    }
                }
                val comic = comic
                if (comic != null) {
                    // Not followed sends the follow request; followed asks for confirmation first,
                    // with the second button handled by FollowClickListener and the first only
                    // dismissing.
                    if (comic.isFollow() == 0) {
                        val id = comicId
                        if (id != null) {
                            followViewModel.onSelect(id)
                        }
                    } else {
                        // ask before removing the comic from the shelf
                        val detailsDialog = ButtonDialogBinding.inflate(layoutInflater)
                        detailsDialog.tvContent.text =
                            StringDecoder.decodeWithSalt(getString(R.string.bookshelf_out_title), "")
                        val dw = DialogWrapper(getActivity(), detailsDialog.root, Gravity.CENTER)
                        dw.create()
                        detailsDialog.secondButton.setOnClickListener(FollowClickListener(this, dw))
                        detailsDialog.firstButton.setOnClickListener(DialogDismissListener(dw))
                        dw.show()
                    }
                }
            } else {
                LoginAuthHelper.INSTANCE.showLoginDialog(getActivity())
            }

            // Shows the full catalog that onString created; nothing happens before the chapter
            // list arrives.
            R.id.ll_catalog -> catalogView?.reload()

            // Opens the full comment list, passing the comic as JSON; ignored until the comic is
            // loaded.
            R.id.ll_comment_more -> if (comic != null) {
                val bundle = Bundle()
                bundle.putString("comic", JsonUtil.toJson(comic))
                ActivityStack.startActivity(ComicCommentListActivity::class.java, bundle)
            }

            // Focuses the input and asks for the keyboard; the keyboard listener then slides the
            // comment bar in.
            R.id.ll_comment_input -> if (userInfo != null) {
                val view: View = binding.etComment
                val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                view.requestFocus()
                inputManager.showSoftInput(view, 0)
            } else {
                LoginAuthHelper.INSTANCE.showLoginDialog(getActivity())
            }

            // isNotRapidClick filters quick repeat taps; mode 1 with -1 opens no chapter after the
            // ad.
            R.id.ll_free_ad -> if (TimeUtil.isNotRapidClick()) {
                showRewardAd(1, -1)
            }

            // Mode 0 ad for the update reminder, also with no chapter to open.
            R.id.reminder -> if (TimeUtil.isNotRapidClick()) {
                showRewardAd(0, -1)
                getActivity()
                val id = comic?.id
                val map = HashMap<String, String>()
                map["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                map["ComicId"] = id ?: "Unknow"
            }

            R.id.iv_vip -> {
                getActivity()
                val map = HashMap<String, String>()
                map["time"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                ActivityStack.startActivity(VipActivity::class.java)
            }

            R.id.tv_send -> {
                // Text is trimmed, so input of only spaces counts as empty and shows the prompt
                // instead of posting.
                commentText = binding.etComment.text.toString().trim()
                if (!commentText.isNullOrEmpty()) {
                    val id = comicId
                    if (id != null) {
                        // Posts the comment with null as the second argument, clears the input and
                        // hides the keyboard; onPosted handles the result.
                        commentListViewModel.onEvent(id, null, commentText!!)
                    }
                    binding.etComment.setText("")
                    val view: View = binding.etComment
                    val inputManager =
                        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (inputManager.isActive) {
                        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                } else {
                    ToastUtils.showToast(
                        StringDecoder.decodeWithSalt(getString(R.string.chapter_catalog_please_input_comment), "")
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * EventBus messages delivered on the main thread: 108 and 109 follow changes, 114 a bought
     * chapter, 126 and 127 comment likes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent<Any>) {
        when (event.code) {
            // Added to the shelf: marks followed, completes task "2" if pending and shows a long
            // toast.
            108 -> {
                comic?.setFollow(1)
                refreshFollowButton()
                finishTask("2")
                ToastUtils.showToastLong(
                    getActivity(),
                    StringDecoder.decodeWithSalt(getString(R.string.bookshelf_add_successed), "")
                )
            }

            109 -> {
                comic?.setFollow(0)
                refreshFollowButton()
                ToastUtils.showToast(
                    getActivity(),
                    StringDecoder.decodeWithSalt(getString(R.string.bookshelf_remove_successed), "")
                )
            }

            // data is "comicId/chapterId" of a bought chapter
            114 -> if (catalogView != null) {
                // "55/901" splits into ["55", "901"]; only a matching comic id is handled, and the
                // chapter index found in the catalog is marked bought in chapters and redrawn in
                // both lists.
                val s = (event.data as String).split(Regex("/")).toTypedArray()
                val id = comicId
                if (id != null && id == s[0]) {
                    val catalog = catalogView
                    if (catalog != null) {
                        val index3 = catalog.indexOfChapter(s[1])
                        if (index3 >= 0) {
                            chapters!![index3].set_buy(1)
                            chapterAdapter?.notifyItemChanged(index3)
                            catalogView?.adapter?.notifyItemChanged(index3)
                        }
                    }
                }
            }

            126 -> {
                // The comment id in the event is located in the adapter; a missing comment gives
                // null from getCommentByPosition and nothing changes.
                val position = commentAdapter?.indexOfComment(event.data as String)
                var comment: Comment? = null
                if (position != null) {
                    comment = getCommentByPosition(position)
                }
                if (comment != null) {
                    // Liked: flag set and count raised by one.
                    comment.setLike(1)
                    comment.setLikeCount(comment.getLikeCount() + 1)
                    commentAdapter?.notifyItemChanged(position!!)
                }
            }

            127 -> {
                val position = commentAdapter?.indexOfComment(event.data as String)
                var comment: Comment? = null
                if (position != null) {
                    comment = getCommentByPosition(position)
                }
                if (comment != null) {
                    comment.setLike(0)
                    // Unliked: count lowered by one but never below 0, so a count of 0 stays 0.
                    comment.setLikeCount(Math.max(comment.getLikeCount() - 1, 0))
                    commentAdapter?.notifyItemChanged(position!!)
                }
            }

            else -> {}
        }
    }

    /**
     * Code 200 with data fills the recommendation grid and shows its section.
     */
    override fun onComics(info: Bean<List<Comic>>) {
        if (info.code == 200 && info.data != null) {
            likeAdapter?.setData(info.data!!)
            binding.llLike.visibility = View.VISIBLE
        }
    }

    /**
     * Code 200 shows the section; a non-empty list fills it with a "more" link, an empty or null
     * one clears it and shows the empty placeholder.
     */
    override fun onComments(info: Bean<List<CommentList>>) {
        if (info.code == 200) {
            binding.llComment.visibility = View.VISIBLE
            if (info.data != null && !info.data.isNullOrEmpty()) {
                commentAdapter?.setData(info.data!!)
                binding.llCommentMore.visibility = View.VISIBLE
                binding.llCommentNull.visibility = View.GONE
            } else {
                commentAdapter?.clear()
                binding.llCommentMore.visibility = View.GONE
                binding.llCommentNull.visibility = View.VISIBLE
            }
        }
        val adapter = likeAdapter
        // Whatever the comment result, recommendations are requested while the grid is empty, so
        // they load once and are retried on later comment loads only if still empty.
        if (adapter != null && adapter.itemCount == 0) {
            likeViewModel.onRefresh()
        }
    }

    override fun onDeleted(bean: Bean<Any>) {}

    override fun onError2(err: Throwable) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, info: Intent?) {
        // results of QQ login and QQ / Qzone share
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            // Hands these results to Tencent with App.uiListener; super is still called for every
            // result.
            Tencent.onActivityResultData(requestCode, resultCode, info, App.uiListener)
        }
        super.onActivityResult(requestCode, resultCode, info)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads history on each resume so returning from the reader updates the selected
        // chapter and the "read to" label; then logs a show event with the comic id.
        refreshReadRecord()
        val id = comicId.toString()
        val event: MutableMap<String, String> = LinkedHashMap()
        event["detailShow"] = id
        val json = JSONObject(event)
        JsonUtil.toJson(json)
        EventTracker.onEvent("ComicDetialShow", json, 0)
    }

    /**
     * On success, posts event 122 with no data on EventBus.
     */
    override fun onFinishTask(item: Bean<FinishTaskBean>) {
        if (item.code == 200) {
            item.data?.taskId
            val event = MessageEvent<Any>(122, null)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Reads the cached task list from prefs under "taskList" and asks taskViewModel to complete
     * each matching item whose complete_status is 0; a missing list does nothing, and duplicate
     * matching items each send a request.
     */
    fun finishTask(taskId: String) {
        val taskList = PrefsUtil.getObject(
            getActivity(),
            "taskList",
            object : TypeToken<List<Task.Item>>() {})
        if (taskList != null) {
            val size = taskList.size
            for (i in 0 until size) {
                val item = taskList[i] as Task.Item
                if (item.task_id == taskId && item.complete_status == 0) {
                    taskViewModel?.onLabel(taskId)
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Requests comic details for the current comicId, doing nothing when it is null; called by
         * the user-info observer and by pull-to-refresh.
         */
        private fun loadComicDetails(activity: ComicDetailsActivity) {
            val comicId = activity.comicId
            comicId?.let { activity.detailsViewModel.onWarning(it) }
        }
    }
}
