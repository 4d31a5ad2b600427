/*
 * Drives a payment flow made of four independent requests to the PayService model, and each
 * request feeds its own live-data holder. createModel builds all four holders and, when an owner
 * exists, observes each one so that new values reach the matching view callback. It must run
 * before any request method, because the success handlers write into these lateinit fields. Every
 * request method repeats one pattern: force-unwrap context and model, check connectivity, run the
 * call on the io scheduler with results on the main thread, and send errors to view.onError2.
 * createModel fixes the routing: fetchPayUrl results go to onPayOrder, submitOrder results go to
 * onPayUrl, fetchPayItems results go to onPayItems and fetchPayResult results go to onPayResult.
 */
package app.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.api.PayService
import app.callback.PayApi
import app.callback.PayCallback
import app.callback.ReaderActions
import app.ui.base.BaseModel
import app.ui.base.BaseViewModel
import app.ui.base.EmptyLiveData
import app.ui.base.ObserverAdapter
import app.ui.base.ResultObserver
import app.ui.event.ErrorEvent
import com.dravevel.comic.mvvm.model.bean.PayItem
import com.dravevel.comic.mvvm.model.bean.PayResult
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CheckoutViewModel : BaseViewModel<PayCallback, PayApi>(), ReaderActions {
    /**
     * Filled by onSelectUrl with the fetchPayUrl reply, and its observer hands each value to
     * view.onPayOrder.
     */
    lateinit var checkoutCounter: EmptyLiveData<Bean<String>>
    lateinit var item: EmptyLiveData<Bean<List<PayItem>>>
    /**
     * Filled by onSelectWithMeta with the submitOrder reply, and its observer hands each value to
     * view.onPayUrl.
     */
    lateinit var pay: EmptyLiveData<Bean<String>>
    lateinit var payResult: EmptyLiveData<Bean<PayResult>>
    override fun onSelectUrl(str: String) {
        val context = context!!
        val observable: Observable<Bean<String>> = model!!.fetchPayUrl(str)
        val payObserver: ResultObserver<Bean<String>> = object : ResultObserver<Bean<String>>() {
            override fun onSuccess(t: Bean<String>) {
                checkoutCounter.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError2(e)
            }
        }
        // A null activeNetworkInfo counts as offline, because null?.isAvailable == true evaluates
        // to false.
        if ((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                ?.isAvailable == true
        ) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(payObserver))
        } else {
            // On the offline path the request observable is never subscribed. The observer fails
            // at once with a bare Throwable, which reaches view.onError2, and an ErrorEvent is
            // posted on the default EventBus.
            payObserver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun onSelectIndex(index: Int) {
        val context = context!!
        val observable: Observable<Bean<List<PayItem>>> = model!!.fetchPayItems(index)
        val payObserver: ResultObserver<Bean<List<PayItem>>> =
            object : ResultObserver<Bean<List<PayItem>>>() {
                override fun onSuccess(t: Bean<List<PayItem>>) {
                    item.setValue(t)
                }

                override fun onError(e: Throwable) {
                    view?.onError2(e)
                }
            }
        if ((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                ?.isAvailable == true
        ) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(payObserver))
        } else {
            payObserver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    /**
     * meta may be null and is passed to submitOrder unchanged, along with uid and commodityId as
     * given.
     */
    override fun onSelectWithMeta(meta: String?, uid: Int, commodityId: String) {
        val context = context!!
        val observable: Observable<Bean<String>> = model!!.submitOrder(meta, uid, commodityId)
        val payObserver: ResultObserver<Bean<String>> = object : ResultObserver<Bean<String>>() {
            override fun onSuccess(t: Bean<String>) {
                pay.setValue(t)
            }

            override fun onError(e: Throwable) {
                view?.onError2(e)
            }
        }
        if ((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                ?.isAvailable == true
        ) {
            // subscribeOn puts submitOrder on the io pool, and observeOn makes the handlers run on
            // the main thread, so pay.setValue runs there too.
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(payObserver))
        } else {
            payObserver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }

    override fun createModel(): BaseModel {
        item = EmptyLiveData()
        // Each holder gets its observer only when owner is non-null. Without an owner the holder
        // is still created, but results go no further than the holder.
        owner?.let {
            item.observe(it, object : Observer<Bean<List<PayItem>>> {
                override fun onChanged(o: Bean<List<PayItem>>) {
                    view?.onPayItems(o)
                }
            })
        }
        pay = EmptyLiveData()
        owner?.let {
            pay.observe(it, object : Observer<Bean<String>> {
                override fun onChanged(o: Bean<String>) {
                    view?.onPayUrl(o)
                }
            })
        }
        checkoutCounter = EmptyLiveData()
        owner?.let {
            checkoutCounter.observe(it, object : Observer<Bean<String>> {
                override fun onChanged(o: Bean<String>) {
                    view?.onPayOrder(o)
                }
            })
        }
        payResult = EmptyLiveData()
        owner?.let {
            payResult.observe(it, object : Observer<Bean<PayResult>> {
                override fun onChanged(o: Bean<PayResult>) {
                    view?.onPayResult(o)
                }
            })
        }
        return PayService()
    }

    /**
     * Takes no argument: it asks fetchPayResult for the current result, and the reply reaches
     * view.onPayResult through payResult.
     */
    override fun onReset() {
        val context = context!!
        val observable: Observable<Bean<PayResult>> = model!!.fetchPayResult()
        val payObserver: ResultObserver<Bean<PayResult>> =
            object : ResultObserver<Bean<PayResult>>() {
                override fun onSuccess(t: Bean<PayResult>) {
                    payResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    view?.onError2(e)
                }
            }
        if ((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                ?.isAvailable == true
        ) {
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(ObserverAdapter(payObserver))
        } else {
            payObserver.onError(Throwable())
            EventBus.getDefault().post(ErrorEvent(99, null))
        }
    }
}
