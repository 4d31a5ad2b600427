// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;

/** What every ad listener answers. */
public interface ADSuyiAdListener {
    void onAdFailed(ADSuyiError error);
}
