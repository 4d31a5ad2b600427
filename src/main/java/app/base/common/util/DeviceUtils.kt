package app.base.common.util

import android.content.Context
import app.util2.PrefsHelper
import com.melvitix.tools.R

/** The channel and MAC address sent in the request headers. */
object DeviceUtils {
    /**
     * The value of the channel string resource from the tools library's R.
     */
    @JvmStatic
    fun getChannel(context: Context): String = context.getString(R.string.channel)

    @JvmStatic
    fun getMacAddress(): String = PrefsHelper.getMacAddressApi24()
}
