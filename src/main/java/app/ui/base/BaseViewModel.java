package app.ui.base;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;

/**
 * Base of the ViewModels: V is the screen's callback, M the model contract. ViewModelHelper sets
 * view, owner and context, then model = createModel().
 */
public abstract class BaseViewModel<V, M> extends ViewModel {
    public V view;
    public M model;
    public LifecycleOwner owner;
    public Context context;

    public abstract BaseModel createModel();

    public Context getContext() {
        return context;
    }

    /**
     * Both methods hand the call to ObserverUtils.createObserver unchanged, using the context
     * passed in rather than the field.
     */
    public <T> void addDisposable(Context context, Observable<T> observable, ResultObserver<? super T> observer) {
        ObserverUtils.createObserver(context, observable, observer);
    }

    public <T> void mutate(Context context, Observable<T> observable, ResultObserver<? super T> observer) {
        ObserverUtils.createObserver(context, observable, observer);
    }
}
