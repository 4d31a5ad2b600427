/*
 * Dismisses the reading activity's chapterAdapter dialog wrapper when a dialog is cancelled. The
 * null check lets cancellation happen safely before the wrapper exists.
 */
package app.comic.account;

import android.content.DialogInterface;

import app.ui.picker.DialogWrapper;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ComicReadCancelListener implements DialogInterface.OnCancelListener {
    public final ComicReadActivityV2 activity;

    public ComicReadCancelListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogWrapper mChapterDialogWrapper = this.activity.chapterAdapter;
        if (mChapterDialogWrapper != null) {
            mChapterDialogWrapper.dismiss();
        }
    }
}
