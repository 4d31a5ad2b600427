/*
 * Loads the app configuration through the model and hands it to the view through a LiveData,
 * reporting start, success or failure with elapsed time to ReportClient. createModel must run
 * before onComplete, because it creates configLiveData, which onResult writes to, and attaches the
 * owner-bound observer that passes each value to view.onConfig. onComplete runs the fetch on an IO
 * thread and handles results on the main thread, or fails at once when no network is available.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import app.api.AboutService
import app.callback.CompletionCallback
import app.callback.ConfigApi
import app.callback.ConfigCallback
import app.report.ReportClient
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import app.util.JsonUtil
import com.dravevel.comic.mvvm.model.bean.Config
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ConfigLoader : BaseViewModel<ConfigCallback, ConfigApi>(), CompletionCallback {
    /**
     * Set only in createModel; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var configLiveData: EmptyLiveData<Bean<Config>>

    override fun onComplete() {
        JSONObject(
            mapOf(
                "status" to "start",
                "result" to null,
                "time" to null
            )
        ).also {
            JsonUtil.toJson(it)
            ReportClient.report("getConfig", it, 0)
        }

        // Start time in milliseconds, which both callbacks subtract: a start at 1000 and a result
        // at 1250 report time "250" as a string.
        val t = System.currentTimeMillis()

        val source = model!!.fetchConfig()
        val observer = object : ResultObserver<Bean<Config>>() {
            override fun onResult(bean: Bean<Config>) {
                JSONObject(
                    mapOf(
                        "status" to "result",
                        "result" to "success",
                        "time" to (System.currentTimeMillis() - t).toString()
                    )
                ).also {
                    JsonUtil.toJson(it)
                    ReportClient.report("getConfig", it, 0)
                }
                configLiveData.setValue(bean)
            }

            override fun onError(e: Throwable) {
                // The view is told before the failure is reported, and the non-null assertion
                // throws if no view is attached.
                view!!.onError2(e)
                JSONObject(
                    mapOf(
                        "status" to "result",
                        "result" to "fail",
                        "time" to (System.currentTimeMillis() - t).toString()
                    )
                ).also {
                    JsonUtil.toJson(it)
                    ReportClient.report("getConfig", it, 0)
                }
            }
        }


        val cm = context!!.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val net = cm.activeNetworkInfo
        if (net != null && net.isAvailable) {
            // The fetch runs on an IO thread while callbacks arrive on the main thread, where
            // LiveData setValue must be called.
            source.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ObserverAdapter(observer))
        } else {
            // No network: fail the request and broadcast an error event
            observer.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun createModel(): BaseModel {
        configLiveData = EmptyLiveData()
        configLiveData.observe(owner!!, object : Observer<Any> {
            override fun onChanged(data: Any) {
                // The unchecked cast holds because onResult is the only code here that writes to
                // configLiveData, and it always writes a Bean<Config>.
                val bean = data as Bean<Config>
                view!!.onConfig(bean)
            }
        })
        return AboutService()
    }
}
