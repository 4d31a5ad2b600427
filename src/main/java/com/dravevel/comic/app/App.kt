package com.dravevel.comic.app

import android.content.Context
import app.ad.store.AdStore
import app.base.RetrofitHolder
import app.data.db.DaoHolder
import app.util.ActivityStack
import com.alibaba.sdk.android.oss.OSSClient
import com.dravevel.comic.mvvm.model.bean.dto.DaoMaster
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

/** The application: the network (RetrofitHolder), the history database, the activity list, the SDKs. */
class App : RetrofitHolder() {
    val header = AppHeader()

    override fun onCreate() {
        // RetrofitHolder.onCreate runs first and fills header.
        super.onCreate()
        val metrics = resources.displayMetrics
        // Measured once at start, in the orientation the app launched in.
        AdStore.screenWidth = metrics.widthPixels
        AdStore.screenHeight = metrics.heightPixels
        DaoHolder.daoSession = DaoMaster(DaoMaster.DevOpenHelper(this, "comic.db").writableDb).newSession()
        // Registered at startup so the first activity is already tracked.
        ActivityStack.init(this)
        // qqAuth stays null until this line runs.
        qqAuth = Tencent.createInstance(QQ_APP_ID, this)
    }

    companion object {
        const val QQ_APP_ID = "qq_app_id"

        @JvmField
        var qqAuth: Tencent? = null

        /** Hears the QQ results that reach the screens' onActivityResult. */
        @JvmField
        var uiListener: IUiListener? = null

        /** The OSS client avatars are uploaded with (made by SdkInitializer). */
        @JvmField
        var sdk: OSSClient? = null

        @JvmStatic
        fun getWxApi(context: Context): IWXAPI = getWxApi(context, AdStore.WX_APP_ID)

        @JvmStatic
        fun getWxApi(context: Context, appId: String): IWXAPI =
            WXAPIFactory.createWXAPI(context, appId, true).also { it.registerApp(appId) }
    }
}
