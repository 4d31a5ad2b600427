/*
 * Wraps a KsDrawAd as an ADSuyi draw video ad. bindAd stores the SDK object through the base
 * adapter and registers this class as its interaction listener, so the SDK's click, show and video
 * callbacks arrive here. Click and show go to the general ad listener; video events go to the
 * separately set video listener. getMediaView asks the SDK for the draw view and gives it the
 * requested size when it has no layout params yet. releaseAdapter drops the listener, the bound ad
 * and the size.
 */
package cn.zalretro.adsuyi.adapter.ksad.ad;

import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.data.ADSuyiDrawVodAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiDrawVodAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiDrawVodVideoListener;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import com.kwad.sdk.api.KsDrawAd;

/**
 * FileName: KsDrawVodAd
 * Description: 快手平台的视频竖版广告对象，广告数据的实体类及基础事件回调
 */
public class KsDrawVodAd extends BaseAdapter implements ADSuyiDrawVodAdInfo, KsDrawAd.AdInteractionListener {

    //广告尺寸
    public ADSuyiAdSize adSize;
    //视频监听器
    public ADSuyiDrawVodVideoListener videoListener;

    public KsDrawVodAd(String adapterPlatformId, ADSuyiAdSize adSize) {
        super(adapterPlatformId);
        this.adSize = adSize;
    }

    /**
     * Both setAdapterAdInfo and releaseAdapter route through here. A null argument stores null and
     * skips listener registration.
     */
    public void bindAd(KsDrawAd adInfo){
        super.setAdapterAdInfo(adInfo);
        if (getAdapterAdInfo() != null){
            ((KsDrawAd) getAdapterAdInfo()).setAdInteractionListener(this);
        }
    }

    @Override
    public View getMediaView(ViewGroup container) {
        ADSuyiViewUtil.releaseClickTouchListener(container);

        if (getAdapterAdInfo() != null){
            View view = ((KsDrawAd) getAdapterAdInfo()).getDrawView(container.getContext());
            // The ad size is applied only when the SDK view has no layout params yet, so params
            // already set on it are kept.
            if (view != null && adSize != null && view.getLayoutParams() == null){
                view.setLayoutParams(new ViewGroup.LayoutParams(adSize.getWidth(), adSize.getHeight()));
            }
            return view;
        }

        // Returned when no ad is bound, for example after releaseAdapter.
        return null;
    }

    @Override
    public void render(ViewGroup parentGroup) {
        ADSuyiViewUtil.releaseClickTouchListener(parentGroup);
    }

    @Override
    public void setVideoListener(ADSuyiDrawVodVideoListener videoListener) {
        // The listener is kept only while an ad is bound; set before bindAd or after release, it
        // is dropped and no video events are reported.
        if (getAdapterAdInfo() != null){
            this.videoListener = videoListener;
        }
    }

    @Override
    public void onAdClicked() {
        // Casts the base listener to the draw video listener type before forwarding the click.
        if (getAdListener() != null){
            ((ADSuyiDrawVodAdListener) getAdListener()).onAdClick(this);
        }
    }

    @Override
    public void onAdShow() {
        if (getAdListener() != null){
            ((ADSuyiDrawVodAdListener) getAdListener()).onAdExpose(this);
        }
    }

    @Override
    public void onVideoPlayStart() {
        if (videoListener != null){
            videoListener.onVideoStart(this);
        }
    }

    @Override
    public void onVideoPlayPause() {
        if (videoListener != null){
            videoListener.onVideoPause(this);
        }
    }

    @Override
    public void onVideoPlayResume() {

    }

    @Override
    public void onVideoPlayEnd() {
        if (videoListener != null){
            videoListener.onVideoComplete(this);
        }
    }

    @Override
    public void onVideoPlayError() {
        if (videoListener != null){
            // The SDK callback carries no error detail, so a fixed code of -1 and a generic
            // message are reported.
            videoListener.onVideoError(this, new ADSuyiError(-1, "未知异常"));
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // Clearing the video listener after the base release stops any later SDK video callback
        // from reaching it. bindAd(null) then drops the stored ad.
        videoListener = null;
        bindAd(null);
        adSize = null;
    }

    @Override
    public void setAdapterAdInfo(Object object) {
        // A null object passes the cast and unbinds the ad. Any other type than KsDrawAd throws
        // ClassCastException.
        bindAd((KsDrawAd)object);
    }
}
