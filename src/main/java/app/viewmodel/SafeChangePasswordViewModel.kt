package app.viewmodel

import androidx.lifecycle.Observer
import app.api.UserAccountService
import app.callback.ItemCallback
import app.callback.StringPairCallback
import app.callback.UserAccountApi
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ResultObserver
import com.melvitix.tools.bean.Bean

/**
 * Changes the password with an SMS verify code; the answer reaches view.onSuccess.
 */
class SafeChangePasswordViewModel : BaseViewModel<ItemCallback, UserAccountApi>(), StringPairCallback {
    lateinit var editPassword: EmptyLiveData<Bean<Any>>

    override fun createModel(): BaseModel {
        editPassword = EmptyLiveData()
        // Without an owner the result is set but never delivered to the view.
        owner?.let { editPassword.observe(it, Observer { bean -> view?.onSuccess(bean) }) }
        return UserAccountService()
    }

    override fun onStringPair(password: String, verify: String) {
        // An absent context or model throws here before any request is sent.
        addDisposable(getContext()!!, model!!.changePassword(password, verify), object : ResultObserver<Bean<Any>>() {
            override fun onNext(t: Bean<Any>) {
                editPassword.value = t
            }

            override fun onError(e: Throwable) {
                // Errors bypass editPassword and reach the view directly.
                view?.onError(e)
            }
        })
    }
}
