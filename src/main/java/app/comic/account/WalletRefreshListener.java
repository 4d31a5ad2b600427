/*
 * When the VIP success dialog over the wallet screen is dismissed, this calls onClear on the
 * wallet activity's userRefreshViewModel. A null field throws UninitializedPropertyAccessException
 * instead.
 */
package app.comic.account;

import app.ads.dialog.VipSuccessDialog;
import app.callback.ClearableTextCallback;
import com.dravevel.comic.mvvm.view.activity.WalletActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WalletRefreshListener implements VipSuccessDialog.DismissCallback {
    public final WalletActivity activity;

    public WalletRefreshListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        // The field is read when the dialog closes, not at construction, so it only needs to be
        // set before then.
        ClearableTextCallback clearableTextCallback = this.activity.userRefreshViewModel;
        if (clearableTextCallback != null) {
            clearableTextCallback.onClear();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
            throw null;
        }
    }
}
