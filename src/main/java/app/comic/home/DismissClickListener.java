/*
 * Click handler that records the click with the tracker and then dismisses the dialog it was built
 * with.
 */
package app.comic.home;

import android.view.View;

import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;

public final class DismissClickListener implements View.OnClickListener {
    public final DialogWrapper dialog;

    public DismissClickListener(DialogWrapper dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        ClickTracker.track(view);
        dialog.dismiss();
    }
}
