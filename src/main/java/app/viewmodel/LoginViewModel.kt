/*
 * Sends the three strings from onTriple to the account model and reports the result to the view.
 * createModel creates loginData, makes it forward values to view.onSuccess when an owner exists,
 * and returns the account service as model. onTriple checks connectivity, subscribes to the
 * model's call on the IO scheduler, and sets each result into loginData on the main thread. Errors
 * go to view.onError.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.api.UserAccountService
import app.callback.ObjectResultCallback
import app.callback.TripleStringCallback
import app.callback.UserAccountApi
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

class LoginViewModel : BaseViewModel<ObjectResultCallback, UserAccountApi>(), TripleStringCallback {

    lateinit var loginData: EmptyLiveData<Bean<Any?>>

    override fun onTriple(mobile: String, password: String, verify: String) {
        val netService = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = netService.activeNetworkInfo
        val observer: ResultObserver<Bean<Any?>> = object : ResultObserver<Bean<Any?>>() {
            override fun onNext(data: Bean<Any?>) {
                loginData.setValue(data)
            }

            override fun onError(error: Throwable) {
                view?.onError(error)
            }
        }
        // The arguments reach submitFeedback in the order mobile, password, verify. The observable
        // is created even when the network check below ends the call.
        val observable = (model as UserAccountApi).submitFeedback(mobile, password, verify)
        // With no network, view.onError receives a plain Throwable, an ErrorEvent with code 99 is
        // posted, and no subscription is made.
        if (activeNetInfo == null || !activeNetInfo.isAvailable) {
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
            return
        }
        // subscribeOn puts the call on the IO scheduler; observeOn brings the results back to the
        // main thread.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(observer))
    }

    override fun createModel(): BaseModel {
        loginData = EmptyLiveData()
        // If owner is null, no observer is registered, so values set on loginData reach no view
        // callback.
        owner?.let {
            loginData.observe(it, object : Observer<Bean<Any?>> {
                override fun onChanged(data: Bean<Any?>) {
                    view?.onSuccess(data)
                }
            })
        }
        return UserAccountService()
    }
}
