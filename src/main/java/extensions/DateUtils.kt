package extensions

import java.util.Date

object DateUtils {
    /** A time in ms as the server writes dates. */
    fun format(time: Long): String = util.DateUtils.serverFormat.format(Date(time))
}
