/*
 * Renders one reply row in a comment-details list and handles its like toggle. bindData clears
 * earlier click listeners, then fills the avatar, name, VIP badge, relative time, like icon and
 * count from the Reply. It also installs a footer listener that asks the ActionGate whether to
 * proceed, vibrates for 20 ms and sends a like or unlike request on an IO thread. The Reply and
 * views change on the main thread only when the response code is 200. Without an active network it
 * posts error code 99 through EventBus instead, and row taps are forwarded to actionListener with
 * the adapter position.
 */
package app.comment.reply

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.api.CommentService
import app.ui.base.ResultObserver
import app.comment.reply.CommentDetailsHolder.ActionGate
import com.bumptech.glide.Glide
import app.track.ClickTracker
import app.ui.base.ObserverAdapter
import app.ui.base.RecommendItemBase
import app.ui.binding2.ItemBookBinding
import app.ui.event.ErrorEvent
import app.util.TimeUtil
import com.dravevel.comic.mvvm.model.bean.comment.Reply
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import com.dravevel.comic.R
import android.text.Spanned

class ReplyViewHolder(data: Reply, layoutId: Int = R.layout.item_comic_comment_details_reply) : RecommendItemBase<Reply>(data) {

    /**
     * Each holder creates its own CommentService, and its commentApi supplies the like request.
     */
    val repository = CommentService()
    /**
     * While this gate is null, footer taps are tracked but send nothing.
     */
    var listener: ActionGate? = null
    /**
     * Starts from the constructor argument and can be reassigned; getLayoutId returns whatever it
     * holds at that moment.
     */
    @JvmField
    var layoutId: Int = layoutId

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun bindView(view: View): ViewBinding {
        return ItemBookBinding.bind(view)
    }

    override fun bindData() {
        val binding = this.binding as ItemBookBinding
        // Both listeners are cleared first, so a recycled view whose data is null keeps no handler
        // bound to an earlier reply.
        binding.footer.setOnClickListener(null)
        binding.root.setOnClickListener(null)
        val replyData = data
        if (replyData != null) {
            val builder = Glide.with(context).load(replyData.fromAvatar)
            // default avatar while loading
            builder.placeholder(R.mipmap.icon_placeholder_head)
            builder.into(binding.avatar)
            binding.tvNickName.text = replyData.fromName
            // Any level above 1 shows a badge: level 5 gets the svip plate, and every other level
            // above 1 gets the vip plate.
            if (replyData.level > 1) {
                if (replyData.level == 5) {
                    binding.ivVip.setImageResource(R.mipmap.icon_nameplate_svip)
                } else {
                    binding.ivVip.setImageResource(R.mipmap.icon_nameplate_vip)
                }
                binding.ivVip.visibility = View.VISIBLE
            } else {
                binding.ivVip.visibility = View.GONE
            }
            binding.tvTime.text = TimeUtil.instance.formatRelativeTime(replyData.replyTime)
            if (replyData.isLike == 1) {
                binding.ivLike.setImageResource(R.mipmap.icon_comic_comment_liked)
            } else {
                binding.ivLike.setImageResource(R.mipmap.icon_comic_comment_unliked)
            }
            binding.tvLikeCount.text = replyData.likeCount.toString()
            binding.footer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ClickTracker.track(view)
                    val usr = listener
                    if (usr != null && usr.canProceed()) {
                        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (vibrator.hasVibrator()) {
                            // API 26 and later use a 20 ms one-shot VibrationEffect at default
                            // amplitude, while older versions use vibrate(long) with the same
                            // duration.
                            if (Build.VERSION.SDK_INT >= 26) {
                                vibrator.vibrate(VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE))
                            } else {
                                vibrator.vibrate(20L)
                            }
                        }
                        // The request asks for the opposite of the current state: isLike 1 sends
                        // false (unlike), and any other value sends true.
                        val isLikeRequest = replyData.isLike != 1
                        val apiCall = repository.commentApi.likeReply(replyData.id!!, isLikeRequest)
                        val observer = object : ResultObserver<Bean<Any>>() {
                            override fun onError(e: Throwable) {
                                // failures leave the like state unchanged
                            }

                            override fun onSuccess(bean: Bean<Any>) {
                                // Only code 200 changes the model and icons, so other codes and
                                // errors leave the previous state on screen.
                                if (bean.code == 200) {
                                    if (isLikeRequest) {
                                        replyData.isLike = 1
                                        binding.ivLike.setImageResource(R.mipmap.icon_comic_comment_liked)
                                        replyData.likeCount += 1
                                        // The shown count is capped while the stored count is not;
                                        // for example, stored 9999 becomes 10000 but still
                                        // displays 9999.
                                        binding.tvLikeCount.text = Math.min(replyData.likeCount, 9999).toString()
                                    } else {
                                        replyData.isLike = 0
                                        binding.ivLike.setImageResource(R.mipmap.icon_comic_comment_unliked)
                                        replyData.likeCount -= 1
                                        // Unliking clamps at zero, so a stale count of 0 stays 0
                                        // rather than going to -1.
                                        if (replyData.likeCount < 0) {
                                            replyData.likeCount = 0
                                        }
                                        binding.tvLikeCount.text = replyData.likeCount.toString()
                                    }
                                }
                            }
                        }
                        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = cm.getActiveNetworkInfo()
                        if (activeNetwork != null && activeNetwork.isAvailable()) {
                            // observeOn the main thread lets onSuccess touch views, and
                            // subscribeOn io keeps the network call off the UI thread.
                            apiCall.observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(ObserverAdapter(observer))
                        } else {
                            // With no usable network the observer's error path runs directly and
                            // changes nothing, and ErrorEvent 99 is posted for whichever
                            // subscriber reports it.
                            observer.onError(Throwable())
                            EventBus.getDefault().post(ErrorEvent<Any>(99, null))
                        }
                    }
                }
            })
            // The suffix is padded on both sides so indexOf matches the whole mention; for
            // example, toId "42" gives " @42 ", the text "回复 @42 ：hi", and a span from index 2 to
            // 7.
            val mentionSuffix = " @" + replyData.toId + " "
            val commentText: String
            // An empty toId shows the content alone, and the span is applied only if the suffix
            // text is actually found.
            if (replyData.toId.equals("")) {
                commentText = replyData.content!!
            } else {
                commentText = "回复$mentionSuffix：${replyData.content}"
            }
            val spannableString = SpannableString(commentText)
            val mentionIndex = commentText.indexOf(mentionSuffix)
            if (mentionIndex >= 0) {
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.comment_mention)), mentionIndex, mentionIndex + mentionSuffix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvContent.text = spannableString
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ClickTracker.track(view)
                    // The position is read at click time, so it reflects moves that happened after
                    // binding.
                    actionListener?.onItemChildClick(view, binding, replyData, viewHolder.adapterPosition)
                }
            })
        }
    }

    /**
     * Callback for taps on the whole row, receiving the binding and the Reply so the caller can
     * act on both.
     */
    interface ReplyActionListener {
        fun onItemChildClick(view: View?, binding: ItemBookBinding?, item: Reply?, position: Int)
    }

    /**
     * While this is null, row taps are only tracked.
     */
    var actionListener: ReplyActionListener? = null

}
