/*
 * Sends one action string to MyService and passes the reply to the view. createModel must run
 * first: it creates the autoBuy holder, observes it so each value reaches view.onSuccess, and
 * returns the model that onValue then uses.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.MyService
import app.callback.ResponseCallback
import app.callback.UserApi
import app.callback.ValueCallback2
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class AutoBuyViewModel : BaseViewModel<ResponseCallback, UserApi>(), ValueCallback2 {
    lateinit var autoBuy: EmptyLiveData<Bean<kotlin.Any>>
    override fun onValue(auto_buy: String) {
        // context and model are force-unwrapped, so calling this before either is set throws
        // NullPointerException.
        val context = context!!
        val observable: Observable<Bean<kotlin.Any>> = model!!.postAction(auto_buy)
        val actObserver: ResultObserver<Bean<kotlin.Any>> =
            object : ResultObserver<Bean<kotlin.Any>>() {
                override fun onSuccess(t: Bean<kotlin.Any>) {
                    autoBuy.setValue(t)
                }

                override fun onError(e: Throwable) {
                    view?.onError2(e)
                }
            }
        if ((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                ?.isAvailable == true
        ) {
            // The request runs on the io pool, while the handlers run on the main thread, so
            // autoBuy.setValue runs there too.
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(actObserver))
        } else {
            // When offline, which includes a null activeNetworkInfo, no request is made: the
            // observer fails with a bare Throwable and an ErrorEvent is posted on the default
            // EventBus.
            actObserver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun createModel(): BaseModel {
        autoBuy = EmptyLiveData()
        // With no owner, values set on autoBuy never reach the view.
        owner?.let {
            autoBuy.observe(it, object : Observer<Bean<kotlin.Any>> {
                override fun onChanged(o: Bean<kotlin.Any>) {
                    view?.onSuccess(o)
                }
            })
        }
        return MyService()
    }
}
