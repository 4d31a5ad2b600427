/*
 * Shows short messages in two ways. showOnContext uses one shared system Toast with a custom
 * layout, created on the first call and reused afterwards. The banner functions inflate
 * DialogBinding and set its colours and icon, then hand it to attachToastView. That function adds
 * the banner to the window's root view, slides it down from above the screen, and removes it 3 s
 * later. ToastUtils offers static aliases that pick the top activity or unwrap a Context to an
 * Activity before calling these.
 */
package app.ad

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.binding2.DialogBinding
import app.ui.binding2.ToastNotificationBinding
import app.util.ActivityStack
import com.dravevel.comic.R

/**
 * This is set only in the same branch that creates toast, so it is ready whenever toast is
 * non-null.
 */
@SuppressLint("StaticFieldLeak")
private lateinit var binding: ToastNotificationBinding
private var toast: Toast? = null

fun showOnContext(context: Context, text: String?) {

    // Only the first call builds the toast, so later calls reuse the first call's context and
    // layout.
    if (toast === null) {
        val padding: Int = (16 * context.resources.displayMetrics.density).toInt()
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)

        toast!!.setGravity(
            Gravity.TOP,
            0, 0
        )

        binding = ToastNotificationBinding.inflate(LayoutInflater.from(context))
        // The width is the screen width less 16 dp per side, so a 1080 px screen at density 3
        // gives 984 x 180 px.
        val toastParams = FrameLayout.LayoutParams(
            context.resources.displayMetrics.widthPixels - (32 * context.resources.displayMetrics.density).toInt(),
            (60 * context.resources.displayMetrics.density).toInt()
        )
        // The top and bottom margins of 120 and 30 are raw pixels, not scaled by density.
        toastParams.setMargins(padding, 120, padding, 30)
        binding.ll.layoutParams = toastParams
        toast!!.view = binding.root;
    }


    binding.iv.visibility = View.GONE
    // Null or empty text shows nothing, but the toast is still created on a first call.
    if (text != null && text != "") {
        binding.tv.text = text
        toast!!.show()
    }
}


fun showToast(activity: Activity?, @DrawableRes image: Int, @ColorRes background: Int, @ColorRes text: Int, content: String?) {


    // Nothing is shown for empty content, a missing activity or a finishing activity.
    if (content != null && content != "" && activity != null && !activity.isFinishing) {
        var view = DialogBinding.inflate(activity.layoutInflater)
        view.fl.setBackgroundResource(background)
        view.imageView.setImageResource(image)
        view.tv.setTextColor(
            ContextCompat.getColor(
                activity, text
            )
        )
        view.tv.text = content
        attachToastView(activity, view)
    }
}

fun showToast(activity: Activity, con: String?) {




    // Only an empty string or a finishing activity stops this overload.
    if (con != "" && !activity.isFinishing) {
        val dialogView = DialogBinding.inflate(activity.layoutInflater)

        dialogView.fl.setBackgroundResource(R.color.yellow)
        dialogView.imageView.setImageResource(R.drawable.ico_toast_red)
        dialogView.tv.setTextColor(
            ContextCompat.getColor(
                activity, R.color.white
            )
        )
        dialogView.tv.text = con
        try {
            attachToastView(activity, dialogView)
        } catch (e: Exception) {
            val message = "=====================$e"
        }
    }
}

/**
 * If there is no top activity, showWarningToast does nothing.
 */
fun showToastOnCurrentActivity(con: String?) {
    showWarningToast(
        ActivityStack.topActivity, con
    )
}

fun attachToastView(activity: Activity, dialogView: DialogBinding) {

    try {
        val decorView = activity.window.decorView
        val rootView = decorView.rootView as ViewGroup

        // Each shown banner adds one child until it is removed. Once the root holds 4 or more
        // children, further calls show nothing.
        if (rootView.childCount < 4) {
            val statusBarHeight: Int
            val resourceId = activity.resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            // When the dimension is not found, -1 is used as the height.
            statusBarHeight =
                if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else -1

            dialogView.fl.setPadding(
                0, statusBarHeight, 0, 0
            )

            val viewLayoutParams =
                dialogView.fl.layoutParams as FrameLayout.LayoutParams
            val height = (64 * activity.resources.displayMetrics.density).toInt()
            val resourceId1 = activity.resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            // At density 3 with a 72 px status bar, this is 192 + 72 = 264.
            val bottomMargin =
                height + if (resourceId1 > 0) activity.resources.getDimensionPixelSize(
                    resourceId1
                ) else -1

            // The negative margin puts the banner just above the screen, and translating it by the
            // same amount brings it to the top edge.
            viewLayoutParams.topMargin = -bottomMargin
            rootView.addView(dialogView.root)

            // Slide the toast in from above the screen
            dialogView.fl.animate().translationY(bottomMargin.toFloat())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        // After 3 seconds slide the toast back out
                        val handler = Handler()
                        handler.postDelayed({
                            // Translating back to 0 returns the banner above the screen before it
                            // is removed.
                            dialogView.fl.animate().translationY(0f)
                                .setListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animator: Animator) {}
                                    override fun onAnimationEnd(animator: Animator) {
                                        // Removing the view lowers the child count, so later
                                        // banners can pass the check above.
                                        rootView.removeView(dialogView.root)
                                    }

                                    override fun onAnimationCancel(animator: Animator) {}
                                    override fun onAnimationRepeat(animator: Animator) {}
                                }).start()
                        }, 3000)
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                }).start()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Shows a banner on the bg_toast background with a yellow icon and yellow text, under the same
 * null, empty and finishing checks.
 */
fun showWarningToast(activity: Activity?, con: String?) {
    if (con != null && con != "" && activity != null && !activity.isFinishing) {

        var dialogView = DialogBinding.inflate(activity.layoutInflater)
        dialogView.fl.setBackgroundResource(R.color.bg_toast)
        dialogView.imageView.setImageResource(R.drawable.ico_toast_yellow)
        dialogView.tv.setTextColor(
            ContextCompat.getColor(
                activity, R.color.yellow
            )
        )
        dialogView.tv.text = con;

        attachToastView(activity, dialogView)
    }
}

/** The toast calls under the names callers use; each goes to one of the functions above. */
object ToastUtils {
    @JvmStatic
    fun show(text: String?) = show(ActivityStack.topActivity, text)

    @JvmStatic
    fun show(context: Context?, text: String?) {
        if (context != null) showOnContext(context, text)
    }

    @JvmStatic
    fun show(activity: Activity?, @DrawableRes image: Int, @ColorRes background: Int, @ColorRes text: Int, content: String?) =
        showToast(activity, image, background, text, content)

    @JvmStatic
    fun showText(text: String?) = show(text)

    @JvmStatic
    fun showMessage(text: String?) = show(text)

    @JvmStatic
    fun showMessage(context: Context?, text: String?) = show(context, text)

    @JvmStatic
    fun showSuccess(context: Context?, text: String?) = show(context, text)

    @JvmStatic
    fun showToastShort(context: Context?, text: String?) = show(context, text)

    /**
     * This shares the single LENGTH_SHORT toast, so it shows for the same time as showToastShort.
     */
    @JvmStatic
    fun showToastLong(context: Context?, text: String?) = show(context, text)

    @JvmStatic
    fun showToast(text: String?) = showToast(ActivityStack.topActivity, text)

    @JvmStatic
    fun showToast(context: Context?, text: String?) {
        val activity = findActivity(context)
        // An Activity gets the sliding banner, while any other context gets the system toast.
        if (activity != null) app.ad.showToast(activity, text) else show(context, text)
    }

    @JvmStatic
    fun showToast(activity: Activity?, @DrawableRes image: Int, @ColorRes background: Int, @ColorRes text: Int, content: String?) =
        app.ad.showToast(activity, image, background, text, content)

    @JvmStatic
    fun showError(text: String?) = showToast(text)

    @JvmStatic
    fun showError(context: Context?, text: String?) = showToast(context, text)

    /**
     * If no Activity is found, showWarningToast shows nothing.
     */
    @JvmStatic
    fun showWarning(context: Context?, text: String?) = showWarningToast(findActivity(context), text)

    @JvmStatic
    fun showToastOnCurrentActivity(text: String?) = app.ad.showToastOnCurrentActivity(text)

    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var c = context
        // This walks the baseContext chain, so a ContextThemeWrapper around an Activity yields
        // that Activity. A context that is not a ContextWrapper gives null.
        while (c is android.content.ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
