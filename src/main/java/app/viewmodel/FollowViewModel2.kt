/*
 * Sends one of two requests for a work id, through fetchChapterKey from onSelect or through
 * fetchChapterToken from onRemove, and passes the result to the view. createModel must run first:
 * it creates the follow and unfollow LiveData, ties them to the owner so values reach
 * onStringSaved and onStringLoaded, and returns the ShelfService behind model. A result with code
 * 200 also posts an ErrorEvent carrying the work id. Without a usable network, the view gets an
 * error at once and an ErrorEvent with 99 is posted.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.api.ShelfService
import app.callback.ReaderApi
import app.callback.SelectCallback
import app.callback.StringBeanCallback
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

class FollowViewModel2 : BaseViewModel<StringBeanCallback, ReaderApi>(), SelectCallback {
    /**
     * This field is assigned only in createModel, so reading it before then throws because it is
     * lateinit.
     */
    lateinit var follow: EmptyLiveData<Bean<String>>
    lateinit var unfollow: EmptyLiveData<Bean<String>>

    override fun onSelect(work_id: String) {
        // This throws if no context is attached; the context is used only for the connectivity
        // check below.
        val context = getContext()!!
        val observable = model!!.fetchChapterKey(work_id)
        val receiver = object : ResultObserver<Bean<String>>() {
            override fun onNext(t: Bean<String>) {
                // The event is posted only for code 200, but follow receives every result, so the
                // view also sees failed codes.
                if (t.code == 200) {
                    EventBus.getDefault().post(ErrorEvent(108, work_id))
                }
                follow.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError2(e)
            }
        }
        // Only subscribe while a network connection is available; otherwise report the failure
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo becomes false here, so having no connection counts as offline.
        if (activeNetworkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(receiver))
        } else {
            // The receiver is called directly, so the view gets a Throwable with no message and no
            // request is sent.
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun onRemove(work_id: String) {
        val context = getContext()!!
        val observable = model!!.fetchChapterToken(work_id)
        val receiver = object : ResultObserver<Bean<String>>() {
            override fun onNext(t: Bean<String>) {
                if (t.code == 200) {
                    EventBus.getDefault().post(ErrorEvent(109, work_id))
                }
                unfollow.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError2(e)
            }
        }
        // Only subscribe while a network connection is available; otherwise report the failure
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo?.isAvailable ?: false) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(receiver))
        } else {
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun createModel(): BaseModel? {
        follow = EmptyLiveData()
        follow.observe(owner!!) {
            view?.onStringSaved(it)
        }
        unfollow = EmptyLiveData()
        unfollow.observe(owner!!) {
            view?.onStringLoaded(it)
        }
        return ShelfService()
    }
}
