/*
 * Loads ads for an id and passes them to the view. createModel creates adData, has it forward each
 * value to view.onAds, and returns the service used as model. onTitle checks connectivity,
 * subscribes to the model's ad stream on the IO scheduler and sets each result into adData on the
 * main thread. Because adData is lateinit, createModel must run before any result arrives.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.api.AdService2
import app.callback.AdApi
import app.callback.AdCallback
import app.callback.TitleCallback
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.AD
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus

class AdViewModel : BaseViewModel<AdCallback, AdApi>(), TitleCallback {
    lateinit var adData: EmptyLiveData<Bean<List<AD>>>

    override fun createModel(): BaseModel {
        adData = EmptyLiveData()
        // owner!! throws if no lifecycle owner is attached when the model is created.
        adData.observe(owner!!, object : Observer<Bean<List<AD>>> {
            override fun onChanged(data: Bean<List<AD>>) {
                view?.onAds(data)
            }
        })
        return AdService2()
    }

    override fun onTitle(id: String) {
        val netService = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = netService.activeNetworkInfo
        val observer: ResultObserver<Bean<List<AD>>> = object : ResultObserver<Bean<List<AD>>>() {
            override fun onNext(data: Bean<List<AD>>) {
                adData.setValue(data)
            }

            override fun onError(error: Throwable) {
                view?.onError2(error)
            }
        }
        // The stream is built before the connectivity check, but it is subscribed only when a
        // network is available.
        val observable = (model as AdApi).fetchAds(id)
        // When there is no active network, or it is reported unavailable, onError2 gets a
        // message-less Throwable, an ErrorEvent with code 99 is posted, and nothing is subscribed.
        if (activeNetInfo == null || !activeNetInfo.isAvailable) {
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
            return
        }
        // The subscription runs on the IO scheduler while onNext and onError are delivered on the
        // main thread, so setValue and the view callbacks run there.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(observer))
    }
}
