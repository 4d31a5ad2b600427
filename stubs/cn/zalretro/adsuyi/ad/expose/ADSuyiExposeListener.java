// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.expose;

public interface ADSuyiExposeListener {
    void onExpose();
}
