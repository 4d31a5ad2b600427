/*
 * Base class for a deferred job that holds its presenter and its pos id only weakly, so a pending
 * task does not keep either of them alive. When run is called, it dereferences both and hands them
 * to the subclass's execute. Calling release first turns run into a no-op.
 */
package cn.zalretro.adsuyi.core.task;

import cn.zalretro.adsuyi.base.AdPresenter;
import cn.zalretro.adsuyi.internal.cache.PosIdCache;
import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.ad.data.IBaseRelease;

import java.lang.ref.WeakReference;

/**
 * 类说明：弱引用广告任务
 */
public abstract class WeakAdTask<T extends AdPresenter> implements PosIdCache.TaskCallback, IBaseRelease {

    /**
     * The fields are public and are set to null by release; while they are non-null, their
     * referents can still be collected at any time.
     */
    public WeakReference<T> presenterRef;
    public WeakReference<ADSuyiPosId> posIdRef;
    public int position;

    public WeakAdTask(T presenter, ADSuyiPosId posId, int position) {
        presenterRef = new WeakReference<>(presenter);
        posIdRef = new WeakReference<>(posId);
        this.position = position;
    }

    public abstract void execute(T presenter, ADSuyiPosId posId, int position);

    @Override
    public void run() {
        // The fields are copied into locals so that the null check and the dereference read the
        // same references, even if release clears the fields in between.
        WeakReference<T> presenter = presenterRef;
        WeakReference<ADSuyiPosId> posId = posIdRef;
        if (presenter != null && posId != null) {
            // Either get() may already return null after garbage collection, so execute must
            // handle a null presenter or a null pos id.
            execute(presenter.get(), posId.get(), position);
        }
    }

    @Override
    public void release() {
        // Only the references are dropped; the presenter and the pos id objects themselves are not
        // touched.
        presenterRef = null;
        posIdRef = null;
    }
}
