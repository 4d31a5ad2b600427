/*
 * Dismiss callback for the VIP success dialog that calls onClear on the activity's
 * userRefreshViewModel once the dialog closes.
 */
package app.comic.account;

import app.callback.ClearableTextCallback;
import app.ads.dialog.VipSuccessDialog;
import com.dravevel.comic.mvvm.view.activity.VipActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VipRefreshListener implements VipSuccessDialog.DismissCallback {
    public final VipActivity activity;

    public VipRefreshListener(VipActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  // app.ads.dialog.VipSuccessDialog$DismissCallback
    public void onDismissed() {
        ClearableTextCallback userRefreshViewModel = this.activity.userRefreshViewModel;
        if(userRefreshViewModel != null) {
            userRefreshViewModel.onClear();
            return;
        }
        // Reached only when the view model is unset; the Kotlin intrinsic throws instead of
        // letting the callback return silently.
        Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
    }
}
