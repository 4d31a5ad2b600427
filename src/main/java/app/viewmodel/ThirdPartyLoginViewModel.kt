package app.viewmodel

import androidx.lifecycle.Observer
import app.ad.store.AdStore
import app.api.UserAccountService
import app.callback.PhoneCallback
import app.callback.ProfileCallback
import app.callback.UserAccountApi
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import app.util.JsonUtil
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * Signs in with a one-key login token (login_fast) or a WeChat / QQ id (login_sso). A signed-in
 * user is stored like a phone login and ErrorEvent 103 is posted with the provider; every answer
 * also reaches view.onUserInfo2.
 */
class ThirdPartyLoginViewModel : BaseViewModel<ProfileCallback, UserAccountApi>(), PhoneCallback {
    lateinit var login: EmptyLiveData<Bean<UserInfo>>

    override fun createModel(): BaseModel {
        login = EmptyLiveData()
        owner?.let { login.observe(it, Observer { bean -> view?.onUserInfo2(bean) }) }
        return UserAccountService()
    }

    override fun onSingleResult(token: String) {
        signIn(model!!.fetchUserById(token), "PHONE")
    }

    override fun onPairResult(weixinId: String?, qqId: String?) {
        // Any non-null weixinId picks WX, even if qqId is also set. Otherwise the provider is QQ.
        signIn(model!!.loginWithPassword(weixinId, qqId), if (weixinId != null) "WX" else "QQ")
    }

    private fun signIn(observable: Observable<Bean<UserInfo>>, provider: String) {
        addDisposable(getContext()!!, observable, object : ResultObserver<Bean<UserInfo>>() {
            override fun onNext(t: Bean<UserInfo>) {
                val userInfo = t.data
                // Only code 200 with data signs in. Any other answer just reaches the view.
                if (t.code == 200 && userInfo != null) {
                    AdStore.token = userInfo.id
                    AdStore.deviceId = userInfo.access_token
                    AdStore.userInfo = userInfo
                    AdStore.accessToken = userInfo.access_token
                    // The user is saved as JSON under the userInfo file and key.
                    context?.getSharedPreferences("userInfo", 0)?.edit()
                        ?.putString("userInfo", JsonUtil.toJson(userInfo))?.apply()
                    AdStore.userInfoLive.value = t
                    // Posted after the user is stored, so event handlers read the new user.
                    EventBus.getDefault().post(ErrorEvent(103, provider))
                }
                // Set for failures too, so onUserInfo2 must check the code itself.
                login.value = t
            }

            override fun onError(e: Throwable) {
                // Errors go to onError2, never through the login LiveData.
                view?.onError2(e)
            }
        })
    }
}
