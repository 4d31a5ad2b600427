/*
 * Handles the buy button of the chapter purchase dialog. Depending on the balance difference
 * captured when the listener was made, it either buys the chapter or opens the wallet.
 */
package app.ads.dialog;

import android.os.Bundle;
import android.view.View;

import com.dravevel.comic.mvvm.model.bean.ChapterList;
import com.dravevel.comic.mvvm.view.activity.WalletActivity;

import app.track.ClickTracker;
import app.util.ActivityStack;

public final class ExchangeClick implements View.OnClickListener {
    public final int balanceDiff; // my score - chapter price
    public final ChapterList chapter;
    public final BuyChapterDialog owner;
    public ExchangeClick(int balanceDiff, ChapterList chapter, BuyChapterDialog owner) {
        this.balanceDiff = balanceDiff;
        this.chapter = chapter;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View view) {
        ClickTracker.trackClick(view);
        // The dialog closes first in both branches.
        owner.dialog.dismiss();
        // Zero counts as enough: a score of 50 for a price of 50 buys the chapter.
        if (balanceDiff >= 0) {
            owner.activity.buyChapter(chapter, owner.position, false);
        } else {
            String comicId = owner.activity.comicId;
            Bundle bundle = new Bundle();
            bundle.putString("form", "readPage");
            bundle.putString("comicId", comicId);
            ActivityStack.startActivity(WalletActivity.class, bundle);
        }
    }
}
