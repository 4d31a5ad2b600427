/*
 * Builds and shows a quit-confirmation dialog that also hosts a native feed ad. The constructor
 * inflates the layout, checks that four required child views exist, wraps the root in a
 * DialogWrapper and wires the two buttons. It then starts an ad load into the ad container and
 * shows the dialog. The left button only closes the dialog. The right button closes it, releases
 * whatever adInfo holds at that moment and finishes every stacked activity plus the owning one.
 * The loader callback receives this dialog instance.
 */
package app.ads.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ad.SuyiNativeAdListener;
import app.ad.store.AdStore;
import app.ui.binding2.ButtonPairBinding;
import app.ui.picker.DialogWrapper;
import app.util.ActivityStack;
import app.track.ClickTracker;
import app.core.util.text.MessageUtils;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;

import com.dravevel.comic.mvvm.model.bean.AdGroup;

import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class ExitAdDialog {
    /**
     * Ad data to release when the user confirms exit; the right-button handler releases it and
     * then nulls it, so a second click does not release it again.
     */
    public ADSuyiNativeAdInfo adInfo;
    public final Activity activity;
    public final ButtonPairBinding binding;
    public final DialogWrapper dialog;

    public ExitAdDialog(Activity activity2) {
        Intrinsics.checkNotNullParameter(activity2, "activity");
        this.activity = activity2;
        View view = activity2.getLayoutInflater().inflate(R.layout.dialog_quit, null, false);
        // Id of the child view looked up last, reported when it is missing.
        int missingId = R.id.btn_left;
        Button btnLeft = (Button) view.findViewById(R.id.btn_left);
        if (btnLeft != null) {
            missingId = R.id.btn_right;
            Button btnRight = (Button) view.findViewById(R.id.btn_right);
            if (btnRight != null) {
                missingId = R.id.ll_ad;
                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.ll_ad);
                if (frameLayout2 != null) {
                    missingId = R.id.tv_content;
                    TextView textView = (TextView) view.findViewById(R.id.tv_content);
                    if (textView != null) {
                        // The inflated root is used directly as the dialog content, so the
                        // layout's root must be a FrameLayout or this cast throws
                        // ClassCastException.
                        FrameLayout frameLayout = (FrameLayout) view;
                        ButtonPairBinding inflate = new ButtonPairBinding(frameLayout, btnLeft, btnRight, frameLayout2, textView);
                        Intrinsics.checkNotNullExpressionValue(inflate, "DialogQuitBinding.inflate(activity.layoutInflater)");
                        this.binding = inflate;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                        // Passes 17, the value of Gravity.CENTER, as the wrapper's third argument.
                        DialogWrapper dialogWrapper = new DialogWrapper(activity2, frameLayout, 17);
                        dialogWrapper.setSize(true, false);
                        dialogWrapper.apply();
                        this.dialog = dialogWrapper;
                        // Left button only dismisses; the activity and any loaded ad stay alive.
                        btnLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                ClickTracker.track(view);
                                ExitAdDialog.this.dialog.dismiss();
                            }
                        });
                        btnRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                ClickTracker.track(view);
                                ExitAdDialog exitAdDialog = ExitAdDialog.this;
                                exitAdDialog.dialog.dismiss();
                                ADSuyiNativeAdInfo aDSuyiNativeAdInfo = exitAdDialog.adInfo;
                                if (aDSuyiNativeAdInfo != null) {
                                    aDSuyiNativeAdInfo.release();
                                }
                                exitAdDialog.adInfo = null;
                                // Finishes each activity ActivityStack tracks, skipping those
                                // already finishing so finish() is not called on them again,
                                // before finishing the owning activity.
                                for (Activity stackedActivity : ActivityStack.activities) {
                                    if (!stackedActivity.isFinishing()) {
                                        stackedActivity.finish();
                                    }
                                }
                                ExitAdDialog.this.activity.finish();
                            }
                        });
                        // The ad is loaded and the dialog shown only when the wrapper does not
                        // report itself showing; otherwise the constructor returns after wiring
                        // the buttons.
                        if (!this.dialog.isShowing()) {
                            Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.llAd");
                            Intrinsics.checkNotNullParameter(activity2, "context");
                            Resources resources = activity2.getResources();
                            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                            // Ad width is the screen width in pixels minus 75 dp converted with
                            // the display density; for example 1080 px at density 3.0 gives 1080 -
                            // 225 = 855 px.
                            Integer adWidth = Integer.valueOf(resources.getDisplayMetrics().widthPixels - ((int) (((float) 75) * MessageUtils.getDisplayMetrics(activity2, "context", "context.resources").density)));
                            FeedAdLoader exitAdCallback = new FeedAdLoader(this);
                            Intrinsics.checkNotNullParameter(activity2, "activity");
                            Intrinsics.checkNotNullParameter(frameLayout2, "flContainer");
                            Intrinsics.checkNotNullParameter("1a9bc6a34b4f352ab0", "posId");
                            Intrinsics.checkNotNullParameter(exitAdCallback, "callBack");
                            ADSuyiNativeAd aDSuyiNativeAd = new ADSuyiNativeAd(activity2);
                            AdGroup adGroup = new AdGroup<>(null, null);
                            ADSuyiExtraParams.Builder builder = new ADSuyiExtraParams.Builder();
                            int intValue;
                            // adWidth is always non-null here, so the fallback based on
                            // AdStore.screenWidth is never taken.
                            if (adWidth != null) {
                                intValue = adWidth.intValue();
                            } else {
                                intValue = AdStore.screenWidth - ((int) (((float) 20) * MessageUtils.getDisplayMetrics(activity2, "context", "context.resources").density));
                            }
                            // Requests an ad of that width with height 0 passed to ADSuyiAdSize,
                            // and with muting turned off.
                            aDSuyiNativeAd.setLocalExtraParams(builder.adSize(new ADSuyiAdSize(intValue, 0)).nativeAdPlayWithMute(false).build());
                            // The listener gets the loader callback, an AdGroup built from two
                            // nulls, the flag true and the ad container checked above as
                            // flContainer.
                            aDSuyiNativeAd.setListener(new SuyiNativeAdListener(exitAdCallback, adGroup, true, frameLayout2));
                            aDSuyiNativeAd.loadAd("1a9bc6a34b4f352ab0");
                            // The dialog is shown right after the load is requested, without
                            // waiting for any result from the listener.
                            this.dialog.show();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, when ll_ad is absent, both
        // buttons were found and missingId is ll_ad, so the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
