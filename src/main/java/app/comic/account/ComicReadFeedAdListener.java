/*
 * Feed-ad load listener for the reader screen: the first loaded ad's view replaces whatever the
 * activity's frameD container held, and then the reader banner is shown. Load errors are ignored.
 */
package app.comic.account;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ComicReadFeedAdListener implements KsLoadManager.FeedAdListener {
    public final ComicReadActivityV2 activity;

    public ComicReadFeedAdListener(ComicReadActivityV2 activity) {
        super();
        this.activity = activity;
    }

    @Override  // com.kwad.sdk.api.KsLoadManager$FeedAdListener
    public void onError(int code, String s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override  // com.kwad.sdk.api.KsLoadManager$FeedAdListener
    public void onFeedAdLoad(List<KsFeedAd> list) {
        boolean z = false;
        // A null or empty list leaves both the container and the banner untouched.
        if(list == null || list.isEmpty()) {
            z = true;
        }
        if(!z) {
            View feedView = list.get(0).getFeedView(this.activity.getActivity());
            // Clearing first keeps at most one ad view in the container; a null feed view leaves
            // it empty, but the banner is still shown.
            ComicReadActivityV2.getBinding(this.activity).frameD.removeAllViews();
            if (feedView != null) {
                ComicReadActivityV2.getBinding(this.activity).frameD.addView(feedView);
            }
            ComicReadActivityV2.showReadBannerAd(this.activity);
        }
    }
}
