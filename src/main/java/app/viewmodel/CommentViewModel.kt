/*
 * Sends a comment for a book chapter through the model and forwards the reply to the view.
 * onResult builds the request and checks connectivity before subscribing. createModel must run
 * before onResult, because it creates the sendComment LiveData, registers an observer that passes
 * each value to view.onResult, and returns the CommentService that model points to.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.CommentService
import app.callback.CommentApi
import app.callback.ObjectCallback
import app.callback.TripleCallback
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CommentViewModel : BaseViewModel<ObjectCallback?, CommentApi?>(), TripleCallback {
    lateinit var sendComment: EmptyLiveData<Bean<Any>>

    /**
     * 发送评论
     */
    override fun onResult(bookId: String, chapterId: String, content: String) {
        val context = context!!
        val observable = model!!.postReply(bookId, chapterId, content)
        val observer = object : ResultObserver<Bean<Any>>() {
            override fun onResult(t: Bean<Any>) {
                // setValue must run on the main thread. The observeOn call in the online branch
                // provides that thread, and the owner-bound observer then relays the value to the
                // view.
                sendComment.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError2(e)
            }
        }
        // 有网络时请求，否则直接回调错误并发送无网络事件
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(observer))
        } else {
            // Offline, no request is made and the error reaches the view synchronously on the
            // calling thread. The ErrorEvent goes to every subscriber of the default EventBus.
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun createModel(): BaseModel {
        sendComment = EmptyLiveData<Bean<Any>>()
        val observer = Observer<Bean<Any>> { o ->
            if (view != null) view!!.onResult(o)
        }
        // With no owner, nothing observes sendComment, so replies are stored but never reach the
        // view.
        owner?.let { sendComment.observe(it, observer) }
        return CommentService()
    }
}
