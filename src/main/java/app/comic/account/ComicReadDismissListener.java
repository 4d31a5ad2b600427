/*
 * When a dialog on the reader closes, this asks the reader to unlock by ad with mode 2, but only
 * while the reader's isCacheEnabled flag is still set.
 */
package app.comic.account;

import android.content.DialogInterface;

import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ComicReadDismissListener implements DialogInterface.OnDismissListener {
    public final ComicReadActivityV2 activity;

    public ComicReadDismissListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // FinishTaskClickListener clears this flag before it dismisses its panel, so a dismiss
        // that follows that click skips the unlock.
        if (this.activity.isCacheEnabled) {
            this.activity.unlockByAd(2);
        }
    }
}
