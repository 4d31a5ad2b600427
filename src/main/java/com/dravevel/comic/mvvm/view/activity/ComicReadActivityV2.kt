package com.dravevel.comic.mvvm.view.activity

import android.os.Bundle
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.RewardVodAdLoader
import app.ad.StringDecoder
import app.ad.LoginAuthHelper
import app.ad.ToastUtils
import app.ad.store.AdStore
import app.adapter.ComicImageAdapter
import app.ads.dialog.BuyChapterDialog
import app.ads.dialog.ChapterCatalogView
import app.ads.dialog.UnlockChapterDialog
import app.api.ComicChapterService
import app.callback.ChapterCallback
import app.callback.ClearableTextCallback
import app.callback.ComicCallback
import app.callback.EventCallback
import app.callback.FinishTaskCallback
import app.callback.LabelCallback
import app.callback.SelectCallback
import app.callback.StringBeanCallback
import app.callback.UserInfoCallback
import app.comic.account.BrightnessSeekListener
import app.comic.account.ChapterRefreshListener
import app.comic.account.ComicReadGestureListener
import app.comic.account.ComicReadScrollListener
import app.comic.account.RewardVodAdListener
import app.comic.account.ShowAdBannerRunnable
import app.comic.account.UnlockResultCallback
import app.comic.account.adHandleCoroutine
import app.data.db.DaoHolder
import app.pay.PayDialog
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.ObserverUtils
import app.ui.base.ResultObserver
import app.ui.base.ViewModelHelper
import app.ui.binding2.ComicReaderBinding
import app.ui.event.ErrorEvent
import app.ui.picker.DialogWrapper
import app.util.ActivityStack
import app.util.JsonUtil
import app.viewmodel.ChapterViewModel
import app.viewmodel.ComicViewModel
import app.viewmodel.FinishTaskViewModel
import app.viewmodel.FollowViewModel2
import app.viewmodel.UserViewModel
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import com.dravevel.comic.R
import com.dravevel.comic.mvvm.model.bean.ChapterDetails
import com.dravevel.comic.mvvm.model.bean.ChapterList
import com.dravevel.comic.mvvm.model.bean.Comic
import com.dravevel.comic.mvvm.model.bean.FinishTaskBean
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistory
import com.dravevel.comic.mvvm.view.widget.ComicReadRecyclerView
import com.dravevel.comic.mvvm.view.widget.DragFloatActionView
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The reader: shows one chapter's pages (v/comic/chapter_detail), pull for the previous chapter and
 * load more for the next, and gates a locked chapter behind buying it from the balance
 * (comic/chapter_buy), VIP or a reward video (watch_ad_unlock_chapter). Each chapter shown becomes
 * the comic's reading-history row. Started with "comicId", "chapterId" and, from the details screen,
 * "comic" (the chapter list then comes through AdStore.chapterLists).
 */
class ComicReadActivityV2 : BaseActivity<ComicReaderBinding>(), ChapterCallback, ComicCallback,
    FinishTaskCallback, UserInfoCallback, StringBeanCallback {
    @JvmField var comicId: String? = null
    @JvmField var comic: Comic? = null
    /**
     * Set by setChapters; a loaded chapter that is not in this list is ignored.
     */
    @JvmField var chapters: List<ChapterList>? = null
    /** The chapter shown, or the locked one waiting to be bought or unlocked. */
    @JvmField var currentChapter: ChapterList? = null
    @JvmField var chapterNavigator: ChapterCatalogView? = null
    @JvmField var chapterAdapter: DialogWrapper? = null
    @JvmField var dialog: DialogWrapper? = null
    @JvmField var layoutManager: LinearLayoutManager? = null
    @JvmField var nativeAdInfo: ADSuyiNativeAdInfo? = null
    @JvmField var isResumed = false
    @JvmField var isDataLoaded = false
    @JvmField var isCacheEnabled = false
    @JvmField var isFullscreen = false
    @JvmField var hasChapterList = false
    @JvmField var adEnabled = false
    @JvmField var barsVisible = true
    @JvmField var followPromptEnabled = false
    @JvmField var scrollOffset = 0
    /**
     * Holds the brightness level, 0..255, from the "brightness" prefs (default 128) despite its
     * name; the brightness slider shows it.
     */
    @JvmField var pageNumber = 0
    /**
     * 1 means the user's own brightness; with pageNumber below 128 it lights the night icon.
     */
    @JvmField var brightnessMode = 0
    /**
     * Read once in initView2 from auto_buy == 1; a change of the setting is not seen until the
     * reader opens again.
     */
    @JvmField var autoBuy = false
    @JvmField var isAdShown = false
    @JvmField var discountLevel = 0
    lateinit var readViewModel: EventCallback
    lateinit var finishTaskViewModel: LabelCallback
    lateinit var userRefreshViewModel: ClearableTextCallback
    lateinit var adapter: SelectCallback
    lateinit var comicViewModel: ComicViewModel
    lateinit var imageAdapter: ComicImageAdapter
    /**
     * Kept so onDestroy can cancel the ad coroutine.
     */
    private var adJob: Job? = null

    val navigator: ChapterCatalogView?
        get() = chapterNavigator

    /**
     * Built on first use, after comicId is set; the callback ignores both arguments.
     */
    val payDialog: PayDialog by lazy {
        PayDialog(this).also { pay ->
            // The wallet screen runs the payment for the plan picked here.
            pay.callback = { _, _ ->
                pay.dialog.dismiss()
                val bundle = Bundle()
                bundle.putString("form", "readPage")
                bundle.putString("comicId", comicId)
                ActivityStack.startActivity(WalletActivity::class.java, bundle)
            }
        }
    }

    /**
     * The reader's views, made here: the page list inside the pull layout, a top bar (back, title),
     * a bottom bar (previous, catalog, next, night icon, brightness and page sliders) and the bottom
     * ad card (banner frame, feed frame, bar). The other binding views stay out of the tree.
     */
    override fun createBinding(): ComicReaderBinding {
        val c = this
        val wrap = FrameLayout.LayoutParams.WRAP_CONTENT
        val root = FrameLayout(c)
        val spring = SpringLayout(c, null)
        val list = ComicReadRecyclerView(c, null)
        spring.addView(list)
        root.addView(spring)
        val top = LinearLayout(c)
        val back = ImageView(c).also { it.setImageResource(R.drawable.ic_title_back_white) }
        val title = TextView(c).also { it.setTextColor(Color.WHITE); it.textSize = 16f }
        // 48dp in pixels, e.g. 144 px at density 3.0; both the back icon's size and the button
        // row's height.
        val bar = (48 * resources.displayMetrics.density).toInt()
        top.gravity = Gravity.CENTER_VERTICAL
        top.addView(back, LinearLayout.LayoutParams(bar, bar))
        top.addView(title)
        // -1 is MATCH_PARENT, so the bars span the full width.
        root.addView(top, FrameLayout.LayoutParams(-1, wrap, Gravity.TOP))
        val bottom = LinearLayout(c)
        bottom.orientation = LinearLayout.VERTICAL
        val buttons = LinearLayout(c)
        val prev = TextView(c).also { it.text = "上一话" }
        val catalog = TextView(c).also { it.text = "目录" }
        val next = TextView(c).also { it.text = "下一话" }
        val night = ImageView(c).also { it.setImageResource(R.drawable.ic_read_night) }
        // Width 0 with weight 1 shares the row equally: four views, a quarter each.
        for (v in listOf(prev, catalog, next, night)) buttons.addView(v, LinearLayout.LayoutParams(0, bar, 1f))
        for (v in listOf(prev, catalog, next)) { v.setTextColor(Color.WHITE); v.gravity = Gravity.CENTER }
        // The bars float over the page: a dark ground keeps their words readable.
        for (v in listOf(top, bottom)) v.setBackgroundColor(0xCC000000.toInt())
        val brightness = SeekBar(c)
        val pages = SeekBar(c)
        bottom.addView(buttons)
        bottom.addView(brightness)
        bottom.addView(pages)
        root.addView(bottom, FrameLayout.LayoutParams(-1, wrap, Gravity.BOTTOM))
        val card = CardView(c)
        val adBar = LinearLayout(c)
        val banner = FrameLayout(c)
        val feed = FrameLayout(c)
        adBar.addView(banner)
        adBar.addView(feed)
        card.addView(adBar)
        // Added after the bottom bar at the same gravity, so the ad card draws over it when both
        // are visible.
        root.addView(card, FrameLayout.LayoutParams(-1, wrap, Gravity.BOTTOM))
        val drag = DragFloatActionView(c, null)
        root.addView(drag, FrameLayout.LayoutParams(wrap, wrap, Gravity.END or Gravity.CENTER_VERTICAL))
        // Arguments are positional and must match the ComicReaderBinding constructor; views built
        // inline here are not in root and never show.
        return ComicReaderBinding(root, top, bottom, buttons, LinearLayout(c), adBar, ConstraintLayout(c), list, drag,
            EditText(c), FrameLayout(c), ImageView(c), ImageView(c), back, night, ImageView(c), ImageView(c),
            ImageView(c), ImageView(c), ImageView(c), card, FrameLayout(c), banner, ImageView(c), RelativeLayout(c),
            brightness, pages, spring, LinearLayout(c), feed, ImageView(c), title, prev, catalog, next, View(c), View(c))
    }

    override fun initView2() {
        val extras = intent.extras
        comicId = extras?.getString("comicId")
        // Without "comic" this stays null and initData fetches it.
        comic = extras?.getString("comic")?.let { JsonUtil.fromJson(it, Comic::class.java) }
        autoBuy = AdStore.userInfo?.auto_buy == 1
        val prefs = getSharedPreferences("brightness", MODE_PRIVATE)
        // Default 128 is the midpoint of 0..255; the slider max set below uses the same range.
        pageNumber = prefs.getInt("brightness", 128)
        brightnessMode = getSharedPreferences("brightnessMode", MODE_PRIVATE).getInt("brightnessMode", 0)
        readViewModel = ViewModelHelper.getViewModel(this, ChapterViewModel::class.java)
        finishTaskViewModel = ViewModelHelper.getViewModel(this, FinishTaskViewModel::class.java)
        userRefreshViewModel = ViewModelHelper.getViewModel(this, UserViewModel::class.java)
        adapter = ViewModelHelper.getViewModel(this, FollowViewModel2::class.java)
        comicViewModel = ViewModelHelper.getViewModel(this, ComicViewModel::class.java)
        imageAdapter = ComicImageAdapter(this)
        val manager = LinearLayoutManager(this)
        layoutManager = manager
        binding.comicList.layoutManager = manager
        binding.comicList.adapter = imageAdapter
        binding.comicList.gestureCallback = ComicReadGestureListener(this)
        binding.comicList.addOnScrollListener(ComicReadScrollListener(this))
        // Pull loads the previous chapter and load-more the next; the previous and next buttons
        // use the same ChapterRefreshListener.
        binding.springLayout.setRefreshEnabled(true)
        binding.springLayout.setLoadMoreEnabled(true)
        binding.springLayout.setOnRefreshLoadMoreListener(ChapterRefreshListener(this))
        binding.seekBarA.max = 255
        binding.seekBarA.progress = pageNumber
        binding.seekBarA.setOnSeekBarChangeListener(BrightnessSeekListener(this))
        // Must run after pageNumber and brightnessMode are read, as the icon depends on both.
        updateNightModeIcon()
        // The ad card and drag button start hidden; showReadBannerAd shows the card.
        binding.cardView.visibility = View.GONE
        binding.dragButton.visibility = View.GONE
    }

    override fun initData() {
        binding.imageA.setOnClickListener(this)
        binding.textB.setOnClickListener(this)
        binding.textC.setOnClickListener(this)
        binding.textD.setOnClickListener(this)
        // Without a comic id nothing loads; the click listeners above are still set.
        val id = comicId ?: return
        // Only fetched when the details screen did not pass it; the result arrives in onComic.
        if (comic == null) comicViewModel.onWarning(id)
        val cached = AdStore.chapterLists
        // The cache is reused only when its first chapter's work_id is this comic; an empty or
        // foreign cache counts as a miss.
        if (cached != null && cached.isNotEmpty() && cached[0].work_id == id) {
            setChapters(cached)
        } else {
            // The list arrives encoded in onString.
            comicViewModel.onMessage(id)
        }
        // Ads start only when adStatus is 1; the coroutine runs on the main thread.
        if (AdStore.appConfig.adStatus == 1) {
            adJob = MainScope().launch { adHandleCoroutine(this@ComicReadActivityV2) }
        }
    }

    /** Fills the catalog, then opens the chapter named in the extras, else the first one. */
    fun setChapters(list: List<ChapterList>) {
        chapters = list
        // A new catalog on every call, replacing any earlier one.
        val catalog = ChapterCatalogView(this)
        catalog.bindComic(comic)
        catalog.setChapters(list)
        catalog.getAdapter().onItemClickListener = object : BaseListAdapter.OnItemClickListener<Any?, Any?> {
            override fun onItemClick(view: View?, binding: Any?, data: Any?, position: Int) {
                // The catalog closes before the chapter opens, so a locked chapter's sheet is not
                // hidden behind it.
                hideBottomBar(this@ComicReadActivityV2)
                openChapter(data as ChapterList, 0)
            }
        }
        chapterNavigator = catalog
        val wanted = intent.extras?.getString("chapterId")
        // Falls back to the first chapter when chapterId is missing or unknown; an empty list
        // opens nothing.
        val chapter = list.firstOrNull { it.chapter_id == wanted } ?: list.firstOrNull() ?: return
        openChapter(chapter, 0)
    }

    /** Loads a chapter the user may read; a locked one opens the buy sheet instead. */
    fun openChapter(chapter: ChapterList, direction: Int) {
        if (checkChapterAccess(this, chapter, direction)) {
            // work_id and chapter_id must be set here; !! throws if either is null.
            readViewModel.onTextChanged(chapter.work_id!!, chapter.chapter_id!!)
        }
    }

    /** Buys a chapter from the balance, then loads it. */
    fun buyChapter(chapter: ChapterList, position: Int, auto: Boolean) {
        // The direction gate passes in arrives as position and reaches only the buy sheet.
        val observable = ComicChapterService().api.buyChapter(chapter.work_id, chapter.chapter_id)
        ObserverUtils.createObserver(this, observable, object : ResultObserver<Bean<Any>>() {
            override fun onNext(t: Bean<Any>) {
                if (t.code == 200) {
                    // Marks the local chapter bought so checkChapterAccess lets it through next
                    // time, and redraws the catalog to show it.
                    chapter.set_buy(1)
                    navigator?.getAdapter()?.notifyDataSetChanged()
                    userRefreshViewModel.onClear()
                    // Event 114 carries the key work_id + "/" + chapter_id, e.g. "12/345".
                    EventBus.getDefault().post(ErrorEvent(114, chapter.work_id + "/" + chapter.chapter_id))
                    readViewModel.onTextChanged(chapter.work_id!!, chapter.chapter_id!!)
                } else {
                    ToastUtils.showToast(t.msg)
                    // A failed automatic buy falls back to the sheet so the user can pick another
                    // way; a failed manual buy only shows the message.
                    if (auto) showBuyDialog(chapter, position)
                }
            }
        })
    }

    fun showBuyDialog(chapter: ChapterList, position: Int) {
        val buyDialog = BuyChapterDialog(this, position)
        buyDialog.chapter = chapter
        buyDialog.showDialog()
    }

    fun showUnlockChapterDialog(unLockTimes: Int) {
        UnlockChapterDialog(this).controller.show()
    }

    /** Shows a reward video; closing it unlocks the current chapter (handleStep). */
    fun unlockByAd(type: Int) {
        RewardVodAdLoader.instance.loadRewardAd(this, type, RewardVodAdListener(this, type))
    }

    /** Updates the page slider to the first page on screen. */
    fun showChapter(position: Int, fromScroll: Boolean) {
        // A negative position, meaning none on screen, leaves the slider where it is.
        if (position >= 0) binding.seekBarB.progress = position
    }

    fun hideReadControls() {
        binding.layoutA.visibility = View.GONE
        binding.layoutB.visibility = View.GONE
        // Kept in step with the two bars' visibility.
        barsVisible = false
    }

    fun showBars() {
        binding.layoutA.visibility = View.VISIBLE
        binding.layoutB.visibility = View.VISIBLE
        barsVisible = true
    }

    /** The icon is lit while a dimmed brightness of the user's own is in force. */
    fun updateNightModeIcon() {
        // E.g. mode 1 at brightness 100 lights it; 128 or more, or mode 0, does not.
        binding.imageB.isSelected = brightnessMode == 1 && pageNumber < 128
    }

    override fun onClick(v: View) {
        when (v) {
            binding.imageA -> finish()
            binding.textB -> ChapterRefreshListener(this).onRefresh()
            binding.textC -> chapterNavigator?.let {
                // hasChapterList marks the catalog open and hideBottomBar clears it; before the
                // chapter list loads the button does nothing.
                hasChapterList = true
                it.reload()
            }
            binding.textD -> ChapterRefreshListener(this).onLoadMore()
        }
    }

    override fun onChapterLoaded(bean: Bean<ChapterDetails>) {
        val details = bean.data
        // A failed reply may carry no data, so the lookup can use a null id; with no match only
        // the message shows.
        if (bean.code != 200 || details == null) {
            // 403: locked on the server; the buy sheet offers the ways to open it.
            val chapter = chapters?.firstOrNull { it.chapter_id == details?.chapter_id }
            if (bean.code == 403 && chapter != null) gate(chapter, 0) else ToastUtils.showToast(bean.msg)
            return
        }
        // A chapter not in the current list is dropped without a message.
        val chapter = chapters?.firstOrNull { it.chapter_id == details.chapter_id } ?: return
        // Set only once content arrives, replacing the locked chapter gate may have stored.
        currentChapter = chapter
        isDataLoaded = true
        imageAdapter.setData(details.content ?: emptyList())
        // Each chapter starts at its first page, whichever way it was reached.
        binding.comicList.scrollToPosition(0)
        // Slider runs 0..pages-1: 20 pages give max 19; no pages, or null content, give 0.
        binding.seekBarB.max = maxOf((details.content?.size ?: 1) - 1, 0)
        binding.textA.text = details.title
        navigator?.let { it.getAdapter().selectPosition(it.indexOfChapter(chapter.chapter_id!!)) }
        // Every chapter shown overwrites the history, even one opened again.
        saveHistory(chapter)
    }

    /**
     * Next and previous results take the same path as a direct load.
     */
    override fun onChapterNext(bean: Bean<ChapterDetails>) = onChapterLoaded(bean)

    override fun onChapterPrev(bean: Bean<ChapterDetails>) = onChapterLoaded(bean)

    override fun onChapterResult(bean: Bean<Any>) {}

    override fun onCountLoaded(bean: Bean<Int>) {
        UnlockResultCallback(this).onSuccess(bean)
    }

    /** One history row a comic (its id is the key), owned by the signed-in user. */
    fun saveHistory(chapter: ChapterList) {
        // No database session means no history row and no event.
        val dao = DaoHolder.daoSession?.dtoComicHistoryDao ?: return
        // Keyed by comicId, so one row per comic and the latest chapter wins; uid gets
        // AdStore.token.
        dao.insertOrReplace(
            DtoComicHistory(comicId, AdStore.token, comic?.title, comic?.getvThumb(), chapter.chapter_id,
                chapter.title, System.currentTimeMillis())
        )
        // Event 102 is posted after each write, with no payload.
        EventBus.getDefault().post(ErrorEvent(102, null))
    }

    fun gate(chapter: ChapterList, direction: Int) {
        // Stored so a reward video's handleStep unlocks this chapter.
        currentChapter = chapter
        val user = AdStore.userInfo
        when {
            // Signed out: only the login prompt shows and the chapter stays locked.
            user == null -> LoginAuthHelper.INSTANCE.showLoginDialog(this)
            // Buys at once only when auto-buy is on and the score covers the price, e.g. score 50
            // and price 30; score 20 opens the sheet.
            autoBuy && user.score >= chapter.price -> buyChapter(chapter, direction, true)
            else -> showBuyDialog(chapter, direction)
        }
    }

    override fun onComic(bean: Bean<Comic>) {
        if (bean.code == 200 && bean.data != null) {
            comic = bean.data
            // The catalog may not exist yet; setChapters binds the comic when it builds one.
            chapterNavigator?.bindComic(comic)
        }
    }

    override fun onString(bean: Bean<String>) {
        val data = bean.data
        if (bean.code == 200 && data != null) {
            val list: List<ChapterList>? =
                JsonUtil.fromJson(StringDecoder.decodeBase64(data), object : TypeToken<List<ChapterList>>() {})
            if (list != null) {
                // Cached for the next open of this comic; initData reuses it when the first
                // work_id matches.
                AdStore.chapterLists = list
                setChapters(list)
            }
        }
    }

    override fun onFinishTask(bean: Bean<FinishTaskBean>) {}

    override fun onUserInfo3(bean: Bean<UserInfo>) {}

    override fun onStringLoaded(bean: Bean<String>) {}

    override fun onStringSaved(bean: Bean<String>) {}

    override fun onError2(e: Throwable) {}

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onPause() {
        // Cleared before super.onPause so the flag is already false while the pause runs.
        isResumed = false
        super.onPause()
    }

    override fun onDestroy() {
        // The ad coroutine and native ad are let go before the activity is torn down.
        adJob?.cancel()
        nativeAdInfo?.release()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun getBinding(a: ComicReadActivityV2): ComicReaderBinding = a.binding

        @JvmStatic
        fun getReadViewModel(a: ComicReadActivityV2): EventCallback = a.readViewModel

        /** After a reward video: unlocks the current chapter for watching it. */
        @JvmStatic
        fun handleStep(a: ComicReadActivityV2, type: Int) {
            // Without a current chapter the reward is not turned into an unlock.
            val chapterId = a.currentChapter?.chapter_id ?: return
            a.readViewModel.onIndexChanged(chapterId, type)
        }

        /** True when the chapter may be read now; otherwise opens the way to unlock it. */
        @JvmStatic
        fun checkChapterAccess(a: ComicReadActivityV2, chapter: ChapterList, direction: Int): Boolean {
            val user = AdStore.userInfo
            // Readable when status is 0, bought, the comic is free, or VIP level is above 1; isvip
            // 1 alone does not open a paid chapter.
            if (chapter.status == 0 || chapter.is_buy() == 1 || a.comic?.getFree() == 1 || (user != null && user.isvip > 1)) {
                return true
            }
            // Sets currentChapter and shows login, buys, or opens the sheet.
            a.gate(chapter, direction)
            return false
        }

        @JvmStatic
        fun hideTopBar(a: ComicReadActivityV2) {
            // The flag is cleared with the card so it matches what is shown.
            a.adEnabled = false
            a.binding.cardView.visibility = View.GONE
        }

        @JvmStatic
        fun hideBottomBar(a: ComicReadActivityV2) {
            a.hasChapterList = false
            a.chapterNavigator?.dialogHelper?.dismiss()
        }

        @JvmStatic
        fun showReadBannerAd(a: ComicReadActivityV2) {
            a.adEnabled = true
            // Alpha and offset are reset so the card shows fully in place, whatever state it was
            // left in.
            a.binding.cardView.alpha = 1f
            a.binding.cardView.translationY = 0f
            a.binding.cardView.visibility = View.VISIBLE
            // Posted so it runs after the visibility change has been laid out.
            a.binding.layoutE.post(ShowAdBannerRunnable(a))
        }
    }
}
