/*
 * Serves as a no-argument function for a floating ad click. It reports a ReadPageClick event with
 * the comic id and the user's VIP flag, where a missing userInfo gives the string null, then
 * routes the ad with placement floating for that comic.
 */
package com.dravevel.comic.mvvm.view.activity

import app.report.ReportClient
import app.ad.AdRouter
import app.ad.store.AdStore
import app.util.JsonUtil
import com.dravevel.comic.mvvm.model.bean.AD
import org.json.JSONObject

class FloatClickHandler(
    private val ad: AD,
    private val activity: ComicReadActivityV2
) : () -> Unit {
    override fun invoke() {
        val comicId = activity.comicId
        val userInfo = AdStore.userInfo
        val data = mapOf(
            "floatClick" to comicId,
            "userVip" to userInfo?.isvip.toString()
        )
        val jsonObject = JSONObject(data)
        JsonUtil.toJson(jsonObject)
        ReportClient.report("ReadPageClick", jsonObject, 0)
        AdRouter.routeAd(ad, "floating", activity.comicId)
    }
}
