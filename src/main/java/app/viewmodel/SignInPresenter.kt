/*
 * Fetches the sign-in status and performs sign-in, delivering both results to the view through two
 * result holders. createModel creates the holders, attaches a type 0 ResultCallback to the status
 * holder and a type 1 ResultCallback to the sign-in holder, and returns a MyService. onComplete
 * fetches the status and onText signs in. Each one runs its request on the io scheduler when a
 * network is available and sets its holder on the main thread, which triggers the matching
 * callback. Offline, the error is reported to the view and an ErrorEvent is posted.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.api.MyService
import app.callback.SignInCallback
import app.callback.TextCallback
import app.callback.UserApi
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.SignIn
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class SignInPresenter : BaseViewModel<SignInCallback, UserApi>(), TextCallback {

    lateinit var signInResult: EmptyLiveData<Bean<SignIn>>
    lateinit var signInInfoResult: EmptyLiveData<Bean<SignIn>>

    /**
     * Passes isDouble unchanged to fetchSignIn; the emitted bean goes to signInResult, whose type
     * 1 callback calls onSignIn.
     */
    override fun onText(isDouble: String) {
        val context = getContext()!!
        val observable = model!!.fetchSignIn(isDouble)
        val receiver = object:ResultObserver<Bean<SignIn>>()
            {
                override fun onNext(bean: Bean<SignIn>) {
                   signInResult.value = bean
                }
                override fun onError(e: Throwable) {
                    // view!! throws NullPointerException if no view is attached when an error
                    // arrives.
                    view!!.onError2(e)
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
     * Both observe calls use owner!!, so owner must be non-null. This must also run before onText
     * or onComplete so the lateinit holders exist.
     */
    override fun createModel(): BaseModel {
        signInInfoResult =
            EmptyLiveData<Bean<SignIn>>()
        signInInfoResult.observe(owner!!, ResultCallback(0,this))
        signInResult =
            EmptyLiveData<Bean<SignIn>>()
        signInResult.observe(owner!!, ResultCallback(1,this))
        return MyService()
    }

    /**
     * Fetches the current sign-in status into signInInfoResult, and the type 0 callback forwards
     * it to onSignInStatus.
     */
    override fun onComplete(){
        val context = getContext()!!
        val observable = model!!.fetchSignInStatus()
        val receiver = object:ResultObserver<Bean<SignIn>>()
        {
            override fun onNext(bean: Bean<SignIn>) {
                signInInfoResult.value = bean
            }
            override fun onError(e: Throwable) {
                view!!.onError2(e)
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
            // Offline, onError2 runs synchronously here, so the view must already be attached.
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }
}
