package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.zalretro.adsuyi.base.i;
import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

import com.dravevel.comic.mvvm.model.bean.AdGroup;

import kotlin.jvm.internal.Intrinsics;

import app.track.ClickTracker;
import app.ad.RewardVodAdLoader;
import app.comic.account.RewardVodAdListener2;
import app.util.ActivityStack;
import android.content.pm.ActivityInfo;

/**
 * Shows a 1x1-pixel window in the top-left corner while a rewarded video ad loads. Back does
 * nothing until readyToExit is set.
 */
public final class ShortcutUninstallActivity extends Activity {
    public static final int DEFAULT_INT;
    public boolean readyToExit;

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android 8.0 (API 26) throws when a translucent activity requests a fixed orientation, so
        // portrait (1) is requested only on other versions.
        if (Build.VERSION.SDK_INT != 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        (ActivityStack.instance).push(this);
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // Gravity 51 is top|left. Together with x=0, y=0 and a 1x1 size, this pins the window to
        // the top-left corner.
        window.setGravity(51);
        WindowManager.LayoutParams params = window.getAttributes();
        Intrinsics.checkNotNullExpressionValue(params, "window.attributes");
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        ShortcutUninstallActivity activity = this.getActivity();
        RewardVodAdListener2 callBack = new RewardVodAdListener2(this);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // The loader builds the reward ad (and its discarded params) and forwards its events to
        // RewardVodAdListener2, which holds this activity.
        RewardVodAdLoader.instance.loadVodAd(activity, "YOUR_REWARD_AD_POSITION_ID", callBack);
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed until readyToExit becomes true.
        if (!this.readyToExit) {
            return;
        }

        (ActivityStack.instance).startActivity(LucencyActivity.class);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        (ActivityStack.instance).pop(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to ClickTracker before the normal dispatch, and the dispatch
        // result is returned unchanged.
        ClickTracker.track(ev);
        boolean result = super.dispatchTouchEvent(ev);
        return result;
    }

    public final ShortcutUninstallActivity getActivity() {
        return this;
    }

}
