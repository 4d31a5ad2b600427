// Stand-in for the ADSuyi ad aggregator SDK (not on any registry): what every loaded ad is.
package cn.zalretro.adsuyi.ad.data;

public interface ADSuyiAdInfo {
    boolean isReleased();

    void release();
}
