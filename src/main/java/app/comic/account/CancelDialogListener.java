/*
 * Closes the details screen's login dialog when the dialog this listener is attached to is
 * cancelled.
 */
package app.comic.account;

import android.content.DialogInterface;

import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {

    public final ComicDetailsActivity activity;

    public CancelDialogListener(ComicDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onCancel(DialogInterface it) {
        // The login dialog may never have been created, so a null value is skipped instead of
        // dismissed.
        if (activity.loginDialog != null) {
            activity.loginDialog.dismiss();
        }
    }
}
