/*
 * Runs two account requests with the same result handling: the registerUser request from onUpdate
 * and the loginWithSms request from onRename. Each one checks for an active network and then runs
 * the request. A response with code 200 and non-null data is recorded in AdStore, saved as JSON in
 * preferences and pushed into AdStore.userInfoLive(), and an ErrorEvent with code 103 and "PHONE"
 * is posted. Any other code, and any failure, goes to view.onError. createModel must run first: it
 * observes userInfoLive() so that each pushed value reaches view.onUserInfo, and it returns a
 * UserAccountService as the model.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.ad.store.AdStore
import app.api.UserAccountService
import app.callback.UpdateCallback
import app.callback.UserAccountApi
import app.callback.UserCallback
import app.core.util.text.MessageUtils
import app.ui.event.ErrorEvent
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.util.JsonUtil
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LoginPresenter : BaseViewModel<UserCallback, UserAccountApi?>(), UpdateCallback {

    /**
     * The context and the model are force-unwrapped, so both must be set before this is called.
     */
    override fun onUpdate(mobile: String, password: String) {
        val engine = context!!
        val source =
            (model as UserAccountApi?)!!.registerUser(mobile, password)
        val observer = object : ResultObserver<Bean<UserInfo>>() {
            override fun onSuccess(data: Bean<UserInfo>) {
                // Only code 200 counts as success. A 200 whose data is null falls through with
                // nothing stored and no view callback.
                if (data.code == 200) {
                    val userInfo = data.data
                    if (userInfo != null) {
                        val store = AdStore.getInstance()
                        // store.token receives the user id; the access token is kept in accessToken.
                        store.token = userInfo.id.toString()
                        AdStore.userInfo = userInfo
                        // These fields are set before userInfoLive() fires below, so they already
                        // hold the new user when view.onUserInfo runs.
                        AdStore.accessToken = userInfo.access_token
                        val context = context
                        if (context != null) {
                            val jsonStr = JsonUtil.toJson(userInfo)
                            // If serialization yields null, only the saving is skipped. The
                            // in-memory fields, the live value and the event are still updated.
                            if (jsonStr != null) {
                                // Persist the user info as JSON
                                MessageUtils.savePreferenceString(
                                    context,
                                    "context",
                                    "userInfo",
                                    "title",
                                    jsonStr,
                                    "content",
                                    "userInfo",
                                    0,
                                    "userInfo",
                                    jsonStr
                                )
                            }
                        }
                        // Dispatches to the observer registered in createModel, which passes the
                        // value on to view.onUserInfo. This needs the main thread, which the
                        // main-thread observation below provides.
                        AdStore.userInfoLive().setValue(data)
                        // Posted only after the user has been stored and published. Code 103 and
                        // "PHONE" are passed exactly as given.
                        val event = ErrorEvent(103, "PHONE")
                        EventBus.getDefault().post(event)
                    }
                } else {
                    val baseListCallback = view
                    // The server's msg becomes the Throwable message, so a null msg yields an
                    // error with no text.
                    baseListCallback?.onError(Throwable(data.msg))
                }
            }

            override fun onError(e: Throwable) {
                val baseListCallback = view
                if (baseListCallback != null) {
                    baseListCallback.onError(e)
                }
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
            // The offline failure goes through the same onError handler as a request error, and an
            // ErrorEvent with code 99 is posted after it.
            observer.onError(Throwable())
            val event = ErrorEvent(99, null)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Uses owner!!, so a missing lifecycle owner throws here, where the other presenters just
     * leave the observer unattached.
     */
    override fun createModel(): BaseModel {
        //监听登录状态
        AdStore.userInfoLive().observe(
            owner!!,
            object : Observer<Any?> {
                override fun onChanged(data: Any?) {
                    val baseListCallback = view
                    // The unchecked cast relies on every value in userInfoLive() being a
                    // Bean<UserInfo>, which holds for both setValue calls in this class.
                    baseListCallback?.onUserInfo(data as Bean<UserInfo>)
                }
            })
        return UserAccountService()
    }

    /**
     * Follows the same flow as onUpdate but sends the loginWithSms request with the mobile and
     * verify values.
     */
    override fun onRename(mobile: String, verify: String) {
        val engine = context!!
        val source =
            (model as UserAccountApi?)!!.loginWithSms(mobile, verify)
        val observer = object : ResultObserver<Bean<UserInfo>>() {
            override fun onSuccess(data: Bean<UserInfo>) {
                if (data.code == 200) {
                    val userInfo = data.data
                    if (userInfo != null) {
                        val store = AdStore.getInstance()
                        store.token = userInfo.id.toString()
                        AdStore.userInfo = userInfo
                        AdStore.accessToken = userInfo.access_token
                        val context = context
                        if (context != null) {
                            val jsonStr = JsonUtil.toJson(userInfo)
                            if (jsonStr != null) {
                                // Persist the user info as JSON
                                MessageUtils.savePreferenceString(
                                    context,
                                    "context",
                                    "userInfo",
                                    "title",
                                    jsonStr,
                                    "content",
                                    "userInfo",
                                    0,
                                    "userInfo",
                                    jsonStr
                                )
                            }
                        }
                        // Because of the createModel observer, both login and registration end in
                        // view.onUserInfo.
                        AdStore.userInfoLive().setValue(data)
                        val event = ErrorEvent(103, "PHONE")
                        EventBus.getDefault().post(event)
                    }
                } else {
                    val baseListCallback = view
                    // As in onUpdate, a null view means the server error is not reported
                    // anywhere.
                    baseListCallback?.onError(Throwable(data.msg))
                }
            }

            // Request and transport failures arrive here with their own Throwable, unlike server
            // error codes, which are wrapped from data.msg.
            override fun onError(e: Throwable) {
                val baseListCallback = view
                baseListCallback?.onError(e)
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
            // Called directly on the calling thread, with no scheduler involved.
            observer.onError(Throwable())
            val event = ErrorEvent(99, null)
            EventBus.getDefault().post(event)
        }
    }

}
