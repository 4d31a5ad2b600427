/*
 * Renders the hot section of the home screen: a rotating image view `b` with a backdrop and
 * shadow, plus a recommendation list. `initListeners` wires all views, restores `bannerList` and
 * `recommendList` from preferences, asks `viewModel` for fresh data and renders whatever was
 * cached. Fresh results come back through the `HomeCallback` methods `onBanners` and
 * `onRecommends`, which replace the fields, re-render and store the lists as JSON under the class
 * simple name plus "banner" or "recommend". `bannerList` is shared with the click and subscript
 * loaders, which index it by position. `loadHotData` uses the lateinit `viewModel`, which
 * `initView` assigns, so `initView` must have run first.
 */
package app.comic.home

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import app.ui.base.RecommendItemBase
import app.ui.base.ViewModelHelper
import app.ui.event.ErrorEvent
import app.util.JsonUtil
import app.util.PrefsUtil
import app.base.ui.widget.banner.ImageViewLoader
import app.base.ui.widget.banner.SubscriptLoader
import app.core.util.text.MessageUtils
import com.bumptech.glide.Glide
import app.main.comic.R
import app.ui.binding2.HomeHeaderBinding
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

/**
 * 首页热门 Fragment
 *
 * 负责展示 Banner 轮播、推荐内容列表等热门区域。
 * 数据通过 [HomeViewModel] 获取，并做本地缓存。
 */
class HomeHotFragment : BaseFragment<HomeHeaderBinding>(), HomeCallback {

    // Banner 列表数据
    var bannerList: List<BannerInfo>? = null
    // 推荐内容列表数据
    var recommendList: List<Recommend>? = null
    // 推荐内容的 Item 构建列表
    val items = ArrayList<RecommendItemBase<*>>()
    // 首页 ViewModel：负责请求 banner/推荐 等数据并通过 HomeCallback 回调
    lateinit var viewModel: PositionListener
    // 推荐内容列表适配器
    var adapter2: PlaceholderAdapter? = null
    // 滚动回调：传递 Banner 底部位置与当前滚动偏移
    var scrollCallback: SizeListener? = null

    // 事件 code 为 101 时：data 为 1 恢复 Banner 轮播，否则暂停
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        if (event.code == 101) {
            // `data` must be an Int for code 101; exactly 1 calls `onResume` on `b`, and any other
            // number calls `onPause`.
            if (event.data as Int == 1) {
                // 恢复 Banner 轮播
                mBinding.b.onResume()
            } else {
                // 暂停 Banner 轮播
                mBinding.b.onPause()
            }
        }
    }

    /** 初始化视图与列表适配器，并根据 Banner 容器实际宽度计算并设置 Banner/背景图的高度 */
    override fun initView() {
        // Nothing is sized or configured, and `viewModel` is not assigned, when the fragment has
        // no context at this point.
        context?.run {
            // 等待 View 完成布局后获取宽度，再计算各区域高度
            mBinding.b.post {
                // Banner 宽度减去两侧共 28dp 后按 16:9 比例计算高度
                var width = (mBinding.b.width - (28 * resources.displayMetrics.density).toInt()) / (16 / 9.0f)
                // 额外加上 10dp
                width += (10 * resources.displayMetrics.density).toInt()
                // Banner 背景图高度 = 上述高度 + 40dp
                mBinding.bbv.layoutParams.height = (width + (40 * resources.displayMetrics.density).toInt()).toInt()
                // 阴影视图高度与 Banner 背景高度相同
                mBinding.vShadow.layoutParams.height = mBinding.bbv.layoutParams.height
                // fl 高度 = Banner 背景高度 + 12dp
                mBinding.fl.layoutParams.height = mBinding.bbv.layoutParams.height + (12 * resources.displayMetrics.density).toInt()
                // 再加上状态栏高度，取不到时加 -1
                val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
                // Worked example at density 3 with `b` 1080 px wide: (1080 - 84) / 1.777 ≈ 560.25,
                // plus 30 is 590.25. `bbv` becomes (590.25 + 120).toInt() = 710, `vShadow` becomes
                // 710, and `fl` becomes 746 before the status bar height is added.
                val statusBarHeight = if (resId > 0) resources.getDimensionPixelSize(resId) else -1
                // When the status bar dimen is not found, `resId` is 0 and `fl` shrinks by 1 px
                // instead of growing.
                mBinding.fl.layoutParams.height += statusBarHeight
            }
            // ==================== 生命周期绑定 =====================
            // 将 Banner 轮播控件纳入页面生命周期管理
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) mBinding.b.onResume() else if (event == Lifecycle.Event.ON_PAUSE) mBinding.b.onPause()
        })
            // ==================== 推荐列表配置 =====================
            // 设置推荐内容列表为线性布局，嵌套滚动关闭
            mBinding.rv.layoutManager = LinearLayoutManager(this)
            // Nested scrolling is switched off on the list, so the outer `scrollView` does the
            // scrolling and drives the scroll listener set in `initListeners`.
            mBinding.rv.isNestedScrollingEnabled = false
            // 获取 HomeViewModel 实例
            viewModel = ViewModelHelper.getViewModel(this@HomeHotFragment, HomeViewModel::class.java)
        }
    }

    /**
     * Inflated without a parent view.
     */
    override fun createBinding(): HomeHeaderBinding {
        return HomeHeaderBinding.inflate(layoutInflater)
    }

    /** 将 Banner 数据绑定到轮播控件，若数据已加载则提取图片 URL 列表并刷新 Banner */
    fun showBanners() {
        // Does nothing until a list exists, either restored from preferences or delivered by
        // `onBanners`.
        if (bannerList != null) {
            // 提取所有 Banner 图片 URL
            val list = ArrayList<String>()
            for (i in bannerList!!) {
                // Each `BannerInfo` needs a non-null `thumb`; the URL list keeps the order of
                // `bannerList`, so a page position also indexes `bannerList`.
                list.add(i.thumb!!)
            }
            // 配置轮播参数：3.5秒自动切换，滚动动画 800ms
            mBinding.b.setDuration(3500)
            mBinding.b.setSpeed(800)
            mBinding.b.setImages(list)
            mBinding.b.startAutoPlayOnce()
        }
    }

    /** 加载热门数据 */
    fun loadHotData(){
        // 以参数 2 各触发一次数据请求
        viewModel.onPositionChanged(2)
        // Both `PositionListener` methods receive the same argument 2; the results arrive later
        // through `onBanners` and `onRecommends`.
        viewModel.onPositionSelected(2)
    }

    override fun initListeners() {
        // 设置首页按钮的页面来源标记
        mBinding.homeButton.dfPage = "hotClick"
        // 开启下拉刷新
        mBinding.springLayout.setRefreshEnabled(true)
        // 下拉刷新监听（弹簧布局）：刷新时执行 loadHotData()
        mBinding.springLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                // 刷新热门数据
                loadHotData()
            }

            override fun onLoadMore() {
                // 不需要加载更多
            }
        })
        // ==================== 弹簧回弹事件监听 =====================
        // 监听弹簧越界距离：距离非负时通过 EventBus 发布 code 为 125 的 ErrorEvent，携带当前越界距离
        mBinding.springLayout.setOnOutOfBoundsListener { distance ->
            if (distance >= 0) {
                // This fragment's own `onEvent` only handles code 101, so the 125 events it posts
                // are for other subscribers.
                EventBus.getDefault().post(ErrorEvent(125, distance))
            }
        }
        // ==================== Banner 图片加载器 =====================
        // 自定义 Banner 图片加载：使用 ImageViewLoader 加载 Banner 图片，并设置占位图
        mBinding.b.setImageLoader(object : ImageViewLoader {
            override fun load(context: Context, path: Any, imageView: ImageView) {
                val request = Glide.with(context).load(path)
                request.placeholder(R.drawable.banner_placeholder)
                // The placeholder drawable is shown until Glide finishes loading the path into the
                // view.
                request.into(imageView)
            }
        })
        // ==================== Banner 背景图配置 =====================
        // 配置 Banner 背景图加载：加载时做圆角变换
        mBinding.b.setBackdropViewWithLoader(mBinding.bbv, object : ImageViewLoader {
            override fun load(context: Context, path: Any, imageView: ImageView) {
                val request = Glide.with(context).load(path)
                // Backdrop images get rounded corners through `RoundedCornersTransformation(3, 5)`
                // before being put into `bbv`.
                request.transform(jp.wasabeef.glide.transformations.RoundedCornersTransformation(3, 5))
                request.into(imageView)
            }
        })
        // ==================== Banner 指示器绑定与 Item 点击处理 =====================
        // 绑定手动设置的指示器控件到 Banner 轮播器
        mBinding.b.setIndicatorView(mBinding.indicator)
        // 轮播内容点击回调：将点击位置映射到对应 BannerInfo 并交给广告路由处理
        mBinding.b.setOnItemClickListener(object : BannerSubscript.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                // The position maps straight into `bannerList` because `showBanners` built the
                // image list in the same order.
                AdRouter.routeBanner(bannerList!![position])
            }
        })
        // ==================== Banner 角标标签加载 =====================
        mBinding.b.setImageLoaderSubscript(object : SubscriptLoader {
            override fun load(context: Context, path: Any, textView: TextView, position: Int) {
                // Positions past the end of `bannerList` leave the text view untouched.
                if (position < bannerList!!.size) {
                    // 判断当前 Banner 是否为“新”内容，控制角标显示
                    val isNew = bannerList!![position].is_new()
                    // 设置角标背景与文本
                    textView.setBackgroundResource(R.drawable.banner_subscript_background)
                    textView.text = StringDecoder.decodeWithSalt(getString(R.string.banner_subscript), "")
                    // An `is_new()` value of 0 hides the label; any other value shows it.
                    textView.visibility = if (isNew == 0) View.GONE else View.VISIBLE
                }
            }
        })
        // ==================== 滚动监听（背景视差及位置通知） =====================
        // 监听滚动内容偏移：同时移动 Banner 背景和阴影视图，实现滚动视差效果
        mBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            // 将 Banner 底部位置与滚动偏移传给回调
            scrollCallback?.onSizeChanged(mBinding.b.top + mBinding.b.height, scrollY)
            // Banner 背景图跟随向上移动，形成视差效果
            mBinding.bbv.translationY = -scrollY.toFloat()
            // 阴影视图同步移动，保持视觉连贯性
            mBinding.vShadow.translationY = -scrollY.toFloat()
        }
        // 从本地缓存恢复上次的 Banner 和推荐数据（若有）
        bannerList = PrefsUtil.getObject(activity!!, StringBuilder().append(HomeHotFragment::class.java.simpleName).append("banner").toString(), object : TypeToken<List<BannerInfo>>() {})
        // Both lists may come back null when nothing was stored, and the later render calls then
        // do nothing.
        recommendList = PrefsUtil.getObject(activity!!, StringBuilder().append(HomeHotFragment::class.java.simpleName).append("recommend").toString(), object : TypeToken<List<Recommend>>() {})
        // 发起首页热门数据加载请求
        loadHotData()
        // 若已有缓存，立即绑定 Banner 到控件
        showBanners()
        // 构建推荐列表，并把所有 item 装入适配器
        buildRecommendItems()
    }

    /**
     * A 200 code with a null `data` is treated like a failure and shows `bean.msg` as a toast.
     */
    override fun onBanners(bean: Bean<List<BannerInfo>>) {
        // 服务端返回 Banner ：数据非空时更新列表、展示轮播并写入缓存；否则提示错误消息
        if (bean.code == 200 && bean.data != null) {
            bannerList = bean.data
            // The carousel is re-rendered before saving, so the screen updates even when there is
            // no context to save with.
            showBanners()
            context?.also { cx ->
                JsonUtil.toJson(bannerList)?.let { json ->
                    val key = StringBuilder().append(HomeHotFragment::class.java.simpleName).append("banner").toString()
                    MessageUtils.savePreferenceString(cx, "context", key, "title", json, "content", key, 0, key, json)
                }
            }
        } else {
            ToastUtils.showToastOnCurrentActivity(bean.msg)
        }
    }

    /**
     * Any non-200 response or null `data` is ignored without a message, and cached items stay on
     * screen.
     */
    override fun onRecommends(bean: Bean<List<Recommend>>) {
        // 服务端返回推荐数据：仅在新列表与缓存不同或首次获取时更新界面与缓存
     if(bean.code==200&&bean.data!=null){
            var isSame=false
            // Lists of different sizes, or a null cached list, are never considered the same, so
            // they always lead to a rebuild.
            if (recommendList!=null&&bean.data!=null&&recommendList!!.size==bean.data!!.size){
                isSame=true
                // 逐项比较 JSON 内容，避免内容相同时重复刷新
                for (i in recommendList!!.indices){
                    // Elements are compared pairwise by their JSON text; for example, with 3
                    // cached and 3 new items where only the second differs, the loop stops at
                    // index 1 and the list is rebuilt.
                    if (JsonUtil.toJson(recommendList!![i])!=JsonUtil.toJson(bean.data!![i])){
                        isSame=false
                        break
                    }
                }
            }
         if(!isSame){
             recommendList = bean.data
             // The JSON is only saved when the content changed, so the stored copy follows the
             // last list that was shown.
             buildRecommendItems()
             context?.also { cx ->
                 JsonUtil.toJson(recommendList)?.let { json ->
                     val key = StringBuilder().append(HomeHotFragment::class.java.simpleName).append("recommend").toString()
                     MessageUtils.savePreferenceString(cx, "context", key, "title", json, "content", key, 0, key, json)
                 }
             }
         }
     }
    }

    /**
     * Build recommendation items from recommendList and feed them into the adapter.
     * Does nothing when recommendList is null.
     */
    fun buildRecommendItems() {
        if(recommendList == null) {
            return
        }
        // Start from an empty list so earlier builds are not shown twice
        items.clear()
        // Each build creates and attaches a fresh adapter instead of updating the previous one.
        adapter2 = PlaceholderAdapter(activity!!)
        mBinding.rv.adapter = adapter2

        // Map each recommendation to an item by its style type
        for (recommend in recommendList!!) {
            // Any `styleType` other than 1–5, 7 and 8, such as 6, adds no item; for example, types
            // [1, 6, 5] give a list holder, a banner item and the footer, which is 3 items in
            // total.
            when (recommend.styleType) {
                1 -> items.add(RecommendListHolder(recommend))
                2 -> items.add(RecommendGridHolder(recommend))
                3 -> items.add(RecommendItemAlt(recommend))
                4 -> items.add(RecommendItem(recommend))
                5 -> items.add(RecommendBannerItem(recommend))
                // Type 7 receives the result of `JsonUtil.convertTo` on the recommendation, not
                // the `recommend` object itself.
                7 -> items.add(
                    RecommendGridItem(
                        JsonUtil.convertTo(recommend, Recommend::class.java)
                    )
                )
                8 -> items.add(RecommendCardStackItem(recommend))
            }
        }
        // The footer is always appended last, so even an empty `recommendList` produces one item.
        items.add(RecommendBottomHolder(StringDecoder.decodeWithSalt(getString(R.string.recommend_footer), "")))
         adapter2?.setItems(items)
    }

    /**
     * Does nothing; click handling for this screen is set up on the individual views in
     * `initListeners`.
     */
    override fun onClick(v: View) {
    }

    /**
     * Does nothing; errors are not shown, and the cached content stays on screen.
     */
    override fun onError(e: Throwable) {
    }
}
