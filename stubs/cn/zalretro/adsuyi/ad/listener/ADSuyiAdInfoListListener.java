// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.listener;

import java.util.List;

/** A listener that receives the loaded ads as a list. */
public interface ADSuyiAdInfoListListener<T> extends ADSuyiAdListener {
    void onAdReceive(List<T> list);
}
