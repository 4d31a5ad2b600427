// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.listener;

/** A single-ad listener that also hears the user skip the ad. */
public interface ADSuyiAdInfoSkipListener<T> extends ADSuyiAdInfoListener<T> {
    void onAdSkip(T info);
}
