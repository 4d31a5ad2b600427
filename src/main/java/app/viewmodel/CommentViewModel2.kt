/*
 * Loads a book's paged comment list and posts new comments, then sends each result to the attached
 * CommentListCallback view. As a PlayerCallback, onProgress fetches comments and onEvent posts a
 * reply. Each call checks connectivity, runs its request on an IO thread, and sets a live-data
 * holder on the main thread. createModel must run before either call, because it creates the three
 * lateinit holders, links each one to a view method when an owner exists, and returns the
 * CommentService used as the model. Request failures go to view.onError2, and an offline device
 * also gets an ErrorEvent on the default EventBus.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.CommentService
import app.callback.CommentApi
import app.callback.CommentListCallback
import app.callback.PlayerCallback
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.comment.CommentList
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CommentViewModel2 : BaseViewModel<CommentListCallback, CommentApi>(), PlayerCallback {
    /**
     * 获取评论列表请求后的结果
     */
    override fun onProgress(bookId: String, page: Int, pageSize: Int, order: Int) {
        // context!! throws before the request starts if no context has been set.
        val context = context!!
        // bookId, page, pageSize and order are passed to the model's comment query unchanged.
        val flowable = model!!.fetchComments(bookId, page, pageSize, order)
        val observer: ResultObserver<Bean<List<CommentList>>> = object : ResultObserver<Bean<List<CommentList>>>() {
            override fun onNext(t: Bean<List<CommentList>>) {
                // Setting this value triggers the observer registered in createModel, which passes
                // the list to view.onComments.
                commentListResult.setValue(t)
            }

            override fun onError(e: Throwable) {
                if (view != null) view?.onError2(e)
            }
        }
        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
        // Without an available active network, onError2 is called synchronously with a plain
        // Throwable, and an ErrorEvent is posted instead of sending a request.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            flowable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    /**
     * 发表评论请求后的结果
     */
    override fun onEvent(bookId: String, toId: String?, content: String) {
        val context = context!!
        val flowable = model!!.postReply(bookId, null, content)
        val observer: ResultObserver<Bean<Any>> = object : ResultObserver<Bean<Any>>() {
            override fun onNext(t: Bean<Any>) {
                // The observer on sendCommentResult passes this response to view.onPosted.
                sendCommentResult.setValue(t)
            }

            override fun onError(e: Throwable) {
                if (view != null) view?.onError2(e)
            }
        }
        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            // The request runs on the IO scheduler, and its result and errors are handled on the
            // main thread.
            flowable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun createModel(): BaseModel {
        commentListResult = EmptyLiveData<Bean<List<CommentList>>>()
        // Each holder is observed only when owner is non-null, so with no owner the results never
        // reach the view.
        owner?.let {
            commentListResult.observe(it, object : Observer<Bean<List<CommentList>>> {
                override fun onChanged(bean: Bean<List<CommentList>>) {
                    if (view != null) view?.onComments(bean)
                }
            })
        }
        sendCommentResult = EmptyLiveData<Bean<Any>>()
        owner?.let {
            sendCommentResult.observe(it, object : Observer<Bean<Any>> {
                override fun onChanged(bean: Bean<Any>) {
                    if (view != null) view?.onPosted(bean)
                }
            })
        }
        // Changes to likeResult are passed to view.onDeleted.
        likeResult = EmptyLiveData<Bean<Any>>()
        owner?.let {
            likeResult.observe(it, object : Observer<Bean<Any>> {
                override fun onChanged(bean: Bean<Any>) {
                    if (view != null) view?.onDeleted(bean)
                }
            })
        }
        return CommentService()
    }

    /**
     * 获取评论列表 liveData
     */
    lateinit var commentListResult: EmptyLiveData<Bean<List<CommentList>>>

    /**
     * 发表评论 liveData
     */
    lateinit var sendCommentResult: EmptyLiveData<Bean<Any>>

    lateinit var likeResult: EmptyLiveData<Bean<Any>>
}
