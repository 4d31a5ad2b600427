/*
 * Loads one page of a list through the model's fetchPage and hands each result to the view's
 * onPageLoaded. createModel builds the getFreeList live data, attaches an observer that casts each
 * value to Bean<Page?> and forwards it, and returns a HomeService as the model. onRange issues the
 * request only when a network is available. It routes success into getFreeList and errors to
 * view.onError.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.HomeService
import app.callback.ComicContentApi
import app.callback.PageCallback
import app.callback.RangeCallback
import app.core.util.text.MessageUtils
import app.ui.event.ErrorEvent
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import com.dravevel.comic.mvvm.model.bean.Page
import com.melvitix.tools.bean.Bean
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class FreeListPresenter : BaseViewModel<PageCallback, ComicContentApi?>(), RangeCallback {
    /**
     * Created in createModel, so the success callback in onRange depends on createModel having run
     * first.
     */
    lateinit var getFreeList: EmptyLiveData<Bean<Page?>?>
    override fun createModel(): BaseModel {
        getFreeList = EmptyLiveData<Bean<Page?>?>()
        val observer = object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                val pageCallback = view
                pageCallback?.onPageLoaded(data as Bean<Page?>?)
            }
        }
        val owner = owner
        // Without an owner nothing observes getFreeList, so loaded pages are stored but not
        // delivered.
        if (owner != null) {
            getFreeList.observe(owner, observer)
        }
        return HomeService()
    }

    override fun onRange(page: Int, size: Int) {
        val engine = context!!
        // Both the context and the model are force-unwrapped, so a null in either throws before
        // any request is built.
        val source =
            (model as ComicContentApi?)!!.fetchPage(page, size)
        val observer = object : ResultObserver<Bean<Page?>>() {
            override fun onSuccess(bean: Bean<Page?>) {
                // Results go through the live data rather than straight to the view, so
                // onPageLoaded runs only while the owner's lifecycle keeps the observer active.
                getFreeList.setValue(bean)
            }

            override fun onError(e: Throwable) {
                val pageCallback = view
                pageCallback?.onError(e)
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
            // Offline, the failure is reported synchronously on the caller's thread, and after it
            // an ErrorEvent with code 99 is posted.
            observer.onError(Throwable())
            val event = ErrorEvent(99, null)
            EventBus.getDefault().post(event)
        }
    }
}
