/*
 * Turns a reason string from MessageCallback into a UserAccountApi request and reports the outcome
 * to the ObjectCallback2 view. createModel has to run before onMessage, because it creates the
 * cancel LiveData, attaches the view to it when an owner exists, and returns UserAccountService as
 * the model. onMessage checks connectivity and, when online, schedules the request through
 * MessageUtils. Success reaches the view through cancel, while failures call view.onError
 * directly.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.api.UserAccountService
import app.callback.MessageCallback
import app.callback.ObjectCallback2
import app.callback.UserAccountApi
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import app.core.util.text.MessageUtils
import androidx.lifecycle.Observer
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Objects

class CancelViewModel : BaseViewModel<ObjectCallback2, UserAccountApi>(), MessageCallback {
    /**
     * Lateinit, so reading it before createModel runs throws UninitializedPropertyAccessException.
     */
    lateinit var cancel: EmptyLiveData<Bean<Any?>?>
    override fun createModel(): BaseModel {
        cancel = EmptyLiveData()
        // With a null owner nothing observes cancel, so later successful results never reach
        // view.onSuccess.
        owner?.let {
            cancel.observe(it, object : Observer<Any?> {
                override fun onChanged(data: Any?) {
                    view?.onSuccess(data as Bean<Any?>)
                }
            })
        }
        return UserAccountService()
    }

    override fun onMessage(reason: String) {
        val context: Context = this.context!!
        // bindPhone is called before the connectivity check, so it runs even offline, but its
        // result is only subscribed in the online branch.
        val observable = model!!.bindPhone(reason)
        val receiver = object : ResultObserver<Bean<Any?>>() {
            override fun onSuccess(t: Bean<Any?>) {
                cancel.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
        // A null activeNetworkInfo falls back to false through the elvis operator, so having no
        // active network also takes the else branch.
        if (activeNetworkInfo?.isAvailable ?: false) {
            val observeScheduler = AndroidSchedulers.mainThread()
            Objects.requireNonNull(observeScheduler, "scheduler == null")
            // RxJava's default buffer size is passed twice to createHolder, together with the
            // main-thread scheduler, and the io scheduler is passed to createPresenter; only that
            // final result is subscribed.
            val bufferSize = Flowable.bufferSize()
            val observed = MessageUtils.createHolder(bufferSize, "bufferSize", observable, observeScheduler, false, bufferSize)
            val subscribeScheduler = Schedulers.io()
            MessageUtils.createPresenter(subscribeScheduler, "scheduler is null", observed, subscribeScheduler)
                .subscribe(ObserverAdapter(receiver))
        } else {
            // no network: report the failure and broadcast an error event
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

}
