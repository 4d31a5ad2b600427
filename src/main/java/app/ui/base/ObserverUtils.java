package app.ui.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

import app.ui.event.ErrorEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request the way every ViewModel does: on the io scheduler with the answer on the main
 * thread; without a network the observer fails at once and ErrorEvent 99 is posted.
 */
public final class ObserverUtils {
    private ObserverUtils() {
    }

    /**
     * Every request goes through here, so this network check is the one place that turns "no
     * connection" into a failure.
     */
    public static <T> void createObserver(Context context, Observable<T> observable, ResultObserver<? super T> observer) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the null check below treats
        // that as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            // Where subscribeOn sits in the chain does not matter: the subscription still runs on
            // io. Only callbacks after observeOn land on the main thread.
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ObserverAdapter<T>(observer));
        } else {
            // Offline, the failure is delivered at once on the caller's thread, with a Throwable
            // that has no message. This happens before the event is posted.
            observer.onError(new Throwable());
            EventBus.getDefault().post(new ErrorEvent(99, null));
        }
    }
}
