package unnamed

import android.animation.ValueAnimator
import com.dravevel.comic.mvvm.view.widget.OpenBookView

public class OpenBookAnimListener(
  @JvmField val mode: Int,
  @JvmField val `target`: Any
) : ValueAnimator.AnimatorUpdateListener {
  // The animated fraction turns the cover and scales the book at the same time.
  override public fun onAnimationUpdate(animation: ValueAnimator): Unit {
    when(mode) {
      0, 1 -> {
        val value = animation.getAnimatedValue() as Float
        val view = `target` as OpenBookView
        // Modes 0 and 1 behave alike. Fraction 0 gives angle 0 and scale 1, and fraction 1 gives
        // angle -135.
        view.angle = -135 * value
        view.scaleFactor = value * view.bookWidth + 1
        view.invalidate()
      }
      else -> throw NullPointerException()
    }
  }
}
