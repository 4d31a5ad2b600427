package app.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the screens: shows createBinding()'s root, then calls initView(), initView2() and
 * initData(); registers on the EventBus while alive when the screen has @Subscribe methods.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {
    private VB binding;
    /** Whether the status bar has dark icons (over a light page). */
    public boolean lightStatusBar;

    public abstract VB createBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the init hooks, since subclasses reach views through
        // getBinding().
        binding = createBinding();
        setContentView(binding.getRoot());
        // Register only when a @Subscribe method exists, because EventBus.register throws for a
        // class without one.
        if (hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
        // The order is fixed: initView, initView2, then initData, all after registering, so events
        // posted during them reach this screen.
        initView();
        initView2();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregister before super.onDestroy so that no event reaches a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void initView() {
    }

    public void initView2() {
    }

    public void initData() {
    }

    /** Reloads what the screen shows; screens that can refresh override it. */
    public void refreshPage() {
    }

    public void hideLoading() {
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
        return binding;
    }

    public Activity getActivity() {
        return this;
    }

    public void setLightStatusBar(boolean light) {
        lightStatusBar = light;
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; all other system UI flags are kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** True when the object's class (or a superclass) has an EventBus @Subscribe method. */
    static boolean hasSubscriber(Object subscriber) {
        // The walk stops before Object. getDeclaredMethods also returns non-public methods.
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
