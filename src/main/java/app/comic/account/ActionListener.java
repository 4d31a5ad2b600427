/*
 * Dismisses the wrapped dialog presenter whenever a touch lands outside the dialog, by forwarding
 * the outside-touch callback to dismiss.
 */
package app.comic.account;

import app.ui.picker.DialogWrapper;
import app.ui.picker.OutsideTouchDialog.OnOutsideTouchListener;

public final class ActionListener implements OnOutsideTouchListener {

    public final DialogWrapper presenter;

    public ActionListener(DialogWrapper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onOutsideTouch() {
        presenter.dismiss();
    }
}
