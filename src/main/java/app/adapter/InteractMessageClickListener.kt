/*
 * Handles a click on an interaction message row. If the message is unread, it asks
 * adapter.contentHelper to mark it read. On a 200 response it sets isRead to 1, hides the unread
 * dot and reports the adapter's remaining unread count to clickListener. Whatever the read state
 * or network result, it then opens ComicCommentDetailsActivity for the message's comment and
 * reply.
 */
package app.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import app.ui.event.ErrorEvent
import app.track.ClickTracker
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.binding2.RoundCoverItemBinding
import app.util.ActivityStack
import com.dravevel.comic.mvvm.model.bean.message.InteractMessage
import com.dravevel.comic.mvvm.view.activity.ComicCommentDetailsActivity
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class InteractMessageClickListener(
    private val adapter: InteractMessageAdapter,
    private val message: InteractMessage,
    private val binding: RoundCoverItemBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClickTracker.track(view)

        // Only a value of 1 counts as read; a message already marked read sends no request.
        if (message.isRead != 1) {
            val context = adapter.context
            val presenter = adapter.contentHelper.markRead(message.id)
            val subscriber = object : ResultObserver<Bean<Any>>() {
                override fun onNext(t: Bean<Any>) {
                    if (t.code == 200) {
                        message.isRead = 1
                        binding.vUnread.visibility = View.GONE
                        val listener = adapter.clickListener
                        // The count is taken over all of the adapter's data after this message was
                        // flipped. For example, three unread messages before the click report 2.
                        listener?.onMessageClick(adapter.data.count { it.isRead != 1 })
                    }
                }

                override fun onError(e: Throwable) {
                }
            }
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isAvailable) {
                presenter.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ObserverAdapter(subscriber))
            } else {
                // Without a network the message stays unread, its dot stays visible and the
                // no-network event is posted.
                subscriber.onError(Throwable())
                EventBus.getDefault().post(ErrorEvent(99, null))
            }
        }

        // Runs immediately and does not wait for the mark-read result, which arrives later on the
        // main thread.
        val args = Bundle()
        args.putString("commentId", message.commentId)
        args.putString("replyId", message.replyId)
        ActivityStack.startActivity(ComicCommentDetailsActivity::class.java, args)
    }
}
