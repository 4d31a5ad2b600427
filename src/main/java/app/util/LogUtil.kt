package app.util

import android.util.Log

object LogUtil {
    @JvmStatic
    fun log(msg: String?) {
        // Every line goes under the tag comic, and a null message is logged as the text null.
        Log.d("comic", msg ?: "null")
    }
}
