// Plain stand-in of the outside ad SDK (ADSuyi aggregator, its Pangle adapter module; not on any registry): a part the module's files name but that did not come with them.
package cn.zalretro.adsuyi.adapter.toutiao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;

/**
 * A Pangle native express ad of width x height px. Binding it starts the network's render; the render outcome
 * arrives in onRenderSuccess / onRenderFail, which the loading adapter overrides.
 */
public class ExpressNativeAd extends BaseExpressAdInfo<ADSuyiNativeAdListener>
        implements ADSuyiNativeExpressAdInfo, TTNativeExpressAd.ExpressAdInteractionListener {
    public ExpressNativeAd(String posId, int width, int height, Activity activity, String slotId) {
        super(activity, slotId);
    }

    @Override
    public void bindAd(TTNativeExpressAd ad) {
        super.bindAd(ad);
        if (ad != null) {
            ad.setExpressInteractionListener(this);
            ad.render();
        }
    }

    @Override
    public View getNativeExpressAdView(ViewGroup container) {
        return getAdapterAdInfo() == null ? null : getAdapterAdInfo().getExpressAdView();
    }

    @Override
    public void render(ViewGroup container) {
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public void setVideoListener(ADSuyiNativeVideoListener listener) {
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (getAdListener() != null) getAdListener().onAdClick(this);
    }

    @Override
    public void onAdShow(View view, int type) {
        if (getAdListener() != null) getAdListener().onAdExpose(this);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
    }

    @Override
    public void onCloseClick(View view) {
        if (getAdListener() != null) getAdListener().onAdClose(this);
    }
}
