// Plain stand-in of the outside ad SDK (ADSuyi aggregator, its Kuaishou adapter module; not on any registry): a part the module's files name but that did not come with them.
package cn.zalretro.adsuyi.adapter.ksad.adinfo;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsFeedAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.adapter.ksad.ad.BaseAdapter;

/** A Kuaishou feed ad: the network renders its own view. */
public class FeedAdInfo extends BaseAdapter<ADSuyiNativeAdListener, KsFeedAd> implements ADSuyiNativeExpressAdInfo {
    /** The scene and the mute setting went to the network with the load; the view it renders follows them. */
    public FeedAdInfo(String adScene, String adapterPlatformId, boolean muted) {
        super(adapterPlatformId);
    }

    @Override
    public View getNativeExpressAdView(ViewGroup container) {
        return container == null || getAdapterAdInfo() == null ? null : getAdapterAdInfo().getFeedView(container.getContext());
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
    public void releaseAdapter() {
        setAdapterAdInfo(null);
    }
}
