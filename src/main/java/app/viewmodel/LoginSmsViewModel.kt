package app.viewmodel

import androidx.lifecycle.Observer
import app.api.UserAccountService
import app.callback.DeleteCallback
import app.callback.IndexedStringCallback
import app.callback.UserAccountApi
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ResultObserver
import com.melvitix.tools.bean.Bean

/**
 * Asks the server to send an SMS verify code to a mobile; the type says what the code is for
 * (2 password reset, 3 bind or change the phone, 4 login). The answer reaches view.onSuccess2.
 */
class LoginSmsViewModel : BaseViewModel<DeleteCallback, UserAccountApi>(), IndexedStringCallback {
    lateinit var smsCode: EmptyLiveData<Bean<Any>>

    override fun createModel(): BaseModel {
        smsCode = EmptyLiveData()
        // Without an owner the value is stored but no view hears it.
        owner?.let { smsCode.observe(it, Observer { bean -> view?.onSuccess2(bean) }) }
        return UserAccountService()
    }

    override fun onIndexedItem(mobile: String, type: Int) {
        // type is passed on unchanged. This needs createModel to have run first, as smsCode is
        // lateinit.
        addDisposable(getContext()!!, model!!.rewardCoins(mobile, type), object : ResultObserver<Bean<Any>>() {
            override fun onNext(t: Bean<Any>) {
                smsCode.value = t
            }

            override fun onError(e: Throwable) {
                // Failures reach view.onError directly, not onSuccess2.
                view?.onError(e)
            }
        })
    }
}
