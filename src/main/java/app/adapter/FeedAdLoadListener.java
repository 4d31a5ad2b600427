/*
 * Receives the result of a feed-ad load for one comic-image row. On success it puts the first
 * returned ad's view into the row's ad container, replacing earlier content, and reports an ad
 * show. On error, and again after a successful load, it posts an ErrorEvent with code 130 on the
 * default EventBus.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.ad.StatsReporter;
import app.ui.binding2.ItemComicImageBinding;
import app.ui.event.ErrorEvent;

public final class FeedAdLoadListener implements KsLoadManager.FeedAdListener {

    public final ComicImageAdapter adapter;
    public final ItemComicImageBinding binding;

    public FeedAdLoadListener(@NonNull ComicImageAdapter adapter,
                              @NonNull ItemComicImageBinding binding) {

        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onError(int i, @NonNull String s) {
        EventBus.getDefault().post(new ErrorEvent<>(130, null));
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
        // A null or empty result posts no event and leaves the container unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }

        // Only the first ad is used; any further ads in the list are ignored.
        KsFeedAd ad = list.get(0);
        View view = ad.getFeedView(adapter.activity);
        // The container is cleared even when the ad returns no view, which leaves the slot empty.
        binding.lyAd.removeAllViews();
        if (view != null) {
            binding.lyAd.addView(view);
        }
        StatsReporter.reportAdShow("readFeedAd");
        EventBus.getDefault().post(new ErrorEvent<>(130, null));
    }

}
