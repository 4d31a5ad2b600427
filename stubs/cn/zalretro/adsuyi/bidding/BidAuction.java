// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.bidding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.bid.ADSuyiBidResponsed;
import cn.zalretro.adsuyi.internal.report.ReportEvent;

/** One header-bidding round: the bids by network, the winning slots, and its report events. */
public class BidAuction {
    public final Map<String, ADSuyiBidResponsed> bidResponses = new HashMap<>();
    public final List<ADSuyiPlatformPosId> successPlatformPosIds = new ArrayList<>();
    public final List<ReportEvent> reportEvents = new ArrayList<>();
    private final int bidderCount;
    private int answers;
    private boolean finished;

    public BidAuction(int bidderCount) {
        this.bidderCount = bidderCount;
    }

    public boolean isBidFinished() {
        return finished;
    }

    /** Counts one answer; the round closes once every bidder has answered. */
    public void checkBidResult() {
        if (++answers >= bidderCount) {
            finished = true;
        }
    }
}
