/*
 * Shows banner images and a vertical list of recommendation sections inside a pull-to-refresh
 * scroll container, backed by lists cached in preferences. initListeners wires the views, restores
 * both lists from PrefsUtil, asks the view model for fresh data and draws the cached copies at
 * once; onBanners and onRecommends then replace the lists, redraw and save them back. The banners
 * field is read by the click, subscript and redraw paths, so its order must match the images given
 * to mBinding.b. mBinding.b is resumed and paused with the fragment lifecycle and with EventBus
 * code 101 events.
 */
package app.comic.home

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.comic.main.R
import app.ui.binding2.BannerPageBinding
import app.callback.HomeCallback
import app.callback.PositionListener
import app.adapter.PlaceholderAdapter
import app.home.recommend.RecommendBannerItem
import app.home.recommend.RecommendBottomHolder
import app.home.recommend.RecommendCardStackItem
import app.home.recommend.RecommendGridHolder
import app.home.recommend.RecommendGridItem
import app.home.recommend.RecommendItem
import app.home.recommend.RecommendItemAlt
import app.home.recommend.RecommendListHolder
import ui.keyboard.SizeListener
import app.ad.AdRouter
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.viewmodel.HomeViewModel
import com.bumptech.glide.Glide
import app.ui.base.BaseFragment
import app.ui.base.RecommendItemBase
import app.ui.base.ViewModelHelper
import app.ui.event.ErrorEvent
import app.util.JsonUtil
import app.util.PrefsUtil
import app.base.ui.widget.banner.ImageViewLoader
import app.base.ui.widget.banner.SubscriptLoader
import com.google.gson.reflect.TypeToken
import com.dravevel.comic.mvvm.model.bean.BannerInfo
import com.dravevel.comic.mvvm.model.bean.Recommend
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.banner.BannerSubscript
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeVipFragment : BaseFragment<BannerPageBinding>(), HomeCallback {

    /**
     * Assigned from ViewModelHelper in initView, so loadData must not run before initView.
     */
    private lateinit var viewModel: PositionListener
    private var adapter: PlaceholderAdapter? = null
    /**
     * Set from outside; when non-null it receives every scroll change of scrollView.
     */
    var scrollHelper: SizeListener? = null

    /**
     * Null until the cache or the network supplies a list; indexes here line up with the image
     * URLs built in updateBanners.
     */
    private var banners: List<BannerInfo>? = null
    private var recommends:List<Recommend>? = null


    /**
     * Delivered on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        // Code 101 drives banner autoplay: data 0 (this tab) resumes it and any other Int pauses it.
        if (event.code == 101) {
            when (event.data as Int) {
                0 -> {
                    mBinding.b.onResume()
                }
                else -> {
                    mBinding.b.onPause()
                }
            }
        }
    }


    override fun initView() {
        // Without a context the method returns before sizing, the lifecycle observer or the view
        // model are set up.
        val context = context ?: return
        // Size the backdrop, shadow and header from the banner's 16:9 height once it is laid out
        mBinding.b.post(object : Runnable {
            override fun run() {
                val w = mBinding.b.width
                // Worked example: width 1080 at density 3 gives 1080 - 84 = 996, then 996 / 1.778
                // + 30 = 590.25, and height = (590.25 + 120).toInt() = 710.
                val itemWidth = w -
                        (14 * context.resources.displayMetrics.density * 2).toInt()

                val itemHeight = itemWidth / (16.0f / 9.0f) +
                        (10 * context.resources.displayMetrics.density).toInt()

                val height = (itemHeight +
                        (40 * context.resources.displayMetrics.density).toInt()).toInt()
                mBinding.bbv.layoutParams.height = height
                mBinding.vShadow.layoutParams.height = height
                val statusBarId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                // The header gets the same height plus 12dp and, when the platform dimen is found,
                // the status bar height.
                mBinding.fl.layoutParams.height = height + (12 * context.resources.displayMetrics.density).toInt() +
                        if (statusBarId > 0)
                            context.resources.getDimensionPixelSize(statusBarId)
                        else
                            -1
            }
        })

        // Keeps mBinding.b paused while the fragment is not resumed.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) mBinding.b.onResume() else if (event == Lifecycle.Event.ON_PAUSE) mBinding.b.onPause()
        })
        mBinding.rv.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, scrollView alone scrolls the page, so its listener sees every
        // offset.
        mBinding.rv.isNestedScrollingEnabled = false


        viewModel = ViewModelHelper.getViewModel(this, HomeViewModel::class.java)
    }

    override fun createBinding(): BannerPageBinding {
        return BannerPageBinding.inflate(layoutInflater)
    }

    override fun initListeners() {

        // Pull-to-refresh reruns loadData; load-more is left empty, so pulling up fetches nothing.
        mBinding.springLayout.setRefreshEnabled(true)
        mBinding.springLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                loadData()
            }

            override fun onLoadMore() {
            }
        })

        mBinding.springLayout.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOverScrolled(distance: Float) {
                // Only non-negative over-scroll distances are broadcast, as EventBus code 125.
                if (distance >= 0.0f) {
                    EventBus.getDefault().post(ErrorEvent<Any?>(125, distance))
                }
            }
        })


        mBinding.b.setImageLoader(object : ImageViewLoader {
            override fun load(context: Context, path: Any, imageView: ImageView) {
                Glide.with(context)
                    .load(path)
                    .placeholder(R.drawable.ic_action_placeholder_16_9)
                    .into(imageView)
            }
        })

        mBinding.b.setBackdropViewWithLoader(mBinding.bbv, object : ImageViewLoader {
            override fun load(context: Context, path: Any, imageView: ImageView) {
                Glide.with(context)
                    .load(path)
                    .transform(jp.wasabeef.glide.transformations.RoundedCornersTransformation(3, 5))
                    .into(imageView)
            }
        })

        mBinding.b.setIndicatorView(
            mBinding.indicator
        )
        mBinding.b.setOnItemClickListener(object : BannerSubscript.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // Routes the BannerInfo at the clicked index, which relies on banners matching the
                // images shown.
                AdRouter.routeBanner(banners!![position])
            }
        })

        mBinding.b.setImageLoaderSubscript(object : SubscriptLoader {
            override fun load(context: Context, path: Any, textView: TextView, position: Int) {

                // Positions past the end of banners leave the TextView unchanged.
                if (position < banners!!.size) {
                    val _new = banners!![position].`is_new`
                    textView.setBackgroundResource(R.drawable.ic_action_title_bg)
                    textView.text = getString(R.string.banner_subscript)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
                    // The subscript is hidden when is_new is 0 and shown for any other value.
                    textView.visibility = (if (_new == 0) View.GONE else View.VISIBLE)
                }
            }
        })

        mBinding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if (scrollHelper != null) {
                    // Reports the bottom edge of mBinding.b together with the current scroll
                    // offset.
                    scrollHelper!!.onSizeChanged(mBinding.b.top + mBinding.b.height,
                        scrollY)
                }

                // Moving bbv and vShadow up by scrollY keeps them aligned with content scrolled by
                // scrollView.
                mBinding.bbv.translationY = -scrollY.toFloat()
                mBinding.vShadow.translationY = -scrollY.toFloat()
            }
        })


        // Show the cached lists until fresh data arrives
        banners = PrefsUtil.getObject(
            activity!!, this.javaClass.name + "banner",
            object : TypeToken<List<BannerInfo>>() {})

        // Cache keys are the class name plus a suffix, so banners and recommends are stored
        // separately.
        recommends = PrefsUtil.getObject(
            activity!!, this.javaClass.name + "recommend",
            object : TypeToken<List<Recommend>>() {})


        // The request goes out first, then the cached lists are drawn; a later response redraws
        // over them.
        loadData()
        updateBanners()
        updateRecommends()
    }

    /**
     * Reused across rebuilds: updateRecommends clears it and refills it each time.
     */
    private var items : MutableList<RecommendItemBase<*>> = ArrayList()

    /**
     * Does nothing while banners is null; an empty list still calls setImages with no URLs.
     */
    private fun updateBanners() {
        if (banners != null) {
            val url = ArrayList<String>()
            for (b in banners!!) {
                // Every BannerInfo must have a non-null thumb, or the non-null assertion throws.
                url.add(b.`thumb`!!)
            }
            mBinding.b.setDuration(3500)
            mBinding.b.setSpeed(800)
            mBinding.b.setImages(url)
            mBinding.b.startAutoPlayOnce()
        }
    }

    override fun onError(e: Throwable) {

    }

    /**
     * Accepts the list only for code 200 with non-null data, then redraws and caches it.
     */
    override fun onBanners(bean: Bean<List<BannerInfo>?>) {
        if (bean.code == 200 && bean.data != null) {
            banners = bean.data
            updateBanners()

            // Requires the fragment to be attached when a successful response arrives.
            val context: Context = context!!
            PrefsUtil.saveObject(
                context, this.javaClass.name + "banner", banners)
        } else {
            // Any other result shows the message from the response and keeps the current banners.
            ToastUtils.showToastOnCurrentActivity(
                bean.msg)
        }

    }

    /**
     * Failed responses are ignored here, leaving the current list on screen.
     */
    override fun onRecommends(bean: Bean<List<Recommend>?>) {
        if (bean.code == 200 && bean.data != null) {
            val data = bean.data
            // Rebuild only when the new list serializes differently from the current one
            val same: Boolean = ((recommends != null && data != null) &&
                    recommends!!.size == data.size).let {
                // A size mismatch or a missing list counts as changed; otherwise items are
                // compared by JSON text, e.g. three cached items against three new ones where only
                // the second differs yields false and forces a rebuild.
                if (!it) {
                    return@let false
                }
                recommends!!.forEachIndexed { index, recommend ->
                    if (JsonUtil.toJson(recommend) != JsonUtil.toJson(data!![index])) {
                        return@let false
                    }
                }

                true
            }
            // Skipping an identical list avoids replacing the adapter and resetting the list on
            // every refresh.
            if (!same) {
                recommends = bean.data
                updateRecommends()

                val context: Context? = context
                // Saved only when a context is present; the in-memory list is already updated
                // either way.
                context?.let { it1 -> PrefsUtil.saveObject(it1, this.javaClass.name + "recommend", recommends) }
            }
        }
    }

    /**
     * Both position calls receive 4, the value this fragment always sends.
     */
    private fun loadData() {
        viewModel.onPositionChanged(4)
        viewModel.onPositionSelected(4)
    }


    override fun onClick(v: View) {
        // nothing to do
    }


    /**
     * Builds a new adapter on each call, so earlier adapter state is dropped.
     */
    private fun updateRecommends() {
        if (recommends != null) {
            adapter = PlaceholderAdapter(activity!!)
            mBinding.rv.adapter = adapter
            items.clear()

            for (recommend in recommends!!) {
                // Each styleType picks a holder type; 6 and unknown values add nothing for that
                // section.
                when (recommend.styleType) {
                    1 -> {
                        items.add(RecommendListHolder(recommend))
                    }
                    2 -> {
                        items.add(RecommendGridHolder(recommend))
                    }
                    3 -> {
                        items.add(RecommendItemAlt(recommend))
                    }
                    4 -> {
                        items.add(RecommendItem(recommend))
                    }
                    5 -> {
                        items.add(RecommendBannerItem(recommend))
                    }
                    7 -> {
                        // This type receives the result of JsonUtil.convertTo on the section
                        // rather than the section object itself.
                        items.add(RecommendGridItem(JsonUtil.convertTo(recommend,
                            Recommend::class.java)))
                    }
                    8 -> {
                        // The card stack holder is given the fixed arguments 0 and 2.
                        items.add(RecommendCardStackItem(recommend, 0, 2))
                    }
                    else -> {

                    }
                }
            }
            // A bottom holder always closes the list, even when recommends is empty.
            items.add(
                RecommendBottomHolder(
                    getString(R.string.action_empty_)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
                )
            )

            // Hands the full list to the adapter only after all holders are added.
            adapter!!.setItems(items)
        }
    }

}
