/*
 * Ad-close callback for the comic details screen: after the default close handling runs, it opens
 * the chapter at the stored position, but only when that position is zero or more.
 */
package app.comic.account;

import com.dravevel.comic.mvvm.model.bean.AdGroup;
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;

public final class AdCloseCallback implements AdGroup.Callback {
    public final ComicDetailsActivity activity;
    public final int position;

    public AdCloseCallback(ComicDetailsActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override  // com.dravevel.comic.mvvm.model.bean.AdGroup$Callback
    public void onClose() {
        AdGroup.Callback.DefaultImpls.onClose(this);
        // Negative positions, such as -1, close the ad without opening any chapter.
        if(this.position >= 0) {
            this.activity.openChapter(this.position);
        }
    }
}
