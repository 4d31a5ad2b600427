/*
 * Records the click through ClickTracker, then dismisses the DialogWrapper given at construction.
 */
package app.comic.account;

import android.view.View;

import app.ui.picker.DialogWrapper;
import app.track.ClickTracker;

public final class DialogDismissListener implements View.OnClickListener {
    public final DialogWrapper dialog;

    public DialogDismissListener(DialogWrapper dialogWrapper) {
        this.dialog = dialogWrapper;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        this.dialog.dismiss();
    }
}
