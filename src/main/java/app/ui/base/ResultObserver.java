package app.ui.base;

/**
 * Receives one request's outcome. The success hook goes by several names (onNext, onSuccess,
 * onResult, then); each passes on to the next, so a subclass overrides the one it uses. Failures
 * go to onError, which passes on to error.
 */
public abstract class ResultObserver<T> {
    /**
     * If an override here does not call super, onSuccess, onResult and then are all skipped.
     */
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
        onResult(t);
    }

    public void onResult(T t) {
        then(t);
    }

    /**
     * This takes Object, not T, so an override here has to cast to use the value.
     */
    public void then(Object t) {
    }

    public void onError(Throwable e) {
        error(e);
    }

    public void error(Throwable e) {
    }
}
