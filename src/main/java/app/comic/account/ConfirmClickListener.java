/*
 * Records the tap with ClickTracker and then dismisses the dialog wrapper passed to the
 * constructor.
 */
package app.comic.account;

import android.view.View;

import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;

public final class ConfirmClickListener implements View.OnClickListener {
    public final DialogWrapper adListener;

    public ConfirmClickListener(DialogWrapper dialogWrapper) {
        this.adListener = dialogWrapper;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        this.adListener.dismiss();
    }
}
