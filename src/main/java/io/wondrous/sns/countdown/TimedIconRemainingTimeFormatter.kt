/*
 * Formats remaining time as a day count, below a day as HH:MM:SS or MM:SS, and finally as the
 * ended label.
 */
package io.wondrous.sns.countdown

import android.content.Context
import android.text.format.DateUtils
import sns.common.ui.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class TimedIconRemainingTimeFormatter(private val context: Context) : SnsTimedIconFormatter() {

    override fun format(timeMs: Long): CharSequence {
        // A time of one day or more shows only the whole day count, so 1 day 23 hours reads as 1
        // day.
        val days = TimeUnit.MILLISECONDS.toDays(timeMs)
        if (days > 0) {
            val daysString = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toDays(timeMs))
            return context.resources.getQuantityString(R.plurals.sns_duration_days_full, days.toInt(), days.toInt())
        }
        // Each field is the remainder within its larger unit, so 3,725,000 ms gives "01:02:05" and
        // 65,000 ms gives "01:05".
        val hours = TimeUnit.MILLISECONDS.toHours(timeMs) % TimeUnit.DAYS.toHours(1)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs) % TimeUnit.HOURS.toMinutes(1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMs) % TimeUnit.MINUTES.toSeconds(1)
        // Seconds truncate, so 999 ms already counts as 0 minutes and 0 seconds and shows the
        // ended label.
        return if (hours > 0) {
            "%02d:%02d:%02d".format(hours, minutes, seconds)
        } else {
            // Show the upper-cased "ended" label once minutes and seconds reach 0
            if (seconds > 0 || minutes > 0) "%02d:%02d".format(minutes, seconds) else context.resources.getString(R.string.sns_common_ended).toUpperCase(Locale.getDefault())
        }
    }
}
