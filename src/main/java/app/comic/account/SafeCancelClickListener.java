/*
 * Confirm handler on the account-cancel screen. After tracking the click, it passes the stored
 * query to the activity's cancelViewModel via onMessage and closes the dialog. If cancelViewModel
 * is unset, Kotlin's uninitialized-property exception naming "viewModel" is thrown and the dialog
 * stays open.
 */
package app.comic.account;

import android.view.View;

import app.callback.MessageCallback;
import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;
import com.dravevel.comic.mvvm.view.activity.SafeCancelActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SafeCancelClickListener implements View.OnClickListener {
    public final SafeCancelActivity activity;
    public final DialogWrapper adListener;
    public final String query;

    public SafeCancelClickListener(SafeCancelActivity safeCancelActivity, String str, DialogWrapper dialogWrapper) {
        this.activity = safeCancelActivity;
        this.query = str;
        this.adListener = dialogWrapper;
    }

    @Override
    public final void onClick(View it) {
        ClickTracker.trackClick(it);
        MessageCallback cancelViewModel = this.activity.cancelViewModel;
        if (cancelViewModel != null) {
            cancelViewModel.onMessage(this.query);
            this.adListener.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        // This line is never reached, since the call above always throws; it only ends the method
        // for the compiler.
        throw null;
    }
}
