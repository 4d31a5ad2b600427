// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.bidding;

import java.util.List;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;

/** Told the network slots the server gave for an app slot. */
public interface PosIdListProcessor {
    void onPlatformPosIds(ADSuyiPosId posId, List<ADSuyiPlatformPosId> platformPosIds, String moduleId);
}
