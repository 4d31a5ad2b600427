// Stand-in for the ADSuyi ad aggregator SDK (not on any registry): a loaded native ad.
package cn.zalretro.adsuyi.ad.data;

public interface ADSuyiNativeAdInfo extends ADSuyiAdInfo {
    /** True when the network renders the ad's view itself. */
    boolean isNativeExpress();

    boolean isVideo();

    void setVideoListener(cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener listener);
}
