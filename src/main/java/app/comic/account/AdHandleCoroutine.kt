/*
 * Runs a polling loop for the comic reader's bottom banner ad until the activity finishes. Each
 * pass that finds the activity resumed with its data loaded does the same steps in order. It
 * releases the previous native ad and picks an ad position from a counter kept in the
 * "numByReadBottom" preferences. It then loads a new native ad into the reader's frameC container,
 * advances the counter, and after 10 seconds fades the card view out. ComicBannerAdListener reads
 * and advances the same counter when it handles a failed load.
 */
package app.comic.account

import android.content.Context
import app.ad.SuyiNativeAdListener
import app.ad.StatsReporter
import app.ad.store.AdStore
import app.ui.binding2.ComicReaderBinding
import app.core.util.text.MessageUtils
import cn.zalretro.adsuyi.ad.ADSuyiNativeAd
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams
import com.dravevel.comic.mvvm.model.bean.AdGroup
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2
import kotlinx.coroutines.delay

internal suspend fun adHandleCoroutine(activity: ComicReadActivityV2) {
    while (true) {
        if (activity.isFinishing) break  // 退出循环
        // A pass made while paused or before the data arrive loads nothing and only waits the 40
        // seconds below, so a pass that loads an ad lasts about 50 seconds.
        if (activity.isResumed && activity.isDataLoaded) {
            activity.nativeAdInfo?.release()
            activity.nativeAdInfo = null
            val ctx = activity.getActivity()
            val adContainer = (activity.getBinding() as ComicReaderBinding).frameC
            var siteId: String

            val listener = ComicBannerAdListener(activity)
            StatsReporter.reportAdRequest("readBannerAd")
            var num =
                ctx.getSharedPreferences("numByReadBottom", Context.MODE_PRIVATE).getInt("numByReadBottom", 0)

            // A stored 1, 2 or 3 chooses that position; 0 or any other value falls to the else
            // branch.
            siteId = when (num) {
                1 -> {
                    "YOUR_AD_POSITION_ID_1"
                }

                2 -> {
                    "YOUR_AD_POSITION_ID_2"
                }

                3 -> {
                    "YOUR_AD_POSITION_ID_3"
                }

                else -> {
                    "YOUR_AD_POSITION_ID_0"
                }
            }
            val adSuyiNativeAd = ADSuyiNativeAd(ctx)
            val nativeAdInfoGroup = AdGroup<ADSuyiNativeAdInfo>(null, null)
            // The width is the screen width less 20 dp; for example 1080 px at density 3 gives
            // 1080 − 60 = 1020 px.
            adSuyiNativeAd.setLocalExtraParams(
                ADSuyiExtraParams.Builder()
                    .adSize(ADSuyiAdSize(AdStore.instance.screenWidth - (20 * MessageUtils.getDisplayMetrics(ctx, "context", "context.resources").density).toInt(), 0))
                    .nativeAdPlayWithMute(false)
                    .build()
            )
            adSuyiNativeAd.listener = SuyiNativeAdListener(listener, nativeAdInfoGroup, true, adContainer)
            adSuyiNativeAd.loadAd(siteId)
            // Wraps after 3: a stored 3 loads position 3 and saves 0, so the positions rotate 0,
            // 1, 2, 3.
            num++
            MessageUtils.savePreferenceInt(ctx,"context", "numByReadBottom", "title",
                "numByReadBottom",0, "numByReadBottom", if (num > 3) 0 else num)

            delay(10000)
            // Fades the card to transparent over one second while sliding it down by a third of
            // its current height.
            activity.binding.cardView.animate()
                .alpha(0f)
                .translationY((activity.binding.cardView.height / 3).toFloat())
                .setDuration(1000)
                .start()
        }
        delay(40000)
    }


}
