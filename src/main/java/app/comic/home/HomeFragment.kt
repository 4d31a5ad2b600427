/*
 * Hosts the home screen's four-tab pager, a search button, a draggable floating-ad view and a
 * teenager-mode overlay, and keeps the header and tab styling in step with how far the visible tab
 * has scrolled. initView builds the child fragments, the pager and the tab listener. initListeners
 * then attaches a scroll callback to three of those fragments, so it needs initView to have run
 * first. Each callback turns a scroll offset into a 0..1 scale, stores it per tab and drives
 * updateHeaderState, and selecting a tab replays that tab's stored scale. Tab selection also
 * reports a page view and may request a native ad for non-VIP users, while EventBus events toggle
 * teenager mode and fade the top bar.
 */
package app.comic.home

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ad.AdLoader
import app.ad.AdRouter
import app.ad.StatsReporter
import app.ad.store.AdStore
import app.ad.store.AdStore as SplashAdConfig
import app.callback.AdCallback
import app.ui.event.ErrorEvent
import app.core.util.text.MessageUtils
import app.ui.base.BaseFragment
import app.ui.base.ShelfPagerAdapter
import app.ui.base.ViewModelHelper
import app.ui.binding2.HomeTabsBinding
import app.util.ActivityStack
import app.util.PrefsUtil
import app.util.UIUtils
import app.viewmodel.AdViewModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.kwad.sdk.api.KsAdSDK
import com.dravevel.comic.R
import com.dravevel.comic.mvvm.model.bean.AD
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.dravevel.comic.mvvm.view.activity.SearchActivity
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.keyboard.SizeListener

/**
 * 首页
 */
class HomeFragment : BaseFragment<HomeTabsBinding>(), AdCallback {
    /**
     * Pager index of the selected tab: 0 VIP, 1 hot, 2 recommend, 3 book store, matching the order
     * the fragments are added in initView.
     */
    var currentTab = 0
    /**
     * Index 0 has an empty title; updateTabStyle puts an image view on tab 0 instead.
     */
    private val titles = arrayOf("", "热门", "推荐", "小说")
    private lateinit var fragments: MutableList<Fragment>
    private lateinit var homeRecommendFragment: HomeRecommendFragment
    private lateinit var homeHotFragment: HomeHotFragment
    private var pagerAdapter: ShelfPagerAdapter? = null
    private lateinit var homeVipFragment: HomeVipFragment
    private lateinit var advertisementViewModel: AdViewModel
    private var userInfo: UserInfo? = null
    /**
     * Per-tab header scales, each clamped to at most 1, so switching tabs can restore the header
     * state that tab last scrolled to.
     */
    var recommendScale = 0f
    var hotScale = 0f
    var vipScale = 0f
    private var hotShowCount = 0

    /**
     * Whether the header was last put in its raised state, so updateHeaderState swaps the image
     * and elevation only when that state changes.
     */
    private var elevated = false
    /**
     * Outer listener that gets the same available height and offset the child scroll callbacks
     * compute.
     */
    var scrollListener: SizeListener? = null

    private val handler = Handler()
    /**
     * Reopens the drag view after a touch on the top bar has collapsed it; posted from
     * initListeners.
     */
    private val restoreDragViewTask = Runnable {
        mBinding.dragView.expand()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.imageView) {
            ActivityStack.instance.startActivity(SearchActivity::class.java)
        }
    }

    /**
     * Delivered on the main thread because every branch either touches views or posts another
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        when (event.code) {
            // Answers code 100 with a code 101 event, carrying the current tab when the payload is
            // 0 and -1 otherwise.
            100 -> {
                val data = event.data as Int
                if (data == 0) EventBus.getDefault().post(
                    ErrorEvent(
                        101,
                        currentTab
                    )
                )
                else {
                    EventBus.getDefault().post(ErrorEvent(101, -1))
                }
            }

            125 -> {
                // Fades the top bar as the payload grows toward 200: a payload of 100 gives alpha
                // 0.5, and 300 gives 1.5, clamped to 1, so alpha 0.
                val by = event.data as Float / 200f
                val overFlag2 = if (by > 1) 1.0f else by
                mBinding.flTop.alpha = 1f - overFlag2
            }

            124 -> {
                val open = event.data as Boolean
                setTeenagerMode(open)
            }
        }
    }

    /**
     * Builds the tabs and pager and subscribes to user changes. initListeners later reads the
     * lateinit fragments created here.
     */
    override fun initView() {
        userInfo = AdStore.instance.userInfo
        val context = context
        if (context != null) {
            // Refreshes the floating-ad view only when the emitted user differs from the cached
            // one, so repeat emissions of the same user do nothing.
            AdStore.instance.userLiveData.observe(this) { bean ->
                if (userInfo?.equals(bean.data) != true) {
                    userInfo = bean.data
                    updateDragViewVisibility()
                }
            }
            // Pushes both header layers below the status bar so their content is not drawn under
            // it.
            mBinding.fl.setPadding(
                0,
                UIUtils.getStatusBarHeight(context),
                0,
                0
            )
            mBinding.flTop.setPadding(
                0,
                UIUtils.getStatusBarHeight(context),
                0,
                0
            )
            fragments = ArrayList()
            homeRecommendFragment = HomeRecommendFragment() //推荐
            homeHotFragment = HomeHotFragment() //热门
            homeVipFragment = HomeVipFragment() //VIP
            // Insertion order fixes the tab index of each page, which currentTab, the when
            // branches and the scale fields all assume.
            fragments.add(homeVipFragment)
            fragments.add(homeHotFragment)
            fragments.add(homeRecommendFragment)
            fragments.add(BookStoreFragment()) //小说
            advertisementViewModel = ViewModelHelper.getViewModel(
                this,
                AdViewModel::class.java
            )
            val tabLayout = mBinding.tabLayout
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    currentTab = tab.position
                    tab.view.animate().scaleX(1.3f).scaleY(1.3f).translationY(-6.0f).start()
                    // Each branch reports the page view, may request that tab's ad, and reapplies
                    // the header and tab style from the scale that tab last stored. Past 0.5 the
                    // header counts as scrolled.
                    when (currentTab) {
                        0 -> {
                            StatsReporter.reportPageShow("VIPShow")
                            showInterstitialAd(4, "interstitialAdByVip")
                            if (vipScale > 0.5f) {
                                updateTabStyle(true)
                                updateHeaderState(true, vipScale)
                            } else {
                                updateTabStyle(false)
                                updateHeaderState(false, vipScale)
                            }
                        }

                        1 -> {
                            StatsReporter.reportPageShow("hotShow")
                            val key = AdStore.instance.hotShowKey
                            // Reads the stored count of visits to the hot tab. It is written only
                            // while the count is still 0, so after the first visit it stays 1.
                            hotShowCount = context.getSharedPreferences(key, Context.MODE_PRIVATE)
                                .getInt(key, 0)
                            // 首次进入热门时记录一次
                            if (hotShowCount == 0) {
                                val editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
                                editor.putInt(key, hotShowCount + 1)
                                editor.apply()
                            }
                            showInterstitialAd(0, "interstitialAdByHot")
                            if (hotScale > 0.5f) {
                                updateTabStyle(true)
                                updateHeaderState(true, hotScale)
                            } else {
                                updateTabStyle(false)
                                updateHeaderState(false, hotScale)
                            }
                        }

                        2 -> {
                            StatsReporter.reportPageShow("recommendShow")
                            showInterstitialAd(1, "interstitialAdByTanmei")
                            val scale = recommendScale
                            if (scale > 0.5f) {
                                updateHeaderState(true, scale)
                                updateTabStyle(true)
                            } else {
                                updateHeaderState(false, scale)
                                updateTabStyle(false)
                            }
                        }

                        // The book store tab always shows the header fully raised, whatever the
                        // other tabs' scales are.
                        3 -> {
                            StatsReporter.reportPageShow("bookStoreShow")
                            showInterstitialAd(5, "interstitialAdByBookStore")
                            updateHeaderState(true, 1.0f)
                            updateTabStyle(true)
                        }
                    }
                    // Broadcasts the newly selected index after the styling for that tab has been
                    // applied.
                    EventBus.getDefault().post(ErrorEvent(101, currentTab))
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.view.animate().scaleX(1f).scaleY(1f).translationY(0f).start()
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            pagerAdapter = ShelfPagerAdapter(
                childFragmentManager,
                titles,
                fragments
            )
            mBinding.vp.adapter = pagerAdapter
            // Writes ViewPager's private mCurItem field directly, so the pager opens on index 1,
            // the hot page, without going through setCurrentItem.
            val fld = Class.forName("androidx.viewpager.widget.ViewPager")
                .getDeclaredField("mCurItem")
            fld.isAccessible = true
            fld.setInt(mBinding.vp, 1)
            // With four pages the limit is 3, so every page stays created and keeps its scroll
            // callback attached.
            mBinding.vp.offscreenPageLimit = fragments.size - 1
            mBinding.tabLayout.setupWithViewPager(mBinding.vp)
            // Teenager mode is restored from preferences on every initView, and later changes
            // arrive through event 124.
            val teenagerStatus = context.getSharedPreferences(
                "teenagerStatus",
                Context.MODE_PRIVATE
            ).getBoolean("teenagerStatus", false)
            setTeenagerMode(teenagerStatus)
        }
        updateDragViewVisibility()
    }

    /**
     * Users count as non-VIP when there is no user, isvip is at most 1, or isvip is 9. Only they
     * see the drag view, and config value 0 hides it even for them.
     */
    private fun updateDragViewVisibility() {
        val config = AdStore.instance.appConfig
        if (userInfo == null || userInfo!!.isvip <= 1 || userInfo!!.isvip == 9) {
            mBinding.dragView.visibility =
                if (config.adDisplay?.floatingAd ==
                    0
                ) View.GONE else View.VISIBLE
            val floatingAd = config.adDisplay?.floatingAd
            // For any value other than 0, the config value goes to the view model as text. A null
            // value becomes the string "null".
            if (floatingAd == null || floatingAd != 0) {
                advertisementViewModel.onTitle(floatingAd.toString())
            }
        } else {
            mBinding.dragView.visibility = View.GONE
        }
    }

    override fun createBinding(): HomeTabsBinding {
        return HomeTabsBinding.inflate(layoutInflater)
    }

    /**
     * Swaps the teenager layout in and the normal content out, so exactly one of the two is
     * visible.
     */
    private fun setTeenagerMode(open: Boolean) {
        this.teenagerMode = open
        mBinding.llTeenager.visibility =
            if (this.teenagerMode) View.VISIBLE else View.GONE
        mBinding.flContent.visibility =
            if (this.teenagerMode) View.GONE else View.VISIBLE
    }

    private var teenagerMode = false

    //更新Tab的样式
    fun updateTabStyle(changed: Boolean) {
        val tabAt = mBinding.tabLayout.getTabAt(0)
        val tabIcon = tabAt?.customView
        val imageView = (if (tabIcon != null) tabIcon.findViewById<ImageView>(R.id.img) else null)
        // On the call that inflates tab_lay, imageView is still null, so the new icon keeps its
        // layout default until the next call styles it.
        if (imageView == null) {
            val inflate = layoutInflater.inflate(R.layout.tab_lay, null, false)
            inflate.findViewById<ImageView>(R.id.img)
                ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.img))
            val view = inflate as FrameLayout
            tabAt?.setCustomView(view)
        }
        if (changed) {
            mBinding.tabLayout.setSelectedTabIndicatorColor(
                resources.getColor(R.color.white)
            )
            mBinding.tabLayout
                .setTabTextColors(
                    resources.getColor(R.color.white),
                    resources.getColor(R.color.white)
                )
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_open_xz)
            }
        } else {
            mBinding.tabLayout.setTabTextColors(
                resources.getColor(R.color.white2), resources.getColor(R.color.white2)
            )
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_no_open)
            }
            mBinding.tabLayout.setSelectedTabIndicatorColor(
                resources.getColor(R.color.white2)
            )
        }
    }

    /**
     * Wires the top-bar touch handling, the per-tab scroll callbacks and the search button click.
     */
    override fun initListeners() {
        mBinding.flTop.setDisTouchEvent { ev ->
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    mBinding.dragView.collapse()
                }

                MotionEvent.ACTION_UP -> {
                    // Clearing any pending restore first means only the last release counts, so
                    // the drag view reopens 500 ms after the final finger-up.
                    handler.removeCallbacks(restoreDragViewTask)
                    handler.postDelayed(restoreDragViewTask, 500) // 0.5秒后恢复
                }
            }
        }
        homeRecommendFragment
            .scrollListener =
            object : SizeListener {
                override fun onSizeChanged(h: Int, oldh: Int) {
                    // Space left below the header. For example, h 2000 and an fl height of 200
                    // give 1800, and an oldh of 900 gives a scale of 0.5, which is not above 0.5,
                    // so the header stays flat.
                    val totalHeight = h - mBinding.fl.height
                    recommendScale = 1.0f * oldh / totalHeight
                    if (recommendScale > 1) {
                        recommendScale = 1.0f
                    }
                    if (recommendScale > 0.5f) {
                        updateHeaderState(true, recommendScale)
                    } else {
                        updateHeaderState(false, recommendScale)
                    }
                    scrollListener?.onSizeChanged(totalHeight, oldh)
                }
            }
        // Same calculation as the recommend callback, stored in hotScale.
        homeHotFragment.scrollCallback = object : SizeListener {
            override fun onSizeChanged(h: Int, oldh: Int) {
                val totalHeight = h - mBinding.fl.height
                hotScale = 1.0f * oldh / totalHeight
                if (hotScale > 1) {
                    hotScale = 1.0f
                }
                if (hotScale > 0.5f) {
                    updateHeaderState(true, hotScale)
                } else {
                    updateHeaderState(false, hotScale)
                }
                scrollListener?.onSizeChanged(totalHeight, oldh)
            }
        }
        // Same calculation again, stored in vipScale for the VIP tab.
        homeVipFragment.scrollHelper = object : SizeListener {
            override fun onSizeChanged(h: Int, oldh: Int) {
                val totalHeight = h - mBinding.fl.height
                vipScale = 1.0f * oldh / totalHeight
                if (vipScale > 1) {
                    vipScale = 1.0f
                }
                if (vipScale > 0.5f) {
                    updateHeaderState(true, vipScale)
                } else {
                    updateHeaderState(false, vipScale)
                }
                scrollListener?.onSizeChanged(totalHeight, oldh)
            }
        }
        mBinding.imageView.setOnClickListener(this)
    }

    /**
     * The image and elevation change only on a flat-to-raised or raised-to-flat transition,
     * tracked by elevated. The fl alpha follows scale on every call.
     */
    private fun updateHeaderState(changed: Boolean, scale: Float) {
        if (changed) {
            if (!elevated) {
                mBinding.imageView.setImageResource(R.drawable.bg_search_top)
                mBinding.fl.elevation = 2.0f
                mBinding.flTop.elevation = 2.0f
            }
        } else {
            if (elevated) {
                mBinding.imageView.setImageResource(R.drawable.bg_search_top2)
                mBinding.fl.elevation = 0.0f
                mBinding.flTop.elevation = 0.0f
            }
        }
        mBinding.fl.alpha = scale
        elevated = changed
    }

    /**
     * Non-VIP users only, with the same test as updateDragViewVisibility. Each adCode loads at
     * most once while its flag in the shared splashLoaded map stays set.
     */
    private fun showInterstitialAd(
        showIndex: Int,
        adCode: String
    ) {
        val userInfo2 = AdStore.instance.userInfo
        if (userInfo2 == null || (userInfo2.isvip!! <= 1) || (userInfo2.isvip == 9)) {
            if (SplashAdConfig.splashLoaded[adCode] ?: false) return
            SplashAdConfig.splashLoaded[adCode] = true
            // Assumes the fragment is attached. The non-null assertion throws otherwise.
            val context = activity!!
            val loader = AdLoadListener2(
                this,
                showIndex
            )
            when (showIndex) {
                0 -> {
                    StatsReporter.reportAdRequest("hotInstertitialAd")
                    val sp =
                        context.getSharedPreferences("adHot", Context.MODE_PRIVATE)
                    var showTime = sp.getInt("adHot", 0)
                    val sceneId: Long = 7411000633
                    val scene = MessageUtils.createScene(sceneId)
                    // Creates the shared load manager from KsAdSDK the first time it is needed and
                    // reuses it for later loads.
                    if (AdLoader.loadManager == null) AdLoader.loadManager =
                        KsAdSDK.getLoadManager()
                    AdLoader.loadManager?.loadNativeAd(scene, loader)
                    // The stored counter alternates between 0 and 1: a stored 0 saves 1, and a
                    // stored 1 becomes 2, which is reset to 0.
                    showTime += 1
                    if (showTime > 1) showTime = 0
                    val editor = sp.edit()
                    editor.putInt("adHot", showTime)
                    editor.apply()
                }

                1 -> {
                    StatsReporter.reportAdRequest("recommendInstertitialAd")
                    val sp =
                        context.getSharedPreferences("adRecommend", Context.MODE_PRIVATE)
                    var showTime = sp.getInt("adRecommend", 0)
                    val sceneId: Long = 7411000629
                    val scene = MessageUtils.createScene(sceneId)
                    if (AdLoader.loadManager == null) AdLoader.loadManager =
                        KsAdSDK.getLoadManager()
                    AdLoader.loadManager?.loadNativeAd(scene, loader)
                    showTime += 1
                    if (showTime > 1) showTime = 0
                    val editor = sp.edit()
                    editor.putInt("adRecommend", showTime)
                    editor.apply()
                }

                // Uses the same scene id as the recommend branch, with its own preference file for
                // the counter.
                4 -> {
                    StatsReporter.reportAdRequest("VipInstertitialAd")
                    val sp = context.getSharedPreferences("adVip", Context.MODE_PRIVATE)
                    var showTime = sp.getInt("adVip", 0)
                    val sceneId: Long = 7411000629
                    val scene = MessageUtils.createScene(sceneId)
                    if (AdLoader.loadManager == null) AdLoader.loadManager =
                        KsAdSDK.getLoadManager()
                    AdLoader.loadManager?.loadNativeAd(scene, loader)
                    showTime += 1
                    if (showTime > 1) showTime = 0
                    val editor = sp.edit()
                    editor.putInt("adVip", showTime)
                    editor.apply()
                }

                // Uses the same scene id as the hot branch, and its preference value is written
                // back after the check against 1.
                5 -> {
                    StatsReporter.reportAdRequest("bookStoreInstertitialAd")
                    val sp = context.getSharedPreferences("adBook", Context.MODE_PRIVATE)
                    var showTime = sp.getInt("adBook", 0)
                    val sceneId: Long = 7411000633
                    val scene = MessageUtils.createScene(sceneId)
                    if (AdLoader.loadManager == null) AdLoader.loadManager =
                        KsAdSDK.getLoadManager()
                    AdLoader.loadManager?.loadNativeAd(scene, loader)
                    if (showTime > 1) showTime = 0
                    val editor = sp.edit()
                    editor.putInt("adBook", showTime)
                    editor.apply()
                }
            }
        }
    }

    /**
     * Uses only the first AD of a successful, non-empty response. It sets that ad's icon on the
     * drag view and makes a tap route the ad with the label "floating".
     */
    override fun onAds(bean: Bean<List<AD>>) {
        if (bean.code == 200 && bean.data != null && bean.data!!.isNotEmpty()) {
            val ad = bean.data!![0]
            val icon = ad.icon
            if (icon != null) {
                mBinding.dragView.setImageResource(icon)
            }
            mBinding.dragView
                .clickIcon = clickIcon@{
                    AdRouter.routeAd(ad, "floating", "")
                    // The tap does nothing more once the fragment has lost its context. Otherwise
                    // it reads the stored user record from preferences.
                    val context = context ?: return@clickIcon
                    val userInfo =
                        PrefsUtil.getObject(
                            context,
                            "userInfo",
                            object :
                                TypeToken<UserInfo>() {}
                        )
                    if (userInfo != null) {
                        activity
                        val id = userInfo.id
                        HashMap<String, String>()["userId"] = id ?: "Unknow"
                    } else {
                        activity
                        HashMap<String, String>()["userId"] = "Unknow"
                    }
                }
        }
    }

    override fun onError2(e: Throwable) {
    }
}
