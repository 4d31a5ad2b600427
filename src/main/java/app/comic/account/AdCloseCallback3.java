/*
 * When an ad group closes, the interface's default onClose runs first, then
 * ComicReadActivityV2.handleStep gets the activity and the index captured at construction.
 */
package app.comic.account;

import com.dravevel.comic.mvvm.model.bean.AdGroup;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class AdCloseCallback3 implements AdGroup.Callback {
    public final ComicReadActivityV2 activity;
    public final int index;

    public AdCloseCallback3(ComicReadActivityV2 comicReadActivityV2, int i) {
        this.activity = comicReadActivityV2;
        this.index = i;
    }

    @Override
    public void onClose() {
        AdGroup.Callback.DefaultImpls.onClose(this);
        ComicReadActivityV2.handleStep(this.activity, this.index);
    }
}
