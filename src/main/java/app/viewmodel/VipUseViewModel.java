/*
 * Connects VIP usage and refund requests to a VipUseCallback view. createModel builds two LiveData
 * holders, attaches observers that forward their values to the view when a lifecycle owner is
 * present, and returns a UserAccountService. fetchVipUse and refund start requests whose callbacks
 * write results into those holders. createModel must therefore run before either request, or the
 * callbacks throw on the null field.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dravevel.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import app.api.UserAccountService;
import app.callback.UserAccountApi;
import app.callback.VipUseCallback;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import app.ui.base.EmptyLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class VipUseViewModel extends BaseViewModel<VipUseCallback, UserAccountApi> {
    /**
     * Null until createModel runs; VipUseTimeCallback stores each fetchVipUse result here.
     */
    public EmptyLiveData<Bean<VipUseBean>> vipUseLiveData;
    /**
     * Null until createModel runs; VipUseRefundCallback stores each refund reply here.
     */
    public EmptyLiveData<Bean<Object>> refundLiveData;

    /**
     * Loads how long the VIP membership has been used; the answer reaches view.onVipUse.
     */
    public final void fetchVipUse() {
        // Results flow through vipUseLiveData rather than straight to the view, so delivery
        // follows the observer registered in createModel.
        addDisposable(context, model.fetchVipUse(), new VipUseTimeCallback(this));
    }

    /**
     * Asks for a refund with a contact and a reason; the answer reaches view.onRefund.
     */
    public final void refund(String contact, String reason) {
        addDisposable(context, model.submitContactMessage(contact, reason), new VipUseRefundCallback(this));
    }

    @Override
    public BaseModel createModel() {
        vipUseLiveData = new EmptyLiveData<>();
        // Forwards each value to view.onVipUse; if no view is attached the value is dropped.
        Observer vipUseObserver = new Observer() {
            @Override
            public void onChanged(Object t) {
                final VipUseViewModel vipUseViewModel = VipUseViewModel.this;
                Bean<VipUseBean> bean = (Bean) t;
                VipUseCallback vipUseCallback = (VipUseCallback) vipUseViewModel.view;
                if (vipUseCallback != null) {
                    Intrinsics.checkNotNullExpressionValue(bean, "it");
                    vipUseCallback.onVipUse(bean);
                }
            }
        };
        // Observers are attached only while a lifecycle owner is set.
        LifecycleOwner owner = this.owner;
        // Without an owner the holder still receives values, but no observer from this class
        // passes them on to the view.
        if (owner != null) {
            vipUseLiveData.observe(owner, vipUseObserver);
        }
        refundLiveData = new EmptyLiveData<>();
        // Same forwarding as the first observer, but to view.onRefund.
        Observer refundObserver = new Observer() {
            @Override
            public void onChanged(Object t) {
                final VipUseViewModel vipUseViewModel = VipUseViewModel.this;
                Bean<Object> bean = (Bean) t;
                VipUseCallback vipUseCallback = (VipUseCallback) vipUseViewModel.view;
                if (vipUseCallback != null) {
                    Intrinsics.checkNotNullExpressionValue(bean, "it");
                    vipUseCallback.onRefund(bean);
                }
            }
        };
        LifecycleOwner refundOwner = this.owner;
        if (refundOwner != null) {
            refundLiveData.observe(refundOwner, refundObserver);
        }
        return new UserAccountService();
    }
}
