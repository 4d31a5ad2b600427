/*
 * Builds a non-cancelable image dialog for the splash ad held in AdStore, loading the given image
 * with Glide. A null or empty image argument makes the constructor build nothing and leaves dialog
 * null. Tapping the image reports an ad click, routes the splash ad and dismisses. Tapping the
 * close icon reports a close click and dismisses. On dismiss, if the splash ad's book id was "1",
 * the image was never tapped and no record exists for today, a type-6 ad is still routed. Today's
 * timestamp is then stored in the "ad_red_envelope" preferences, so later dialogs built the same
 * day skip this.
 */
package app.ads.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ad.AdRouter;
import app.ad.store.AdStore;
import app.ui.picker.DialogWrapper;
import app.track.ClickTracker;
import app.util.JsonUtil;
import app.report.ReportClient;
import app.util.TimeUtil;

import com.bumptech.glide.Glide;
import com.fenneLin.R;
import com.dravevel.comic.mvvm.model.bean.AD;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class RedEnvelopeDialog {
    /**
     * Stays null when the constructor returns early for an empty image; every handler checks it
     * before dismissing.
     */
    public DialogWrapper dialog;

    public RedEnvelopeDialog(final Activity activity, String str) {
        boolean z;
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (str == null || str.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            // Records whether the dismiss listener may still route the splash ad. It is set from
            // the book id check here and cleared by an image tap, so the same ad is not routed
            // twice.
            final Ref.BooleanRef booleanRef = new Ref.BooleanRef();
            AdStore adStore = AdStore.instance;
            AD ad = AdStore.splashAd;
            booleanRef.element = "1".equals(ad != null ? ad.getBookId() : null);
            // Compares the day of the stored timestamp with today's, both formatted by
            // TimeUtil.parseDate with the same pattern; the stored value defaults to 0, a
            // long-past day, when never written. It is evaluated once, so a write made later by
            // this dialog does not change it.
            TimeUtil timeUtil = TimeUtil.instance;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter("ad_red_envelope", "title");
            // True when the envelope was already handled today.
            final boolean z2 = Intrinsics.areEqual(timeUtil.parseDate(activity.getSharedPreferences("ad_red_envelope", 0).getLong("ad_red_envelope", 0L), "yyyy-MM-dd"), timeUtil.parseDate(System.currentTimeMillis(), "yyyy-MM-dd"));
            View view = activity.getLayoutInflater().inflate(com.dravevel.comic.R.layout.dialog_red_envelope, null, false);
            // Id of the child view looked up last, reported when it is missing.
            int missingId = com.dravevel.comic.R.id.iv;
            ImageView imageView = (ImageView) view.findViewById(com.dravevel.comic.R.id.iv);
            if (imageView != null) {
                missingId = R.id.iv_close;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_close);
                if (imageView2 != null) {
                    FrameLayout frameLayout = (FrameLayout) view;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                    DialogWrapper dialogWrapper = new DialogWrapper(activity, frameLayout, 17);
                    dialogWrapper.setSize(true, false);
                    // Cancelling is disabled through setCancelable and through the wrapper's own
                    // cancelable field; within this class only the two image handlers call
                    // dismiss.
                    dialogWrapper.setCancelable(false);
                    dialogWrapper.cancelable = false;
                    dialogWrapper.apply();
                    this.dialog = dialogWrapper;
                    // Loads str with Glide into the main image. Nothing in this class calls show,
                    // so showing is left to whoever holds the dialog field.
                    Glide.with(activity).load(str).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ClickTracker.track(view);
                            AdStore adStore = AdStore.instance;
                            AD ad = AdStore.splashAd;
                            // With no splash ad the tap does nothing and the dialog stays open.
                            if (ad != null) {
                                Boolean bool = Boolean.TRUE;
                                Boolean bool2 = Boolean.FALSE;
                                Map linkedHashMap = new LinkedHashMap();
                                linkedHashMap.put("adClick", bool);
                                linkedHashMap.put("closeClick", bool2);
                                JSONObject jSONObject = new JSONObject(linkedHashMap);
                                JsonUtil jsonUtil = JsonUtil.instance;
                                JsonUtil.toJson(jSONObject);
                                // The report payload is {adClick: true, closeClick: false}; the
                                // close handler sends the same event name with the two flags
                                // swapped.
                                ReportClient.report("MainAdClick", jSONObject, 0);
                                AdRouter.routeAdSimple(ad);
                                // Cleared after routing so the dismiss listener fired by the
                                // dismiss below does not route the same ad a second time.
                                booleanRef.element = false;
                                // Only dump type 6 records today's time, which makes later dialogs
                                // on the same day skip the dismiss-path routing.
                                if (ad.getDumpType() == 6) {
                                    Context context = activity;
                                    long currentTimeMillis = System.currentTimeMillis();
                                    Intrinsics.checkNotNullParameter(context, "context");
                                    Intrinsics.checkNotNullParameter("ad_red_envelope", "title");
                                    SharedPreferences.Editor edit = context.getSharedPreferences("ad_red_envelope", 0).edit();
                                    edit.putLong("ad_red_envelope", currentTimeMillis);
                                    edit.apply();
                                }
                                DialogWrapper dialogWrapper = RedEnvelopeDialog.this.dialog;
                                if (dialogWrapper != null) {
                                    dialogWrapper.dismiss();
                                }
                            }
                        }
                    });
                    imageView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ClickTracker.track(view);
                            Boolean bool = Boolean.FALSE;
                            Boolean bool2 = Boolean.TRUE;
                            Map linkedHashMap = new LinkedHashMap();
                            linkedHashMap.put("adClick", bool);
                            linkedHashMap.put("closeClick", bool2);
                            JSONObject jSONObject = new JSONObject(linkedHashMap);
                            JsonUtil jsonUtil = JsonUtil.instance;
                            JsonUtil.toJson(jSONObject);
                            ReportClient.report("MainAdClick", jSONObject, 0);
                            DialogWrapper dialogWrapper = RedEnvelopeDialog.this.dialog;
                            if (dialogWrapper != null) {
                                dialogWrapper.dismiss();
                            }
                        }
                    });
                    DialogWrapper dialogWrapper2 = this.dialog;
                    if (dialogWrapper2 != null) {
                        dialogWrapper2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public final void onDismiss(DialogInterface dialogInterface) {
                                // Routes on dismiss only when the book id was "1" at construction,
                                // the image was not tapped and no record existed for today. For
                                // example, with book id "1", type 6 and a first close today, the
                                // ad is routed and the time recorded; a new dialog closed later
                                // that day skips it.
                                if (booleanRef.element && !z2) {
                                    AdStore adStore = AdStore.instance;
                                    AD ad = AdStore.splashAd;
                                    if (ad != null && ad.getDumpType() == 6) {
                                        // Reads AdStore.splashAd again; the non-null assertion
                                        // relies on it being unchanged since the null check just
                                        // above.
                                        AD ad2 = AdStore.splashAd;
                                        Intrinsics.checkNotNull(ad2);
                                        AdRouter.routeAdSimple(ad2);
                                        Context context = activity;
                                        long currentTimeMillis = System.currentTimeMillis();
                                        Intrinsics.checkNotNullParameter(context, "context");
                                        Intrinsics.checkNotNullParameter("ad_red_envelope", "title");
                                        SharedPreferences.Editor edit = context.getSharedPreferences("ad_red_envelope", 0).edit();
                                        edit.putLong("ad_red_envelope", currentTimeMillis);
                                        edit.apply();
                                    }
                                }
                            }
                        });
                    }
                    return;
                }
            }
            // Reached when iv or iv_close is absent; the message names whichever lookup failed.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
