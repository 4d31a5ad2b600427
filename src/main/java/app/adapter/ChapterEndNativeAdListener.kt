/*
 * Handles the result of a chapter-end native ad request. On success it replaces the adapter's held
 * native ad and posts an ErrorEvent with code 130 on the EventBus. On failure it falls back to a
 * KsAdSDK config feed ad request, with a FeedAdLoadListener as the callback. The fallback reads a
 * rotation index from the "readChapterEndFull" preferences, picks a position ID from it, then
 * stores the next index so that successive failures cycle through 0, 1, 2, 3 and back to 0.
 */
package app.adapter

import android.content.Context
import app.ad.AdLoader
import app.ad.RewardVodAdLoader.RewardVodAdCallback
import app.ad.StatsReporter
import app.ui.event.ErrorEvent
import app.ui.binding2.ItemComicImageBinding
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.dravevel.comic.mvvm.model.bean.AdGroup
import org.greenrobot.eventbus.EventBus

/**
 * 章节末原生广告回调，拉取失败时改为加载快手信息流广告
 */
class ChapterEndNativeAdListener(
    private val owner: ComicImageAdapter,
    private val binding: ItemComicImageBinding
) : RewardVodAdCallback<ADSuyiNativeAdInfo> {
    /**
     * The old ad must be released before the field is reassigned, because afterwards the adapter
     * no longer holds a reference to it. A null adGroup leaves the field null.
     */
    override fun onAdReceive(adGroup: AdGroup<ADSuyiNativeAdInfo>?) {
        // 释放旧广告
        owner.nativeAdInfo?.release()
        // 记录新拉取的广告
        owner.nativeAdInfo = adGroup?.let { it.adObject as ADSuyiNativeAdInfo }

        // Posted even when adGroup was null and no ad was stored.
        EventBus.getDefault().post(ErrorEvent(130, null))
    }

    override fun onAdFailed(errorMsg: String?) {
        val activity = owner.activity
        // 加载快手广告
        val ksLoadCallback = FeedAdLoadListener(owner, binding)

        // The request is reported before any check, so it is counted even when there is no
        // activity.
        StatsReporter.reportAdRequest("readFeedAd")

        // Stays null when there is no activity, which makes the scene null below.
        var screenWidth: Int? = null
        if (activity != null) {
            screenWidth = activity.resources.displayMetrics.widthPixels
        }

        // Preferences are only available while the activity is present.
        val preferences = activity?.getSharedPreferences("readChapterEndFull", Context.MODE_PRIVATE)
        // The rotation index defaults to 0 the first time it is read, or when there is no activity.
        val index = preferences?.getInt("readChapterEndFull", 0) ?: 0

        val scene: KsScene?
        // 按轮换序号选择快手广告位 ID（占位值）
        val posId = when (index) {
            1 -> 0L
            2 -> 0L
            3 -> 0L
            else -> 0L
        }
        // Without a screen width the scene is null, and loadConfigFeedAd is called with a null
        // scene.
        scene = if (screenWidth != null) KsScene.Builder(posId).width(screenWidth).build()
        else null

        // 加载新的广告
        if (AdLoader.loadManager == null) {
            // The manager is created once and cached in the shared AdLoader field, so later
            // fallbacks reuse it.
            AdLoader.loadManager = KsAdSDK.getLoadManager()
        }
        val loadManager = AdLoader.loadManager
        loadManager!!.loadConfigFeedAd(scene, ksLoadCallback)

        // Advances with wraparound: 0→1, 2→3, 3→0, and a stored 7 also becomes 0 because 7 + 1 >
        // 3. Without an activity nothing is written, so the next failure reads 0 again.
        activity?.getSharedPreferences("readChapterEndFull", Context.MODE_PRIVATE)
            ?.edit()
            ?.putInt(
                "readChapterEndFull",
                if (index + 1 > 3) {
                    0
                } else {
                    index + 1
                }
            )
            ?.apply()
    }

    /**
     * Exposure, click, close, render failure and video completion all have empty bodies in this
     * listener.
     */
    override fun onAdExpose() {
    }

    override fun onAdClick() {
    }

    override fun onAdClose() {
    }

    override fun onRenderFailed(adSuyiAdInfo: ADSuyiNativeAdInfo?, error: ADSuyiError?) {
    }

    override fun onVideoComplete() {
    }
}
