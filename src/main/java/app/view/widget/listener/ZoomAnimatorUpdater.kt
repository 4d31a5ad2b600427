/*
 * On each frame, copies the animator's named "scale", "tranX" and "tranY" values onto a
 * ComicReadRecyclerView and invalidates it so it redraws with the new zoom and offset.
 */
package app.view.widget.listener

import android.animation.ValueAnimator
import com.dravevel.comic.mvvm.view.widget.ComicReadRecyclerView

class ZoomAnimatorUpdater(val recyclerView: ComicReadRecyclerView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        recyclerView.scale = animation.getAnimatedValue("scale") as Float
        val tranX = animation.getAnimatedValue("tranX") as Float
        val tranY = animation.getAnimatedValue("tranY") as Float
        recyclerView.tranX = tranX
        recyclerView.tranY = tranY
        recyclerView.invalidate()
    }
}
