/*
 * Fetches one page of string data by offset and limit, pushes each result through a LiveData to
 * the view's onString, and reports failures through onEmpty. createModel creates videoList, which
 * loadVideos later writes to.
 */
package app.viewmodel

import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.VideoService
import app.callback.EmptyCallback
import app.callback.StringPageService
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class VideoListFragment : BaseViewModel<EmptyCallback, StringPageService>() {

  lateinit var videoList: EmptyLiveData<Bean<String>>

  override fun createModel(): BaseModel {
    videoList = EmptyLiveData()
    // If view is null when a value arrives, that value is dropped.
    val observer = Observer<Bean<String>> { bean -> view?.onString(bean) }
    // Observation is registered only when an owner exists at creation, otherwise updates reach no
    // view.
    owner?.let {
      videoList.observe(it, observer)
    }
    return VideoService()
  }

  fun loadVideos(offset: Int, limit: Int) {
    val c = context!!
    val observable = model!!.fetchStringPage(offset, limit)
    val receiver = object : ResultObserver<Bean<String>>() {
      override fun onNext(t: Bean<String>) {
        videoList.value = t
      }

      override fun onError(e: Throwable) {
        view?.onEmpty()
      }
    }
    // Connectivity is checked before subscribing, so offline requests are never sent.
    val connectivityManager = c.getSystemService("connectivity") as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    // A null activeNetworkInfo counts as offline.
    if (networkInfo?.isAvailable ?: false) {
      observable
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(ObserverAdapter(receiver))
    } else {
      // No network: fail the request and broadcast event code 99
      receiver.onError(Throwable())
      EventBus.getDefault().post(ErrorEvent(99, null))
    }
  }
}
