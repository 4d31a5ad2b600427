/*
 * Fetches the current user's profile and hands it to the attached MyInfoCallback view. As a
 * DoneCallback, onDone starts the request: it checks connectivity, fetches on an IO thread and
 * sets myInfoResult on the main thread. The observer created in createModel then calls
 * view.onMyInfo. Errors reach view.onError2, and an offline device also gets an ErrorEvent on the
 * default EventBus. createModel must run before onDone, because it creates myInfoResult and
 * returns the MyService model.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.MyService
import app.callback.DoneCallback
import app.callback.MyInfoCallback
import app.callback.UserApi
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.message.MyInfo
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class HomeViewModel2 : BaseViewModel<MyInfoCallback, UserApi?>(), DoneCallback {
    /**
     * 获取个人信息请求后的结果
     */
    override fun onDone() {
        val context = context!!
        val observe: Observable<Bean<MyInfo>> = model!!.fetchMyInfo()
        val observer: ResultObserver<Bean<MyInfo>> = object : ResultObserver<Bean<MyInfo>>() {
            override fun onNext(t: Bean<MyInfo>) {
                // This needs createModel to have initialized the lateinit myInfoResult, or the
                // access throws.
                myInfoResult.setValue(t)
            }

            override fun onError(e: Throwable) {
                if (view != null) view?.onError2(e)
            }
        }
        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
        // With no available active network, onError2 is called at once with a plain Throwable, and
        // an ErrorEvent is posted on the default EventBus.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            observe.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(observer))
        } else {
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    /**
     * Declared public, so code outside the view model can call it directly.
     */
    public override fun createModel(): BaseModel {
        myInfoResult = EmptyLiveData<Bean<MyInfo>>()
        // The view is linked only when owner is non-null.
        owner?.let {
            myInfoResult.observe(it, object : Observer<Bean<MyInfo>> {
                override fun onChanged(bean: Bean<MyInfo>) {
                    if (view != null) view?.onMyInfo(bean)
                }
            })
        }
        return MyService()
    }

    /**
     * 获取个人信息liveData
     */
    lateinit var myInfoResult: EmptyLiveData<Bean<MyInfo>>

}
