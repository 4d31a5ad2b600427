package app.ui.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

/**
 * Makes a screen's ViewModel: the screen (an Activity or a Fragment) becomes its view and
 * lifecycle owner, then the ViewModel builds its model.
 */
public final class ViewModelHelper {
    private ViewModelHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getViewModel(LifecycleOwner owner, Class<? extends T> cls) {
        BaseViewModel<Object, Object> viewModel;
        try {
            // cls needs a no-argument constructor that can be reached from here, and it must
            // extend BaseViewModel. Otherwise this fails with IllegalArgumentException or
            // ClassCastException.
            viewModel = (BaseViewModel<Object, Object>) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName(), e);
        }
        viewModel.view = owner;
        viewModel.owner = owner;
        // Any owner that is not a Fragment must be a Context or this throws ClassCastException. A
        // Fragment not yet attached gives a null context.
        viewModel.context = owner instanceof Fragment ? ((Fragment) owner).getContext() : (Context) owner;
        // createModel runs last so it can already use view, owner and context.
        viewModel.model = viewModel.createModel();
        return (T) viewModel;
    }

    public static <T> T create(LifecycleOwner owner, Class<? extends T> cls) {
        return getViewModel(owner, cls);
    }
}
