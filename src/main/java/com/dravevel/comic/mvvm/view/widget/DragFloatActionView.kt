/*
 * Floating draggable button made of an icon image and an optional close image. It snaps to the
 * parent's edges and can tuck half of itself off a side. onMeasure records the parent size, which
 * every snap and collapse target uses, so those targets are zero until the view has been measured.
 * Each touch on either image stores the touched view and the view's position, then passes the
 * event to a GestureDetector built with DragFloatGestureListener. On release or cancel the view
 * animates to a side and back inside vertically. expand and collapse toggle the half-hidden state
 * kept in expanded.
 */
package com.dravevel.comic.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.widget.listener.DragFloatGestureListener
import com.bumptech.glide.Glide
import app.ui.binding2.LayoutBinding
import com.melvitix.tools.R

class DragFloatActionView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs
), View.OnTouchListener {
    /**
     * Holds the inflated root and both images; imageSecond becomes visible only through
     * setCloseImageRes.
     */
    @JvmField var binding: LayoutBinding
    @JvmField var touchedView: View? = null
    var gestureDetector: GestureDetector
    var parentWidth = 0
    var parentHeight = 0
    /**
     * lastX and lastY record the view's own x and y at each touch, not the pointer coordinates.
     */
    @JvmField var lastX = 0f
    @JvmField var lastY = 0f
    var expanded: Boolean = true
    var clickIcon: (() -> Unit)? = null
    var clickClose: (() -> Unit)? = null

    init {
        // Inflated with attachToRoot false and then added explicitly, so the root becomes this
        // view's only child.
        val root =
            LayoutInflater.from(context).inflate(R.layout.view_drag_float_action, this, false)
        addView(root)
        val imageFirst: ImageView = root.findViewById(R.id.iv)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv)}")
        val imageSecond: ImageView = root.findViewById(R.id.iv_close)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.iv_close)}")

        binding = LayoutBinding(
            root as ConstraintLayout,
            imageFirst,
            imageSecond
        )

        gestureDetector = GestureDetector(context, DragFloatGestureListener(this))
        binding.imageFirst.setOnTouchListener(this)
        binding.imageSecond.setOnTouchListener(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The view must be attached to a ViewGroup when measured; a null parent makes this cast
        // throw.
        val group = parent as ViewGroup
        parentWidth = group.width
        parentHeight = group.height
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        touchedView = v
        lastX = x
        lastY = y
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            //adsorb Horizontal
            val distanceX = distanceX
            // Example: parentWidth 1080, width 120, x 300 gives centerX 360 and distanceX -180, so
            // the view slides to x 0. A view centred exactly at 540 gets no horizontal move.
            if (distanceX < 0) {
                this.animate()
                    .x(0f)
                    .setDuration(600)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            } else if (distanceX > 0) {
                this.animate()
                    .x(parentWidth - this.width.toFloat())
                    .setDuration(600)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            }

            //adsorb Vertical
            val distanceY = distanceY
            // Nonzero only when the view sticks out past the top or bottom, so a view fully inside
            // the parent keeps its vertical position.
            if (distanceY < 0) {
                this.animate()
                    .y(0f)
                    .setDuration(600)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            } else if (distanceY > 0) {
                this.animate()
                    .y(parentHeight - this.height.toFloat())
                    .setDuration(600)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            }
        }
        // Whether the touch is consumed is decided by the gesture detector's result.
        return gestureDetector.onTouchEvent(event)
    }

    private val distanceX: Float
        get() {
            val centerX = this.x + this.width / 2f
            // The sign of the offset of the view's centre from the parent's centre picks the side
            // to snap to.
            return centerX - parentWidth / 2f
        }

    private val distanceY: Float
        get() {
            val distanceY: Float
            val centerY = this.y + this.height / 2f
            val defaultValue = this.height / 2f
            val topDistance = defaultValue
            val bottomDistance = parentHeight - this.height / 2f

            // Example: height 100 and parentHeight 2000 allow centres from 50 to 1950. y -30 gives
            // centerY 20 and -30, so the view snaps to y 0. y 1920 gives centerY 1970 and +20, so
            // it snaps to y 1900.
            distanceY = if (centerY < topDistance) {
                centerY - topDistance
            } else if (centerY > bottomDistance) {
                centerY - bottomDistance
            } else {
                0f
            }

            return distanceY
        }

    // Slides the view fully back in from the edge and restores full opacity
    fun expand() {
        // The side is chosen from the centre against the parent centre. Example: collapsed at x
        // -60 with width 120 gives centre 0, below mainX, so the view returns to x 0.
        if (!expanded) {
            val centerX = this.x + this.width / 2f
            val mainX = parentWidth / 2f
            if (centerX < mainX) {
                this.animate().x(0f).setDuration(200).setInterpolator(LinearInterpolator()).start()
            } else {
                this.animate().x(parentWidth - this.width.toFloat()).setDuration(200).setInterpolator(LinearInterpolator()).start()
            }
            this.animate().alpha(1f).start()
            expanded = true
        }
    }

    // Tucks half of the view behind the nearest side edge and fades it
    fun collapse() {
        // Acts only when the view sits exactly at the left or right edge, so a view still
        // mid-animation or dragged away stays expanded.
        if (expanded && (x == 0f || x == parentWidth - width.toFloat()) ) {
            val centerX = this.x + this.width / 2f
            val mainX = parentWidth / 2f
            // Bails out when the centre is at 0 or the parent width is still unknown, which leaves
            // expanded unchanged.
            if (centerX == 0f || mainX == 0f) {
                return
            }
            if (centerX < mainX) {
                // Moves half the width past the edge: x becomes -width/2 on the left, or
                // parentWidth - width/2 on the right.
                this.animate().x(-this.width * 0.5f).setDuration(200).setInterpolator(LinearInterpolator()).start()
            } else {
                this.animate().x(parentWidth - this.width * 0.5f).setDuration(200).setInterpolator(LinearInterpolator()).start()
            }
            this.animate().alpha(0.5f).start()
            expanded = false
        }
    }

    fun setImageResource(resId: Int) {
        binding.imageFirst.setImageResource(resId)
    }


    fun setImageResource(imgUrl: String) {
        // Glide loads the URL into the icon; the image appears when the load completes.
        val request = Glide.with(context).asDrawable()
        request.load(imgUrl)
        request.into(binding.imageFirst)
    }

    fun setCloseImageRes(resId: Int) {
        // Calling this is the only shown way the close image is made visible.
        binding.imageSecond.visibility = VISIBLE
        binding.imageSecond.setImageResource(resId)
    }
}
