/*
 * Handles a click on a system message row. If the message is unread, it asks adapter.measurer to
 * mark it read. On a 200 response it sets isRead to 1, hides the unread dot and reports the
 * remaining unread count to adapter.listener. It then always opens MessageDetailsActivity, passing
 * the whole message as JSON.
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
import app.util.JsonUtil
import com.dravevel.comic.mvvm.model.bean.message.SystemMessage
import com.dravevel.comic.mvvm.view.activity.MessageDetailsActivity
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class SystemMessageClickListener(
    private val adapter: SystemMessageAdapter,
    private val message: SystemMessage,
    private val binding: RoundCoverItemBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ClickTracker.track(view)

        // Only isRead == 1 skips the request; any other value is treated as unread.
        if (message.isRead != 1) {
            val context = adapter.context
            val presenter = adapter.measurer.markRead(message.id)
            val subscriber = object : ResultObserver<Bean<Any>>() {
                override fun onNext(bean: Bean<Any>) {
                    if (bean.code == 200) {
                        message.isRead = 1
                        binding.vUnread.visibility = View.GONE
                        val listener = adapter.listener
                        // Every item in the adapter data is cast to SystemMessage, so an item of
                        // any other type would throw here. With four unread messages before the
                        // click, this reports 3.
                        listener?.onItemClick(adapter.data.count { (it as SystemMessage).isRead != 1 })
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
                // Offline: no request is sent, the message keeps its unread state and the
                // no-network event is posted.
                subscriber.onError(Throwable())
                EventBus.getDefault().post(ErrorEvent(99, null))
            }
        }

        val args = Bundle()
        // The message is serialized before onNext can run on the main thread, so the JSON still
        // carries the isRead value from before the click.
        args.putString("data", JsonUtil.toJson(message))
        ActivityStack.startActivity(MessageDetailsActivity::class.java, args)
    }
}
