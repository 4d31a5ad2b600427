/*
 * Click handler for a dialog button that records the click with ClickTracker before dismissing the
 * wrapped presenter.
 */
package app.comic.account;

import android.view.View;

import app.ui.picker.DialogWrapper;
import app.track.ClickTracker;

public final class ButtonClickListener implements View.OnClickListener {

    public final DialogWrapper presenter;

    public ButtonClickListener(DialogWrapper presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View it) {
        ClickTracker.track(it);
        presenter.dismiss();
    }
}
