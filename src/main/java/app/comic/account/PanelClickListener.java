/*
 * Records the click through ClickTracker and then dismisses the DialogWrapper given at
 * construction, with no other effect.
 */
package app.comic.account;

import android.view.View;

import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;

public final class PanelClickListener implements View.OnClickListener {
    public final DialogWrapper panel;

    public PanelClickListener(DialogWrapper dialogWrapper) {
        this.panel = dialogWrapper;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        this.panel.dismiss();
    }
}
