/*
 * Advances the reading screen when an ad group closes: onClose first runs the interface's default
 * close behaviour, then passes the stored ad type to ComicReadActivityV2.handleStep.
 */
package app.comic.account;

import com.dravevel.comic.mvvm.model.bean.AdGroup;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class AdCloseCallback2 implements AdGroup.Callback {

    public final ComicReadActivityV2 activity;

    public final int adType;

    public AdCloseCallback2(ComicReadActivityV2 activity, int adType) {
        this.activity = activity;
        this.adType = adType;
    }

    @Override
    public void onClose() {
        AdGroup.Callback.DefaultImpls.onClose(this);
        ComicReadActivityV2.handleStep(activity, adType);
    }
}
