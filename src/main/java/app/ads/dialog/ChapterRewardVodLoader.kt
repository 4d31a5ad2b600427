/*
 * Reacts to reward-video events for a BlindBoxPayErrorDialog. A received ad is shown at once
 * through the ADSuyi helper. A failed load starts a Kuaishou reward video request instead,
 * reported to a BookCloseListener. Closing the ad moves the host dialog on through showNextStep.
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
import kotlin.jvm.internal.Ref

class ChapterRewardVodLoader(val host: BlindBoxPayErrorDialog, val config: Ref.IntRef) : RewardVodAdCallback<ADSuyiRewardVodAdInfo> {
    override fun onAdReceive(group: AdGroup<ADSuyiRewardVodAdInfo>?) {
        // A null group passes null to the helper; an adObject of another type makes the cast
        // throw.
        ADSuyiAdUtil.showRewardVodAdConvenient(
            host.context, if (group != null) group.adObject as ADSuyiRewardVodAdInfo else null
        )
    }

    override fun onAdFailed(error: String?) {
        // Fall back to a Kuaishou reward video whose position id depends on the ad type
        var posId = 7411000667L
        // Values 1 to 5 each pick their own id; 0 and any other value keep the default assigned
        // just above.
        when (config.element) {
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
        val listener = BookCloseListener(host)
        val scene = MessageUtils.createScene(posId)
        // The Kuaishou load manager is created lazily once and kept in the shared
        // AdLoader.loadManager field, which the other loaders in this package check and fill the
        // same way, so whichever fails first creates it.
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

    /**
     * This is the only callback here that drives the host dialog forward; expose, click,
     * render-failure and completion events are ignored.
     */
    override fun onAdClose() {
        BlindBoxPayErrorDialog.showNextStep(host)
    }

    override fun onVideoComplete() {
    }
}
