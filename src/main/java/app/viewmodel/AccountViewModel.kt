/*
 * Runs three account requests against a UserAccountService model and routes each result to the
 * view through its own live-data field. createModel must run first: it creates the three live-data
 * holders, observes them with owner, and returns the service. Each action's onNext then lands in a
 * holder whose observer forwards the value to the view. Each action checks connectivity, then
 * either runs its request on the I/O scheduler with results on the main thread, or fails at once
 * and posts an error event.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.callback.ActionCallback
import app.callback.SafeInfoCallback
import app.callback.UserAccountApi
import app.api.UserAccountService
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.SafeInfo
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class AccountViewModel : BaseViewModel<SafeInfoCallback, UserAccountApi>(), ActionCallback {
    /**
     * Receives fetchSafeInfo results, which its observer from createModel passes to
     * view.onSafeInfo; as a lateinit field, reading it before createModel throws.
     */
    lateinit var getSafeInfo: EmptyLiveData<Bean<SafeInfo>>
    /**
     * Holds updateNickname results from onActionWithPair, forwarded to view.onSuccess.
     */
    lateinit var bindThird: EmptyLiveData<Bean<Any>>
    /**
     * Holds unbindAccount results from onActionWithId, forwarded to view.onSaved.
     */
    lateinit var unbindThird: EmptyLiveData<Bean<Any>>

    override fun createModel(): BaseModel {
        getSafeInfo = EmptyLiveData()
        // owner must be non-null here or the !! throws; view is read at each delivery, so a value
        // arriving while view is null is dropped.
        getSafeInfo.observe(owner!!, Observer { view?.onSafeInfo(it) })
        bindThird = EmptyLiveData()
        bindThird.observe(owner!!, Observer { view?.onSuccess(it) })
        unbindThird = EmptyLiveData()
        unbindThird.observe(owner!!, Observer { view?.onSaved(it) })
        return UserAccountService()
    }

    override fun onActionWithPair(nickname: String?, description: String?) {
        val context = context!!
        // model!! throws if no model has been supplied by createModel.
        val observable = model!!.updateNickname(nickname, description)
        val observer = object : ResultObserver<Bean<Any>>() {
            override fun onError(e: Throwable) {
                view!!.onError(e)
            }

            override fun onNext(t: Bean<Any>) {
                bindThird.setValue(t)
            }


        }
        // Subscribe only with an available network; otherwise fail the request and post event 99
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo, meaning no active network, fails this check just like an
        // unavailable one.
        if (networkInfo?.isAvailable == true) {
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(observer))
        } else {
            // The offline path calls the observer directly with a bare Throwable, so view.onError
            // runs synchronously and view must be non-null at this point.
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun onActionDone() {
        val context = context!!
        // Same flow as onActionWithPair, but the result goes through getSafeInfo to
        // view.onSafeInfo.
        val observable = model!!.fetchSafeInfo()
        val observer = object : ResultObserver<Bean<SafeInfo>>() {

            override fun onError(e: Throwable) {
                view!!.onError(e)
            }

            override fun onNext(t: Bean<SafeInfo>) {
                getSafeInfo.setValue(t)
            }

        }
        // Subscribe only with an available network; otherwise fail the request and post event 99
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo?.isAvailable == true) {
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun onActionWithId(type: String) {
        val context = context!!
        // type is passed unchanged to unbindAccount; a success flows through unbindThird to
        // view.onSaved.
        val observable = model!!.unbindAccount(type)
        val observer = object : ResultObserver<Bean<Any>>() {
            override fun onError(e: Throwable) {
                view!!.onError(e)
            }

            override fun onNext(t: Bean<Any>) {
                unbindThird.setValue(t)
            }
        }
        // Subscribe only with an available network; otherwise fail the request and post event 99
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo?.isAvailable == true) {
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }


}
