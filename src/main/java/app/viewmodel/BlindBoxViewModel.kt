/*
 * Loads one blind box's details and submits new blind boxes, then passes each result to the
 * attached BlindBoxCallback view. createModel creates both live-data holders, links them to the
 * view when an owner exists, and returns the BlindBoxService that both requests use as the model.
 * findBlindBox checks connectivity, runs the fetch on an IO thread and delivers it on the main
 * thread into blindBoxResult. The observer on blindBoxResult then calls view.onBlindBox, and
 * errors go to view.onError. createBlindBox instead gives its request and a CreateBlindBoxCallback
 * built from this view model to addDisposable.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.BlindBoxService
import app.callback.BlindBoxApi
import app.callback.BlindBoxCallback
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.BlindBoxBean
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class BlindBoxViewModel : BaseViewModel<BlindBoxCallback, BlindBoxApi>() {
    /**
     * 创建盲盒回调liveData
     */
    lateinit var createResult: EmptyLiveData<Bean<Any>>

    /**
     * 获取盲盒详情回调liveData
     */
    lateinit var blindBoxResult: EmptyLiveData<Bean<BlindBoxBean>>

    /**
     * 获取盲盒详情
     */
    fun findBlindBox(boxId: Int) {
        // context!! throws before any request starts if no context has been set.
        val context = context!!
        val flowable: Observable<Bean<BlindBoxBean>> = model!!.fetchBlindBoxInfo(boxId)
        val observer: ResultObserver<Bean<BlindBoxBean>> = object : ResultObserver<Bean<BlindBoxBean>>() {
            override fun onNext(t: Bean<BlindBoxBean>) {
                // This needs createModel to have run, because blindBoxResult is lateinit and an
                // uninitialized access throws here.
                blindBoxResult.setValue(t)
            }

            override fun onError(e: Throwable) {
                if (view != null) view?.onError(e)
            }
        }
        // The request starts only when an active network reports as available. Otherwise the
        // observer gets a plain Throwable at once on the calling thread, and an ErrorEvent is
        // posted on the default EventBus.
        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread)
            // delivers onNext and onError on the main thread, where the live data and view are
            // touched.
            flowable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    /**
     * 创建盲盒
     */
    fun createBlindBox(age: Int, wxid: String, city: String, content: String, sex: Int) {
        // The callback receives this view model, so its result handling can reach createResult and
        // the view.
        addDisposable(context!!, model!!.drawBlindBox(age, wxid, city, content, sex), CreateBlindBoxCallback(this))
    }

    override fun createModel(): BaseModel {
        createResult = EmptyLiveData<Bean<Any>>()
        blindBoxResult = EmptyLiveData<Bean<BlindBoxBean>>()
        // Observers are registered only when owner is non-null. With a null owner the holders
        // still take values, but nothing forwards them to the view.
        owner?.let {
            createResult.observe(it, object : Observer<Bean<Any>> {
                override fun onChanged(bean: Bean<Any>) {
                    if (view != null) view?.onSuccess(bean)
                }
            })
        }
        owner?.let {
            blindBoxResult.observe(it, object : Observer<Bean<BlindBoxBean>> {
                override fun onChanged(bean: Bean<BlindBoxBean>) {
                    if (view != null) view?.onBlindBox(bean)
                }
            })
        }
        return BlindBoxService()
    }
}
