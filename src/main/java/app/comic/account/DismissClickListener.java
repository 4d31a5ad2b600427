/*
 * Click listener that logs each click with the click tracker and then dismisses the dialog it was
 * built with, which must be non-null.
 */
package app.comic.account;

import android.view.View;

import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;

public final class DismissClickListener implements View.OnClickListener {
    public final DialogWrapper dialog;

    public DismissClickListener(DialogWrapper dialog) {
        super();
        this.dialog = dialog;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ClickTracker.track(view);
        this.dialog.dismiss();
    }
}
