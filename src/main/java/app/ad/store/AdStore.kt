package app.ad.store

import androidx.lifecycle.MutableLiveData
import app.base.RetrofitHolder
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo
import com.dravevel.comic.mvvm.model.bean.AD
import com.dravevel.comic.mvvm.model.bean.AdGroup
import com.dravevel.comic.mvvm.model.bean.ChapterDetails
import com.dravevel.comic.mvvm.model.bean.ChapterList
import com.dravevel.comic.mvvm.model.bean.Config
import com.dravevel.comic.mvvm.model.bean.PayItem
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.melvitix.tools.bean.Bean

/** The app's in-memory state: the signed-in user and session, the config, screen sizes, loaded ads. */
object AdStore {
    /**
     * instance and getInstance() both return this same object, so state set through either name is
     * shared.
     */
    @JvmField
    val instance = this

    @JvmStatic
    fun getInstance() = this

    @JvmField
    var userInfo: UserInfo? = null

    @JvmField
    val userInfoLive = MutableLiveData<Bean<UserInfo>>()

    /**
     * userInfoLiveData, userLiveData and userInfoLive() are all the same LiveData, so a value
     * posted through one reaches observers of every name.
     */
    @JvmField
    val userInfoLiveData = userInfoLive

    @JvmField
    val userLiveData = userInfoLive

    @JvmStatic
    fun userInfoLive() = userInfoLive

    /** Never null: a default until about/config_v3 answers. */
    @JvmField
    var appConfig = Config()

    /**
     * config reads and writes appConfig, so the two names always hold one value.
     */
    var config: Config
        get() = appConfig
        set(value) {
            appConfig = value
        }

    /** The user id ("" = none): owner of reading history, key of the shelf cache. */
    @JvmField
    var token = ""

    @JvmStatic
    fun getToken() = token

    @JvmStatic
    fun setToken(value: String) {
        token = value
    }

    /** The access token sent with every request (header casualToken); null or "" = none. */
    @JvmField
    var accessToken: String? = null

    @JvmField
    var userID: String? = null

    /** The mobile number the last SMS code was sent to. */
    @JvmField
    var smsMobile = ""

    @JvmStatic
    fun setSmsMobile(value: String) {
        smsMobile = value
    }

    @JvmField
    var lastRequestTime = 0L

    /** The device id sent to touris/login as ssid. */
    @JvmField
    var deviceId: String? = null

    /** The age group picked on the age screen (prefs "age"). */
    @JvmField
    var age = 0

    /** Screen height in pixels. */
    @JvmField
    var screenHeight = 0

    /** Screen width in pixels. */
    @JvmField
    var screenWidth = 0

    /** Size of the main screen's root. */
    @JvmField
    var width = 0

    @JvmField
    var height = 0

    /**
     * A plain HashMap, which is not thread-safe, so reads and writes must stay on one thread.
     */
    @JvmField
    val chapterCache: MutableMap<String, Bean<ChapterDetails>> = HashMap()

    @JvmField
    var chapterLists: List<ChapterList>? = null

    @JvmField
    var payItems: List<PayItem>? = null

    @JvmField
    var splashAd: AD? = null

    @JvmField
    var nativeAd: KsNativeAd? = null

    @JvmField
    var rewardVideoAd: KsRewardVideoAd? = null

    /**
     * Filled by RewardVodCallback for every loader type but 1; type 1 fills rewardAdGroupAlt
     * instead.
     */
    @JvmField
    var rewardAdGroup: AdGroup<ADSuyiRewardVodAdInfo>? = null

    @JvmField
    var rewardVideoAdAlt: KsRewardVideoAd? = null

    @JvmField
    var rewardAdGroupAlt: AdGroup<ADSuyiRewardVodAdInfo>? = null

    @JvmField
    var adTag: Any? = null

    /** The desktop shortcut that started the app ("1", "2"), "" when none. */
    @JvmField
    var ua = ""

    @JvmStatic
    fun setUa(value: String) {
        ua = value
    }

    /**
     * shortcut and setShortcut read and write ua itself, so setUa and setShortcut overwrite each
     * other.
     */
    val shortcut: String
        get() = ua

    @JvmStatic
    fun setShortcut(value: String) {
        ua = value
    }

    /** Ads already shown once in this run, by name. */
    @JvmField
    val splashLoaded: MutableMap<String, Boolean> = HashMap()

    const val hotShowKey = "hotShow"
    const val ksSplashSlot = "ksSplashSlot"
    const val ksNativeSplashSlot = "ksNativeSplashSlot"
    const val ksSplashAdId = 7411000378L
    const val WX_APP_ID = "wx_app_id"

    /** The OSS bucket avatars go to. */
    const val appCode = "comic"

    /**
     * These URLs are built once, when AdStore is first used, so a later change to
     * RetrofitHolder.baseUrl does not reach them.
     */
    @JvmField
    val privacyAgreementUrl = RetrofitHolder.baseUrl + "page/privacy"

    @JvmField
    val userAgreementUrl = RetrofitHolder.baseUrl + "page/user"

    @JvmField
    val rechargeAgreementUrl = RetrofitHolder.baseUrl + "page/recharge"

    @JvmField
    val feedbackUrl = RetrofitHolder.baseUrl + "page/feedback"

    @JvmField
    val serviceChatUrl = RetrofitHolder.baseUrl + "page/service"

    @JvmField
    val ossEndpoint = RetrofitHolder.baseUrl + "oss/"
}
