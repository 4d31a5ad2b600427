/*
 * Fetches a list of comics through a ComicChapterService model and hands it to a ComicListCallback
 * view. createModel creates the like holder and observes it with the lifecycle owner; onRefresh
 * fetches on the IO scheduler, stores each result on the main thread, and that observer forwards
 * it to onComics. Offline, it reports to onError2 and posts an ErrorEvent to the default EventBus
 * instead of subscribing.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.ComicChapterService
import app.callback.ComicApi
import app.callback.ComicListCallback
import app.callback.RefreshCallback
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.Comic
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LikeViewModel : BaseViewModel<ComicListCallback, ComicApi>(), RefreshCallback {

    lateinit var like: EmptyLiveData<Bean<List<Comic>>>

    override fun onRefresh() {
        val context = context!!
        val observable = model!!.fetchComics()
        val receiver = object :
            ResultObserver<Bean<List<Comic>>>() {
            override fun onError(e: Throwable) {
                view?.let {
                    // Errors go to onError2 here, not to onError.
                    it.onError2(e)
                }
            }

            override fun onNext(t: Bean<List<Comic>>) {
                like.value = t
            }
        }
        // Only subscribe while a network connection is available; otherwise fail right away
        val networkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (networkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(receiver))
        } else {
            // Called synchronously with an empty Throwable, so the view is told before onRefresh
            // returns.
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun createModel(): BaseModel {
        like = EmptyLiveData()
        // owner!! throws if no lifecycle owner is set when the model is created, rather than
        // skipping the observer.
        like.observe(owner!!, Observer<Bean<List<Comic>>> {
            view?.onComics(it)
        })
        return ComicChapterService()
    }

}
