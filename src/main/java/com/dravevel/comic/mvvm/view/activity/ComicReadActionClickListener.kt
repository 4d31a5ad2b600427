/*
 * Handles the buttons of a dialog shown by ComicReadActivityV2, with kind, fixed at construction,
 * choosing the action; any other kind throws NullPointerException. Each action first tracks the
 * clicked view. Kinds 0 and 4 send weekly VIP users to SpecialEventActivity and others to
 * VipActivity with the comic id, and kind 2 unlocks via an ad. Every kind dismisses the activity's
 * dialog. The activity is stored as Any and cast to ComicReadActivityV2 each time it is used.
 */
package com.dravevel.comic.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.track.ClickTracker
import app.ad.store.AdStore
import app.util.ActivityStack
import java.text.SimpleDateFormat

/**
 * 阅读页弹窗按钮点击监听器
 */
class ComicReadActionClickListener(kind: Int, activity: Any) : View.OnClickListener {
    private val kind: Int

    private val activity: Any

    init {
        this.kind = kind
        this.activity = activity
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                ClickTracker.trackView(v)
                // isWeekVip decides the target: true opens SpecialEventActivity with no extras,
                // and false opens VipActivity with form set to valueSpecial plus the comicId.
                val isVip = AdStore.appConfig.isWeekVip
                if (isVip) {
                    ActivityStack.startActivity(SpecialEventActivity::class.java)
                } else {
                    val comicId = (activity as ComicReadActivityV2).comicId
                    val bundle = Bundle()
                    bundle.putString("form", "valueSpecial")
                    bundle.putString("comicId", comicId)
                    ActivityStack.startActivity(VipActivity::class.java, bundle)
                }

                val mapOf = hashMapOf(
                    "time" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
                )
                (activity as ComicReadActivityV2).activity
                (activity as ComicReadActivityV2).dialog?.dismiss()
            }

            1 -> {
                ClickTracker.trackView(v)
                (activity as ComicReadActivityV2).dialog?.dismiss()
            }

            // Calls unlockByAd with 1 before dismissing; dialog!! throws if the dialog is null,
            // unlike the ?. calls in kinds 0, 1 and 3.
            2 -> {
                ClickTracker.trackView(v)
                (activity as ComicReadActivityV2).unlockByAd(1)
                (activity as ComicReadActivityV2).dialog!!.dismiss()
            }

            3 ->{
                ClickTracker.trackView(v)

                (activity as ComicReadActivityV2).dialog?.dismiss()
            }
            // Same routing as kind 0, but this branch requires a non-null dialog.
            4 -> {
                ClickTracker.trackView(v)
                val isVip = AdStore.appConfig.isWeekVip
                if (isVip) {
                    ActivityStack.startActivity(SpecialEventActivity::class.java)
                } else {
                    val comicId = (activity as ComicReadActivityV2).comicId
                    val bundle = Bundle()
                    bundle.putString("form", "valueSpecial")
                    bundle.putString("comicId", comicId)
                    ActivityStack.startActivity(VipActivity::class.java, bundle)
                }
                (activity as ComicReadActivityV2).activity
                val mapOf = hashMapOf(
                    "time" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
                )
                (activity as ComicReadActivityV2).dialog!!.dismiss()
            }

            else -> throw NullPointerException()
        }
    }
}
