package app.ui.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the pages: shows createBinding()'s root, then calls initView(), initListeners() and
 * initData(); registers on the EventBus while alive when the page has @Subscribe methods.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements View.OnClickListener {
    protected VB mBinding;

    public abstract VB createBinding();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // view is destroyed on the back stack.
        if (BaseActivity.hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each new view gets a new binding, so mBinding always points at the latest view.
        mBinding = createBinding();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run once the view exists, so they can use mBinding.
        initView();
        initListeners();
        initData();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void initView() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    public void onError(Throwable e) {
        Log.w(getClass().getSimpleName(), e);
    }

    public void onError2(Throwable e) {
        onError(e);
    }

    public VB getBinding() {
        return mBinding;
    }

    /**
     * getBinding and getMBinding return the same field.
     */
    public VB getMBinding() {
        return mBinding;
    }
}
