/*
 * Shows a home tab with an auto-playing image banner, a backdrop and divider sized from it, and a
 * RecyclerView of recommendation sections inside a pull-to-refresh spring layout. During listener
 * setup it reads cached banner and recommend lists from preferences, renders them, and then calls
 * refreshData on the view model. Fresh lists arrive through onBanners and onRecommends, which
 * replace the fields, re-render, and write the JSON back under keys built the same way. Banner
 * playback follows the fragment lifecycle and EventBus event 101. viewModel is lateinit and is
 * assigned only in initView, so refreshData throws if it runs before that.
 */
package app.comic.home

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.AdRouter
import app.ad.StringDecoder
import app.adapter.PlaceholderAdapter
import app.base.ui.widget.banner.ImageViewLoader as BannerImageLoader
import app.base.ui.widget.banner.SubscriptLoader as ImageLoader
import app.callback.HomeCallback
import app.callback.PositionListener
import app.core.util.text.MessageUtils
import app.home.recommend.RecommendBannerItem
import app.home.recommend.RecommendBottomHolder
import app.home.recommend.RecommendCardStackItem
import app.home.recommend.RecommendGridHolder
import app.home.recommend.RecommendGridItem
import app.home.recommend.RecommendItem
import app.home.recommend.RecommendItemAlt
import app.home.recommend.RecommendListHolder
import app.ui.base.BaseFragment
import app.ui.base.RecommendItemBase
import app.ui.base.ViewModelHelper
import app.ui.binding2.HomeFragmentBinding
import app.ui.event.ErrorEvent
import app.util.JsonUtil
import app.util.PrefsUtil
import app.viewmodel.HomeViewModel
import com.google.gson.reflect.TypeToken
import com.dravevel.comic.R
import com.dravevel.comic.mvvm.model.bean.BannerInfo
import com.dravevel.comic.mvvm.model.bean.Recommend
import com.dravevel.comic.mvvm.view.widget.HomeButtonView
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.banner.BannerBackdropView
import com.melvitix.tools.widget.banner.BannerSubscript
import com.melvitix.tools.widget.banner.IndicatorView
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.keyboard.SizeListener

class HomeRecommendFragment : BaseFragment<HomeFragmentBinding>(), HomeCallback {

    /**
     * Current banner list; null until restored from cache or delivered by onBanners, and indexed
     * directly by banner position in the click and subscript callbacks.
     */
    var banners: List<BannerInfo>? = null
    /**
     * Typed as PositionListener but filled with a HomeViewModel in initView; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PositionListener
    var adapter: PlaceholderAdapter? = null
    /**
     * Told about each scroll change; while null, scroll positions are not reported anywhere.
     */
    var scrollListener: SizeListener? = null
    /**
     * Last list rendered into the RecyclerView, and the baseline onRecommends compares incoming
     * data against.
     */
    var recommends: List<Recommend>? = null
    /**
     * Rows given to the adapter; setupRecommends clears and refills it, so it only ever holds rows
     * for the latest list.
     */
    val items: MutableList<RecommendItemBase<*>> = mutableListOf()

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the banner view can be resumed or
     * paused directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        // Event 101 carries an Int. 2 (this tab) resumes the banner and any other value pauses it. A non-Int
        // payload throws ClassCastException here.
        if (event.code == 101) {
            if ((event.data as Int) == 2) {
                binding.subscript.onResume()
            } else {
                binding.subscript.onPause()
            }
        }
    }

    /**
     * Everything here is skipped when the fragment has no context, which also leaves viewModel
     * unassigned.
     */
    override fun initView() {
        context?.let { context ->
            // Size the backdrop, shadow and header to the 16:9 banner plus its margins
            binding.subscript.post(object : Runnable {
                override fun run() {
                    // Banner height is (width − 28dp) / (16/9) + 10dp; at density 2 and width
                    // 1080: 1080 − 56 = 1024, 1024 / 1.777… = 576, 576 + 20 = 596 px.
                    val right: Int = (binding.subscript.width - (28 * context.getResources().getDisplayMetrics().density).toInt()).toFloat().div((16.0f / 9.0f)).plus((10 * context.getResources().getDisplayMetrics().density).toInt()).toInt()
                    // Backdrop and divider get the banner height plus 40dp, so 596 + 80 = 676 px
                    // in the example.
                    binding.backdrop.getLayoutParams().height = (right + (40 * context.getResources().getDisplayMetrics().density).toInt())
                    binding.divider.getLayoutParams().height = (right + (40 * context.getResources().getDisplayMetrics().density).toInt())
                    // The header adds 12dp plus the system status bar height, e.g. 676 + 24 + 60 =
                    // 760 px; if the platform dimen is not found, -1 is added instead.
                    binding.headerLayout.getLayoutParams().height = (right + (40 * context.getResources().getDisplayMetrics().density).toInt() + (12 * context.getResources().getDisplayMetrics().density).toInt() + (if (context.getResources().getIdentifier("status_bar_height", "dimen", "android") > 0) context.getResources().getDimensionPixelSize(context.getResources().getIdentifier("status_bar_height", "dimen", "android")) else -1))
                }
            })
            // Resumes the banner on ON_RESUME and pauses it on ON_PAUSE; other lifecycle events
            // are ignored.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) binding.subscript.onResume() else if (event == Lifecycle.Event.ON_PAUSE) binding.subscript.onPause()
        })
            binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
            // With nested scrolling off, the list does not scroll on its own, and scrolling is
            // left to the enclosing scroll view.
            binding.recyclerView.setNestedScrollingEnabled(false)
            viewModel = ViewModelHelper.getViewModel(this, HomeViewModel::class.java)
        }
    }

    /**
     * Inflates the layout without a parent and looks up each required view in a fixed order; the
     * first lookup that returns null stops the nesting and records that id in missingId. If every
     * view is found, the root, cast to FrameLayout, is bundled with them into the binding. For
     * example, a layout lacking recycler_view fails with a message naming that resource.
     */
    override fun createBinding(): HomeFragmentBinding {
        val view = layoutInflater.inflate(R.layout.home_fragment, null, false)
        var missingId: Int
        view.findViewById<BannerSubscript>(R.id.subscript).also { subscript ->
            if (subscript != null) {
                view.findViewById<BannerBackdropView>(R.id.backdrop).also { backdrop ->
                    if (backdrop != null) {
                        view.findViewById<HomeButtonView>(R.id.home_button).also { homeButton ->
                            if (homeButton != null) {
                                view.findViewById<ConstraintLayout>(R.id.header_layout).also { headerLayout ->
                                    if (headerLayout != null) {
                                        view.findViewById<IndicatorView>(R.id.indicator).also { indicator ->
                                            if (indicator != null) {
                                                view.findViewById<RecyclerView>(R.id.recycler_view).also { recyclerView ->
                                                    if (recyclerView != null) {
                                                        view.findViewById<SpringLayout>(R.id.spring_layout).also { springLayout ->
                                                            if (springLayout != null) {
                                                                view.findViewById<SpringScrollView>(R.id.scroll_view).also { scrollView ->
                                                                    if (scrollView != null) {
                                                                        view.findViewById<View>(R.id.divider).also { divider ->
                                                                            if (divider != null) {
                                                                                return HomeFragmentBinding(view as FrameLayout, subscript, backdrop, homeButton, headerLayout, indicator, recyclerView, springLayout, scrollView, divider)
                                                                            } else {
                                                                                missingId = R.id.divider
                                                                            }
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.scroll_view
                                                                    }
                                                                }
                                                            } else {
                                                                missingId = R.id.spring_layout
                                                            }
                                                        }
                                                    } else {
                                                        missingId = R.id.recycler_view
                                                    }
                                                }
                                            } else {
                                                missingId = R.id.indicator
                                            }
                                        }
                                    } else {
                                        missingId = R.id.header_layout
                                    }
                                }
                            } else {
                                missingId = R.id.home_button
                            }
                        }
                    } else {
                        missingId = R.id.backdrop
                    }
                }
            } else {
                missingId = R.id.subscript
            }
        }
        // Reached only when some lookup returned null, because the success path returns earlier;
        // every branch that gets here has assigned missingId.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
    }

    /**
     * Does nothing while banners is null; entries whose thumb is null add no image path.
     */
    fun setupBanner() {
        banners?.let { banners ->
            val imagePaths: MutableList<String> = mutableListOf()
            for (bannerInfo in banners) {
                bannerInfo.getThumb()?.let { thumb ->
                    imagePaths.add(thumb)
                }
            }
            binding.subscript.setDuration(3500L)
            binding.subscript.setSpeed(800)
            binding.subscript.setImages(imagePaths)
            // Playback settings and images are set before auto-play is started.
            binding.subscript.startAutoPlayOnce()
        }
    }

    /**
     * Called from pull-to-refresh and at the end of initListeners; both calls pass position 1.
     */
    fun refreshData() {
        viewModel.onPositionChanged(1)
        viewModel.onPositionSelected(1)
    }

    /**
     * Cached banners and recommends are rendered before refreshData, so stored content is on
     * screen before the view model is asked again.
     */
    override fun initListeners() {
        binding.homeButton.dfPage = "recommendClick"
        binding.springLayout.setRefreshEnabled(true)
        binding.springLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                refreshData()
            }

            // Load-more is left empty; only refresh triggers work.
            override fun onLoadMore() {
            }
        })
        binding.springLayout.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOverScrolled(overScrolledX: Float) {
                // Only zero or positive overscroll is posted, as event 125 with the amount as its
                // payload; negative values are dropped.
                if (overScrolledX >= 0) {
                    EventBus.getDefault().post(ErrorEvent(125, overScrolledX))
                }
            }
        })
        binding.subscript.setImageLoader(object : BannerImageLoader {
            override fun load(context: Context, path: Any, imageView: ImageView) {
                // getActivity()!! throws if the fragment is detached when an image loads.
                val loader = com.bumptech.glide.Glide.with(getActivity()!!).load(path)
                loader.placeholder(R.mipmap.shape_placeholder)
                loader.into(imageView)
            }
        })
        binding.subscript.setBackdropViewWithLoader(binding.backdrop, object : BannerImageLoader {
            override fun load(context: Context, path: Any, imageView: ImageView) {
                val loader = com.bumptech.glide.Glide.with(getActivity()!!).load(path)
                // Backdrop images get rounded corners with radius 3 and margin 5, and, unlike the
                // banner images, no placeholder.
                loader.transform(jp.wasabeef.glide.transformations.RoundedCornersTransformation(3, 5))
                loader.into(imageView)
            }
        })
        binding.subscript.setIndicatorView(binding.indicator)
        binding.subscript.setOnItemClickListener(object : BannerSubscript.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The clicked position indexes banners directly; banners!! throws if the list is
                // null at click time.
                AdRouter.routeBanner(this@HomeRecommendFragment.banners!![position])
            }
        })
        binding.subscript.setImageLoaderSubscript(object : ImageLoader {
            override fun load(context: Context, path: Any, textView: TextView, position: Int) {
                // Positions at or past the banner count are ignored and leave the TextView as it
                // was.
                if (position < banners!!.size) {
                    val isNew = banners!![position].is_new()
                    textView.setBackgroundResource(R.mipmap.shape_banner_new)
                    val original = getString(R.string.banner_new_tag)
                    // The tag text comes from a string resource passed through StringDecoder with
                    // an empty salt; a null resource gives an empty string.
                    textView.setText(if (original != null) StringDecoder.decodeWithSalt(original, "") else "")
                    // The tag is hidden when is_new() returns 0 and shown for any other value.
                    textView.setVisibility(if (isNew == 0) View.GONE else View.VISIBLE)
                }
            }
        })
        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Reports the banner's bottom edge (top + height) together with the current scroll
                // offset.
                scrollListener?.onSizeChanged(binding.subscript.getTop() + binding.subscript.height, scrollY)
                // Shifting the backdrop and divider by −scrollY keeps them moving with the
                // content; at scrollY 120 both sit at translationY −120.
                binding.backdrop.setTranslationY(-scrollY.toFloat())
                binding.divider.setTranslationY(-scrollY.toFloat())
            }
        })
        context?.let { context ->
            banners = PrefsUtil.getObject(context, MessageUtils.appendClassName(HomeRecommendFragment::class.java, StringBuilder(), "banner"), object : TypeToken<List<BannerInfo>>() {})
            setupBanner()
        }
        context?.let { context ->
            recommends = PrefsUtil.getObject(context, MessageUtils.appendClassName(HomeRecommendFragment::class.java, StringBuilder(), "recommend"), object : TypeToken<List<Recommend>>() {})
            setupRecommends()
        }
        refreshData()
    }

    override fun onClick(v: View) {
    }

    override fun onError(e: Throwable) {
    }

    /**
     * Acts only on code 200 with non-empty data; any other response keeps the current banners and
     * cache. The JSON is saved with the key as both the preferences file name and the entry name.
     * apply() writes in the background without blocking.
     */
    override fun onBanners(bean: Bean<List<BannerInfo>>) {
        if (bean.getCode() == 200) {
            bean.getData()?.let { data ->
                if (!data.isEmpty()) {
                    banners = bean.getData()
                    setupBanner()
                    val activity = getActivity()!!
                    val key = MessageUtils.appendClassName(HomeRecommendFragment::class.java, StringBuilder(), "banner")
                    JsonUtil.toJson(banners)?.let { json ->
                        val editor = activity.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
                        editor.putString(key, json)
                        editor.apply()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list and updates the cache only on code 200 with non-empty data that differs
     * from the current list. When recommends is still null, isEqual stays false, so the first
     * delivery always renders.
     */
    override fun onRecommends(bean: Bean<List<Recommend>>) {
        if (bean.getCode() == 200) {
            bean.getData()?.let { data ->
                if (!data.isEmpty()) {
                    // Only rebuild and cache when the fresh list differs from the current one
                    var isEqual = false
                    recommends?.let { recommends ->
                        bean.getData()?.let { data ->
                            if (recommends.size == data.size) {
                                isEqual = true
                                // The loop keeps running after a mismatch, but isEqual only moves
                                // to false, so the result is the same.
                                recommends.indices.forEach { index ->
                                    if (JsonUtil.toJson(recommends[index]) != JsonUtil.toJson(data[index])) {
                                        isEqual = false
                                    }
                                }
                            }
                        }
                    }
                    if (!isEqual) {
                        recommends = bean.getData()
                        setupRecommends()
                        // Storage mirrors onBanners, using the "recommend" key as both the file
                        // name and the entry name.
                        val activity = getActivity()!!
                        val key = MessageUtils.appendClassName(HomeRecommendFragment::class.java, StringBuilder(), "recommend")
                        JsonUtil.toJson(recommends)?.let { json ->
                            val editor = activity.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
                            editor.putString(key, json)
                            editor.apply()
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a new adapter on each call, so earlier rows are dropped together with the old
     * adapter. Each recommend maps to one row type by its style type. Values with no branch, such
     * as 6 or 9, add no row. With n recognised entries the list ends up with n + 1 rows, and an
     * empty list shows only the bottom row.
     */
    fun setupRecommends() {
        recommends?.let { recommends ->
            adapter = PlaceholderAdapter(getActivity()!!)
            binding.recyclerView.setAdapter(adapter)
            items.clear()
            recommends.forEach {
                when (it.getStyleType()) {
                    1 -> {
                        items.add(RecommendListHolder(it))
                    }
                    2 -> {
                        items.add(RecommendGridHolder(it))
                    }
                    3 -> {
                        items.add(RecommendItemAlt(it))
                    }
                    4 -> {
                        items.add(RecommendItem(it))
                    }
                    5 -> {
                        items.add(RecommendBannerItem(it))
                    }
                    8 -> {
                        items.add(RecommendCardStackItem(it))
                    }
                    7 -> {
                        // Style 7 rows are built from the result of JsonUtil.convertTo rather than
                        // from the item itself.
                        items.add(RecommendGridItem(JsonUtil.convertTo(it, Recommend::class.java)))
                    }
                }
            }
            // The bottom row is always appended last; its text is run through StringDecoder with
            // an empty salt, and a null resource gives an empty string.
            items.add(RecommendBottomHolder(getString(R.string.recommend_bottom_text).let { if (it != null) StringDecoder.decodeWithSalt(it, "") else "" }))
            // Data is handed over only after items is fully rebuilt.
            adapter!!.setData(items)
        }
    }
}
