/*
 * Delivers a blind-box request's outcome to BlindBoxViewModel: each emitted Bean is set on the
 * view model's createResult LiveData, whose observers reach the view, while errors bypass the
 * LiveData and go straight to the view when one is attached.
 */
package app.viewmodel;

import com.melvitix.tools.bean.Bean;

import app.callback.BlindBoxCallback;
import app.ui.base.EmptyLiveData;
import app.ui.base.ResultObserver;

import kotlin.jvm.internal.Intrinsics;

public final class CreateBlindBoxCallback extends ResultObserver {
    public final BlindBoxViewModel viewModel;

    public CreateBlindBoxCallback(BlindBoxViewModel blindBoxViewModel) {
        this.viewModel = blindBoxViewModel;
    }

    @Override
    public void onNext(Object t) {
        Bean bean = (Bean) t;
        Intrinsics.checkNotNullParameter(bean, "t");

        // createResult is null until the view model sets it up; in that case the helper below
        // raises Kotlin's uninitialized-property exception naming createBlindBox, so the following
        // throw null is never reached.
        EmptyLiveData<Bean<Object>> emptyLiveData = this.viewModel.createResult;
        if (emptyLiveData != null) {
            emptyLiveData.setValue(bean);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("createBlindBox");
            throw null;
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        BlindBoxCallback blindBoxCallback = (BlindBoxCallback) this.viewModel.view;
        // With no view attached the error is silently dropped.
        if (blindBoxCallback != null) {
            blindBoxCallback.onError(e);
        }
    }
}
