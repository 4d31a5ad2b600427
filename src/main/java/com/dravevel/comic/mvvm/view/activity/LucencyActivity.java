package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;

import app.ad.AdLoader;
import app.comic.account.LucencyInterstitialListener;
import app.core.util.text.MessageUtils;
import app.util.ActivityStack;
import android.content.pm.ActivityInfo;

/**
 * The transparent screen that follows the uninstall shortcut's reward video: a 1x1-pixel window
 * that loads a Kuaishou interstitial and finishes when the ad is closed. Back does nothing until
 * the load has answered.
 */
public final class LucencyActivity extends Activity {
    /**
     * Stays false until set from outside; while false, back is swallowed so the window stays until
     * the ad load answers.
     */
    public boolean allowBackPress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android 8.0 (API 26) rejects a fixed orientation on translucent activities, so the
        // portrait lock is skipped there.
        if (Build.VERSION.SDK_INT != 26) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        ActivityStack.instance.push(this);
        Window window = this.getWindow();
        // 51 is Gravity.TOP | Gravity.LEFT (48 | 3), pinning the 1x1 window to the top-left
        // corner.
        window.setGravity(51);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        // The load manager is created once and shared through AdLoader.
        if (AdLoader.loadManager == null) {
            AdLoader.loadManager = KsAdSDK.getLoadManager();
        }
        KsLoadManager loadManager = AdLoader.loadManager;
        // The code names no interstitial placement, so the scene id is a placeholder.
        loadManager.loadInterstitialAd(MessageUtils.createScene(0L), new LucencyInterstitialListener(this));
    }

    @Override
    public void onBackPressed() {
        if (this.allowBackPress) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        ActivityStack.instance.pop(this);
        super.onDestroy();
    }

    public final LucencyActivity getActivity() {
        return this;
    }
}
