/*
 * Stores a position's platform list in PosIdCache under its ad ID. For loop-frequency positions it
 * then sorts that list in place with PlatformPosIdComparator. Before sorting, platforms whose
 * frequency window has not finished get their finish time reset to 0.
 */
package cn.zalretro.adsuyi.bidding;

import cn.zalretro.adsuyi.internal.sort.PlatformPosIdComparator;
import cn.zalretro.adsuyi.internal.cache.PosIdCache;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;

import java.util.Collections;
import java.util.List;

public class PlatformPosIdSorter implements PosIdListProcessor {

    public PlatformPosIdComparator comparator = new PlatformPosIdComparator();

    @Override
    public void onPlatformPosIds(ADSuyiPosId posId, List<ADSuyiPlatformPosId> platformPosIds, String moduleId) {
        String adId = posId.getPosId();
        // 缓存到本地
        PosIdCache.getInstance().put(adId, platformPosIds);
        // 如果是循环请求，对广告位进行排序
        if (posId.isLoopFrequencyType()) {
            // Any exception from resetting or sorting is swallowed, leaving the list in whatever
            // order it had reached.
            try {
                for (ADSuyiPlatformPosId platformPosId : platformPosIds) {
                    // 没有达到频率控制的广告位，清除频率结束时间
                    if (!platformPosId.isFrequencyFinished()) {
                        platformPosId.setFrequencyFinishTime(0L);
                    }
                }
                Collections.sort(platformPosIds, comparator);
            } catch (Exception ignore) {
            }
        }
    }
}
