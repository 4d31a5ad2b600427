/*
 * Runs the user model's ping call when onComplete fires and passes the response to view.onResult
 * through logoutData. createModel must run first: it initialises logoutData, registers the
 * forwarding observer when an owner exists, and returns the service used as model. onComplete
 * checks connectivity, then subscribes on the IO scheduler with results delivered on the main
 * thread.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.api.MyService
import app.callback.CompleteCallback
import app.callback.ResultCallback
import app.callback.UserApi
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus

class LogoutViewModel : BaseViewModel<ResultCallback, UserApi>(), CompleteCallback {
    lateinit var logoutData: EmptyLiveData<Bean<Any?>>

    override fun createModel(): BaseModel {
        logoutData = EmptyLiveData()
        // Without an owner, logoutData is still created, but nothing observes it.
        owner?.let {
            logoutData.observe(it, object : Observer<Bean<Any?>> {
                override fun onChanged(data: Bean<Any?>) {
                    view?.onResult(data)
                }
            })
        }
        return MyService()
    }


    override fun onComplete() {
        val netService = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = netService.activeNetworkInfo
        val observer: ResultObserver<Bean<Any?>> = object : ResultObserver<Bean<Any?>>() {
            override fun onNext(data: Bean<Any?>) {
                logoutData.setValue(data)
            }

            override fun onError(error: Throwable) {
                // Failures go to onError2 on the view, not to onResult.
                view?.onError2(error)
            }
        }
        // fetchPing takes no arguments. The call is set up before the network check and is
        // subscribed only after that check passes.
        val observable = (model as UserApi).fetchPing()
        // On the offline path, onError2 gets a bare Throwable and an ErrorEvent with code 99 is
        // posted before returning.
        if (activeNetInfo == null || !activeNetInfo.isAvailable) {
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
            return
        }
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(observer))
    }


}
