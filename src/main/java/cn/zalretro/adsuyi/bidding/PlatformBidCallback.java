/*
 * Applies one platform's bid outcome to a shared BidAuction. A failure drops that platform's entry
 * from the auction's response map. A success records the price and token on the platform position
 * and adds it to the auction's response, success and report lists. Both paths then call
 * checkBidResult so the auction can re-evaluate. A success that arrives after the auction has
 * finished is not recorded; it only sends a loss notice.
 */
package cn.zalretro.adsuyi.bidding;

import android.text.TextUtils;

import cn.zalretro.adsuyi.internal.report.ReportEvent;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.bid.ADSuyiBidAdapterCallback;
import cn.zalretro.adsuyi.bid.ADSuyiBidNotice;
import cn.zalretro.adsuyi.bid.ADSuyiBidResponsed;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

/**
 * 针对每一个平台的竞价结果处理
 */
public class PlatformBidCallback implements ADSuyiBidAdapterCallback {

    /**
     * 竞价拍卖会
     */
    public final BidAuction auction;

    /**
     * 平台广告位信息
     */
    public final ADSuyiPlatformPosId platformPosId;

    public PlatformBidCallback(BidAuction auction, ADSuyiPlatformPosId platformPosId) {
        this.auction = auction;
        this.platformPosId = platformPosId;
    }

    @Override
    public void onFailed(String platform, String error) {
        ADSuyiLogUtil.d(platform + " 平台的竞价失败，" + error);
        // With no platform name there is no map key to remove, so the auction is not rechecked.
        if (TextUtils.isEmpty(platform)) {
            return;
        }
        auction.bidResponses.remove(platform);
        auction.checkBidResult();
    }

    @Override
    public void onSuccess(ADSuyiBidResponsed bidResponsed) {
        ADSuyiLogUtil.d(bidResponsed.getPlatform() + " 平台的竞价成功，" + bidResponsed.getCPM());
        // 竞价成功
        if (auction.isBidFinished()) {
            ADSuyiBidNotice notice = bidResponsed.getNotice();
            if (notice != null) {
                // The late bidder is told it lost, because the auction has already been decided
                // without it.
                notice.sendLossNotice(2);
            }
        } else {
            String platform = bidResponsed.getPlatform();
            // 同一平台只记录第一次的竞价结果
            if (auction.bidResponses.get(platform) == null) {
                platformPosId.setECPM(bidResponsed.getCPM());
                platformPosId.setBidToken(bidResponsed.getToken());
                auction.bidResponses.put(platform, bidResponsed);
                auction.successPlatformPosIds.add(platformPosId);
                ReportEvent event = new ReportEvent("hbSuccess", String.valueOf(platformPosId.getId()), bidResponsed.getCPM());
                auction.reportEvents.add(event);
            }
            // This runs even when a repeat response from the same platform was ignored.
            auction.checkBidResult();
        }
    }
}
