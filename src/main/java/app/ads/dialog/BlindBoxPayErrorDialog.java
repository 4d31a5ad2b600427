/*
 * Shows a non-cancelable dialog as soon as it is constructed, in one of two variants chosen by
 * type: type 1 is the pay-error state and type 2 the note-found state, each reporting its own show
 * event and filling the title, subtitle, button text and cover image. Every text is read from a
 * string resource and passed through StringDecoder.decodeWithSalt before display. Pressing the
 * button reports a click event for the type, starts a reward video ad through watchAd, then
 * dismisses. The close icon only dismisses. args holds the extras for the notes page that
 * showNextStep opens, and showNextStep follows a type 1 dialog with a fresh type 2 one.
 */
package app.ads.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravevel.comic.mvvm.view.activity.NoteActivity;

import app.track.ClickTracker;
import app.ui.binding2.StatusItemBinding;
import app.ui.picker.DialogWrapper;
import app.util.ActivityStack;
import app.ad.RewardVodAdLoader.RewardAdListener;
import app.ad.StatsReporter;
import app.ad.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import cn.zalretro.adsuyi.base.i;
import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import com.dravevel.comic.mvvm.model.bean.AdGroup;
import com.dravevel.comic.R;

public final class BlindBoxPayErrorDialog {
    /**
     * Filled once in the constructor with "sex" and "put" and read only by showNextStep when it
     * starts NoteActivity.
     */
    public final Bundle args;
    public final StatusItemBinding binding;
    public final Activity context;
    public DialogWrapper dialog;
    /**
     * May be null. It is sent to stats through String.valueOf, so a null goes out as "null", and
     * watchAd maps a null to ad type 0.
     */
    public final Integer sex;
    public final int type;

    public BlindBoxPayErrorDialog(Activity activity, int type, Integer sex) {
        Intrinsics.checkNotNullParameter(activity, "context");
        this.context = activity;
        this.type = type;
        this.sex = sex;
        StatusItemBinding binding = StatusItemBinding.inflate(activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "DialogBlindBoxPayErrorBi\u2026e(context.layoutInflater)");
        this.binding = binding;
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        DialogWrapper instance = new DialogWrapper(activity, binding.getRoot(), 17);
        instance.setSize(true, false);
        // Both the dialog and the wrapper's own flag are set to false, so closing is left to the
        // button and close icon handlers.
        instance.setCancelable(false);
        instance.cancelable = false;
        instance.apply();
        this.dialog = instance;
        this.args = new Bundle();
        // Reused for each resource lookup. The null checks below fall back to empty text rather
        // than passing null to the decoder.
        String encoded2 = "";
        // Any type other than 1 or 2 skips both branches: no show event is reported and the layout
        // keeps its default texts and image, but the dialog is still shown.
        if (type == 1) {
            StatsReporter.reportDialogShow("payErrorDialogShow", String.valueOf(sex));
            TextView textView = binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            encoded2 = activity.getString(R.string.blind_box_pay_error_text_view);
            textView.setText(encoded2 != null ? StringDecoder.decodeWithSalt(encoded2, "") : "");
            TextView textView2 = binding.tvSubTitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvSubTitle");
            encoded2 = activity.getString(R.string.blind_box_pay_error_text_view_6);
            textView2.setText(encoded2 != null ? StringDecoder.decodeWithSalt(encoded2, "") : "");
            TextView textView3 = binding.tvBt;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvBt");
            encoded2 = activity.getString(R.string.blind_box_pay_error_text_view_4);
            textView3.setText(encoded2 != null ? StringDecoder.decodeWithSalt(encoded2, "") : "");
            binding.ivCover.setImageResource(R.mipmap.icon_blind_box_pay_error);
        } else if (type == 2) {
            StatsReporter.reportDialogShow("findNoteSuccessDialogShow", String.valueOf(sex));
            TextView textView4 = binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvTitle");
            encoded2 = activity.getString(R.string.blind_box_pay_error_text_view_5);
            textView4.setText(encoded2 != null ? StringDecoder.decodeWithSalt(encoded2, "") : "");
            TextView textView5 = binding.tvSubTitle;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvSubTitle");
            encoded2 = activity.getString(R.string.blind_box_pay_error_text_view_2);
            textView5.setText(encoded2 != null ? StringDecoder.decodeWithSalt(encoded2, "") : "");
            TextView textView6 = binding.tvBt;
            Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvBt");
            encoded2 = activity.getString(R.string.blind_box_pay_error_text_view_3);
            textView6.setText(encoded2 != null ? StringDecoder.decodeWithSalt(encoded2, "") : "");
            binding.ivCover.setImageResource(R.mipmap.icon_blind_box2);
        }
        Bundle args = this.args;
        Integer num = this.sex;
        // A null sex is stored as 0, so NoteActivity always receives an int.
        args.putInt("sex", num != null ? num.intValue() : 0);
        args.putInt("put", 2);
        TextView buttonView = binding.tvBt;
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.track(view);
                BlindBoxPayErrorDialog blindboxpayerrordialog = BlindBoxPayErrorDialog.this;
                int i = blindboxpayerrordialog.type;
                // Type 1 reports payErrorWatchAdClick and type 2 reports receiverNowClick. Any
                // other type reports nothing, but watchAd still runs.
                if (i != 1) {
                    if (i == 2) {
                        StatsReporter.reportBlindBoxClick("receiverNowClick", String.valueOf(blindboxpayerrordialog.sex));
                    }
                } else {
                    StatsReporter.reportBlindBoxClick("payErrorWatchAdClick", String.valueOf(blindboxpayerrordialog.sex));
                }
                blindboxpayerrordialog.watchAd(blindboxpayerrordialog.sex);
                // Runs after watchAd has started the ad load, so the load is already under way
                // when the dialog closes.
                dialog.dismiss();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.track(view);
                dialog.dismiss();
            }
        });
        // The constructor shows the dialog itself, so callers only need to create the instance.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    // Type 1 opens the follow-up dialog, type 2 opens the notes page with the prepared arguments
    public static final void showNextStep(BlindBoxPayErrorDialog dialog) {
        int type = dialog.type;
        if (type != 1) {
            if (type == 2) {
                ActivityStack.startActivity(NoteActivity.class, dialog.args);
            }
        } else {
            // The new instance shows itself from its constructor. The old instance is not touched
            // here.
            new BlindBoxPayErrorDialog(dialog.context, 2, dialog.sex);
        }
    }

    /**
     * Maps sex to an ad type: 1 gives 3, 2 gives 4, and null or any other value gives 0. For
     * example, sex 2 gives type 4, which selects "REWARD_POS_ID_4", and sex null falls back to
     * "REWARD_POS_ID_DEFAULT".
     */
    public final void watchAd(Integer num) {
        // A mutable holder is passed to ChapterRewardVodLoader together with this dialog, so the
        // callback shares the same ad type value.
        Ref.IntRef adtypeholder = new Ref.IntRef();
        adtypeholder.element = 0;
        if (num != null && num == 1) {
            adtypeholder.element = 3;
        } else if (num != null && num == 2) {
            adtypeholder.element = 4;
        }
        ChapterRewardVodLoader callback = new ChapterRewardVodLoader(this, adtypeholder);
        Activity activity = context;
        int adtype = adtypeholder.element;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callBack");
        // Reward ad position picked by ad type
        String tag = "REWARD_POS_ID_DEFAULT";
        if (adtype != 0) {
            if (adtype == 1) {
                tag = "REWARD_POS_ID_1";
            } else if (adtype == 2) {
                tag = "REWARD_POS_ID_2";
            } else if (adtype == 3) {
                tag = "REWARD_POS_ID_3";
            } else if (adtype == 4) {
                tag = "REWARD_POS_ID_4";
            } else if (adtype == 5) {
                tag = "REWARD_POS_ID_5";
            }
        }
        String location = tag;
        i<ADSuyiRewardVodAdListener> rewardAd = new ADSuyiRewardVodAd(activity);
        new ADSuyiExtraParams.Builder().setVideoWithMute(false).build();
        AdGroup adGroup = new AdGroup(null, null);
        // The listener is attached before loadAd, so load results reach the callback. It wraps the
        // callback with an AdGroup built from two nulls.
        rewardAd.setListener(new RewardAdListener(callback, adGroup));
        rewardAd.loadAd(location);
    }
}
