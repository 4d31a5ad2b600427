// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.listener;

/** A listener that receives one loaded ad. */
public interface ADSuyiAdInfoListener<T> extends ADSuyiAdListener {
    void onAdReceive(T info);
}
