/*
 * Fetches a category list and paged category details through a HomeService model and hands them to
 * a CategoryCallback view. createModel creates two live-data holders and, if a lifecycle owner
 * exists, forwards each new value to the view; onStart and onProgress fetch on the IO scheduler
 * and store results on the main thread. Offline, both report to the view and post an ErrorEvent to
 * the default EventBus instead of subscribing.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.HomeService
import app.callback.CategoryCallback
import app.callback.ComicContentApi
import app.callback.ProgressCallback
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.Category
import com.dravevel.comic.mvvm.model.bean.Page
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CategoryViewModel : BaseViewModel<CategoryCallback, ComicContentApi>(), ProgressCallback {

    /**
     * Lateinit, so createModel must run before onProgress delivers a page, or the write in onNext
     * throws UninitializedPropertyAccessException.
     */
    lateinit var getCategoryDetails: EmptyLiveData<Bean<Page>>

    lateinit var getCategory: EmptyLiveData<Bean<List<Category>>>

    override fun onStart() {
        // Throws a NullPointerException when no context is attached, before any request is built.
        val context = context!!
        val observable = model!!.fetchCategories()
        val receiver = object :
            ResultObserver<Bean<List<Category>>>() {
            override fun onError(e: Throwable) {
                view?.let {
                    it.onError(e)
                }
            }

            override fun onNext(t: Bean<List<Category>>) {
                // Runs on the main thread because of observeOn below; the observer added in
                // createModel then passes the value to onCategories.
                getCategory.value = t
            }
        }
        // Only subscribe while a network connection is available; otherwise fail right away
        val networkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (networkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(receiver))
        } else {
            // Runs synchronously on the calling thread with an empty Throwable, so the view sees
            // the error before this method returns.
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }



    override fun createModel(): BaseModel {
        getCategory = EmptyLiveData()
        // With a null owner no observer is attached, so fetched categories are stored but never
        // reach the view.
        owner?.let { lifecycleOwner ->
            getCategory.observe(lifecycleOwner, Observer<Bean<List<Category>>> {
                view?.onCategories(it)
            })
        }



        getCategoryDetails = EmptyLiveData()
        owner?.let { lifecycleOwner ->
            getCategoryDetails.observe(lifecycleOwner, Observer<Bean<Page>> {
                view?.onPage(it)
            })
        }
        return HomeService()
    }

    override fun onProgress(
        mPageNo: Int,
        mPageSize: Int,
        sortType: Int,
        sortOrder: Int,
        startTime: Int,
        endTime: Int
    ) {
        val context = context!!
        // The six paging and sorting arguments pass through unchanged; no range checks happen
        // here.
        val observable = model!!.fetchPageDetail(mPageNo, mPageSize, sortType, sortOrder, startTime, endTime)
        val receiver = object :
            ResultObserver<Bean<Page>>() {
            override fun onError(e: Throwable) {
                view?.let { it.onError(e) }
            }

            override fun onNext(t: Bean<Page>) {
                getCategoryDetails.value = t
            }
        }
        // Only subscribe while a network connection is available; otherwise fail right away
        val networkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (networkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(receiver))
        } else {
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

}
