// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.internal.cache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.core.task.Task;

/** The network slots of each app slot, as the server last gave them. */
public final class PosIdCache {
    private static final PosIdCache INSTANCE = new PosIdCache();
    private final Map<String, List<ADSuyiPlatformPosId>> cache = new HashMap<>();

    private PosIdCache() {
    }

    public static PosIdCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String posId, List<ADSuyiPlatformPosId> platformPosIds) {
        cache.put(posId, platformPosIds);
    }

    /** A task run once the slots of a request are known. */
    public interface TaskCallback extends Task {
    }
}
