/*
 * Handles the search page's native banner ad. A received ad is only stored on SearchActivity. A
 * failed load falls back to one KsAdSDK feed ad with a fixed scene id and the screen's pixel
 * width, and its result goes to SearchFeedAdCallback.
 */
package app.comic.account

import app.ad.AdLoader
import app.ad.RewardVodAdLoader
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.zalretro.adsuyi.ad.error.ADSuyiError
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.dravevel.comic.mvvm.model.bean.AdGroup
import com.dravevel.comic.mvvm.view.activity.SearchActivity

class SearchBannerAdListener(private val activity: SearchActivity) : RewardVodAdLoader.RewardVodAdCallback<ADSuyiNativeAdInfo> {

    override fun onVideoComplete() {
    }

    override fun onAdReceive(p0: AdGroup<ADSuyiNativeAdInfo>?) {
        // Unlike the reader listener, this shows nothing; a null group stores null.
        activity.nativeAdInfo = p0?.let { it.adObject as ADSuyiNativeAdInfo }
    }

    override fun onAdFailed(p0: String?) {

        val activity = activity.getActivity()
        val feedAdCallback = SearchFeedAdCallback(this.activity)
        val displayMetrics = activity.getResources().displayMetrics
        val scene = KsScene.Builder(7411000644)
            .width(displayMetrics.widthPixels)
            .build()
        // Shares AdLoader.loadManager with the reader listener and creates it only when neither
        // has done so yet.
        if (AdLoader.loadManager == null) {
            AdLoader.loadManager = KsAdSDK.getLoadManager()
        }
        AdLoader.loadManager!!.loadConfigFeedAd(scene, feedAdCallback)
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
