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
        int statusBarId = MessageUtils.getIdentifierId(frameLayout, "binding.fl", context, "context", frameLayout, "view", context, "context", "status_bar_height", "dimen", "android");
        // The top padding equals the status bar height. If the dimen is not found (id 0), the
        // padding is -1.
        frameLayout.setPadding(0, statusBarId > 0 ? context.getResources().getDimensionPixelSize(statusBarId) : -1, 0, 0);
        Activity activity = this.getActivity();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Light status bar flags need API 23, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "activity.window");
            // 9216 = 8192 (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) + 1024
            // (SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN). setSystemUiVisibility replaces any flags set
            // before.
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "decor");
            // 全屏布局 + 浅色状态栏（深色图标）
            decorView.setSystemUiVisibility(9216);
        }

    }

    /**
     * The back icon in the included title bar closes the page.
     */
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
        // The title comes from a string resource passed through StringDecoder.decodeWithSalt. A
        // null string shows as empty text.
        String text = this.getString(2131623994);
        titleView.setText(text != null ? StringDecoder.decodeWithSalt(text, "") : "");
    }

    @Override
    public ViewBinding createBinding() {
        View view = this.getLayoutInflater().inflate(2131427396, null, false);
        // id follows each lookup, so the exception names the first missing view.
        int id = 2131230882;
        View guidelineLeftSide = view.findViewById(2131230882);
        if (guidelineLeftSide != null) {
            id = 2131230904;
            View guidelineLeftSideForDp30 = view.findViewById(2131230904);
            if (guidelineLeftSideForDp30 != null) {
                id = 2131230906;
                View guidelineRightSide = view.findViewById(2131230906);
                if (guidelineRightSide != null) {
                    id = 2131230908;
                    View guidelineRightSideForDp30 = view.findViewById(2131230908);
                    if (guidelineRightSideForDp30 != null) {
                        id = 2131231069;
                        FrameLayout contentFrame = (FrameLayout) view.findViewById(2131231069);
                        if (contentFrame != null) {
                            id = 2131231130;
                            View include = view.findViewById(2131231130);
                            if (include != null) {
                                // The included title bar is bound as its own binding as soon as it
                                // is found, before the remaining lookups.
                                TitleItemBinding titleBinding = TitleItemBinding.bind(include);
                                id = 2131231139;
                                ImageView imageView = (ImageView) view.findViewById(2131231139);
                                if (imageView != null) {
                                    id = 2131231155;
                                    ImageView ivChannel = (ImageView) view.findViewById(2131231155);
                                    if (ivChannel != null) {
                                        id = 2131231203;
                                        ImageView ivQq = (ImageView) view.findViewById(2131231203);
                                        if (ivQq != null) {
                                            id = 2131232098;
                                            TextView titleText = (TextView) view.findViewById(2131232098);
                                            if (titleText != null) {
                                                id = R.id.tv_channel;
                                                TextView tvChannel = (TextView) view.findViewById(R.id.tv_channel);
                                                if (tvChannel != null) {
                                                    id = 2131232184;
                                                    TextView tvQq = (TextView) view.findViewById(2131232184);
                                                    if (tvQq != null) {
                                                        // The root is cast to ConstraintLayout. The four
                                                        // guideline views are kept as plain View.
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
