/*
 * Sends profile requests through UserAccountApi and reports their outcome to a SaveCallback view.
 * createModel has to run before either request method, because it creates both LiveData fields and
 * attaches a ProfileObserver to each when an owner is present. onString sends a url through
 * verifyCode and ends in view.onSaved via uploadHead. onResult sends nickname, gender and sign
 * through reportContent and ends in view.onSuccess3 via editUserInfo. Failures and the offline
 * case skip the LiveData and go straight to view.onError.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.api.UserAccountService
import app.callback.SaveCallback
import app.callback.StringResultCallback
import app.callback.UserAccountApi
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import app.core.util.text.MessageUtils
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Objects

class UserProfileViewModel : BaseViewModel<SaveCallback?, UserAccountApi?>(), StringResultCallback {
    lateinit var uploadHead: EmptyLiveData<Bean<Any?>?>
    lateinit var editUserInfo: EmptyLiveData<Bean<Any?>?>

    override fun createModel(): BaseModel {
        uploadHead=EmptyLiveData()
        // Index 0 makes ProfileObserver call view.onSaved; with a null owner this is skipped and
        // uploadHead stays unobserved.
        owner?.let {  uploadHead.observe(it, ProfileObserver<Any>(0,this)) }
        editUserInfo=EmptyLiveData()
        // Index 1 routes to view.onSuccess3, and swapping the two indices would swap which view
        // callback each request triggers.
        owner?.let { editUserInfo.observe(it, ProfileObserver<Any>(1,this)) }
        return UserAccountService()
    }

    override fun onResult(nickname: String, gender: Int, sign: String) {
        // Both non-null assertions throw NullPointerException when context or model is unset,
        // before any network check happens.
        val context: Context = this.context!!
        val observable = model!!.reportContent(nickname,gender,sign)
        val receiver = object :ResultObserver<Bean<Any?>>(){
            override fun onSuccess(t: Bean<Any?>) {
                // The index-1 ProfileObserver forwards this value, and setValue is a LiveData call
                // that must run on the main thread.
                editUserInfo.setValue(t)

            }
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
        // A null activeNetworkInfo is treated as offline through the false default.
        if (activeNetworkInfo?.isAvailable ?: false) {
            val observeScheduler = AndroidSchedulers.mainThread()
            Objects.requireNonNull(observeScheduler, "scheduler == null")
            val bufferSize = Flowable.bufferSize()
            // The main-thread scheduler and RxJava's default buffer size go to createHolder, the
            // io scheduler then goes to createPresenter, and only that result is subscribed.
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

    override fun onString(url: String) {
        val context: Context = this.context!!
        // This follows the same flow as onResult, but the url goes through verifyCode and success
        // lands in uploadHead, which leads to view.onSaved.
        val observable = model!!.verifyCode(url)
        val receiver = object :ResultObserver<Bean<Any?>>(){
            override fun onSuccess(t: Bean<Any?>) {
                uploadHead.setValue(t)
            }
            override fun onError(e: Throwable) {
                // Errors reach the view directly, even when nothing observes uploadHead.
                view?.onError(e)
            }
        }
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
        if (activeNetworkInfo?.isAvailable ?: false) {
            val observeScheduler = AndroidSchedulers.mainThread()
            Objects.requireNonNull(observeScheduler, "scheduler == null")
            val bufferSize = Flowable.bufferSize()
            val observed = MessageUtils.createHolder(bufferSize, "bufferSize", observable, observeScheduler, false, bufferSize)
            val subscribeScheduler = Schedulers.io()
            MessageUtils.createPresenter(subscribeScheduler, "scheduler is null", observed, subscribeScheduler)
                .subscribe(ObserverAdapter(receiver))
        } else {
            // no network: report the failure and broadcast an error event
            receiver.onError(Throwable())
            // This is posted after receiver.onError, so the view callback runs before the event is
            // broadcast.
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }


}
