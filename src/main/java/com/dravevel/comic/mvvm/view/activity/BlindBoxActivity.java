/*
 * Runs the blind-box screen. createBinding inflates activity_blind_box, checks its required
 * children and binds the included title bar. initView2 pads the top for the status bar and reports
 * a show event. initData wires the clicks: three binding views go to onClick, and the title bar's
 * icon closes the screen. onClick turns clicks on bv_current, bv_last7_days and tv_create_note,
 * each throttled through TimeUtil, into a new BlindBoxOpenDialog and a StatsReporter event.
 * noteType keeps the last chosen filter between clicks.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;

import app.ui.binding2.ReaderPanelBinding;
import app.ui.binding2.TitleItemBinding;
import app.ad.StatsReporter;
import app.ad.StringDecoder;
import app.ads.dialog.BlindBoxOpenDialog;
import app.core.util.text.MessageUtils;
import app.track.ClickTracker;
import app.ui.base.BaseActivity;
import app.util.TimeUtil;
import kotlin.jvm.internal.Intrinsics;

public final class BlindBoxActivity extends BaseActivity {

    /**
     * Note filter handed to the dialog: 1 after a bv_current click, 2 after a bv_last7_days click,
     * and 2 before any click.
     */
    public int noteType = 2;

    /**
     * A null view gives a null id, which fails every branch, so nothing happens. Each null check
     * must stay ahead of its comparison, because comparing a null Integer with an int unboxes it
     * and throws.
     */
    @Override
    public void onClick(View v) {
        Integer id = v != null ? v.getId() : null;
        if (id == null || id != com.dravevel.comic.R.id.bv_current) {
            if (id == null || id != com.dravevel.comic.R.id.bv_last7_days) {
                if (id != null && id == com.dravevel.comic.R.id.tv_create_note) {
                    TimeUtil timeUtil = TimeUtil.INSTANCE;
                    // When TimeUtil reports a rapid click the handler returns at once, so no
                    // dialog is built and no event is reported.
                    if (!timeUtil.isNotRapidClick()) {
                        return;
                    }
                    // Create-note mode passes dialog mode 0 and no note type. The event is
                    // reported only after the dialog object is built.
                    new BlindBoxOpenDialog(getActivity(), 0, null);
                    StatsReporter.reportBlindBoxClick("createNoteClick", "pageButtonClick");
                }
            } else {
                TimeUtil timeUtil = TimeUtil.INSTANCE;
                if (!timeUtil.isNotRapidClick()) {
                    return;
                }
                // noteType is set before reporting, so the event value is "2" and the dialog gets
                // mode 2 with type 2.
                noteType = 2;
                StatsReporter.reportBlindBoxClick("findNoteClick", String.valueOf(noteType));
                new BlindBoxOpenDialog(getActivity(), 2, noteType);
            }
        } else {
            TimeUtil timeUtil = TimeUtil.INSTANCE;
            if (!timeUtil.isNotRapidClick()) {
                return;
            }
            // Example: a click on bv_current stores 1, reports findNoteClick with "1", then builds
            // the dialog in mode 2 with type 1.
            noteType = 1;
            StatsReporter.reportBlindBoxClick("findNoteClick", String.valueOf(noteType));
            new BlindBoxOpenDialog(getActivity(), 2, noteType);
        }
    }

    @Override
    public void initView2() {
        Activity context = getActivity();
        FrameLayout frameLayout = ((ReaderPanelBinding) getBinding()).frameContainer;
        int resourceId = MessageUtils.getIdentifierId(frameLayout, "binding.fl", context, "context", frameLayout, "view", context, "context", "status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : -1;
        frameLayout.setPadding(0, statusBarHeight, 0, 0);

        setLightStatusBar(true);
        // Reports blindBoxShow with showSuccess on every initView2 call.
        StatsReporter.reportDialogShow("blindBoxShow", "showSuccess");
    }

    /**
     * Looks up each required child in a fixed order and, only if all exist, passes them to
     * ReaderPanelBinding in that same order after the root. The first missing child ends in the
     * exception below.
     */
    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(/*@ActivityBlindBoxBinding*/R.layout.activity_blind_box, null, false);
        // id always holds the id under test, so the fall-through after the nesting can name the
        // view that was missing. For example, a layout without v_bottom reports v_bottom.
        int id = com.dravevel.comic.R.id.anchor;
        View bottomDivider = root.findViewById(id);
        if (bottomDivider != null) {
            id = com.dravevel.comic.R.id.b_last7_days;
            View root2 = root.findViewById(id);
            if (root2 != null) {
                id = com.dravevel.comic.R.id.bv_current;
                View tvCurrent = root.findViewById(id);
                if (tvCurrent != null) {
                    id = com.dravevel.comic.R.id.bv_last7_days;
                    View tvLast7Days = root.findViewById(id);
                    if (tvLast7Days != null) {
                        id = com.dravevel.comic.R.id.c_icon;
                        ImageView ivIcon = root.findViewById(id);
                        if (ivIcon != null) {
                            id = com.dravevel.comic.R.id.c_title;
                            TextView titleTv = root.findViewById(id);
                            if (titleTv != null) {
                                id = R.id.fl;
                                FrameLayout fl = root.findViewById(id);
                                if (fl != null) {
                                    id = com.dravevel.comic.R.id.iv_title;
                                    ImageView textTitle = root.findViewById(id);
                                    if (textTitle != null) {
                                        id = com.dravevel.comic.R.id.it_content;
                                        TextView textContent = root.findViewById(id);
                                        if (textContent != null) {
                                            id = com.dravevel.comic.R.id.include;
                                            View includeAlOff = root.findViewById(id);
                                            if (includeAlOff != null) {
                                                // The included view is bound at once into a
                                                // TitleItemBinding. That binding's icon and tvTitle
                                                // are what initData uses for closing and for the
                                                // title.
                                                TitleItemBinding include = TitleItemBinding.bind(includeAlOff);
                                                id = com.dravevel.comic.R.id.iv_brightness;
                                                ImageView ivViewScreen = root.findViewById(id);
                                                if (ivViewScreen != null) {
                                                    id = com.dravevel.comic.R.id.iv_eye_switch;
                                                    ImageView ivViewScreenTextSwitch = root.findViewById(id);
                                                    if (ivViewScreenTextSwitch != null) {
                                                        id = com.dravevel.comic.R.id.minus_brightness;
                                                        TextView tvViewScreenBrightnessMinus = root.findViewById(id);
                                                        if (tvViewScreenBrightnessMinus != null) {
                                                            id = com.dravevel.comic.R.id.normal_brightness;
                                                            TextView tvViewScreenBrightnessStandard = root.findViewById(id);
                                                            if (tvViewScreenBrightnessStandard != null) {
                                                                id = com.dravevel.comic.R.id.percent_brightness;
                                                                TextView tvViewScreenBrightnessValue = root.findViewById(id);
                                                                if (tvViewScreenBrightnessValue != null) {
                                                                    id = com.dravevel.comic.R.id.percent_pal;
                                                                    TextView tvViewScreenPaL = root.findViewById(id);
                                                                    if (tvViewScreenPaL != null) {
                                                                        id = com.dravevel.comic.R.id.switch_pal;
                                                                        ImageView ivViewScreenPaLMinus = root.findViewById(id);
                                                                        if (ivViewScreenPaLMinus != null) {
                                                                            id = com.dravevel.comic.R.id.tv_create_note;
                                                                            TextView createNoteText = root.findViewById(id);
                                                                            if (createNoteText != null) {
                                                                                id = com.dravevel.comic.R.id.v_bottom;
                                                                                View bottomView = root.findViewById(id);
                                                                                if (bottomView != null) {
                                                                                    // The root is cast to ConstraintLayout, so a layout
                                                                                    // with a different root type fails here with a
                                                                                    // ClassCastException.
                                                                                    ReaderPanelBinding binding = new ReaderPanelBinding((ConstraintLayout) root, bottomDivider, root2, tvCurrent, tvLast7Days, ivIcon, titleTv, fl, textTitle, textContent, include, ivViewScreen, ivViewScreenTextSwitch, tvViewScreenBrightnessMinus, tvViewScreenBrightnessStandard, tvViewScreenBrightnessValue, tvViewScreenPaL, ivViewScreenPaLMinus, createNoteText, bottomView);
                                                                                    Intrinsics.checkNotNullExpressionValue(binding, "ActivityBlindBoxBinding.inflate(layoutInflater)");
                                                                                    return binding;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries that view's resource
        // name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * These three views route their clicks to onClick, which acts only on the bv_current,
     * bv_last7_days and tv_create_note ids.
     */
    @Override
    public void initData() {
        ((ReaderPanelBinding) getBinding()).topDivider.setOnClickListener(this);
        ((ReaderPanelBinding) getBinding()).bottomDivider.setOnClickListener(this);
        ((ReaderPanelBinding) getBinding()).titleText.setOnClickListener(this);


        TitleItemBinding titleItemBinding = ((ReaderPanelBinding) getBinding()).innerBinding;
        ImageView imageView = titleItemBinding.icon;
        // The include's icon records the click with ClickTracker and then finishes the activity,
        // without going through onClick.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.trackClick(view);
                BlindBoxActivity.this.finish();
            }
        });

        TitleItemBinding titleItemBinding2 = ((ReaderPanelBinding) getBinding()).innerBinding;
        TextView textView = titleItemBinding2.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.include.tvTitle");
        // The title is the blindBox string decoded with an empty salt; a null string leaves the
        // title empty.
        String string = getString(R.string.blindBox);
        textView.setText(string != null ? StringDecoder.decodeWithSalt(string, "") : "");

    }
}
