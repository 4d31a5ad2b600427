/*
 * Loads a task list and a count through MyService and passes each result to the view through a
 * LiveData. createModel must run before onLoggedOut or onLoginSuccess, because it creates
 * getTaskList and taskCompleted and attaches the observers that call onTaskLoaded and
 * onCountLoaded. Each request is fetched on the io scheduler and delivered on the main thread.
 * Without a usable network, the view is told of an error and an ErrorEvent with 99 and no payload
 * is posted.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.api.MyService
import app.callback.LoginCallback
import app.callback.TaskCallback
import app.callback.UserApi
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.Task
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class TaskViewModel : BaseViewModel<TaskCallback,UserApi>(), LoginCallback {
    lateinit var getTaskList: EmptyLiveData<Bean<Task>>
    lateinit var taskCompleted: EmptyLiveData<Bean<Int>>
    override fun createModel(): BaseModel? {
        getTaskList = EmptyLiveData()
        getTaskList.observe(owner!!) {
            // This uses view!!, so a value delivered while no view is attached throws.
            view!!.onTaskLoaded(it)
        }
        taskCompleted = EmptyLiveData()
        taskCompleted.observe(owner!!) {
            view!!.onCountLoaded(it)
        }
        return MyService()
    }
    override fun onLoggedOut() {
        val context = getContext()!!
        // fetchTasks takes no arguments, and its result replaces the value of getTaskList whatever
        // its code.
        val observable = model!!.fetchTasks()
        val receiver = object : ResultObserver<Bean<Task>>() {
            override fun onNext(t: Bean<Task>) {
                getTaskList.value = t
            }

            override fun onError(e: Throwable) {
                view!!.onError2(e)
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

    override fun onLoginSuccess(task_id: String, isDouble: String) {
        val context = getContext()!!
        // Both strings are passed to fetchCount unchanged, with no check on them here.
        val observable = model!!.fetchCount(task_id, isDouble)
        val receiver = object : ResultObserver<Bean<Int>>() {
            override fun onNext(bean: Bean<Int>) {
                taskCompleted.value = bean
            }

            override fun onError(e: Throwable) {
                view!!.onError2(e)
            }
        }
        // Only subscribe while a network connection is available; otherwise report the failure
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo?.isAvailable ?: false) {
            // subscribeOn puts the fetch on an io thread, while observeOn moves onNext and onError
            // to the main thread, where the LiveData is set.
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(receiver))
        } else {
            // The offline path reports through view!!, so a missing view throws here before the
            // event is posted.
            receiver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }
}
