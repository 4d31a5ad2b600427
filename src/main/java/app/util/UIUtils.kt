package app.util

import android.content.Context

object UIUtils {
    /** The status bar height in pixels, 0 when the platform does not say. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        // getIdentifier returns 0 when the resource is absent, hence the 0 fallback.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
