/*
 * After the VIP success dialog closes on the reading screen, calls onClear on the activity's
 * userRefreshViewModel. If that field was never assigned, Kotlin's uninitialized-property
 * exception is thrown instead.
 */
package app.comic.account;

import app.ads.dialog.VipSuccessDialog;
import app.callback.ClearableTextCallback;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;
import kotlin.jvm.internal.Intrinsics;

public final class UserRefreshListener implements VipSuccessDialog.DismissCallback {
    public final ComicReadActivityV2 activity;

    public UserRefreshListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public void onDismissed() {
        ClearableTextCallback userRefreshViewModel = this.activity.userRefreshViewModel;
        if (userRefreshViewModel != null) {
            userRefreshViewModel.onClear();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
            // This line is never reached; it only ends the branch for the compiler.
            throw null;
        }
    }
}
