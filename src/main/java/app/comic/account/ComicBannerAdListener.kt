/*
 * Receives the results of the reader banner's native ad load. A received ad is stored on the
 * activity and shown at once. A failure falls back to one KsAdSDK feed ad, whose scene id comes
 * from the same "numByReadBottom" counter that adHandleCoroutine uses; the counter is then
 * advanced.
 */
package app.comic.account

import android.content.Context
import app.ad.AdLoader
import app.ad.RewardVodAdLoader
import app.ad.StatsReporter
import app.core.util.text.MessageUtils
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.dravevel.comic.mvvm.model.bean.AdGroup
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2

class ComicBannerAdListener(private val activity: ComicReadActivityV2) : RewardVodAdLoader.RewardVodAdCallback<ADSuyiNativeAdInfo> {



    override fun onVideoComplete() {
    }

    override fun onAdReceive(p0: AdGroup<ADSuyiNativeAdInfo>?) {
        // A null group stores null; showReadBannerAd is called either way.
        activity.nativeAdInfo = p0?.let { it.adObject as ADSuyiNativeAdInfo }
        ComicReadActivityV2.showReadBannerAd(activity)
    }

    override fun onAdFailed(p0: String?) {


        // Shadows the field: activity below is the plain Activity used for preferences, while
        // this.activity, the reader, goes to the feed callback.
        val activity = activity.getActivity()
        val feedAdCallback = ComicReadFeedAdListener(this.activity)
        StatsReporter.reportAdRequest("readBannerAd")




        // 尝试获取上一次保存的数值
        var num=activity.getSharedPreferences("numByReadBottom", Context.MODE_PRIVATE).getInt("numByReadBottom", 0)


        // A counter of 1 to 3 selects that scene id; 0 or any other stored value uses the last
        // one.
        val id=when(num){
            1->7411000642L
            2->7411000641L
            3->7411000640L
            else->7411000643L
        }


        val scene = KsScene.Builder(id).adNum(1).build()
        // Creates the shared load manager on first need; later failures reuse it.
        if (AdLoader.loadManager == null) {
            AdLoader.loadManager = KsAdSDK.getLoadManager()
        }
        AdLoader.loadManager!!.loadConfigFeedAd(scene, feedAdCallback)




        // Wraps 3 back to 0 before saving, which keeps the counter in 0..3.
        num++

        if (num>3) num=0






        MessageUtils.savePreferenceInt(activity, "context", "numByReadBottom", "title",
            "numByReadBottom", 0, "numByReadBottom", num)
    }

    override fun onAdClick() {
    }

    override fun onAdExpose() {
    }

    override fun onAdClose() {
    }

    override fun onRenderFailed(p0: ADSuyiNativeAdInfo?, p1: ADSuyiError?) {
    }

}
