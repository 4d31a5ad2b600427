/*
 * Renders a kwad SDK splash ad into the given container and maps the SDK's interaction callbacks
 * onto the splash listener. On load, the SDK view is placed in the container. onAdShowStart then
 * creates the SplashAdInfo, renders the container with it, and reports received and then exposed.
 * The click, skip and end callbacks use that SplashAdInfo, so they do nothing until onAdShowStart
 * has run. A show error before that point is reported through the inherited onAdFailed instead.
 */
package cn.zalretro.adsuyi.adapter.ksad.loader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.adapter.ksad.adinfo.SplashAdInfo;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashAdLoader extends BaseAdLoader<ADSuyiSplashAdListener> implements KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {

    public SplashAdInfo splashAd;

    public boolean autoRender;

    public ADSuyiSplashAdContainer splashContainer;
    public Activity activity;

    public SplashAdLoader(ADSuyiSplashAdContainer splashContainer, Activity activity, boolean autoRender, String platformPosId, ADSuyiSplashAdListener adListener) {
        super(platformPosId, adListener);
        this.autoRender = autoRender;
        this.splashContainer = splashContainer;
        this.activity = activity;
    }

    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onError(int code, String msg) {
        onAdFailed(code, msg);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
        // A missing ad, container or activity, or a finishing activity, makes this return silently
        // with no failure callback, so the listener hears nothing about that load.
        if (splashScreenAd == null || splashContainer == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Clearing the container first leaves the SDK view as its only child, and MATCH_PARENT
        // makes it fill the container.
        splashContainer.removeAllViews();
        // Passing this as the interaction listener routes the SDK's show, click, skip and error
        // events to the methods below.
        View splashView = splashScreenAd.getView(activity, this);
        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashContainer.addView(splashView);
    }

    @Override
    public void onAdShowStart() {
        if (getAdListener() != null && splashContainer != null) {
            // The SplashAdInfo is created only here, at show start, not at load; every later
            // callback depends on it being set.
            splashAd = new SplashAdInfo(getPlatformPosId());
            splashContainer.setSplashAdListener(getAdListener());
            splashContainer.render(splashAd, null, null, autoRender, false);
            getAdListener().onAdReceive(splashAd);
        }
        // When the block above ran, exposure follows receive in the same call; if the container
        // was cleared first, no SplashAdInfo is made and exposure is skipped.
        if (getAdListener() != null && splashAd != null) {
            getAdListener().onAdExpose(splashAd);
        }
    }

    @Override
    public void onAdShowEnd() {
        if (getAdListener() != null && splashAd != null) {
            getAdListener().onAdClose(splashAd);
        }
    }

    @Override
    public void onAdShowError(int code, String msg) {
        // Before show start the error is treated as a load failure; after it, the listener gets
        // the error and then a close, so a shown ad still ends with onAdClose.
        if (splashAd == null) {
            super.onAdFailed(code, msg);
        } else {
            if (getAdListener() != null) {
                getAdListener().onAdFailed(new ADSuyiError(code, msg));
                getAdListener().onAdClose(splashAd);
            }
        }
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onDownloadTipsDialogCancel() {

    }

    @Override
    public void onAdClicked() {
        if (getAdListener() != null && splashAd != null) {
            getAdListener().onAdClick(splashAd);
        }
    }

    @Override
    public void onSkippedAd() {
        // A skip is reported as onAdSkip followed by onAdClose.
        if (getAdListener() != null && splashAd != null) {
            getAdListener().onAdSkip(splashAd);
            getAdListener().onAdClose(splashAd);
        }
    }

    @Override
    public void release() {
        super.release();
        // After release both the container and splashAd are null, so later SDK callbacks forward
        // nothing.
        splashContainer = null;
        if (splashAd != null) {
            splashAd.release();
            splashAd = null;
        }
    }

}
