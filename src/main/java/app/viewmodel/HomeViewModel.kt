/*
 * Fetches banners and recommendation lists for a chosen position or type and passes them to the
 * view through two live-data holders. createModel builds both holders, ties their observers to
 * owner and then returns the service that later becomes model. onPositionChanged and
 * onPositionSelected each build a request and subscribe to it only when a network is up. A result
 * is stored in its holder, and that holder's observer forwards it to view.onBanners or
 * view.onRecommends. With no network, the error path runs at once and an ErrorEvent is posted on
 * the default EventBus.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.api.HomeService
import app.callback.ComicContentApi
import app.callback.HomeCallback
import app.callback.PositionListener
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.BannerInfo
import com.dravevel.comic.mvvm.model.bean.Recommend
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class HomeViewModel: BaseViewModel<HomeCallback, ComicContentApi>(), PositionListener {
    /**
     * Only the banner request's onNext writes this field. The observer registered in createModel
     * forwards each value to view.onBanners, so createModel must run before onPositionChanged, or
     * reading this lateinit field throws.
     */
    lateinit var banner:EmptyLiveData<Bean<List<BannerInfo>>>
    lateinit var recommend:EmptyLiveData<Bean<List<Recommend>>>
    /**
     * Both holders are created and observed before the service is returned, so the lateinit fields
     * exist before either fetch method uses them. owner and view must be non-null when this runs.
     */
    override fun createModel(): BaseModel {
        banner = EmptyLiveData()
        banner.observe(owner!!) {
            view!!.onBanners(it)
        }
        recommend = EmptyLiveData()
        recommend.observe(owner!!) {
            view!!.onRecommends(it)
        }
        return HomeService()
    }

    override fun onPositionChanged(position: Int) {
        val context = this.context!!
        // Only the observable is built here. No request is made until the network check below
        // passes and it is subscribed.
        val observable = model!!.fetchBannersByType(position)
        val receiver = object : ResultObserver<Bean<List<BannerInfo>>>() {
            override fun onNext(t: Bean<List<BannerInfo>>) {
                banner.value = t
            }

            override fun onError(e: Throwable) {
                // A failure after the view is gone is dropped.
                view?.onError(e)
            }
        }
        // Subscribe only when a network is available; otherwise fail at once and broadcast an error event
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo?.isAvailable == true) {
            // The request runs on the io scheduler, and results come back on the main thread, so
            // onNext assigns banner.value on the main thread.
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(receiver))
        } else {
            // The receiver is called directly on the current thread with a Throwable that has no
            // message. The view therefore hears of the failure through the same onError path as a
            // failed request.
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun onPositionSelected(type: Int) {
        val context = this.context!!
        // This follows the same flow as onPositionChanged, but type selects which recommendations
        // to fetch and the results go into recommend.
        val observable = model!!.fetchRecommends(type)
        val receiver = object : ResultObserver<Bean<List<Recommend>>>() {
            override fun onNext(t: Bean<List<Recommend>>) {
                recommend.value = t
            }

            override fun onError(e: Throwable) {
                view!!.onError(e)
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
}
