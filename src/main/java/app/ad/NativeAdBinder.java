/*
 * Shows the first native ad of a loaded list as a dialog card. It checks the list and the host
 * activity, loads the card image later on the UI thread, attaches the SDK's click and download
 * listeners to the card views and reports a show statistic.
 */
package app.ad;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.BannerCardBinding;
import app.ui.picker.DialogWrapper;
import app.util.ActivityStack;
import app.view.widget.listener.KsAdDialog;

public final class NativeAdBinder {

    private NativeAdBinder() {
    }

    /**
     * Only list.get(0) is used; a null or empty list, an activity that is no longer in
     * ActivityStack, or a material type other than 2 returns with nothing shown.
     */
    public static void bindNativeAd(final Activity activity, List<KsNativeAd> list, String str) {
        if (list != null) {
            if (!list.isEmpty()) {
                if (!ActivityStack.hasActivity(activity.getClass())) {
                    return;
                } else if (list.get(0).getMaterialType() != 2) {
                    return;
                } else {

                    KsAdDialog ksAdDialog = new KsAdDialog(activity);
                    final BannerCardBinding binding = ksAdDialog.binding;

                    List<KsImage> imgs = list.get(0).getImageList();
                    // Null when the ad has no image list or an empty one, and then CardImageLoader
                    // receives a null URL.
                    KsImage item = imgs == null || imgs.isEmpty() ? null : imgs.get(0);

                    DialogWrapper df = ksAdDialog.dialogHelper;
                    if (df != null)
                        df.show();


                    String url = null;
                    if (item != null)
                        url = item.getImageUrl();

                    // Checked again before each later step, so if the activity leaves
                    // ActivityStack after the dialog is shown, image loading and ad registration
                    // are skipped.
                    if (ActivityStack.hasActivity(activity.getClass())) {
                        // post puts the loader on the badge view's UI message queue, so it runs
                        // after the dialog is shown rather than inline.
                        binding.badge.post(new CardImageLoader(activity, url, binding));
                    }

                    ImageView imageView = binding.image;
                    ConstraintLayout constraintLayout = binding.layout;

                    if (ActivityStack.hasActivity(activity.getClass())) {
                        ArrayList<View> arrayList = new ArrayList<>();
                        arrayList.add(imageView);
                        // The whole card layout is passed as the container and only the image as a
                        // clickable view; ads with interaction type 1 also get a download
                        // listener.
                        list.get(0).registerViewForInteraction(activity, constraintLayout, arrayList, new KsNativeAdListener());
                        if (list.get(0).getInteractionType() == 1) {
                            list.get(0).setDownloadListener(new AppDownloadListener());
                        }
                    }

                    // The show statistic is reported only for a non-empty tag, and only after the
                    // checks and registration above.
                    if (str == null || str.length() == 0) {
                        return;
                    }

                    StatsReporter.reportAdShow(str);
                    return;
                }
            }
        }
    }
}
