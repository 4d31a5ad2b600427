package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time texts for lists, and the guard against a repeated tap. */
object TimeUtil {
    @JvmField
    val instance = this

    /**
     * One value for the whole app, so a tap anywhere blocks taps elsewhere for a second.
     */
    private var lastClickTime = 0L

    /** True unless the previous call was less than a second ago. */
    @JvmStatic
    fun isNotRapidClick(): Boolean {
        val now = System.currentTimeMillis()
        // Example: a tap 999 ms after the last accepted one is rejected and does not move the
        // timer.
        val ok = now - lastClickTime >= 1000
        if (ok) lastClickTime = now
        return ok
    }

    @JvmStatic
    fun parseDate(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** "刚刚", "n分钟前", "n小时前", "n天前", else the date; times below 10^12 are seconds. */
    @JvmStatic
    fun formatRelativeTime(time: Long): String {
        // Example: 1500 is read as seconds and becomes 1_500_000 ms.
        val millis = if (time < 1_000_000_000_000L) time * 1000 else time
        // A future time gives a negative diff and reads as 刚刚. A diff of 7200 gives 2小时前.
        val diff = (System.currentTimeMillis() - millis) / 1000
        return when {
            diff < 60 -> "刚刚"
            diff < 3600 -> "${diff / 60}分钟前"
            diff < 86400 -> "${diff / 3600}小时前"
            diff < 30 * 86400 -> "${diff / 86400}天前"
            else -> parseDate(millis, "yyyy-MM-dd")
        }
    }

    @JvmStatic
    fun formatRelativeTime(time: String?): String = time?.toLongOrNull()?.let { formatRelativeTime(it) } ?: (time ?: "")
}
