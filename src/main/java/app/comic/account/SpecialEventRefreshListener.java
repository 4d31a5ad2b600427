/*
 * When the VIP success dialog on the special event screen is dismissed, this calls onClear on the
 * activity's pay callback. If that callback was never set, it throws
 * UninitializedPropertyAccessException naming userRefreshViewModel.
 */
package app.comic.account;

import app.ads.dialog.VipSuccessDialog;
import app.callback.ClearableTextCallback;
import com.dravevel.comic.mvvm.view.activity.SpecialEventActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialEventRefreshListener implements VipSuccessDialog.DismissCallback {
    public final SpecialEventActivity activity;

    public SpecialEventRefreshListener(SpecialEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        // The callback is fetched when the dialog closes, so it only needs to be set by then.
        ClearableTextCallback clearableTextCallback = this.activity.getPayCallback();
        if (clearableTextCallback != null) {
            clearableTextCallback.onClear();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
            throw null;
        }
    }
}
