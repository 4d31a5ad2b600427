/*
 * Handles the callbacks of one reward-video ad request for a WelfareFragment. A received ad is
 * shown at once through ADSuyiAdUtil. Closing it sets the owner's pendingReward flag and passes
 * type and slotId to WelfareFragment.handleAdCallback. If loading fails, a reward video is
 * requested through the KsAdSDK load manager instead, with a RewardVideoLoadListener built from
 * the same owner, type and slotId. The remaining callbacks do nothing.
 */
package app.comic.home

import androidx.fragment.app.FragmentActivity
import app.ad.RewardVodAdLoader
import app.ad.AdLoader.loadManager
import app.core.util.text.MessageUtils
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import cn.zalretro.adsuyi.util.ADSuyiAdUtil
import com.kwad.sdk.api.KsAdSDK
import com.dravevel.comic.mvvm.model.bean.AdGroup

class RewardAdListener(private val activity: FragmentActivity, private val owner: WelfareFragment, private val type: Int, private val slotId: String) :
    RewardVodAdLoader.RewardVodAdCallback<ADSuyiRewardVodAdInfo> {
    override fun onAdReceive(adGroup: AdGroup<ADSuyiRewardVodAdInfo>?) {
        // A null group passes null ad info to the show helper. A non-null adObject that is not an
        // ADSuyiRewardVodAdInfo makes the cast throw ClassCastException.
        val adInfo = if (adGroup != null) adGroup.adObject as ADSuyiRewardVodAdInfo else null
        ADSuyiAdUtil.showRewardVodAdConvenient(activity, adInfo)
    }

    override fun onVideoComplete() {}
    override fun onAdExpose() {}
    override fun onAdClick() {}
    override fun onAdClose() {
        // The flag is set before handleAdCallback runs, so it is already true during that call.
        owner.pendingReward = true
        WelfareFragment.handleAdCallback(owner, type, slotId)
    }
    override fun onRenderFailed(info: ADSuyiNativeAdInfo?, error: ADSuyiError?) {}
    override fun onAdFailed(msg: String?) {
        // 改用快手 SDK 加载激励视频
        owner.activity
        val listener = RewardVideoLoadListener(owner, type, slotId)
        // Types 0, 1 and 2 each get their own scene id, and any other type reuses the type-0 id.
        val mEntry = when (type) {
            0 -> 7411000619L
            1 -> 7411000617L
            2 -> 7411000621L
            else -> 7411000619L
        }
        val scene = MessageUtils.createScene(mEntry)
        // The load manager is kept in the shared AdLoader.loadManager field: it is created on the
        // first fallback and reused afterwards.
        if (loadManager == null) {
            loadManager = KsAdSDK.getLoadManager()
        }
        loadManager!!.loadRewardVideoAd(scene, listener)
    }

}
