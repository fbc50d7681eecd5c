/*
 * Formats a millisecond duration as one localized plural string in the largest unit whose whole
 * count is nonzero.
 */
package io.wondrous.sns.consumables.formatter

import android.content.Context
import java.util.concurrent.TimeUnit
import sns.common.ui.R

internal object SpotlightTimeFormatter {
    fun format(context: Context, time: Long): CharSequence {
        val hours = TimeUnit.MILLISECONDS.toHours(time)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(time)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time)
        // Each count is the whole total, not a remainder: 5,400,000 ms gives hours 1 and the
        // one-hour plural, while 90,000 ms gives minutes 1.
        return when {
            hours > 0 -> context.resources.getQuantityString(R.plurals.sns_duration_hours, hours.toInt(), hours)
            minutes > 0 -> context.resources.getQuantityString(R.plurals.sns_duration_minutes, minutes.toInt(), minutes)
            else -> context.resources.getQuantityString(R.plurals.sns_duration_seconds, seconds.toInt(), seconds)
        }
    }
}
