/*
 * Passes each SDK event straight to the handler and turns an error into its string form. Only the
 * first ad in a received list is used: it is stored in the AdGroup, and the group is handed to the
 * handler. When rendering is requested, that ad is cast to the express type, and its view replaces
 * the container's contents before render is called on the container.
 */
package app.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import com.dravevel.comic.mvvm.model.bean.AdGroup;

import java.util.List;

/**
 * Bridges native ad SDK callbacks to a RewardVodAdLoader.RewardVodAdCallback. When renderInContainer is set, it also
 * places the first received ad into the container.
 */
public final class SuyiNativeAdListener implements ADSuyiNativeAdListener {
    public final RewardVodAdLoader.RewardVodAdCallback adHandler;
    public final AdGroup adGroup;
    public final boolean renderInContainer;
    public final FrameLayout container;

    public SuyiNativeAdListener(RewardVodAdLoader.RewardVodAdCallback adCallbackHandler, AdGroup adGroup, boolean renderInContainer, FrameLayout frameLayout) {
        this.adHandler = adCallbackHandler;
        this.adGroup = adGroup;
        this.renderInContainer = renderInContainer;
        this.container = frameLayout;
    }

    @Override
    public void onAdClick(ADSuyiNativeAdInfo aDSuyiAdInfo) {
        this.adHandler.onAdClick();
    }

    @Override
    public void onAdClose(ADSuyiNativeAdInfo aDSuyiAdInfo) {
        this.adHandler.onAdClose();
    }

    @Override
    public void onAdExpose(ADSuyiNativeAdInfo aDSuyiAdInfo) {
        this.adHandler.onAdExpose();
    }

    @Override
    public void onAdFailed(ADSuyiError aDSuyiError) {
        // String.valueOf yields "null" rather than throwing if the error is null.
        this.adHandler.onAdFailed(String.valueOf(aDSuyiError));
    }

    @Override
    public void onAdReceive(List<ADSuyiNativeAdInfo> list) {
        // A null or empty list is dropped silently, so the handler gets neither onAdReceive nor
        // onAdFailed.
        if (list != null && !list.isEmpty()) {
            // The AdGroup passed in is mutated, so the handler receives that same instance with
            // its ad object set to the new ad.
            this.adGroup.setAdObject(list.get(0));
            this.adHandler.onAdReceive(this.adGroup);
            if (this.renderInContainer) {
                ADSuyiNativeAdInfo aDSuyiNativeAdInfo = list.get(0);
                ViewGroup viewGroup = this.container;
                // A released ad, or a null one, leaves the container as it was.
                if (!ADSuyiAdUtil.adInfoIsRelease(aDSuyiNativeAdInfo) && aDSuyiNativeAdInfo != null) {
                    ADSuyiNativeExpressAdInfo aDSuyiNativeExpressAdInfo = (ADSuyiNativeExpressAdInfo) aDSuyiNativeAdInfo;
                    View nativeExpressAdView = aDSuyiNativeExpressAdInfo.getNativeExpressAdView(viewGroup);
                    // Existing children are cleared first, so the container holds only this ad's
                    // view.
                    viewGroup.removeAllViews();
                    ADSuyiViewUtil.addAdViewToAdContainer(viewGroup, nativeExpressAdView);
                    aDSuyiNativeExpressAdInfo.render(viewGroup);
                }
            }
        }
    }

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo aDSuyiNativeAdInfo, ADSuyiError aDSuyiError) {
        this.adHandler.onRenderFailed(aDSuyiNativeAdInfo, aDSuyiError);
    }
}
