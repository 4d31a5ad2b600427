/*
 * Shows the welfare screen: the top bar is hidden, and a WelfareFragment marked as the welfare
 * page is added into the container. For users without VIP, a native ad is requested through a
 * shared KsAdSDK load manager, and the result goes to a WelfareNativeAdListener. Tencent login
 * results arriving in onActivityResult are forwarded to the Tencent SDK.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenneLin.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.dravevel.comic.app.App;
import com.dravevel.comic.mvvm.model.bean.UserInfo;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.tauth.Tencent;
import app.ad.AdLoader;
import app.ad.store.AdStore;
import app.comic.account.WelfareNativeAdListener;
import app.comic.home.WelfareFragment;
import app.ui.base.BaseActivity;
import app.ui.binding2.FrameImageBinding;
import app.core.util.text.MessageUtils;

public final class WelfareActivity extends BaseActivity<ViewBinding> {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these three request codes go to Tencent.onActivityResultData with App.uiListener.
        // Every result, these included, still reaches the base class.
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.uiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only a view with the back-arrow id closes the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Makes this activity the image view's click listener, so onClick receives its taps.
     */
    @Override
    public void initData() {
        ((FrameImageBinding) getBinding()).image.setOnClickListener(this);
    }

    @Override
    public void initView2() {
        FrameLayout frameLayout = ((FrameImageBinding) getBinding()).frame;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.fl");
        // GONE hides the bar and also gives up its layout space.
        frameLayout.setVisibility(View.GONE);
        setLightStatusBar(true);
        WelfareFragment welfareFragment = new WelfareFragment();
        // The flag is set before the fragment is added, so it is already in place when the
        // fragment attaches.
        welfareFragment.isWelfarePage = true;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.container, welfareFragment);
        // commit schedules the transaction; the fragment attaches later on the main thread.
        beginTransaction.commit();
        UserInfo userInfo = AdStore.userInfo;
        // Native ads are loaded only for users without an active VIP level.
        if (userInfo == null || userInfo.getIsvip() <= 1 || userInfo.getIsvip() == 9) {
            WelfareNativeAdListener welfareNativeAdListener = new WelfareNativeAdListener(this);
            Intrinsics.checkNotNullParameter(welfareNativeAdListener, "adListener");
            KsScene adScene = MessageUtils.createScene(7411000633L);
            // The load manager is created on first use and kept in AdLoader for reuse. If the SDK
            // returns null, no ad is requested.
            if (AdLoader.loadManager == null) {
                AdLoader.loadManager = KsAdSDK.getLoadManager();
            }
            KsLoadManager ksLoadManager = AdLoader.loadManager;
            if (ksLoadManager != null) {
                ksLoadManager.loadNativeAd(adScene, welfareNativeAdListener);
            }
        }
    }

    @Override
    public ViewBinding createBinding() {
        // Each required child is looked up in order, with id tracking the current one, so a
        // missing view is named in the thrown exception.
        View inflate = getLayoutInflater().inflate(R.layout.activity_welfare, null, false);
        int id = R.id.fl;
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl);
        if (frameLayout != null) {
            id = R.id.container;
            FrameLayout containerLayout = (FrameLayout) inflate.findViewById(R.id.container);
            if (containerLayout != null) {
                id = R.id.iv_back;
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_back);
                if (imageView != null) {
                    FrameImageBinding binding = new FrameImageBinding((LinearLayout) inflate, frameLayout, containerLayout, imageView);
                    Intrinsics.checkNotNullExpressionValue(binding, "ActivityWelfareBinding.inflate(layoutInflater)");
                    return binding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
