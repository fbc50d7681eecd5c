package io.wondrous.sns.broadcast.formatter

import android.content.Context
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.SnsMostRecentBroadcast
import io.wondrous.sns.util.DateUtils
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Tells how long ago a streamer was last live: minutes or hours today, "yesterday", or a count of
 * days under a week. No broadcast, one still on, or one a week old or more gives null.
 */
class LiveOnlineFormatter {

    fun format(context: Context, mostRecentBroadcast: SnsMostRecentBroadcast?): String? {
        if (mostRecentBroadcast == null || mostRecentBroadcast.isActive) {
            return null
        }
        val date = Date(mostRecentBroadcast.updatedAt)
        val now = Date()
        val timeInterval = now.time - date.time
        return when {
            DateUtils.isToday(date) -> if (timeInterval < TimeUnit.HOURS.toMillis(1)) {
                context.getString(R.string.sns_streamer_profile_minutes_ago, TimeUnit.MILLISECONDS.toMinutes(timeInterval))
            } else {
                context.getString(R.string.sns_streamer_profile_hours_ago, TimeUnit.MILLISECONDS.toHours(timeInterval))
            }
            DateUtils.isYesterday(date, now) -> if (timeInterval < TimeUnit.HOURS.toMillis(1)) {
                context.getString(R.string.sns_streamer_profile_minutes_ago, TimeUnit.MILLISECONDS.toMinutes(timeInterval))
            } else {
                context.getString(R.string.sns_streamer_profile_yesterday)
            }
            else -> {
                val daysAgo = DateUtils.daysBetween(now, date)
                if (daysAgo < 7) context.getString(R.string.sns_streamer_profile_days_ago, daysAgo) else null
            }
        }
    }
}
