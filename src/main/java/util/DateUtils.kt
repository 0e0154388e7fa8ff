package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The provider's date formats (its times are UTC): listings in serverFormat, catch-up starts in catchupFormat. */
object DateUtils {
    @JvmField
    val serverFormat = utc("yyyy-MM-dd HH:mm:ss")
    @JvmField
    val catchupFormat = utc("yyyy-MM-dd:HH-mm")

    /** An EPG time (ms) as a catch-up start; null for a time not set. */
    @JvmStatic
    fun formatCatchupTime(time: Long): String? = if (time <= 0) null else catchupFormat.format(Date(time))

    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
