/*
 * Shows one comment with its paged replies, and lets the user like the comment, reply to it or
 * reply to a single reply. initView reads the extras and calls viewModel.onDetails.
 * onCommentDetails builds the header row and calls loadComments. onReplies then fills the list
 * under that header, either rebuilding it for the first page or appending for later pages. Like
 * and post actions go through viewModel, and the like state is redrawn in onEvent. The userInfo
 * field, filled from AdStore.userInfoLive, acts as the login gate for every user action.
 */
package com.dravevel.comic.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.event.ErrorEvent as Event
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper
import app.ui.binding2.SearchResultBinding2
import app.ui.binding2.ItemTaggedBookBinding
import app.ui.binding2.ItemBookBinding
import app.callback.CommentCallback
import app.callback.CommentCallback2 as CommentDetailsViewModel
import app.adapter.CategoryTagLayout
import app.comment.reply.CommentDetailsHolder
import app.comment.reply.ReplyNullDelegate
import app.comment.reply.ReplyViewHolder
import app.ad.LoginAuthHelper
import app.ad.StringDecoder
import app.ad.ToastUtils
import ui.keyboard.KeyboardVisibilityDetector
import app.viewmodel.CommentViewModel3 as CommentViewModel
import app.ad.store.AdStore

import com.dravevel.comic.R
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.dravevel.comic.mvvm.model.bean.comment.CommentDetails
import com.dravevel.comic.mvvm.model.bean.comment.Reply
import com.dravevel.comic.mvvm.model.bean.comment.ReplyList
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

import kotlin.math.max
import kotlin.math.min

/**
 * Acts as the CommentCallback for viewModel, so the view model's results come back through the
 * override methods below.
 */
class ComicCommentDetailsActivity : BaseActivity<SearchResultBinding2>(), CommentCallback {
    var commentId: String? = null
    var replyId: String? = null
    lateinit var viewModel: CommentDetailsViewModel
    var commentAdapter: CategoryTagLayout? = null
    var page = 0
    /**
     * Page asked for by the last replies request; it is copied into page only when that request
     * succeeds, so a failed load-more leaves page unchanged.
     */
    private var pendingPage = startPage + 1
    var commentDetails: CommentDetails? = null
    var commentText: String? = null
    /**
     * Reply being answered; null means a post goes to the comment itself rather than to a reply.
     */
    var replyTo: Reply? = null
    /**
     * Kept in step by the KeyboardVisibilityDetector listener and read by the touch listener to
     * decide whether a tap should close the keyboard.
     */
    var keyboardVisible = false
    /**
     * Header row for the comment; onReplies puts it back at position 0 each time it rebuilds the
     * list.
     */
    var commentItem: CommentDetailsHolder? = null
    var emptyState: ReplyNullDelegate? = null
    /**
     * Adapter position of the reply named by replyId, counted from 1 because the header row sits
     * at position 0.
     */
    var replyPosition = 0
    /**
     * Null while no user data has arrived; every canProceed gate and the like and comment clicks
     * show the login dialog in that case.
     */
    var userInfo : UserInfo?=null

    override fun initView() {
        // The value is cast to Bean<UserInfo> and its data is stored, so a bean with null data
        // also counts as logged out.
        AdStore.userInfoLive.observe(this, object : Observer<Any> {
            override fun onChanged(t: Any?) {
                var userInfoBean = t as Bean<UserInfo>
                userInfo = userInfoBean.data

            }

        })
        setLightStatusBar(true)
        val activity = activity
        // Pads the top of the layout by the system status bar height; if the dimension is not
        // found, getIdentifier returns 0 and the padding falls back to -1.
        val identifierId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.fl.setPadding(
            0, if (identifierId > 0) activity.resources.getDimensionPixelSize(
                identifierId
            ) else -1, 0, 0
        )
        // With startPage 0 the first page is 1; later pages are compared with startPage + 1 to
        // tell a first load from an appended one.
        page = startPage + 1
        commentAdapter = CategoryTagLayout(activity)
        binding.rv.layoutManager = LinearLayoutManager(activity)
        binding.rv.adapter = commentAdapter
        // The view model is fetched as CommentViewModel but typed as CommentDetailsViewModel,
        // which is the alias under which its calls are made here.
        viewModel = ViewModelHelper.getViewModel(this, CommentViewModel::class.java)
        val intent = intent
        val extras = intent.extras
        // Without extras or a commentId nothing is requested, and the screen stays as inflated.
        if (extras != null) {
            commentId = extras.getString("commentId")
            replyId = extras.getString("replyId")
            if (commentId != null) {
                viewModel.onDetails(commentId!!)
            }
        }
    }

    /** 加载第一页回复 */
    fun loadComments() {
        // Replies can only be requested once the details have arrived, because the comment id is
        // read from commentDetails, not from commentId.
        if (commentDetails != null) {
            page = startPage + 1
            pendingPage = page
            // Passes replyId so the server can return the page holding that reply; 30 replies are
            // asked for per page.
            viewModel.onReplies(commentDetails?.getComment()?.getId(), replyId, page, 30);
        }
    }

    /**
     * 点赞结果
     */
    override fun onLiked(bean: Bean<Any>) {
        // Only a 200 result posts anything; the data is the new like state, and it is posted as
        // code 126 for true and 127 for false, the same codes onEvent handles.
        if (bean.code == 200) {
            if (bean.getData() as Boolean) {
                EventBus.getDefault()
                    .post(Event<Any?>(126, commentId))
            } else {
                EventBus.getDefault()
                    .post(Event<Any?>(127, commentId))
            }
        }
    }

    override fun createBinding(): SearchResultBinding2 {
        return SearchResultBinding2.inflate(layoutInflater)
    }

    override fun onError(e: Throwable) {}
    /**
     * On success, fills the header counters and the header row and starts the first replies load;
     * otherwise it shows the empty-comment layout instead of the content.
     */
    override fun onCommentDetails(bean: Bean<CommentDetails>) {
        if (bean.code == 200 && bean.getData() != null) {
            commentDetails= bean.getData();
            // Reply count is capped for display, so a count of 12000 shows as 9999.
            if (commentDetails?.getComment()!=null){
                (binding.tvReplyCount ).text =min(commentDetails?.getComment()?.getCount()!!,9999).toString()

                (if (commentDetails?.getComment()?.isLike()==1){
                    binding.ivLike.setImageResource(R.mipmap.sh_btn_like_selected)

                }else{
                    binding.ivLike.setImageResource(R.mipmap.sh_btn_like_normal)
                })


                (binding.tvLikeCount ).text =commentDetails?.getComment()?.getLikeCount().toString()


            }



            // Each time details arrive, a new header holder is made, and its gate blocks actions
            // and opens the login dialog while userInfo is null.
            commentItem = CommentDetailsHolder(commentDetails!!)
            (commentItem as CommentDetailsHolder).listener = object : CommentDetailsHolder.ActionGate {
                override fun canProceed(): Boolean {
                    var result:Boolean=true;
                    if (userInfo==null){
                        result=false
                        LoginAuthHelper.INSTANCE.showLoginDialog(getActivity())
                    }
                    return result
                }
            }
            // Empty-state row that onReplies shows under the header when the first page comes back
            // with no data.
            emptyState = ReplyNullDelegate(null, 0, 2)
            // Adds the header right away; the first successful onReplies clears the list and adds
            // it again, so it is not duplicated.
            commentAdapter?.onItemAdded(commentItem as CommentDetailsHolder)
            loadComments()
            (binding.llCommentNull ).setVisibility(View.GONE)

            (binding.ll ).setVisibility(View.VISIBLE)
        } else {
            (binding.llCommentNull ).setVisibility(View.VISIBLE)

            (binding.ll ).setVisibility(View.GONE)
        }
    }

    override fun onCommentDeleted(bean: Bean<Any>) {
        // On success, raises the shown reply count by one and reloads page 1; on failure, puts the
        // text saved by the post click back into the box with the cursor at its end.
        if (bean.code == 200) {
            ToastUtils.show(activity, getString(R.string.reply_success)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
            commentDetails?.getComment()?.setCount(commentDetails?.getComment()?.getCount()!! + 1)

            (binding.tvReplyCount ).text = min(commentDetails?.getComment()?.getCount()!!,
                    9999).toString()


            loadComments()
        } else {
            (binding.etComment ).setText(commentText)
            (binding.etComment ).setSelection(commentText!!.length)
            ToastUtils.show(bean.msg)
        }
    }

    /**
     * Only a 200 result changes anything; on any other code both page and the list stay as they
     * were.
     */
    override fun onReplies(bean: Bean<ReplyList>) {
        if (bean.code == 200) {
            // Commits the page that was asked for, so a load-more that returns 200 with page 2
            // pending moves page from 1 to 2.
            page = pendingPage
            if (bean.data != null && bean.data!!.list != null) {


                // When jumping to a reply, the page number reported by the server wins; if it is
                // not 1, the rows are appended instead of rebuilt.
                if (replyId != null) {
                    page = bean.data!!.page
                }
                // First page: clear every row, restore the header, then add the replies, so a
                // refresh never leaves stale rows.
                if (page == startPage + 1) {
                    commentAdapter?.let {
                        it.list.clear()
                        it.notifyDataSetChanged()
                    }
                    if (commentItem != null) {
                        commentAdapter?.onItemAdded(commentItem as CommentDetailsHolder)
                    }
                    val datas = ArrayList<Any?>()
                    for (i in 0 until bean.data!!.list!!.size) {
                        // The reply matching replyId at list index 2 gives replyPosition 3,
                        // because the header takes position 0.
                        if (replyId != null && replyId == bean.data!!.list!!.get(i).getId()) {
                            replyPosition = i + 1
                        }
                        val replyHolder = ReplyViewHolder(bean.data!!.list!!.get(i))
                        replyHolder.actionListener = object : ReplyViewHolder.ReplyActionListener {
                            override fun onItemChildClick(
                                view: View?,
                                itemBinding: ItemBookBinding?,
                                reply: Reply?,
                                position: Int
                            ) {
                                Log.d("replyHolder", "" + position.toString())
                                // Tapping a reply makes it the reply target, shows its author's
                                // name as the hint, focuses the input and opens the keyboard.
                                replyTo = reply
                                (binding.etComment ).setHint("@" + replyTo?.getFromName())
                                binding.etComment!!.requestFocus()
                                val imm = binding.etComment!!.context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                                ) as InputMethodManager
                                imm.showSoftInput(binding.etComment, 0)
                            }
                        }
                        // Same login gate as the header row: it returns false and opens the login
                        // dialog while userInfo is null.
                        replyHolder.listener = object : CommentDetailsHolder.ActionGate {
                            override fun canProceed(): Boolean {
                                var result: Boolean = true
                                if (userInfo==null){
                                    result=false
                                    LoginAuthHelper.INSTANCE.showLoginDialog(getActivity())
                                }
                                return result
                            }

                        }
                        datas.add(replyHolder)
                    }
                    // Holders are collected first and then added one by one, so the adapter
                    // receives them in server order after the header.
                    for (h in datas) commentAdapter?.onItemAdded(h as ReplyViewHolder)
                } else {
                    // Later pages keep the existing rows and append only the new replies.
                    val datas: ArrayList<Any?> = ArrayList()
                    for (i in 0 until bean.data!!.list!!.size) {
                        if (replyId != null && replyId == bean.data!!.list!!.get(i).getId()) {
                            replyPosition = i + 1
                        }
                        val replyHolder = ReplyViewHolder(bean.data!!.list!!.get(i))
                        replyHolder.listener = object : CommentDetailsHolder.ActionGate {
                            override fun canProceed(): Boolean {
                                var result: Boolean = true
                                if (userInfo==null){
                                    result=false
                                    LoginAuthHelper.INSTANCE.showLoginDialog(getActivity())
                                }
                                return result
                            }

                        }
                        replyHolder.actionListener = object : ReplyViewHolder.ReplyActionListener {
                            override fun onItemChildClick(
                                view: View?,
                                itemBinding: ItemBookBinding?,
                                reply: Reply?,
                                position: Int
                            ) {
                                Log.d("replyHolder", "" + position.toString())
                                replyTo = reply
                                (binding.etComment ).setHint("@" + replyTo?.getFromName())
                                binding.etComment!!.requestFocus()
                                val imm = binding.etComment!!.context.getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                                ) as InputMethodManager
                                imm.showSoftInput(binding.etComment, 0)
                            }
                        }
                        datas.add(replyHolder)
                    }
                    for (h in datas) commentAdapter?.onItemAdded(h as ReplyViewHolder)
                }
                // The jump to the target reply happens once: replyId is cleared, so later loads
                // neither scroll nor ask the server for that reply's page.
                if (replyId != null) {
                    replyId = null
                    binding.rv!!.scrollToPosition(replyPosition)
                }
            }
            // A 200 result with no data on the first page leaves only the header and the
            // empty-state row; when data is present but its list is null, nothing is changed.
            if (bean.data == null && page == startPage + 1) {
                commentAdapter?.let {
                    it.list.clear()
                    it.notifyDataSetChanged()
                }
                if (commentItem != null) {
                    commentAdapter?.onItemAdded(commentItem as CommentDetailsHolder)
                }
                if (emptyState != null) {
                    commentAdapter?.onItemAdded(emptyState as ReplyNullDelegate)
                }
            }
        }
    }

    override fun onDeleted(bean: Bean<Any>) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        binding.ivBack.setOnClickListener(this)
        // Pull-to-refresh reloads page 1 through loadComments, while load-more asks for the page
        // after the current one.
        binding.srl.setRefreshEnabled(true)
        binding.srl.setLoadMoreEnabled(true)
        binding.srl.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                loadComments()
            }

            override fun onLoadMore() {
                if (commentDetails != null) {
                    // Load-more requests the next page, which becomes current only on success, and
                    // passes no replyId so the server returns a plain page.
                    pendingPage = page + 1
                    viewModel.onReplies(commentDetails!!.getComment()?.getId(), null, pendingPage, 30)
                }
            }
        })
        binding.tvSend.setOnClickListener(this)
        binding.tvComment.setOnClickListener(this)
        binding.rl.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                var consumed = false
                // A touch-down on this view while the keyboard is open only hides the keyboard and
                // consumes the event, so the tap does not go on to the view.
                if (event.action == MotionEvent.ACTION_DOWN && keyboardVisible) {
                    val imm = binding!!.etComment.context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(binding!!.etComment.windowToken, 0)
                    }
                    consumed = true
                }
                return consumed
            }
        })
        KeyboardVisibilityDetector(activity, binding.rl)
            .addListener(object : KeyboardVisibilityDetector.KeyboardListener {
                // When the keyboard opens, linearMiddle slides back to its place; when it closes,
                // it slides down by its own height, both over 300 ms.
                override fun onKeyboardOpened(keyboardHeight: Int) {
                    binding!!.linearMiddle.animate().translationY(0f).setDuration(300).start()
                    keyboardVisible = true
                }

                override fun onKeyboardClosed() {
                    binding!!.linearMiddle.animate().translationY(binding!!.linearMiddle.getHeight().toFloat())
                        .setDuration(300).start()
                    keyboardVisible = false
                }
            })
        binding.tvPost.setOnClickListener(this)
        binding.linearFooter.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.ll_love -> {
                // Logged-out users get the login dialog and no vibration or request.
                if (userInfo==null){
                    LoginAuthHelper.INSTANCE.showLoginDialog(getActivity())
                    return
                }
                // A 20 ms buzz; VibrationEffect exists only from API 26, so older versions use the
                // plain duration call.
                val vibrator = activity?.getSystemService(VIBRATOR_SERVICE) as Vibrator
                if (vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(20)
                    }
                }
                if (commentDetails != null && commentDetails!!.getComment() != null) {
                    // Asks for the opposite of the current state: isLike 1 sends false, and any
                    // other value sends true.
                    val isLike = commentDetails!!.getComment()!!.isLike() != 1
                    if (commentId != null) {
                        viewModel.onLike(commentId!!, isLike)
                    }
                }
            }
            R.id.tv_comment -> {
                if (userInfo==null){
                    LoginAuthHelper.INSTANCE.showLoginDialog(getActivity())
                    return
                }
                // Clearing replyTo makes the next post a direct comment rather than a reply.
                replyTo = null
                (binding.etComment ).setHint(getString(R.string.comment_hint)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
                binding.etComment!!.requestFocus()
                val imm = binding!!.etComment!!.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.showSoftInput(binding.etComment, 0)
            }
            R.id.tv_post -> {
                // Saved trimmed so a whitespace-only entry counts as empty, and so
                // onCommentDeleted can restore it if the post fails.
                commentText = (binding.etComment).getText().toString().trim()
                if (commentText!!.length == 0) {
                    ToastUtils.show(getString(R.string.comment_content_empty)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
                    return
                }
                // Reply id and target user id are both null for a direct comment, and both come
                // from replyTo when answering a reply.
                viewModel.onReport(
                    commentId!!,
                    if (replyTo != null) replyTo!!.getId() else null,
                    if (replyTo != null) replyTo!!.getFromId() else null,
                    commentText!!
                )
                // The box is cleared and the keyboard hidden before any result arrives; the
                // failure branch of onCommentDeleted fills the box again.
                binding.etComment.setText("")
                val imm = binding.etComment.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow((binding.etComment).getWindowToken(), 0)
                }
            }
        }
    }

    /**
     * Runs on the main thread, so the binding can be changed directly from these branches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event<Any?>) {
        when (event.code) {
            // 评论点赞
            126 -> {
                // Code 126 marks the comment as liked and adds one to its count, capped at 9999
                // for display; the icon changes even if no comment is loaded.
                commentDetails?.getComment()?.let { comment ->
                    comment.setLike(1)
                    comment.setLikeCount(comment.getLikeCount() + 1)

                    (binding.tvLikeCount ).text =
                        min(comment.getLikeCount(), 9999).toString()
                }




                (binding.ivLike ).setImageResource(R.mipmap.sh_btn_like_selected)

            }
            // 取消评论点赞
            127 -> {
                // Code 127 clears the like and lowers the count, never below 0, so a count of 0
                // stays 0.
                commentDetails?.getComment()?.let { comment ->
                    comment.setLike(0)
                    comment.setLikeCount(
                        max(
                            comment.getLikeCount() - 1,
                            0
                        )
                    )

                    (binding.tvLikeCount ).text = comment.getLikeCount().toString()
                }

                (binding.ivLike ).setImageResource(R.mipmap.sh_btn_like_normal)

            }

            // 重新加载评论详情
            103 -> if (commentId != null) {
                viewModel.onDetails(commentId!!)
            }
            // 作品点赞
            108 -> {
                // Book like codes 108 and 109 update the book in the header data and redraw the
                // header icon through its binding, if that binding is an ItemTaggedBookBinding.
                val details = commentItem?.data as CommentDetails?
                if (details != null) {
                    details.getBook()?.setLike(1)
                    (commentItem?.getBinding() as ItemTaggedBookBinding?)?.imageB?.setImageResource(R.mipmap.sh_btn_book_like_selected)
                }
                ToastUtils.show(activity, getString(R.string.book_like_success)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")

            }
            // 取消作品点赞
            109 -> {
                val details = commentItem?.data as CommentDetails?
                if (details != null) {
                    details.getBook()?.setLike(0)
                    (commentItem?.getBinding() as ItemTaggedBookBinding?)?.imageB?.setImageResource(R.mipmap.sh_btn_book_like_normal)
                }
                ToastUtils.show(getString(R.string.book_dislike_success)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")

            }
        }
    }

    /**
     * startPage is 0, so every first-page check compares against 1.
     */
    companion object {
        const val startPage = 0
    }
}
