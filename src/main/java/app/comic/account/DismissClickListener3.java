/*
 * Logs the tapped view with ClickTracker, then dismisses the supplied dialog wrapper, following
 * the same steps as ConfirmClickListener.
 */
package app.comic.account;

import android.view.View;

import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;

public final class DismissClickListener3 implements View.OnClickListener {
    public final DialogWrapper adListener;

    public DismissClickListener3(DialogWrapper dialogWrapper) {
        this.adListener = dialogWrapper;
    }

    @Override
    public final void onClick(View it) {
        ClickTracker.trackClick(it);
        this.adListener.dismiss();
    }
}
