/*
 * Click listener that records each click with ClickTracker, then dismisses the wrapped dialog.
 */
package app.comic.home;

import android.view.View;

import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;

/** Dismiss the dialog when a button is clicked. */
public final class DismissClickListener2 implements View.OnClickListener {

    /**
     * Fixed at construction; every click dismisses this same dialog.
     */
    public final DialogWrapper dialog;

    public DismissClickListener2(DialogWrapper dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        dialog.dismiss();
    }
}
