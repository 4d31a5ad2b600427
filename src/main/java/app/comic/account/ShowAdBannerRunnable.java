/*
 * Runnable that animates the reader's layoutE over 600 ms, fading it to full opacity and moving it
 * up by a third of its height; a 300 px view moves 100 px.
 */
package app.comic.account;

import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ShowAdBannerRunnable implements Runnable {
    public final ComicReadActivityV2 activity;

    public ShowAdBannerRunnable(ComicReadActivityV2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        ComicReadActivityV2.getBinding(this.activity).layoutE.animate().alpha(1.0f).translationY(((float)(-(ComicReadActivityV2.getBinding(this.activity).layoutE.getHeight() / 3)))).setDuration(600L).start();
    }
}
