/*
 * Loads paged interaction messages and system messages, marks messages read, and hands each result
 * to the attached view. createModel builds three result holders, attaches an observer to each when
 * an owner exists, and returns a MessageService. Each fetch method asks the model for an
 * observable and, when a network is available, runs it on the io scheduler. The emitted bean is
 * written into its holder on the main thread, and that holder's observer calls the matching view
 * method. Without a network, the failure goes straight to the view and an ErrorEvent is posted on
 * the default EventBus.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.MessageService
import app.callback.MessageApi
import app.callback.MessageListCallback
import app.callback.PositionCallback
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.message.InteractMessage
import com.dravevel.comic.mvvm.model.bean.message.MessageList
import com.dravevel.comic.mvvm.model.bean.message.SystemMessage
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class MessagePresenter : BaseViewModel<MessageListCallback, MessageApi>(),
    PositionCallback {

    /**
     * Assigned only in createModel, so writing here before createModel has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var systemMessageResult: EmptyLiveData<Bean<MessageList<SystemMessage>>>
    lateinit var interactMessageResult: EmptyLiveData<Bean<MessageList<InteractMessage>>>
    lateinit var readStatusResult: EmptyLiveData<Bean<Any>>

    /**
     * Fetches one page of interaction messages: for example, pageSize 20 and pageNumber 3 go
     * unchanged to fetchInteractMessages, and the emitted bean lands in interactMessageResult.
     */
    override fun onRangeSelected(pageSize: Int, pageNumber: Int) {
        // Throws NullPointerException when no context is available, before any request is built.
        val context = getContext()!!
        val observable = model!!.fetchInteractMessages(pageSize,pageNumber)
        val receiver = object:ResultObserver<Bean<MessageList<InteractMessage>>>()
        {
            override fun onNext(bean: Bean<MessageList<InteractMessage>>) {
                interactMessageResult.value = bean
            }
            override fun onError(e: Throwable) {
                view?.onError(e)
            }

        }
        // Subscribe only while a network is available, otherwise report the failure
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, and the null check below
        // treats that as offline.
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            // The request runs on the io scheduler and its emissions arrive on the main thread,
            // where onNext updates the result holder.
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(receiver))
        } else {
            // Offline, the error reaches the view synchronously on the calling thread, an
            // ErrorEvent follows, and the observable is never subscribed.
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    /**
     * Same flow as onRangeSelected, but it fetches system messages and writes them into
     * systemMessageResult.
     */
    override fun onRangeChanged(pageSize: Int, pageNumber: Int) {
        val context = getContext()!!
        val observable = model!!.fetchSystemMessages(pageSize,pageNumber)
        val receiver = object:ResultObserver<Bean<MessageList<SystemMessage>>>()
        {
            override fun onNext(bean: Bean<MessageList<SystemMessage>>) {
                systemMessageResult.value = bean
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // Subscribe only while a network is available, otherwise report the failure
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(receiver))
        } else {
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    /**
     * Requests a read-status update through markRead and publishes the response in
     * readStatusResult.
     */
    override fun onStringSelected(ids: String) {
        val context = getContext()!!
        val observable = model!!.markRead(null)
        val receiver = object:ResultObserver<Bean<Any>>()
        {
            override fun onNext(bean: Bean<Any>) {
                readStatusResult.value = bean
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        // Subscribe only while a network is available, otherwise report the failure
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(receiver))
        } else {
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    /**
     * Must run before any fetch method because it assigns the three lateinit holders. Observers
     * are attached only when owner is non-null; otherwise none is attached here.
     */
    override fun createModel(): BaseModel {
        systemMessageResult = EmptyLiveData<Bean<MessageList<SystemMessage>>>()
        val systemObserver = object :Observer<Any?>{
            override fun onChanged(it: Any?) {
                // The observer is typed Any?, so the value is cast back to the holder's bean type
                // before it reaches the view.
                view?.onSystemMessages(it as Bean<MessageList<SystemMessage>>)
            }
        }
        owner?.let { systemMessageResult.observe(it, systemObserver) }
        interactMessageResult = EmptyLiveData<Bean<MessageList<InteractMessage>>>()
        val interactObserver = object :Observer<Any?>{
            override fun onChanged(it: Any?) {
                view?.onInteractMessages(it as Bean<MessageList<InteractMessage>>)
            }

        }
        owner?.let { interactMessageResult.observe(it, interactObserver) }
        readStatusResult = EmptyLiveData<Bean<Any>>()
        val readStatusObserver = object :Observer<Any?>{
            override fun onChanged(it: Any?) {
                view?.onActionDone(it as Bean<Any>)
            }
        }
        owner?.let { readStatusResult.observe(it, readStatusObserver) }
        return MessageService()
    }


}
