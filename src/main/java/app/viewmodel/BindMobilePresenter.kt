/*
 * Sends a mobile value and a verify value through the model's updateAvatar request and delivers
 * the result to the view. createModel must run first. It creates the bindMobile live data,
 * attaches an observer that forwards each value to view.onSuccess, and returns a
 * UserAccountService as the model. onNamedValue then checks for a network, runs the request,
 * writes successes into bindMobile and sends failures, including the offline case, to
 * view.onError.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.UserAccountService
import app.callback.NamedValueCallback
import app.callback.ResultCallback2
import app.callback.UserAccountApi
import app.core.util.text.MessageUtils
import app.ui.event.ErrorEvent
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import com.melvitix.tools.bean.Bean
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class BindMobilePresenter : BaseViewModel<ResultCallback2, UserAccountApi?>(), NamedValueCallback {
    /**
     * Assigned only in createModel, so the success path in onNamedValue throws
     * UninitializedPropertyAccessException if createModel has not run.
     */
    lateinit var bindMobile: EmptyLiveData<Bean<Any>?>
    override fun createModel(): BaseModel {
        bindMobile = EmptyLiveData()
        val observer = object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                val baseListCallback = view
                baseListCallback?.onSuccess(data as Bean<Any>?)
            }
        }
        val owner = owner
        // With no lifecycle owner the observer is never attached, so values written to bindMobile
        // are held but never reach the view.
        if (owner != null) {
            bindMobile.observe(owner, observer)
        }
        return UserAccountService()
    }

    override fun onNamedValue(mobile: String, verify: String) {
        val engine = context!!
        val source =
            (model as UserAccountApi?)!!.updateAvatar(mobile, verify)
        val observer = object : ResultObserver<Bean<Any>>() {
            override fun onSuccess(data: Bean<Any>) {
                // LiveData.setValue must run on the main thread, which the main-thread observation
                // below provides.
                bindMobile.setValue(data)
            }

            override fun onError(e: Throwable) {
                val baseListCallback = view
                baseListCallback?.onError(e)
            }
        }
        val cm = engine.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkInfo = cm.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            // Observe on the main thread, subscribe on the IO scheduler
            val mainThread = AndroidSchedulers.mainThread()
            val bufferSize = Flowable.bufferSize()
            val holder = MessageUtils.createHolder(bufferSize, "bufferSize", source, mainThread, false, bufferSize)
            val io = Schedulers.io()
            MessageUtils.createPresenter(
                io,
                "scheduler is null",
                holder,
                io
            ).subscribe(ObserverAdapter(observer))
        } else {
            // The view gets a bare Throwable with no message, and then an ErrorEvent with code 99
            // is posted on the default EventBus.
            observer.onError(Throwable())
            val event = ErrorEvent(99, null)
            EventBus.getDefault().post(event)
        }
    }

}
