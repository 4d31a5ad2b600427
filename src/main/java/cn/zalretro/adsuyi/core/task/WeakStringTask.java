/*
 * Base class for a deferred job that holds its presenter weakly but keeps a plain String pos id.
 * When run is called, it hands both to the subclass's execute, and calling release first turns run
 * into a no-op.
 */
package cn.zalretro.adsuyi.core.task;

import cn.zalretro.adsuyi.base.AdPresenter;
import cn.zalretro.adsuyi.ad.data.IBaseRelease;

import java.lang.ref.WeakReference;

/**
 * 类说明：弱引用任务，携带posId参数
 */
public abstract class WeakStringTask<T extends AdPresenter> implements Task, IBaseRelease {

    public WeakReference<T> presenterRef;
    /**
     * This field is held strongly and survives release; only the presenter reference is cleared.
     */
    public String posId;
    public int position;

    public WeakStringTask(T presenter, String posId, int position) {
        this.presenterRef = new WeakReference<>(presenter);
        this.posId = posId;
        this.position = position;
    }

    public abstract void execute(T presenter, String posId, int position);

    @Override
    public void run() {
        // The field is copied into a local so that the null check and the get() call use the same
        // reference, even if release runs concurrently.
        WeakReference<T> reference = presenterRef;
        if (reference != null) {
            // get() returns null once the presenter has been collected, so execute must accept a
            // null presenter.
            execute(reference.get(), posId, position);
        }
    }

    @Override
    public void release() {
        presenterRef = null;
    }
}
