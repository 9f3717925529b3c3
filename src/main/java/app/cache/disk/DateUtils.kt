/*
 * Turns epoch milliseconds into yyyy-MM-dd text in the device's time zone.
 */
package app.cache.disk

import java.text.SimpleDateFormat
import java.util.*

object DateUtils {
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))
}
