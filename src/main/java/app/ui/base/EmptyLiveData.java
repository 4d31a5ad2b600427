package app.ui.base;

import androidx.lifecycle.MutableLiveData;

/**
 * A MutableLiveData that starts without a value; ViewModels publish each answer through one.
 */
public class EmptyLiveData<T> extends MutableLiveData<T> {
}
