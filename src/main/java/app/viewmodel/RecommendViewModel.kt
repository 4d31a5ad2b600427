/*
 * Loads a page of recommended banners for an id and passes them to the view's onBanners.
 * onPosition asks the model for the page and checks connectivity. It then either subscribes on the
 * io scheduler with main-thread delivery into getRecommendList, or reports an error and posts an
 * ErrorEvent. createModel creates that LiveData, links it to the owner when one exists, and
 * returns the HomeService used as model, so it must run before onPosition.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.HomeService
import app.callback.BannerCallback
import app.callback.ComicContentApi
import app.callback.PositionCallback2
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.BannerInfo
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class RecommendViewModel : BaseViewModel<BannerCallback?, ComicContentApi?>(), PositionCallback2 {
    lateinit var getRecommendList: EmptyLiveData<Bean<List<BannerInfo>>>

    /**
     * 获取推荐列表
     */
    override fun onPosition(id: String, page: Int, pageSize: Int) {
        val context = context!!
        // page and pageSize go to fetchBanners unchanged, with no range check here.
        val observable = model!!.fetchBanners(id, page, pageSize)
        val observer = object : ResultObserver<Bean<List<BannerInfo>>>() {
            override fun onResult(t: Bean<List<BannerInfo>>) {
                getRecommendList.value = t
            }

            override fun onError(e: Throwable) {
                // Errors are dropped silently when no view is attached.
                view?.onError(e)
            }
        }
        // 有网络时请求，否则直接回调错误并发送无网络事件
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                ObserverAdapter(observer)
            )
        } else {
            // Offline, the error is delivered at once on the calling thread, so the view may see
            // it before onPosition returns.
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun createModel(): BaseModel {
        getRecommendList = EmptyLiveData<Bean<List<BannerInfo>>>()
        val observer =
            Observer<Bean<List<BannerInfo>>> { bannerBean -> if (view != null) view!!.onBanners(bannerBean) }
        owner?.let { getRecommendList.observe(it, observer) }
        return HomeService()
    }
}
