// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.listener;

/** Told whether an ad image loaded; subclasses override the outcome they care about. */
public abstract class ADSuyiImageLoaderCallback {
    public void onSuccess() {
    }

    public void onError() {
    }
}
