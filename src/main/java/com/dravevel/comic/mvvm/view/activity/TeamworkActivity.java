/*
 * Shows the teamwork screen. It pushes the content frame below the status bar, and on API 23 and
 * up lays the window out fullscreen with dark status-bar icons. It also wires the included title
 * bar's icon to close the screen and sets the title from a string resource run through
 * StringDecoder. createBinding checks every required view, including an included title layout,
 * before building HomeHeaderBinding2.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.HomeHeaderBinding2;
import app.ui.binding2.TitleItemBinding;
import app.ad.StringDecoder;
import app.core.util.text.MessageUtils;
import app.track.ClickTracker;
import app.ui.base.BaseActivity;

public final class TeamworkActivity extends BaseActivity {
    @Override
    public void onClick(View view) {
    }

    @Override
    public void initView2() {

        Activity context = this.getActivity();
        FrameLayout frameLayout = ((HomeHeaderBinding2) this.getBinding()).contentFrame;
        // This is the same lookup as in the other screens: the Android "status_bar_height" dimen,
        // where an id above 0 means the resource was found.
        int statusBarId = MessageUtils.getIdentifierId(frameLayout, "binding.fl", context, "context", frameLayout, "view", context, "context", "status_bar_height", "dimen", "android");
        // A found id becomes the top padding in pixels; an id of 0 gives -1. Only the top padding
        // is non-zero.
        frameLayout.setPadding(0, statusBarId > 0 ? context.getResources().getDimensionPixelSize(statusBarId) : -1, 0, 0);
        Activity activity = this.getActivity();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The light-status-bar flag exists only from API 23, so older versions keep the default
        // decor; 9216 is 8192 + 1024, the two flags named below.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "activity.window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "decor");
            // 全屏布局 + 浅色状态栏（深色图标）
            decorView.setSystemUiVisibility(9216);
        }

    }

    @Override
    public void initData() {
        ((HomeHeaderBinding2) this.getBinding()).innerBinding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.track(view);
                TeamworkActivity.this.finish();
            }
        });

        TextView titleView = ((HomeHeaderBinding2) this.getBinding()).innerBinding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.include.tvTitle");
        // The raw resource text is passed through StringDecoder.decodeWithSalt before display, and
        // a null string gives an empty title.
        String text = this.getString(com.dravevel.comic.R.string.teamwork_title_view);
        titleView.setText(text != null ? StringDecoder.decodeWithSalt(text, "") : "");
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates activity_team_work and checks 12 ids in order: anchor, bv_left_dp30, bv_right,
        // bv_right_dp30, fl, include, iv_ad, iv_channel, iv_qq, tv_agent, tv_channel, tv_qq. id
        // tracks the current lookup for the error message.
        View view = this.getLayoutInflater().inflate(com.dravevel.comic.R.layout.activity_team_work, null, false);
        int id = com.dravevel.comic.R.id.anchor;
        View guidelineLeftSide = view.findViewById(com.dravevel.comic.R.id.anchor);
        if (guidelineLeftSide != null) {
            id = com.dravevel.comic.R.id.bv_left_dp30;
            View guidelineLeftSideForDp30 = view.findViewById(com.dravevel.comic.R.id.bv_left_dp30);
            if (guidelineLeftSideForDp30 != null) {
                id = com.dravevel.comic.R.id.bv_right;
                View guidelineRightSide = view.findViewById(com.dravevel.comic.R.id.bv_right);
                if (guidelineRightSide != null) {
                    id = com.dravevel.comic.R.id.bv_right_dp30;
                    View guidelineRightSideForDp30 = view.findViewById(com.dravevel.comic.R.id.bv_right_dp30);
                    if (guidelineRightSideForDp30 != null) {
                        id = com.dravevel.comic.R.id.fl;
                        FrameLayout contentFrame = (FrameLayout) view.findViewById(com.dravevel.comic.R.id.fl);
                        if (contentFrame != null) {
                            id = com.dravevel.comic.R.id.include;
                            View include = view.findViewById(com.dravevel.comic.R.id.include);
                            if (include != null) {
                                // The include is bound through TitleItemBinding.bind as soon as it
                                // is found, and before the remaining lookups, so its nested views
                                // are resolved by that binding rather than checked here.
                                TitleItemBinding titleBinding = TitleItemBinding.bind(include);
                                id = com.dravevel.comic.R.id.iv_ad;
                                ImageView imageView = (ImageView) view.findViewById(com.dravevel.comic.R.id.iv_ad);
                                if (imageView != null) {
                                    id = com.dravevel.comic.R.id.iv_channel;
                                    ImageView ivChannel = (ImageView) view.findViewById(com.dravevel.comic.R.id.iv_channel);
                                    if (ivChannel != null) {
                                        id = com.dravevel.comic.R.id.iv_qq;
                                        ImageView ivQq = (ImageView) view.findViewById(com.dravevel.comic.R.id.iv_qq);
                                        if (ivQq != null) {
                                            id = com.dravevel.comic.R.id.tv_agent;
                                            TextView titleText = (TextView) view.findViewById(com.dravevel.comic.R.id.tv_agent);
                                            if (titleText != null) {
                                                // tv_channel is the only id taken from the imported
                                                // com.fenneLin R class; the rest come from the app's
                                                // own R.
                                                id = R.id.tv_channel;
                                                TextView tvChannel = (TextView) view.findViewById(R.id.tv_channel);
                                                if (tvChannel != null) {
                                                    id = com.dravevel.comic.R.id.tv_qq;
                                                    TextView tvQq = (TextView) view.findViewById(com.dravevel.comic.R.id.tv_qq);
                                                    if (tvQq != null) {
                                                        // Built only when all 12 lookups succeed; the root
                                                        // is cast to ConstraintLayout, and the bound include
                                                        // is passed in place of the raw include view.
                                                        HomeHeaderBinding2 binding = new HomeHeaderBinding2((ConstraintLayout) view, guidelineLeftSide, guidelineLeftSideForDp30, guidelineRightSide, guidelineRightSideForDp30, contentFrame, titleBinding, imageView, ivChannel, ivQq, titleText, tvChannel, tvQq);
                                                        Intrinsics.checkNotNullExpressionValue(binding, "ActivityTeamWorkBinding.inflate(layoutInflater)");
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
        // Any null lookup lands here, and the message names the resource held in id at that point.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
