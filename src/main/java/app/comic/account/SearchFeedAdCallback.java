/*
 * When feed ads load for the search screen, the first ad's view is placed in the llAd container,
 * replacing what was there. Load errors are ignored.
 */
package app.comic.account;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.dravevel.comic.mvvm.view.activity.SearchActivity;

import java.util.List;

public final class SearchFeedAdCallback implements KsLoadManager.FeedAdListener {
    public final SearchActivity activity;

    public SearchFeedAdCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // com.kwad.sdk.api.KsLoadManager.FeedAdListener
    public void onFeedAdLoad(List<KsFeedAd> list) {
        // A null or empty list leaves the container as it was.
        if (!(list == null || list.isEmpty())) {
            View feedView = list.get(0).getFeedView(this.activity.getActivity());
            // The container is emptied even if feedView turns out null, so an ad without a view
            // clears the old one rather than keeping it.
            this.activity.getBinding().llAd.removeAllViews();
            if (feedView != null) {
                this.activity.getBinding().llAd.addView(feedView);
            }
        }
    }

    @Override // com.kwad.sdk.api.KsLoadManager.FeedAdListener
    public void onError(int i, String s) {
    }
}
