/*
 * Renders one CommentDetails entry into an ItemTaggedBookBinding: the comment's author, badge,
 * time, source chapter and text, then the related book's cover, title, like state, tags and
 * description. The base class supplies the data, binding and context. getLayoutId and bind tell it
 * which layout to use and how to wrap the view, and bindData fills the views. Tapping the like
 * icon passes through the optional ActionGate and vibrates. When a network is available, it then
 * sends one of two ShelfService requests, chosen by the book's current like state, and on a 200
 * reply shows a toast and posts an ErrorEvent. Tapping the content area opens ComicDetailsActivity
 * with the book id.
 */
package app.comment.reply

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.VibrationEffect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.dravevel.comic.mvvm.model.bean.comment.Book
import com.dravevel.comic.mvvm.model.bean.comment.Comment
import com.dravevel.comic.mvvm.model.bean.comment.CommentDetails
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity
import com.melvitix.tools.bean.Bean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import app.track.ClickTracker
import app.ui.binding2.ItemTaggedBookBinding
import app.api.ShelfService
import app.ad.StringDecoder
import app.ad.ToastUtils
import com.bumptech.glide.Glide
import app.ui.base.ObserverAdapter
import app.ui.base.RecommendItemBase
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import app.util.ActivityStack
import app.util.TimeUtil
import app.ui.widget.tag.TagItem
import com.dravevel.comic.R

/**
 * Item showing a comment's details together with the book it belongs to.
 */

class CommentDetailsHolder constructor(commentDetails: CommentDetails, layoutId: Int = R.layout.item_comic_comment_details_content) : RecommendItemBase<CommentDetails>(commentDetails) {

    /**
     * Set from the constructor argument in init, which defaults to the comment-details content
     * layout, and returned by getLayoutId.
     */
    @JvmField
    var layoutId: Int = 0
    /**
     * One ShelfService per holder, used only by the like-icon click handler.
     */
    @JvmField
    val repository = ShelfService()
    /**
     * Optional gate checked on each like-icon tap; while it is null, a tap does nothing beyond
     * click tracking.
     */
    @JvmField
    var listener: ActionGate? = null

    /**
     * Returning false from canProceed stops a like tap before the vibration and the request.
     */
    interface ActionGate {
        fun canProceed(): Boolean
    }

    init {
        this.layoutId = layoutId
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun bind(view: View): ViewBinding {
        val binding = ItemTaggedBookBinding.bind(view)
        return binding
    }

    /**
     * Null data leaves every view untouched, because the book section below also reads through a
     * safe call.
     */
    override fun bindData() {
        val binding = getBinding() as ItemTaggedBookBinding
        val commentDetails: CommentDetails? = data as CommentDetails?
        if (null != commentDetails) {
            val comment: Comment? = commentDetails!!.comment
            if (null != comment) {
                Glide.with(getContext()).load(comment!!.userAvatar).placeholder(R.mipmap.icon_placeholder_head).into(binding.roundCover)
                binding.tvNickName.text = comment!!.userName
                val badge = comment!!.level
                // Level 1 or below hides the nameplate; level 5 gets the svip image and every
                // other level above 1 gets the vip image, so level 3 shows vip.
                if (badge > 1) {
                    if (badge == 5) {
                        binding.ivVip.setImageResource(R.mipmap.icon_nameplate_svip)
                    } else {
                        binding.ivVip.setImageResource(R.mipmap.icon_nameplate_vip)
                    }
                    binding.ivVip.visibility = View.VISIBLE
                } else {
                    binding.ivVip.visibility = View.GONE
                }
                binding.tvTime.text = TimeUtil.formatRelativeTime(comment!!.commentTime)
                val chapterID = comment!!.chapterId
                // A null or empty chapter id leaves tvFrom with whatever text it already had.
                if (!chapterID.isNullOrEmpty()) {
                    val template = "来自："
                    val commentTitle = StringBuilder(template).append(comment!!.chapterTitle).toString()
                    val spannable = SpannableString(commentTitle)
                    // The title is appended after the prefix, so indexOf normally finds it at the
                    // prefix length, e.g. 3 for the three-character prefix; only the title part
                    // gets the colour span. A null chapterTitle leaves the text without a span.
                    val anchor: Int = comment!!.chapterTitle?.let { commentTitle.indexOf(it) } ?: -1
                    if (anchor >= 0) {
                        val foreColorSpan = ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.comment_mention))
                        val chapterTemp = comment!!.chapterTitle!!
                        // The span covers exactly the title's characters, from 3 to 3 plus the
                        // title length, and the exclusive flags keep text inserted at either edge
                        // out of the colour.
                        spannable.setSpan(foreColorSpan, anchor, anchor + chapterTemp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    binding.tvFrom.text = spannable
                }
                binding.tvContent.text = comment!!.content

            }
        }

        val book: Book? = commentDetails?.book
        if (null != book) {
            Glide.with(getContext()).load(book!!.getvThumb()).into(binding.imageB)
            binding.tvBookName.text = book!!.title
            // Only a value of exactly 1 counts as liked; any other value shows the uncollected
            // icon.
            if (book!!.isLike() == 1) {
                binding.imageA.setImageResource(R.mipmap.icon_comic_comment_collected)
            }else{
                binding.imageA.setImageResource(R.mipmap.icon_comic_comment_uncollected)
            }
            binding.imageA.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ClickTracker.track(v)
                    if (null == listener) {
                        return
                    }
                    if (!listener!!.canProceed()) {
                        return
                    }
                    val context = getContext()
                    // The cast is non-null, so a missing vibrator service would throw here before
                    // any request is made.
                    val vibrator = (context?.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator)

                    if (vibrator.hasVibrator()) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            // Gives a 20 ms pulse, where -1 is VibrationEffect.DEFAULT_AMPLITUDE;
                            // the pre-O branch uses the duration-only call for the same length.
                            vibrator.vibrate(VibrationEffect.createOneShot(20, -1))
                        } else {
                            vibrator.vibrate(20L)
                        }
                    }
                    // The like state is read at tap time, not bind time. True means the book is
                    // not yet liked and fetchChapterKey is sent, otherwise fetchChapterToken. The
                    // icon is not switched here; the outcome is only reported by toast and event.
                    val flag: Boolean = (book!!.isLike() != 1)
                    val apiObservable: Observable<Bean<String>> = if (flag) {
                        repository.fetchChapterKey(book!!.id!!)
                    } else {
                        repository.fetchChapterToken(book!!.id!!)
                    }
                    val observer: ResultObserver<Bean<String>> = object : ResultObserver<Bean<String>>() {
                        override fun onError(throwable: Throwable) {
                        }

                        override fun onNext(bean: Bean<String>) {
                            // Only code 200 gives feedback; other codes and errors, since onError
                            // is empty, produce nothing.
                            if (bean.code == 200) {
                                if (flag) {
                                    // This branch casts the context to Activity, so the holder
                                    // must be bound with an Activity context for this toast.
                                    ToastUtils.showToast(getContext() as Activity, getContext().getString(R.string.comment_details_toast_2)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
                                    // Event 108 follows a request sent while not liked and 109 one
                                    // sent while liked, both carrying the book id.
                                    EventBus.getDefault().post(ErrorEvent(108, book!!.id))
                                } else {
                                    ToastUtils.showToast(getContext().getString(R.string.comment_details_toast)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
                                    EventBus.getDefault().post(ErrorEvent(109, book!!.id))
                                }
                            }
                        }
                    }
                    // only subscribe when a network connection is available
                    val requestContext = getContext()
                    val connectivityManager = requestContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    // A null active network counts as unavailable, which posts event 99 with no id
                    // instead of subscribing.
                    if (networkInfo?.isAvailable ?: false) {
                        // The request runs on the io scheduler and its result arrives on the main
                        // thread, so the toast and the event post happen on the UI thread.
                        apiObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(observer))
                    } else {
                        EventBus.getDefault().post(ErrorEvent(99, null))
                    }

                }
            })
            // tags
            val tags: List<String>? = book!!.categories
            // Each category becomes a TagItem with the ranking tag background and secondary text
            // colour; a null list leaves the tag view unchanged.
            if (null != tags) {
                val lxt: MutableList<TagItem> = ArrayList()
                for (i in 0 until tags.size) {
                    var item = TagItem(tags!!.get(i))
                    item!!.backgroundRes = R.drawable.tag_bg_ranking
                    item!!.textColor = ContextCompat.getColor(getContext(), R.color.text_secondary)
                    lxt!!.add(item!!)
                }
                binding.tagView.setTags(lxt)
            }
            binding.tvDesc.setText(book!!.describe)
            binding.layoutContent.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ClickTracker.track(v)
                    val bundle = Bundle()
                    bundle.putString("id", book!!.id)
                    // The book id is passed under the key "id", read from the same book captured
                    // at bind time.
                    ActivityStack.skipToActivity(ComicDetailsActivity::class.java, bundle)
                }
            })
        }
    }


}
