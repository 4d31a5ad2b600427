/*
 * Routes the reply to VipUseViewModel.fetchVipUse: each emitted Bean<VipUseBean> is set on
 * vipUseLiveData, whose observer hands it to view.onVipUse, while errors reach view.onError
 * directly when a view is attached.
 */
package app.viewmodel;

import com.dravevel.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import app.callback.VipUseCallback;
import app.ui.base.EmptyLiveData;
import app.ui.base.ResultObserver;

import kotlin.jvm.internal.Intrinsics;

public final class VipUseTimeCallback extends ResultObserver {
    public final VipUseViewModel viewModel;

    public VipUseTimeCallback(VipUseViewModel vipUseViewModel) {
        this.viewModel = vipUseViewModel;
    }

    @Override
    public void onNext(Object obj) {
        Bean<VipUseBean> t = (Bean) obj;
        Intrinsics.checkNotNullParameter(t, "t");
        // If createModel has not run the field is still null, and this branch throws Kotlin's
        // uninitialized-property exception naming vipUseTime; the throw null after it is never
        // reached.
        EmptyLiveData<Bean<VipUseBean>> emptyLiveData = this.viewModel.vipUseLiveData;
        if (emptyLiveData != null) {
            emptyLiveData.setValue(t);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vipUseTime");
            throw null;
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        VipUseCallback vipUseCallback = (VipUseCallback) this.viewModel.view;
        // A detached view leaves the error unreported.
        if (vipUseCallback != null) {
            vipUseCallback.onError(e);
        }
    }
}
