/*
 * Turns a remaining time in milliseconds into countdown text: whole days as a plural string,
 * otherwise a clock of hours, minutes and seconds, or an uppercased ended label.
 */
package io.wondrous.sns.broadcast.contest.formatter

import android.content.Context
import android.text.format.DateUtils
import java.util.Locale
import java.util.concurrent.TimeUnit
import sns.common.ui.R

internal class ContestRemainingTimeFormatter(
    private val context: Context
) {

    fun format(timeMs: Long): CharSequence {
        // Any full day takes precedence. For example, 129,600,000 ms (1.5 days) shows the one-day
        // plural and drops the hours.
        val days = TimeUnit.MILLISECONDS.toDays(timeMs)
        if (days > 0) {
            DateUtils.formatElapsedTime(days)
            return context.resources.getQuantityString(R.plurals.sns_duration_days_full, days.toInt(), days.toInt())
        }

        val hr = TimeUnit.MILLISECONDS.toHours(timeMs) % TimeUnit.DAYS.toHours(1)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs) % TimeUnit.HOURS.toMinutes(1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMs) % TimeUnit.MINUTES.toSeconds(1)

        return when {
            hr > 0L -> String.format("%02d:%02d:%02d", hr, minutes, seconds)
            // 65,000 ms gives 01:05. Under one second, or a negative input, falls through to the
            // ended label.
            seconds > 0L || minutes > 0L -> String.format("%02d:%02d", minutes, seconds)
            else -> context.resources.getString(R.string.sns_common_ended).toUpperCase(Locale.getDefault())
        }
    }
}
