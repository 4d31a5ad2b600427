/*
 * Fetches user info for an id, stores it in shared places, and notifies the view. createModel sets
 * up userInfoData with an observer that calls view.onUserInfo and returns the user service. onNote
 * checks connectivity and subscribes to the model's fetch on the IO scheduler. Each result,
 * delivered on the main thread, updates the AdStore fields and userInfoLive, sets userInfoData,
 * writes the user info as JSON to preferences, and posts ErrorEvent 103 with "TOURS".
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.ad.store.AdStore
import app.api.UserService
import app.callback.NoteCallback
import app.callback.UserApi2
import app.callback.UserInfoCallback2
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import app.util.JsonUtil
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus

class UserInfoViewModel : BaseViewModel<UserInfoCallback2, UserApi2>(), NoteCallback {
    lateinit var userInfoData: EmptyLiveData<Bean<UserInfo>>

    override fun createModel(): BaseModel {
        userInfoData = EmptyLiveData()
        // owner!! throws when no lifecycle owner is set. userInfoData is lateinit, so it must
        // exist before onNote delivers a result.
        userInfoData.observe(owner!!, object : Observer<Bean<UserInfo>> {
            override fun onChanged(data: Bean<UserInfo>) {
                view?.onUserInfo(data)
            }
        })
        return UserService()
    }

    override fun onNote(ssid: String) {
        val netService = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = netService.activeNetworkInfo
        val observer: ResultObserver<Bean<UserInfo>> = object : ResultObserver<Bean<UserInfo>>() {
            override fun onNext(data: Bean<UserInfo>) {
                // When the bean has no data, the AdStore token, userInfo and accessToken keep
                // their previous values, but the bean is still published below.
                data.data?.let {
                    // The token is derived from the user's id, and the access token is taken from
                    // the same record.
                    AdStore.token = it.id.toString() + ""
                    AdStore.userInfo = it
                    AdStore.accessToken = it.access_token
                }
                // Publishes to the shared AdStore live data; the view itself is told through
                // userInfoData.
                AdStore.userInfoLive.setValue(data)
                userInfoData.setValue(data)

                // persist the user info as JSON in the "userInfo" preferences
                context?.let {
                    val userInfo = data.data
                    val str = JsonUtil.toJson(userInfo)
                    // When serialisation yields null, nothing is written, so any previously stored
                    // JSON stays.
                    if (str != null) {
                        // apply() commits the edit asynchronously without blocking the main
                        // thread.
                        it.getSharedPreferences("userInfo", 0).edit().putString("userInfo", str).apply()
                    }
                }

                // This event is posted after every successful result, including one without data.
                EventBus.getDefault().post(ErrorEvent(103, "TOURS"))
            }

            override fun onError(error: Throwable) {
                view?.onError2(error)
            }
        }
        val observable = (model as UserApi2).fetchUserInfo(ssid)
        // With no network, onError2 gets a bare Throwable, an ErrorEvent with code 99 is posted,
        // and the fetch is never subscribed.
        if (activeNetInfo == null || !activeNetInfo.isAvailable) {
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
            return
        }
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(observer))
    }
}
