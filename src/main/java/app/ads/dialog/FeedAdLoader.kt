/*
 * Receives native ad results for an ExitAdDialog. A successful load only stores the ad object on
 * the host for it to render. A failed load requests a Kuaishou config feed ad sized to the screen
 * instead, and that result goes to a FeedAdListener bound to the same host.
 */
package app.ads.dialog

import app.ad.AdLoader
import app.ad.RewardVodAdLoader.RewardVodAdCallback
import app.core.util.text.MessageUtils
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.dravevel.comic.mvvm.model.bean.AdGroup

class FeedAdLoader(val host: ExitAdDialog) : RewardVodAdCallback<ADSuyiNativeAdInfo> {
    override fun onAdReceive(group: AdGroup<ADSuyiNativeAdInfo>?) {
        // A null group clears the host's adInfo.
        host.adInfo = if (group != null) group.adObject as ADSuyiNativeAdInfo else null
    }

    override fun onAdFailed(error: String?) {
        val context=host.activity
        val listener = FeedAdListener(host)
        val resources = context.resources
        // Feed ad width: screen width minus 75dp
        val width = resources.displayMetrics.widthPixels -
                (75 * MessageUtils.getDisplayMetrics(context, "context", "context.resources").density).toInt()
        val scene = KsScene.Builder(7411000635L).width(width).build()
        // Reuses the shared Kuaishou load manager and creates it only if no loader has done so
        // yet.
        if (AdLoader.loadManager == null) {
            AdLoader.loadManager = KsAdSDK.getLoadManager()
        }
        AdLoader.loadManager!!.loadConfigFeedAd(scene, listener)
    }

    override fun onAdExpose() {
    }

    override fun onAdClick() {
    }

    override fun onRenderFailed(info: ADSuyiNativeAdInfo?, error: ADSuyiError?) {
    }

    override fun onAdClose() {
    }

    override fun onVideoComplete() {
    }
}
