package app.viewmodel

import androidx.lifecycle.Observer
import app.api.MyService
import app.callback.RenameCallback
import app.callback.ReplyCallback
import app.callback.UserApi
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ResultObserver
import com.melvitix.tools.bean.Bean

/**
 * Sends the feedback text with the user's contact; the answer reaches view.onSuccess.
 */
class FeedbackViewModel : BaseViewModel<ReplyCallback, UserApi>(), RenameCallback {
    lateinit var feedback: EmptyLiveData<Bean<Any>>

    override fun createModel(): BaseModel {
        feedback = EmptyLiveData()
        // With no owner nothing observes, so results set below never reach the view.
        owner?.let { feedback.observe(it, Observer { bean -> view?.onSuccess(bean) }) }
        return MyService()
    }

    override fun onRenamed(content: String, contact: String) {
        // Needs createModel to have run first. feedback is lateinit and the model is asserted
        // non-null.
        addDisposable(getContext()!!, model!!.submitPair(content, contact), object : ResultObserver<Bean<Any>>() {
            override fun onNext(t: Bean<Any>) {
                feedback.value = t
            }

            override fun onError(e: Throwable) {
                // Errors skip the LiveData and go straight to the view.
                view?.onError(e)
            }
        })
    }
}
