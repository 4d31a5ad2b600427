/*
 * Home-screen strip of five shortcuts, each an image paired with a text label, with all clicks
 * going through one onClick. It inflates its layout with the hosting Activity's inflater, so the
 * context must be an Activity. If any expected child is absent, it throws NullPointerException.
 * The free, category, gold and VIP pairs each report a "homeClick" event with an entry keyed by
 * dfPage plus a button tag, then open their screen through ActivityStack. The blind-box pair only
 * opens its screen.
 */
package com.dravevel.comic.mvvm.view.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.report.ReportClient
import app.track.ClickTracker
import app.util.ActivityStack
import app.util.JsonUtil
import com.dravevel.comic.R
import com.dravevel.comic.mvvm.view.activity.BlindBoxActivity
import com.dravevel.comic.mvvm.view.activity.CategoryActivity
import com.dravevel.comic.mvvm.view.activity.FreeActivity
import com.dravevel.comic.mvvm.view.activity.VipActivity
import com.dravevel.comic.mvvm.view.activity.WelfareActivity
import org.json.JSONObject
import java.util.LinkedHashMap

class HomeButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs
), View.OnClickListener {
    /**
     * Used as both key and value of the first entry in every click report.
     */
    var dfPage = ""

    init {
        removeAllViews()
        // With a null parent, the root's XML layout_ attributes are not applied; addView later
        // gives it FrameLayout's default params.
        val root =
            (context as Activity).layoutInflater.inflate(R.layout.view_tip_home_button, null, false)
        val ivBlindBox: ImageView = root.findViewById(R.id.ivBlindBox)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivBlindBox)}")
        val ivCategory: ImageView = root.findViewById(R.id.ivCategory)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivCategory)}")
        val ivFree: ImageView = root.findViewById(R.id.ivFree)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivFree)}")
        val ivGold: ImageView = root.findViewById(R.id.ivGold)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivGold)}")
        val gifVip: GifView = root.findViewById(R.id.gifVip)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.gifVip)}")
        val tvBlindBox: TextView = root.findViewById(R.id.tvBlindBox)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvBlindBox)}")
        val applyCategory: TextView = root.findViewById(R.id.applyCategory)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.applyCategory)}")
        val applyFree: TextView = root.findViewById(R.id.applyFree)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.applyFree)}")
        val applyGold: TextView = root.findViewById(R.id.applyGold)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.applyGold)}")
        val applyVip: TextView = root.findViewById(R.id.applyVip)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.applyVip)}")

        // The layout root must be a ConstraintLayout, or this cast throws.
        addView(root as ConstraintLayout)
        // The image and the label of each pair share this listener, so tapping either runs the
        // same branch.
        ivCategory.setOnClickListener(this)
        applyCategory.setOnClickListener(this)
        gifVip.setOnClickListener(this)
        applyVip.setOnClickListener(this)
        ivBlindBox.setOnClickListener(this)
        tvBlindBox.setOnClickListener(this)
        ivFree.setOnClickListener(this)
        applyFree.setOnClickListener(this)
        ivGold.setOnClickListener(this)
        applyGold.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Every click is tracked before dispatch, including blind-box clicks and clicks that match
        // no branch.
        ClickTracker.trackClick(v)
        // A null view gives a null id, so no branch matches and only the tracking runs.
        val id = v?.id
        val map: MutableMap<String, String?>
        if (id == R.id.ivFree || id == R.id.applyFree) {
            map = LinkedHashMap()
            // Example: dfPage "home" yields {"home":"home","btFree":"btFree"}, and LinkedHashMap
            // keeps that order. If dfPage equals the tag, the two entries merge into one.
            map[dfPage] = dfPage
            map["btFree"] = "btFree"
            val json = JSONObject(map)
            JsonUtil.toJson(json)
            ReportClient.report("homeClick", json, 0)
            ActivityStack.startActivity(FreeActivity::class.java)
        } else if (id == R.id.ivBlindBox || id == R.id.tvBlindBox) {
            // This pair opens its screen without sending a report.
            ActivityStack.startActivity(BlindBoxActivity::class.java)
        } else if (id == R.id.ivCategory || id == R.id.applyCategory) {
            map = LinkedHashMap()
            map[dfPage] = dfPage
            map["btCategory"] = "btCategory"
            val json = JSONObject(map)
            JsonUtil.toJson(json)
            ReportClient.report("homeClick", json, 0)
            ActivityStack.startActivity(CategoryActivity::class.java)
        } else if (id == R.id.ivGold || id == R.id.applyGold) {
            map = LinkedHashMap()
            map[dfPage] = dfPage
            map["btGold"] = "btGold"
            val json = JSONObject(map)
            JsonUtil.toJson(json)
            ReportClient.report("homeClick", json, 0)
            ActivityStack.startActivity(WelfareActivity::class.java)
        } else if (id == R.id.gifVip || id == R.id.applyVip) {
            map = LinkedHashMap()
            map[dfPage] = dfPage
            map["btVip"] = "btVip"
            val json = JSONObject(map)
            JsonUtil.toJson(json)
            ReportClient.report("homeClick", json, 0)
            // Only the VIP branch passes extras: "form" set to "hotTab" and an empty "comicId".
            val bundle = Bundle()
            bundle.putString("form", "hotTab")
            bundle.putString("comicId", "")
            ActivityStack.startActivity(VipActivity::class.java, bundle)
        }
    }


}
