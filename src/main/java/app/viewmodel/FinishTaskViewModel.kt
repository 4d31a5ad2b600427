/*
 * Finishes a task by id and hands the server's result to the view's onFinishTask. onLabel runs the
 * request on the io scheduler only when a network is available, and results arrive on the main
 * thread into finishData. createModel must run first, because it creates finishData, ties it to
 * the owner and returns the MyService used as model.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.MyService
import app.callback.FinishTaskCallback
import app.callback.LabelCallback
import app.callback.UserApi
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.FinishTaskBean
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class FinishTaskViewModel : BaseViewModel<FinishTaskCallback?, UserApi?>(), LabelCallback {
    lateinit var finishData: EmptyLiveData<Bean<FinishTaskBean>>

    /**
     * 完成任务
     */
    override fun onLabel(taskId: String) {
        val context = context!!
        val observable = model!!.fetchFinishTask(taskId)
        val observer = object : ResultObserver<Bean<FinishTaskBean>>() {
            override fun onResult(t: Bean<FinishTaskBean>) {
                finishData.setValue(t)
            }

            override fun onError(e: Throwable) {
                // view!! throws NullPointerException here if no view is attached when the error
                // arrives.
                view!!.onError2(e)
            }
        }
        // 有网络时请求，否则直接回调错误并发送无网络事件
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            // subscribeOn moves the request to an io thread wherever it sits in the chain.
            // observeOn brings results back to the main thread, where finishData.setValue must
            // run.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun createModel(): BaseModel {
        finishData = EmptyLiveData<Bean<FinishTaskBean>>()
        // owner!! means createModel needs a lifecycle owner. Under LiveData rules the observer
        // receives values only while that owner is at least started.
        finishData.observe(owner!!, Observer<Bean<FinishTaskBean>> { o -> view!!.onFinishTask(o) })
        return MyService()
    }
}
