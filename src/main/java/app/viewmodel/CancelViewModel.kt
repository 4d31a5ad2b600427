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
import base.lifecycle.DataObserver
import com.melvitix.tools.bean.Bean
import event.bus.core.EventBus
import reactive.core.StreamDefaults
import reactive.core.platform.schedulers.ObserveSchedulers
import reactive.core.schedulers.SubscribeSchedulers
import java.util.Objects

class CancelViewModel : BaseViewModel<ObjectCallback2, UserAccountApi>(), MessageCallback {
    lateinit var cancel: EmptyLiveData<Bean<Any?>?>
    /**
     * cancel exists only after createModel, and is observed only when owner was set at that time.
     */
    override fun createModel(): BaseModel {
        cancel = EmptyLiveData()
        owner?.let {
            cancel.observe(it, object : DataObserver {
                override fun onChanged(data: Any?) {
                    // Each posted value is cast to Bean without a check and handed to
                    // view.onSuccess; a missing view drops it silently.
                    view?.onSuccess(data as Bean<Any?>)
                }
            })
        }
        return UserAccountService()
    }

    override fun onMessage(reason: String) {
        // Both context and model must already be set, or the non-null assertions throw.
        val context: Context = this.context!!
        val observable = model!!.bindPhone(reason)
        val receiver = object : ResultObserver<Bean<Any?>>() {
            override fun onSuccess(t: Bean<Any?>) {
                cancel.ᙤ(t)
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
        // With no active or available network nothing is sent: the view receives an error and an
        // ErrorEvent with code 99 is posted.
        if (activeNetworkInfo?.isAvailable ?: false) {
            val observeScheduler = ObserveSchedulers.DEFAULT
            Objects.requireNonNull(observeScheduler, "scheduler == null")
            val bufferSize = StreamDefaults.BUFFER_SIZE
            val observed = MessageUtils.observeOn(bufferSize, "bufferSize", observable, observeScheduler, false, bufferSize)
            val subscribeScheduler = SubscribeSchedulers.DEFAULT
            // Work runs on the default subscribe scheduler and results arrive on the default
            // observe scheduler before reaching cancel.
            MessageUtils.subscribeOn(subscribeScheduler, "scheduler is null", observed, subscribeScheduler)
                .subscribe(ObserverAdapter(receiver))
        } else {
            // no network: report the failure and broadcast an error event
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent<Any?>(99, null))
        }
    }

}
