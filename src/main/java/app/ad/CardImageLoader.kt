/*
 * Loads a picture from a URL with Glide when run, then fits the card to it. The card keeps the
 * bitmap's aspect ratio, gets a max height of two thirds of the screen height from AdStore, and
 * gets rounded corners before the bitmap is set.
 */
package app.ad

import android.app.Activity
import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintLayout
import app.ad.store.AdStore
import com.bumptech.glide.Glide
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.binding2.BannerCardBinding

class CardImageLoader(
    private val activity: Activity,
    private val imageUrl: String,
    private val binding: BannerCardBinding,
) : Runnable {
    override fun run() {
        Glide.with(activity).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                (resource as? Bitmap)?.let {
                    val layoutParams: ConstraintLayout.LayoutParams =
                        binding.card.layoutParams as ConstraintLayout.LayoutParams

                    // Integer division truncates, so a screen height of 2000 px gives 1333 (4000 / 3).
                    layoutParams.matchConstraintMaxHeight = AdStore.screenHeight * 2 / 3
                    // A 1200 x 600 bitmap gives "1200:600", so the card's height follows its width
                    // at 2:1 until the max height caps it.
                    layoutParams.dimensionRatio = "${it.width}:${it.height}"
                    // The params are assigned back so the new ratio and cap take effect.
                    binding.card.layoutParams = layoutParams

                    val density = activity.resources.displayMetrics.density
                    // The radius is 12 dp in pixels, so a density of 3 gives 36 px.
                    binding.card.radius = 12 * density

                    binding.image.setImageBitmap(it)
                }
            }

            // The view is not cleared here, so the last bitmap stays shown.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
