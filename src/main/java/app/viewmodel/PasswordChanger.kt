/*
 * Sends a password to the model's checkToken call and hands the returned bean to the view through
 * a LiveData. createModel must run first, because it creates resultLiveData, which onResult writes
 * to, and registers the observer that passes each value to view.onResult.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import app.api.UserAccountService
import app.callback.ResultOnlyCallback
import app.callback.StringCallback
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
import org.greenrobot.eventbus.EventBus

class PasswordChanger: BaseViewModel<ResultOnlyCallback, UserAccountApi>(), StringCallback {

    lateinit var resultLiveData: EmptyLiveData<Bean<Any>>

    override fun onString(password: String) {
        val source = model!!.checkToken(password)
        val observer = object : ResultObserver<Bean<Any>>() {
            override fun onResult(bean: Bean<Any>) {
                resultLiveData.value = bean
            }

            override fun onError(e: Throwable) {
                // With no view attached the error is dropped, and this includes the offline error
                // raised below.
                view?.onError(e)
            }
        }
        val cm = context!!.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val net = cm.activeNetworkInfo
        // Without an active, available network the request is never sent, and the observer gets a
        // bare Throwable synchronously instead.
        if (net != null && net.isAvailable) {
            source.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(observer))
        } else {
            // No network: fail the request and broadcast an error event
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun createModel(): BaseModel {
        resultLiveData = EmptyLiveData()
        val dataObserver = object : Observer<Any> {
            override fun onChanged(data: Any) {
                val bean = data as Bean<Any>
                view?.onResult(bean)
            }
        }
        // If owner is null no observer is registered, so values set on resultLiveData never reach
        // the view.
        owner?.let { resultLiveData.observe(it, dataObserver) }
        return UserAccountService()
    }
}
