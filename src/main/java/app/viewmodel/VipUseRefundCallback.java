/*
 * Routes the reply to VipUseViewModel.refund: each emitted Bean is set on refundLiveData, whose
 * observer passes it to view.onRefund, while errors go directly to view.onError when a view is
 * attached.
 */
package app.viewmodel;

import com.melvitix.tools.bean.Bean;

import app.callback.VipUseCallback;
import app.ui.base.EmptyLiveData;
import app.ui.base.ResultObserver;

import kotlin.jvm.internal.Intrinsics;

public final class VipUseRefundCallback extends ResultObserver {
    public final VipUseViewModel viewModel;

    public VipUseRefundCallback(VipUseViewModel vipUseViewModel) {
        this.viewModel = vipUseViewModel;
    }

    @Override
    public void onNext(Object t) {
        Bean bean = (Bean) t;
        Intrinsics.checkNotNullParameter(bean, "t");
        // refundLiveData is null until createModel runs; then this branch throws Kotlin's
        // uninitialized-property exception naming vipUseRefund, and throw null is never reached.
        EmptyLiveData<Bean<Object>> emptyLiveData = viewModel.refundLiveData;
        if (emptyLiveData != null) {
            emptyLiveData.setValue(bean);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vipUseRefund");
            throw null;
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        VipUseCallback vipUseCallback = (VipUseCallback) this.viewModel.view;
        // No view means the error is discarded.
        if (vipUseCallback != null) {
            vipUseCallback.onError(e);
        }
    }
}
