/*
 * A reward-video callback for the comic reader, tied to one reading position. When an ad arrives
 * it is shown at once. Closing the ad hands control back to ComicReadActivityV2.handleStep for the
 * same position. A failure starts a new load through AdLoader with a RewardVideoLoadListener for
 * that position, and the remaining events are ignored.
 */
package app.comic.account

import app.ad.AdLoader
import app.ad.RewardVodAdLoader.RewardVodAdCallback
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import cn.zalretro.adsuyi.util.ADSuyiAdUtil
import com.dravevel.comic.mvvm.model.bean.AdGroup
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2

class RewardVodAdListener(private val activity: ComicReadActivityV2, private val position: Int) :
    RewardVodAdCallback<ADSuyiRewardVodAdInfo> {
    override fun onAdReceive(adInfo: AdGroup<ADSuyiRewardVodAdInfo>?) {
        val adSuyiRewardVodAdInfo: ADSuyiRewardVodAdInfo? =
            adInfo?.let { it.adObject as ADSuyiRewardVodAdInfo }
        ADSuyiAdUtil.showRewardVodAdConvenient(activity.getActivity(), adSuyiRewardVodAdInfo)
    }

    override fun onAdClick() {}

    override fun onVideoComplete() {}

    override fun onAdClose() {
        ComicReadActivityV2.handleStep(activity, position)
    }

    override fun onAdExpose() {}

    /**
     * The retry uses a RewardVideoLoadListener instead of this class, with the same activity and
     * position.
     */
    override fun onAdFailed(error: String?) {
        AdLoader.loadRewardVideoAd(
            activity.getActivity(),
            position,
            RewardVideoLoadListener(activity, position)
        )
    }

    override fun onRenderFailed(
        adInfo: ADSuyiNativeAdInfo?,
        adError: ADSuyiError?
    ) {
    }
}
