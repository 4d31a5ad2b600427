// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.core.report;

import android.util.Log;

/** The aggregator's event reports (success, fail, close); with no report server here they go to the log. */
public final class AdReporter {
    private AdReporter() {
    }

    public static void report(String event, int adType, int count, String adSpaceId, String requestId, String extra) {
        Log.d("ADSuyiReport", event + " type=" + adType + " count=" + count + " space=" + adSpaceId
                + " request=" + requestId + " extra=" + extra);
    }

    /** startTime in ms of System.currentTimeMillis(); the report carries the time taken. */
    public static void report(String event, int adType, int count, String adSpaceId, String requestId, String extra, long startTime) {
        report(event, adType, count, adSpaceId, requestId, extra + " cost=" + (System.currentTimeMillis() - startTime) + "ms");
    }
}
