// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.internal.sort;

import java.util.Comparator;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;

/** Orders network slots for a request: free ones before capped ones (sooner free first), then higher eCPM first. */
public class PlatformPosIdComparator implements Comparator<ADSuyiPlatformPosId> {
    @Override
    public int compare(ADSuyiPlatformPosId a, ADSuyiPlatformPosId b) {
        int byCap = Long.compare(a.getFrequencyFinishTime(), b.getFrequencyFinishTime());
        return byCap != 0 ? byCap : Double.compare(b.getECPM(), a.getECPM());
    }
}
