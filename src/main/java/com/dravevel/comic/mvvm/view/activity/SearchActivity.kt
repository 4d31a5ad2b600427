/*
 * Runs a comic search screen that switches between a history view, a paged result list and a
 * suggestion grid. A search typed into the field or picked from a history tag resets page to 1 and
 * asks searchViewModel for 30 results. onPage then picks the view state and either replaces or
 * appends the adapter data. Pull-to-refresh and load-more reuse the stored keyword, and onError2
 * rolls page back after a failed load. An empty first page makes showState ask likeViewModel for
 * suggestions, which arrive in onComics, while onBanners fills the hot grid and onResume loads the
 * ads.
 */
package com.dravevel.comic.mvvm.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.dravevel.comic.R
import com.dravevel.comic.mvvm.model.bean.AdGroup
import com.dravevel.comic.mvvm.model.bean.BannerInfo
import com.dravevel.comic.mvvm.model.bean.Comic
import com.dravevel.comic.mvvm.model.bean.Page
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.melvitix.tools.widget.tag.TagView

import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.ViewModelHelper
import app.util.ActivityStack
import app.ui.picker.DialogWrapper
import app.ui.widget.tag.TagItem as Tag
import app.ad.store.AdStore
import app.ad.store.AdStore as SplashAdConfig
import app.ui.binding2.ScrollFormBinding
import app.ui.binding2.ChapterItemBinding2
import app.ui.binding2.ButtonDialogBinding
import app.ui.binding2.CardItemBinding3
import app.callback.BannerPageCallback
import app.callback.ComicListCallback
import app.callback.RefreshCallback
import app.callback.ReadingListener
import app.viewmodel.BannerSearchViewModel
import app.viewmodel.LikeViewModel
import app.adapter.ComicGridAdapter
import app.adapter.SearchComicAdapter
import app.adapter.SearchHotAdapter
import app.ad.AdLoader
import app.ad.SuyiNativeAdListener
import app.ad.StringDecoder
import app.ad.VipUtils
import app.comic.account.DialogDismissListener
import app.comic.account.SearchNativeAdListener
import app.comic.account.SearchBannerAdListener
import app.comic.account.SearchClearListener

/**
 * Gets its data through the onPage, onBanners, onComics and onError2 overrides, and all view state
 * changes go through showState or direct visibility writes on the binding.
 */
class SearchActivity : BaseActivity<ScrollFormBinding>(), BannerPageCallback, ComicListCallback {

    /**
     * Holds the BannerSearchViewModel through its ReadingListener type; onReadingStart is called
     * once in initView and onReadingProgress(keyword, page, 30) for every search request.
     */
    lateinit var searchViewModel: ReadingListener
    /**
     * Only onRefresh is called on it, from showState when entering state 2.
     */
    lateinit var likeViewModel: RefreshCallback

    /**
     * Released and set to null in onDestroy.
     */
    var nativeAdInfo: ADSuyiNativeAdInfo? = null

    var hotAdapter: SearchHotAdapter? = null
    var searchAdapter: SearchComicAdapter? = null
    var likeAdapter: ComicGridAdapter? = null

    /**
     * Stays null until the first search, so refresh and load-more send nothing before then because
     * both go through keyword?.let.
     */
    var keyword: String? = null

    // current page of the search results
    var page = 0

    override fun createBinding(): ScrollFormBinding = ScrollFormBinding.inflate(layoutInflater)

    override fun initView() {
        setLightStatusBar(true)
        binding.apply {
            // push the content below the status bar
            val statusBarId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            frame.setPadding(0, if (statusBarId > 0) activity.resources.getDimensionPixelSize(statusBarId) else -1, 0, 0)
            // The screen opens in the history state; the result and empty states are only chosen
            // later by onPage.
            showState(STATE_HISTORY)
            searchAdapter = SearchComicAdapter(activity)
            spaceRecycler.layoutManager = LinearLayoutManager(activity)
            spaceRecycler.adapter = searchAdapter

            hotAdapter = SearchHotAdapter(activity)
            recyclerView1.layoutManager = GridLayoutManager(activity, 2)
            recyclerView1.adapter = hotAdapter

            likeAdapter = ComicGridAdapter(activity)
            recyclerView2.layoutManager = GridLayoutManager(activity, 3)
            recyclerView2.adapter = likeAdapter
            // Nested scrolling is off for the suggestion grid, so it does not start nested scrolls
            // with its parents.
            recyclerView2.isNestedScrollingEnabled = false
        }
        searchViewModel = ViewModelHelper.getViewModel(this, BannerSearchViewModel::class.java)
        searchViewModel.onReadingStart()
        likeViewModel = ViewModelHelper.getViewModel(this, LikeViewModel::class.java)
    }

    override fun initData() {
        binding.apply {
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Shows image1 only while the field holds text, e.g. typing "a" shows it and
                // deleting back to "" hides it again.
                override fun afterTextChanged(s: Editable) {
                    if (s.toString().isNotEmpty()) {
                        image1.visibility = View.VISIBLE
                    } else {
                        image1.visibility = View.GONE
                    }
                }
            })
            // Only IME_ACTION_SEARCH with non-empty text starts a search; returning false leaves
            // the action unconsumed. Typing "abc" and pressing search stores "abc", inserts it as
            // the first tag, requests page 1 with 30 items and hides the keyboard.
            etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.text.toString()
                    if (keyword != "") {
                        // The history panel is hidden at once, before the response arrives; onPage
                        // then shows either the results or the suggestions.
                        binding.ll.visibility = View.GONE
                        val tag = Tag(keyword!!,
                            ContextCompat.getColor(activity, R.color.color_search_tag), R.drawable.ic_tag)
                        // Index 0 puts the newest search at the front of the history tags.
                        tagView.addTag(0, tag)
                        page = 1
                        searchViewModel.onReadingProgress(keyword!!, page, 30)
                        val inputMethodManager = etSearch.context.getSystemService(INPUT_METHOD_SERVICE)
                            as InputMethodManager
                        if (inputMethodManager.isActive) {
                            inputMethodManager.hideSoftInputFromWindow(etSearch.windowToken, 0)
                        }
                    }
                }
                false
            }
            // Both gestures reuse the last keyword and only change which page is asked for.
            springLayout.setRefreshEnabled(true)
            springLayout.setLoadMoreEnabled(true)
            springLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
                // Restarts from page 1, and onPage replaces the adapter data for that page instead
                // of appending.
                override fun onRefresh() {
                    page = 1
                    keyword?.let {
                        searchViewModel.onReadingProgress(it, page, 30)
                    }
                }

                override fun onLoadMore() {
                    // page is advanced before the request and is rolled back in onError2 if the
                    // request fails, so the next attempt asks for the same page again.
                    page++
                    keyword?.let {
                        searchViewModel.onReadingProgress(it, page, 30)
                    }
                }
            })
            // Repeats a history search: the tag's text fills the field with the cursor moved to
            // its end, and the tag is added again at index 0 before page 1 is requested.
            tagView.setOnItemClickListener(object : TagView.OnItemClickListener {
                override fun onItemClick(v: View, tag: Tag) {
                    binding.ll.visibility = View.GONE
                    keyword = tag.text
                    binding.etSearch.setText(keyword)
                    binding.etSearch.setSelection(keyword!!.length)
                    tagView.addTag(0, tag)
                    page = 1
                    searchViewModel.onReadingProgress(keyword!!, page, 30)
                    val inputMethodManager = binding.etSearch.context
                        .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    if (inputMethodManager.isActive) {
                        inputMethodManager.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                    }
                }
            })
            // Opens ComicDetailsActivity with the tapped comic's id stored under the key "id".
            searchAdapter?.onItemClickListener = object : BaseListAdapter.OnItemClickListener<Any, Any> {
                override fun onItemClick(
                    parent: View,
                    binding: Any,
                    model: Any,
                    position: Int
                ) {
                    binding as CardItemBinding3
                    val comic: Comic = model as Comic
                    val bundle = Bundle()
                    bundle.putString("id", comic.id)
                    ActivityStack.startActivity(
                        ComicDetailsActivity::class.java,
                        bundle
                    )
                }
            }
            // Same navigation as the result list, for the suggested comics grid.
            likeAdapter?.onItemClickListener = object : BaseListAdapter.OnItemClickListener<Any, Any> {
                override fun onItemClick(
                    parent: View,
                    binding: Any,
                    model: Any,
                    position: Int
                ) {
                    binding as ChapterItemBinding2
                    val comic: Comic = model as Comic
                    val bundle = Bundle()
                    bundle.putString("id", comic.id)
                    ActivityStack.startActivity(
                        ComicDetailsActivity::class.java,
                        bundle
                    )
                }
            }
            // Passing the activity as listener routes these three clicks into onClick.
            image1.setOnClickListener(this@SearchActivity)
            titleText.setOnClickListener(this@SearchActivity)
            image2.setOnClickListener(this@SearchActivity)
        }
    }

    override fun onClick(v: View) {
        binding.apply {
            when (v.id) {
                // Empties the field, returns to the history state and then focuses the field and
                // shows the keyboard for a new query.
                R.id.ivSearchClear -> {
                    etSearch.setText("")
                    showState(STATE_HISTORY)
                    etSearch.context.getSystemService(INPUT_METHOD_SERVICE).let {
                        (it as InputMethodManager).apply {
                            etSearch.requestFocus()
                            showSoftInput(etSearch, 0)
                        }
                    }
                }
                R.id.image2 -> {
                    // Builds a centered confirmation dialog: secondButton gets a
                    // SearchClearListener bound to this activity and the dialog, and firstButton
                    // only dismisses it.
                    val view = ButtonDialogBinding.inflate(layoutInflater)
                    // The tip text is run through StringDecoder.decodeWithSalt, and an empty
                    // string is shown if the decoder yields null.
                    view.tvContent.text = getString(R.string.label_tips)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
                    val wrapper = DialogWrapper(activity, view.root, Gravity.CENTER)
                    wrapper.create()
                    view.secondButton.setOnClickListener(SearchClearListener(this@SearchActivity, wrapper))
                    view.firstButton.setOnClickListener(DialogDismissListener(wrapper))
                    wrapper.show()
                }
                // Tapping the title closes the screen.
                R.id.titleText -> finish()
                else -> {}
            }
        }
    }

    /**
     * Runs on every resume, so a new native ad request is made each time the branch below is
     * taken; otherwise the ad container llAd is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (VipUtils.isVip()) {
            binding.apply {
                // The ad width is the screen width minus 20dp in pixels, e.g. 1080 minus 20 × 3.0
                // = 1020 on a density of 3.0, with height passed as 0.
                val extraParams = ADSuyiExtraParams.Builder()
                    .adSize(ADSuyiAdSize(AdStore.screenWidth - (20 * activity.resources.displayMetrics.density)
                        .toInt(), 0))
                    .nativeAdPlayWithMute(false)
                    .build()
                val adSuyiNativeAd = ADSuyiNativeAd(activity)
                adSuyiNativeAd.setLocalExtraParams(extraParams)
                adSuyiNativeAd.setListener(SuyiNativeAdListener(SearchBannerAdListener(this@SearchActivity),
                    AdGroup(null, null), true, llAd))
                adSuyiNativeAd.loadAd("YOUR_ADSUYI_NATIVE_POS_ID")
                // splashLoaded lives in AdStore, so the flag survives this activity; it is set
                // right after the request whatever its outcome, so a failed load is not retried
                // while the flag stays true.
                SplashAdConfig.apply {
                    // the interstitial ad is requested only once
                    if (splashLoaded["interstitialAdBySearch"] != true) {
                        val listener = SearchNativeAdListener(this@SearchActivity)
                        val scene = KsScene.Builder(7411000633L).adNum(1).build()
                        // The KsAdSDK load manager is created on first use and cached in AdLoader
                        // for later requests.
                        if (AdLoader.loadManager == null) {
                            AdLoader.loadManager = KsAdSDK.getLoadManager()
                        }
                        AdLoader.loadManager?.loadNativeAd(scene, listener)
                        splashLoaded["interstitialAdBySearch"] = true
                    }
                }
            }
        } else {
            binding.llAd.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing after super.onDestroy and then clearing the field lets the ad info be freed
        // along with the activity.
        nativeAdInfo?.release()
        nativeAdInfo = null
    }

    /**
     * Keeps exactly one of ll, springLayout and scrollView visible for states 0, 1 and 2; any
     * other value changes nothing.
     */
    fun showState(state: Int) {
        binding.apply {
            when (state) {
                STATE_HISTORY -> {
                    ll.visibility = View.VISIBLE
                    springLayout.visibility = View.GONE
                    scrollView.visibility = View.GONE
                    // The history section appears only when tagView already holds at least one
                    // tag.
                    section1.visibility =
                        if (tagView.tags != null && tagView.tags.isNotEmpty()) View.VISIBLE else View.GONE
                }
                // search results
                1 -> {
                    ll.visibility = View.GONE
                    springLayout.visibility = View.VISIBLE
                    scrollView.visibility = View.GONE
                }
                // nothing found: show suggested comics instead
                2 -> {
                    ll.visibility = View.GONE
                    springLayout.visibility = View.GONE
                    scrollView.visibility = View.VISIBLE
                    // Entering the empty-result state always triggers a fresh request for
                    // suggested comics, which onComics fills into recyclerView2.
                    likeViewModel.onRefresh()
                }
            }
        }
    }

    /**
     * Ignores any response whose code is not 200 or whose list is null, and page is not rolled
     * back then. Page 1 picks state 1 or 2 from the list size and replaces the data; later pages
     * only append non-empty lists. If page 3 returns no items, nothing is added and page stays 3,
     * so the next load-more asks for page 4.
     */
    override fun onPage(bean: Bean<Page>) {
        if (bean.code == 200) {
            bean.data?.list?.let {
                if (page == 1) {
                    showState(if (bean.data?.list?.size!! > 0) 1 else 2)
                    if (bean.data?.list?.size!! > 0) {
                        // The adapter gets the current keyword together with the new first page.
                        searchAdapter?.keyword = keyword
                        searchAdapter?.setData(bean.data?.list!!)
                    }
                } else if (bean.data?.list?.size!! > 0) {
                    searchAdapter?.addData(bean.data?.list!!)
                }
            }
        }
    }

    /**
     * Fills the hot grid and reveals section2 only on a 200 response with data; failures leave the
     * section as it was.
     */
    override fun onBanners(bean: Bean<List<BannerInfo>>) {
        if (bean.code == 200 && bean.data != null) {
            hotAdapter?.setData(bean.data!!)
            binding.apply {
                section2.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Suggestions requested from showState(2) land here and reveal section3 under the same 200 and
     * non-null rule.
     */
    override fun onComics(bean: Bean<List<Comic>>) {
        if (bean.code == 200 && bean.data != null) {
            likeAdapter?.setData(bean.data!!)
            binding.apply {
                section3.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Undoes the increment from onLoadMore, e.g. a failed request for page 3 sets page back to 2.
     * A failed first-page request leaves page at 1 because it never drops below 1.
     */
    override fun onError2(t: Throwable) {
        if (page > 1) {
            page--
        }
    }

    companion object {
        /**
         * Only the history state has a name; states 1 and 2 are written as plain numbers in
         * showState and onPage.
         */
        const val STATE_HISTORY = 0
    }
}
