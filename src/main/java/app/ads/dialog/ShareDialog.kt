package app.ads.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.track.ClickTracker
import app.ui.picker.DialogWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.dravevel.comic.R

/** The comic page's share sheet: the app's link to a WeChat friend (scene 0) or to moments (1). */
class ShareDialog(activity: Activity) {
    @JvmField val context: Context = activity
    /** The same download link the copy-link button hands out. */
    @JvmField var url = "https://share.example/app"
    @JvmField var title: String = activity.getString(R.string.app_name)
    @JvmField var description = ""
    @JvmField val dialog: DialogWrapper

    init {
        val root = LinearLayout(activity)
        // Scenes 0 and 1 go to ShareOwner unchanged. Width 0 with weight 1 gives each button an
        // equal half of the row.
        for ((scene, label) in listOf(0 to "微信好友", 1 to "朋友圈")) {
            val button = TextView(activity)
            button.text = label
            button.gravity = Gravity.CENTER
            button.setPadding(0, 48, 0, 48)
            button.setOnClickListener(ShareOwner(this, scene))
            root.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        dialog = DialogWrapper(activity, root, Gravity.BOTTOM)
        dialog.setSize(true, false)
        dialog.apply()
    }
}

/** A share button: loads the thumbnail, then WxShareTarget sends the page to WeChat. */
class ShareOwner(@JvmField val outer: ShareDialog, @JvmField val scene: Int) : View.OnClickListener {
    /**
     * The unchecked cast lets into() take WxShareTarget as a Target<Bitmap>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        ClickTracker.trackClick(v)
        // The sheet closes before the thumbnail loads; the share goes on in WxShareTarget once
        // Glide delivers the bitmap.
        outer.dialog.dismiss()
        Glide.with(outer.context).asBitmap().load(R.mipmap.default_vertical_bg).into(WxShareTarget(this, scene) as Target<Bitmap>)
    }
}
