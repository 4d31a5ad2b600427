/*
 * Tracks the click and dismisses the wallet screen's popupDialog. The field is read at click time,
 * so whichever dialog is current gets closed, and a null field means the click is only tracked.
 */
package app.comic.account;

import android.view.View;

import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;
import com.dravevel.comic.mvvm.view.activity.WalletActivity;

public final class WalletClickListener implements View.OnClickListener {
    public final WalletActivity activity;

    public WalletClickListener(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public final void onClick(View it) {
        ClickTracker.trackClick(it);
        DialogWrapper dialogWrapper = this.activity.popupDialog;
        if (dialogWrapper != null) {
            dialogWrapper.dismiss();
        }
    }
}
