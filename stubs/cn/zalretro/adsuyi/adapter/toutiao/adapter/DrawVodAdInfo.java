// Plain stand-in of the outside ad SDK (ADSuyi aggregator, its Pangle adapter module; not on any registry): a part the module's files name but that did not come with them.
package cn.zalretro.adsuyi.adapter.toutiao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiDrawVodAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiDrawVodAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiDrawVodVideoListener;

/** A Pangle draw (vertical video) express ad; slotIndex and slotType place it within the draw feed. */
public class DrawVodAdInfo extends BaseExpressAdInfo<ADSuyiDrawVodAdListener>
        implements ADSuyiDrawVodAdInfo, TTNativeExpressAd.ExpressAdInteractionListener {
    private ADSuyiDrawVodVideoListener videoListener;

    public DrawVodAdInfo(int slotIndex, int slotType, Activity activity, String slotId) {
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
    public View getMediaView(ViewGroup container) {
        return getAdapterAdInfo() == null ? null : getAdapterAdInfo().getExpressAdView();
    }

    @Override
    public void render(ViewGroup container) {
    }

    @Override
    public void setVideoListener(ADSuyiDrawVodVideoListener listener) {
        videoListener = listener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (getAdListener() != null) getAdListener().onAdClick(this);
    }

    @Override
    public void onAdShow(View view, int type) {
        if (getAdListener() != null) getAdListener().onAdExpose(this);
        if (videoListener != null) videoListener.onVideoStart(this);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        videoListener = null;
    }
}
