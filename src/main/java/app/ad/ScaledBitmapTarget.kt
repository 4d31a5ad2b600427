/*
 * A Glide target that shows a downloaded bitmap in an ImageView. It then resizes the view to the
 * full screen width while keeping the bitmap's aspect ratio. The resize only happens when the real
 * screen height exceeds the bitmap's own height.
 */
package app.ad

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ScaledBitmapTarget(private val imageView: ImageView,val activity: Activity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as? Bitmap
        bitmap?.let {
            try {
                imageView.setImageBitmap(it)
                val scr_width = activity.resources.displayMetrics.widthPixels
                // The screen width is divided by the bitmap width, so a wider bitmap gets a factor
                // below 1. A 540 px bitmap on a 1080 px screen gets 2.0.
                var scaleFactor = scr_width.toFloat() / it.width
                // A 540 x 300 bitmap on a 1080 px screen gives 1080 x 600.
                val scaledWidth = (it.width * scaleFactor).toInt()
                val scaledHeight = (it.height * scaleFactor).toInt()
                // This is the bitmap's unscaled height, not scaledHeight.
                val targetHeight = it.height

                val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = windowManager.defaultDisplay
                val metrics = DisplayMetrics()
                // getRealMetrics includes the system bar areas, so this height can exceed the app
                // window's.
                display.getRealMetrics(metrics)

                // On a 2000 px screen a 300 px bitmap is resized, while a bitmap 2000 px or taller
                // keeps the view's existing size.
                if (metrics.heightPixels > targetHeight) {
                    val layoutParams = imageView.layoutParams
                    layoutParams.width = scaledWidth
                    layoutParams.height = scaledHeight
                    imageView.layoutParams = layoutParams
                }
            }catch (ex: Exception){
                ex.printStackTrace()
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
