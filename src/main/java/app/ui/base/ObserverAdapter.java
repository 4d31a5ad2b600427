package app.ui.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Lets a ResultObserver subscribe to an rx Observable: items go to onNext, failures to onError.
 */
public class ObserverAdapter<T> implements Observer<T> {
    /**
     * The wrapped observer gets only items and errors, so a source that completes with no item
     * leaves it with no call at all.
     */
    private final ResultObserver<? super T> observer;

    public ObserverAdapter(ResultObserver<? super T> observer) {
        this.observer = observer;
    }

    /**
     * The Disposable is not kept, so nothing here can cancel the subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        observer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
