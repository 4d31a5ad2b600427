/*
 * Loads the signed-in user's account data and exchanges tokens, then reports the results to the
 * view. createModel registers observers on refreshToken and on the shared AdStore.userInfoLive,
 * then returns the account service used as model. onClear fetches user info, and a good result is
 * written into AdStore fields; the AdStore.userInfoLive observer then hands it to
 * view.onUserInfo3. onText requests a token and stores the whole Bean in refreshToken, and
 * refreshToken's observer passes it to view.onStringResult. Both requests first check for a
 * network; offline they fail at once through the receiver and post an ErrorEvent.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.ad.store.AdStore
import app.api.UserAccountService
import app.callback.ClearableTextCallback
import app.callback.UserAccountApi
import app.callback.UserInfoCallback
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class UserViewModel : BaseViewModel<UserInfoCallback, UserAccountApi>(), ClearableTextCallback {
    /**
     * createModel sets this field, so it must run before onText. It holds each reply to onText's
     * token request.
     */
    lateinit var refreshToken: EmptyLiveData<Bean<String>>
    /**
     * A successful fetch is kept in AdStore rather than in this class. Any other observers of
     * userInfoLive receive it as well.
     */
    override fun onClear() {
        val context = this.context!!
        val observable = model!!.fetchUserInfo()
        val receiver = object : ResultObserver<Bean<UserInfo>>() {
            override fun onNext(bean: Bean<UserInfo>) {
                // The code must be 200 and data must be non-null. For example, code 200 with null
                // data, or any other code, goes to onError2 with the bean's msg as the message.
                if (bean.code == 200 && bean.data != null) {
                    // userID stores the id as text. These fields are written before userInfoLive
                    // is set, so its observers already find them filled.
                    AdStore.userID = bean.data?.id.toString()
                    AdStore.accessToken = bean.data?.access_token
                    AdStore.userInfo = bean.data
                    AdStore.userInfoLive.value = bean
                } else {
                    view?.onError2(Throwable(bean.msg))
                }
            }

            override fun onError(e: Throwable) {
                view?.onError2(e)
            }
        }
        // Subscribe only when a network is available; otherwise fail at once and broadcast an error event
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(receiver))
        } else {
            // Offline, the error goes straight to onError2 with a Throwable that has no message,
            // before any request is made.
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun onText(token: String) {
        val context = this.context!!
        val observable = model!!.fetchToken(token)
        val receiver = object : ResultObserver<Bean<String>>() {
            // Unlike onClear, the code is not checked here. Every Bean, including non-200 replies,
            // is stored and reaches onStringResult.
            override fun onNext(t: Bean<String>) {
                refreshToken.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError2(e)
            }
        }
        // Subscribe only when a network is available; otherwise fail at once and broadcast an error event
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(receiver))
        } else {
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    /**
     * owner must be non-null here. The AdStore.userInfoLive observer is tied to this owner, while
     * the LiveData itself is shared through AdStore.
     */
    override fun createModel(): BaseModel {
        refreshToken = EmptyLiveData()
        refreshToken.observe(owner!!) {
            view!!.onStringResult(it)
        }
        AdStore.userInfoLive.observe(owner!!) {
            view?.onUserInfo3(it)
        }
        return UserAccountService()
    }
}
