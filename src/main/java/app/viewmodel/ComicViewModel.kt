/*
 * Loads a work's title and its comic data for a given work_id from a ComicChapterService model and
 * hands each result to the view through a live-data field. createModel creates and observes
 * details and list before either request can deliver. Both requests run on the I/O scheduler with
 * results on the main thread. When no network is available, they fail immediately and post an
 * error event.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.callback.ComicApi
import app.callback.ComicCallback
import app.callback.MessageSink
import app.api.ComicChapterService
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

class ComicViewModel : BaseViewModel<ComicCallback, ComicApi>(), MessageSink {
    /**
     * Fetches the title for work_id; a result reaches view.onString through list, and an error
     * reaches view.onError2 unless view is null.
     */
    override fun onMessage(work_id: String) {
        val context = context!!
        val observable = model!!.fetchTitle(work_id)
        val observer = object : ResultObserver<Bean<String>>() {
            override fun onNext(t: Bean<String>) {
                list.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError2(e)
            }
        }
        // Subscribe only with an available network; otherwise fail the request and post event 99
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo counts as offline.
        if (networkInfo?.isAvailable == true) {
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(observer))
        } else {
            // Called synchronously with a bare Throwable, so onError2 runs before the event is
            // posted.
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    /**
     * Same flow as onMessage, but fetches the comic for work_id and delivers it through details to
     * view.onComic.
     */
    override fun onWarning(work_id: String) {
        val context = context!!
        val observable = model!!.fetchComic(work_id)
        val observer = object : ResultObserver<Bean<Comic>>() {
            override fun onNext(t: Bean<Comic>) {
                details.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError2(e)
            }

        }
        // Subscribe only with an available network; otherwise fail the request and post event 99
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo?.isAvailable == true) {
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }

    }


    /**
     * Both fields are lateinit and assigned only in createModel, so onWarning and onMessage must
     * not deliver before it runs.
     */
    lateinit var details: EmptyLiveData<Bean<Comic>>
    lateinit var list: EmptyLiveData<Bean<String>>

    override fun createModel(): BaseModel {
        details = EmptyLiveData()
        // Requires a non-null owner; view is looked up at each delivery, so a null view drops the
        // value.
        details.observe(owner!!, Observer { view?.onComic(it) })
        list = EmptyLiveData()
        list.observe(owner!!, Observer { view?.onString(it) })
        return ComicChapterService()
    }
}
