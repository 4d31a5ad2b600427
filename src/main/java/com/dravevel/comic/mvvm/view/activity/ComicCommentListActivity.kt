/*
 * Shows one comic's header and a paged list of its comments, and lets the user post a new comment
 * once userInfo is set. The comic arrives as JSON in the launching intent. initView2 draws the
 * header, wires the adapter and view model, and asks for the first page sorted by hotness. Results
 * come back through the CommentListCallback methods onComments and onPosted. Bus events on the
 * main thread either reload the list or patch like state in place. The page and sortType fields
 * are shared by every request path: tab switches, refresh, posting and code 103 reset to page one,
 * while load-more only advances the counter.
 */
package com.dravevel.comic.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.fenneLin.R
import com.dravevel.comic.mvvm.model.bean.Comic
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.dravevel.comic.mvvm.model.bean.comment.Comment
import com.dravevel.comic.mvvm.model.bean.comment.CommentList
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper
import app.util.JsonUtil
import app.util.UIUtils as StatusBarUtils
import app.ui.widget.tag.TagItem as CategoryTag
import app.ui.event.ErrorEvent
import app.ad.store.AdStore
import app.ui.binding2.BookDetailBinding3
import app.viewmodel.CommentViewModel2
import app.callback.CommentListCallback
import app.callback.PlayerCallback
import app.adapter.CommentAdapter
import app.ad.LoginAuthHelper
import app.ad.StringDecoder
import app.ad.ToastUtils
import ui.keyboard.KeyboardVisibilityDetector
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ComicCommentListActivity : BaseActivity<BookDetailBinding3>(), CommentListCallback {
    /**
     * The ordering sent with every comment request. initView2 sets it to 2 before the first load,
     * and selectTab reloads only when it changes.
     */
    private var sortType = 0
    private var comic: Comic? = null
    /**
     * The one-based page of the latest request. onComments reads it to choose between replacing
     * and appending rows, so it must be set before the request it describes is sent.
     */
    private var page = 0
    /**
     * Assigned once in initView2 from CommentViewModel2. Every method that sends or posts
     * dereferences it, so none of them may run before initView2.
     */
    private lateinit var commentListViewModel: PlayerCallback
    /**
     * Keeps the last posted text so onPosted can put it back into the input when the reply is not
     * a success.
     */
    private var commentText: String? = null
    private  var commentAdapter: CommentAdapter? = null
    /**
     * Written by the keyboard listener in initData and read by the touch listener, which uses it
     * to decide whether a tap should close the keyboard and be consumed.
     */
    private var keyboardShowing = false
    /**
     * Null until the shared user live data delivers a value. While it is null, the send button
     * opens the login dialog instead of posting.
     */
    private var userInfo: UserInfo? = null

    /**
     * Handles clicks from the back button, the two sort tabs and the send button, because initData
     * registers this activity as the listener on each of those views.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_a -> finish()
            R.id.frame_b -> selectTab(1)
            R.id.frame_c -> selectTab(2)
            R.id.text_e -> {
                if (userInfo != null) {
                    commentText = binding.etComment.text.toString().trim()
                    // The text is trimmed first, so input made only of spaces counts as empty and
                    // shows the toast instead of posting.
                    if ("" != commentText) {
                        commentListViewModel.onEvent(comic?.id!!, null, commentText!!)
                        // The field is cleared before the reply arrives, which is why commentText
                        // is kept for onPosted to restore.
                        binding.etComment.setText("")
                        val view = binding.etComment
                        val input = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (input.isActive) {
                            input.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    } else {
                        ToastUtils.show(getString(com.dravevel.comic.R.string.comic_comment_list_toast)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
                    }
                } else {
                    LoginAuthHelper.INSTANCE.showLoginDialog(getActivity())
                }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        // Runs on the main thread because it touches the adapter and views. Code 103 reloads from
        // page one, while like changes are applied to the matching row locally without a new
        // request.
        when (event.code) {
            103 -> loadComments()
            // 126: a comment was liked, 127: its like was taken back
            126 -> {
                // event.data is cast to String and looked up in the adapter. If the adapter is
                // null or the index is below zero, getCommentAt returns null and nothing changes.
                val index = commentAdapter?.indexOfComment(event.data as String)
                val commentAt = if (index != null) getCommentAt(index) else null
                if (commentAt != null) {
                    commentAt.setLike(1)
                    commentAt.likeCount = commentAt.likeCount + 1
                    this.commentAdapter?.notifyItemChanged(index!!)
                }
            }
            127 -> {
                val index = commentAdapter?.indexOfComment(event.data as String)
                val commentAt2 = if (index != null) getCommentAt(index) else null
                if (commentAt2 != null) {
                    commentAt2.setLike(0)
                    // The count is clamped so it cannot drop below zero. For example, a count of 0
                    // becomes max(-1, 0) = 0.
                    commentAt2.likeCount = max(commentAt2.likeCount - 1, 0)
                    // Only this one row is rebound, and since initView2 removes the item animator
                    // the rebind is not animated.
                    this.commentAdapter?.notifyItemChanged(index!!)
                }
            }
            else -> {
            }
        }
    }

    /**
     * A 200 code reloads from page one so the new comment appears. Any other code puts the text
     * back in the field, moves the cursor to its end and shows the server message.
     */
    override fun onPosted(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtils.showToast(this.activity, getString(com.dravevel.comic.R.string.comic_comment_list_toast_2)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
            loadComments()
            return
        }
        binding.etComment.setText(commentText)
        binding.etComment.setSelection(commentText!!.length)
        ToastUtils.show(bean.msg)
    }

    override fun createBinding(): BookDetailBinding3 {
        return BookDetailBinding3.inflate(layoutInflater)
    }

    override fun onError2(e: Throwable) {}

    override fun initView2() {
        // Keeps userInfo and the adapter's copy in step with the shared user data. A Bean with
        // null data clears both.
        AdStore.userInfoLive.observe(this, object : Observer<Bean<*>> {
             override fun onChanged(value: Bean<*>) {
                userInfo = value.data as UserInfo?
                commentAdapter?.userInfo = userInfo
            }
        })
        binding.fl.setPadding(0, StatusBarUtils.getStatusBarHeight(this.activity), 0, 0)
        // The minimum height is 57 dp plus the status bar. With density 3 and a 72 px bar that is
        // 171 + 72 = 243 px.
        binding.cl.minimumHeight = (this.activity.resources.displayMetrics.density * 57.0f).toInt() + StatusBarUtils.getStatusBarHeight(
            this.activity
        )
        // Header content is pushed down by 70 dp plus the status bar, which is 13 dp more than the
        // minimum height above.
        binding.cl.setPadding(
            0,
            (70.0f * this.activity.resources.displayMetrics.density).toInt() + StatusBarUtils.getStatusBarHeight(
                this.activity
            ), 0, 0
        )
        val extras2 = getIntent().extras
        // Without a "comic" extra nothing is drawn and comic stays null, so loadComments never
        // sends a request.
        if (extras2 != null) {
            val string2 = extras2.getString("comic")
            if (string2 != null) {
                comic = JsonUtil.fromJson(string2, Comic::class.java)
                Glide.with(this.activity).load(comic?.gethThumb())
                    .transform(RoundedCorners((5 * this.activity.resources.displayMetrics.density).toInt()))
                    .into(binding.ivCover)
                binding.tvTitle.text = comic?.title
                binding.tvTopName.text = comic?.title
                val categories = comic?.categories
                if (categories != null) {
                    val arrayList: MutableList<CategoryTag> = ArrayList()
                    for (i in categories.indices) {
                        val tagBean = CategoryTag(categories[i])
                        tagBean.backgroundRes = com.dravevel.comic.R.drawable.tag_bg_category
                        tagBean.textColor = ContextCompat.getColor(this.activity, com.dravevel.comic.R.color.text_on_accent)
                        arrayList.add(tagBean)
                    }
                    binding.tagView.setTags(arrayList)
                }
                // Heat is capped for display, so a heat of 1234567 shows as 999999.
                binding.tvHeat.text =
                    "热度：" + comic?.let { min(it.heat, 999999) }
                binding.tvDesc.text = comic?.describe
            }
        }
        commentAdapter = CommentAdapter(this.activity)
        binding.rv.layoutManager =
            LinearLayoutManager(this.activity)
        binding.rv.adapter = commentAdapter
        binding.rv.itemAnimator = null
        commentListViewModel = ViewModelHelper.getViewModel(
            this, CommentViewModel2::class.java
        )
        // selectTab is not called here, so no tab styling changes for this first load.
        sortType = 2
        loadComments()
    }

    // 1: newest comments first, 2: hottest comments first
    private fun selectTab(i: Int) {
        // Tapping the active tab does nothing. Otherwise the chosen tab gets the selected colour,
        // 19 sp bold text and its indicator, and the other tab returns to 17 sp normal text with
        // its indicator hidden.
        if (sortType != i) {
            when (i) {
                1 -> {
                    binding.tvHot.setTextColor(
                        ContextCompat.getColor(
                            this.activity,
                            com.dravevel.comic.R.color.tab_unselected
                        )
                    )
                    binding.tvHot.textSize = 17.0f
                    binding.tvHot.setTypeface(Typeface.defaultFromStyle(0))
                    binding.ivHot.visibility = View.GONE
                    binding.tvNew.setTextColor(
                        ContextCompat.getColor(
                            this.activity,
                            com.dravevel.comic.R.color.tab_selected
                        )
                    )
                    binding.tvNew.textSize = 19.0f
                    binding.tvNew.setTypeface(Typeface.defaultFromStyle(1))
                    binding.ivNew.visibility = View.VISIBLE
                }
                2 -> {
                    binding.tvHot.setTextColor(
                        ContextCompat.getColor(
                            this.activity,
                            com.dravevel.comic.R.color.tab_selected
                        )
                    )
                    binding.tvHot.textSize = 19.0f
                    binding.tvHot.setTypeface(Typeface.defaultFromStyle(1))
                    binding.ivHot.visibility = View.VISIBLE
                    binding.tvNew.setTextColor(
                        ContextCompat.getColor(
                            this.activity,
                            com.dravevel.comic.R.color.tab_unselected
                        )
                    )
                    binding.tvNew.textSize = 17.0f
                    binding.tvNew.setTypeface(Typeface.defaultFromStyle(0))
                    binding.ivNew.visibility = View.GONE
                }
                else -> {}
            }
            sortType = i
            // The adapter is emptied before the request so rows in the old ordering do not stay
            // under the new tab while it loads.
            commentAdapter?.clear()
            loadComments()
        }
    }

    private fun loadComments() {
        // Every fresh load resets to page 1 and asks for 30 items. With no comic or no id it sends
        // nothing, although page is still reset.
        page = 1
        if (comic != null && comic!!.id != null) {
            commentListViewModel!!.onProgress(
                comic!!.id,
                sortType,
                page,
                30
            )
        }
    }

    /**
     * Reads the row at index as a CommentList and returns its comment. A negative index, a null
     * adapter or a null row gives null.
     */
    private fun getCommentAt(index: Int): Comment? {
        var comment: Comment? = null
        if (index >= 0) {
            val commentList = commentAdapter?.data?.get(index) as CommentList?
            if (commentList != null) {
                comment = commentList.comment
            }
        }
        return comment
    }

    override fun onComments(bean: Bean<List<CommentList>?>) {
        // Page 1 replaces the rows and later pages append. A null or empty page 1 clears the list
        // and shows the empty-state view, an empty later page changes nothing, and non-200 codes
        // are ignored.
        if (bean.code == 200) {
            if (bean.data != null && bean.data!!.size > 0) {
                if (page == 1) {
                    commentAdapter?.setData(bean.data!!)
                } else {
                    commentAdapter?.addData(bean.data!!)
                }
                binding.llCommentNull.visibility = View.GONE
                return
            }
            if (page == 1) {
                commentAdapter?.clear()
                binding.llCommentNull.visibility = View.VISIBLE
            }
        }
    }

    override fun onDeleted(bean: Bean<Any>) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        binding.imageA.setOnClickListener(this)
        binding.abl.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, totalScrollRange: Int) {
                // The header fades over the first third of the app bar height. With a 900 px bar,
                // offset -150 gives alpha 1 - 150/300 = 0.5, and offset -300 reaches 0.
                val alpha = 1.0f - abs(totalScrollRange * 1.0f) / (binding.abl.height / 3.0f)
                binding.cl.alpha = alpha
                // The double subtraction reduces to the offset divided by half the bar height, so
                // the top title fades in as the header fades out. For example, offset -150 on a
                // 900 px bar gives 150/450 ≈ 0.33.
                binding.tvTopName.alpha =
                    1.0f - (1.0f - abs(totalScrollRange * 1.0f) / (binding.abl.height / 2.0f))
                // The cover and the backdrop view are shifted by half the offset, so offset -200
                // gives translationY -100.
                binding.ivCover.translationY =
                    totalScrollRange.toFloat() / 2.0f
                binding.vTop.translationY =
                    totalScrollRange.toFloat() / 2.0f
            }
        })
        binding.frameB.setOnClickListener(this)
        binding.frameC.setOnClickListener(this)
        binding.springLayout.setRefreshEnabled(true)
        binding.springLayout.setLoadMoreEnabled(true)
        binding.springLayout.setOnRefreshLoadMoreListener(object :
            SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                loadComments()
            }

            override fun onLoadMore() {
                // Load-more only advances the counter and requests the next page, and onComments
                // then appends because page is above 1.
                page++
                if (comic != null && comic!!.id != null) {
                    commentListViewModel!!.onProgress(
                        comic!!.id,
                        sortType,
                        page,
                        30
                    )
                }
            }
        })
        binding.rl.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                // A touch-down (action 0) while the keyboard is up only hides the keyboard and
                // returns true, so the tap does not also reach the view. All other touches return
                // false and pass through.
                if (motionEvent.action == 0 && keyboardShowing) {
                    val input =
                        binding.etComment.context.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                    if (input.isActive) {
                        input.hideSoftInputFromWindow(
                            binding.etComment.windowToken,
                            0
                        )
                    }
                    return true
                }
                return false
            }
        })
        // The overlay viewA fades in and out with the keyboard, and keyboardShowing mirrors the
        // keyboard state for the touch listener above.
        KeyboardVisibilityDetector(
            this.activity,
            binding.rl
        ).addListener(object : KeyboardVisibilityDetector.KeyboardListener {
                override fun onKeyboardClosed() {
                    binding.viewA.animate().alpha(0.0f).start()
                    keyboardShowing = false
                }

                override fun onKeyboardOpened(i: Int) {
                    binding.viewA.animate().alpha(1.0f).start()
                    keyboardShowing = true
                }
            })
        binding.textE.setOnClickListener(this)
    }
}
