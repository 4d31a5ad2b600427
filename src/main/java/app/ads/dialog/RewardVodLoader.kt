/*
 * Reacts to reward-video events for a BlindBoxOpenDialog. A received ad is shown straight away on
 * the host's activity. A failed load requests a Kuaishou reward video with a position id picked by
 * adType, reported to a RewardAdLoadListener. When the ad closes, BlindBoxOpenDialog.navigateNext
 * moves the host on.
 */
package app.ads.dialog

import app.ad.AdLoader
import app.ad.RewardVodAdLoader.RewardVodAdCallback
import app.core.util.text.MessageUtils
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import cn.zalretro.adsuyi.util.ADSuyiAdUtil
import com.kwad.sdk.api.KsAdSDK
import com.dravevel.comic.mvvm.model.bean.AdGroup

class RewardVodLoader(val host:BlindBoxOpenDialog,val adType:Int) : RewardVodAdCallback<ADSuyiRewardVodAdInfo> {
    override fun onAdReceive(group: AdGroup<ADSuyiRewardVodAdInfo>?) {
        // A null group passes null to the helper; an adObject of another type makes the cast
        // throw.
        ADSuyiAdUtil.showRewardVodAdConvenient(
            host.activity, if (group != null) group.adObject as ADSuyiRewardVodAdInfo else null
        )
    }

    override fun onAdFailed(error: String?) {
        // Fall back to a Kuaishou reward video whose position id depends on the ad type
        var posId = 7411000667L
        // adType values 1 to 5 each select their own id; 0 and any value outside that range keep
        // the default.
        when (adType) {
            5 -> {
                posId = 7411000677L
            }

            4 -> {
                posId = 7411000675L
            }

            3 -> {
                posId = 7411000673L
            }

            2 -> {
                posId = 7411000671L
            }

            1 -> {
                posId = 7411000669L
            }

            0 -> {
            }
        }

        val listener= RewardAdLoadListener(host)
        val scene= MessageUtils.createScene(posId)
        // The Kuaishou load manager lives in the shared AdLoader.loadManager field and is created
        // only on first use.
        if (AdLoader.loadManager == null) {
            AdLoader.loadManager = KsAdSDK.getLoadManager()
        }
        AdLoader.loadManager!!.loadRewardVideoAd(
            scene,
            listener
        )
    }

    override fun onAdExpose() {
    }

    override fun onAdClick() {
    }

    override fun onRenderFailed(info: ADSuyiNativeAdInfo?, error: ADSuyiError?) {
    }

    override fun onAdClose() {
        // Only the close event advances the host; the other callbacks do nothing.
        BlindBoxOpenDialog.navigateNext(host)
    }

    override fun onVideoComplete() {
    }
}
