/*
 * Turns a duration in milliseconds into localized plural strings. The formatFirst functions return
 * only the largest non-zero unit, while the others join every non-zero unit with spaces. The Full
 * variants use the full plurals, or the title plurals when asTitle is set. Months, weeks and days
 * are each whole totals of the same span, so with weeks and months on, 45 days shows as 1 month, 6
 * weeks and 45 days. Hours, minutes and seconds are remainders within the next larger unit. Units
 * that come to zero are left out, and if every unit does, the result is an empty string.
 */
package sns.time

import android.content.Context
import androidx.annotation.PluralsRes
import java.util.concurrent.TimeUnit
import sns.common.ui.R

private const val DAYS_PER_WEEK = 7
private const val DAYS_PER_MONTH = 30

@JvmOverloads
fun formatFirstDuration(
        context: Context,
        value: Long,
        includeWeeksAndMonths: Boolean = false,
        includeSeconds: Boolean = true
): CharSequence {
    // The Elvis chain stops at the first unit whose count is positive; a disabled unit is turned
    // into null so the chain falls through. For example, 3 h 20 min yields only the hours string
    // for 3, and 30 s with includeSeconds false yields "".
    return (if (includeWeeksAndMonths) formatMonthsTotalToDuration(value, context) else null)
            ?: (if (includeWeeksAndMonths) formatWeeksTotalToDuration(value, context) else null)
            ?: formatDaysTotalToDuration(value, context)
            ?: formatHoursPartToDuration(value, context)
            ?: formatMinutesPartToDuration(value, context)
            ?: (if (includeSeconds) formatSecondsPartToDuration(value, context) else null)
            ?: ""
}

@JvmOverloads
fun formatFullDuration(
        context: Context,
        value: Long,
        includeWeeksAndMonths: Boolean = false,
        asTitle: Boolean = false
): CharSequence {
    // listOfNotNull drops zero units, so 1 day 0 h 5 min gives the days and minutes strings joined
    // by one space. Seconds are always included here.
    return listOfNotNull(
            (if (includeWeeksAndMonths) formatMonthsTotalToFullDuration(value, context, asTitle) else null),
            (if (includeWeeksAndMonths) formatWeeksTotalToFullDuration(value, context, asTitle) else null),
            formatDaysTotalToFullDuration(value, context, asTitle),
            formatHoursPartToFullDuration(value, context, asTitle),
            formatMinutesPartToFullDuration(value, context, asTitle),
            formatSecondsPartToFullDuration(value, context, asTitle)
    ).joinToString(" ")
}

@JvmOverloads
fun formatFirstFullDuration(
        context: Context,
        value: Long,
        includeWeeksAndMonths: Boolean = false,
        asTitle: Boolean = false
): CharSequence {
    // Same fall-through as formatFirstDuration, but it uses the full plurals and always considers
    // seconds.
    return (if (includeWeeksAndMonths) formatMonthsTotalToFullDuration(value, context, asTitle) else null)
            ?: (if (includeWeeksAndMonths) formatWeeksTotalToFullDuration(value, context, asTitle) else null)
            ?: formatDaysTotalToFullDuration(value, context, asTitle)
            ?: formatHoursPartToFullDuration(value, context, asTitle)
            ?: formatMinutesPartToFullDuration(value, context, asTitle)
            ?: formatSecondsPartToFullDuration(value, context, asTitle)
            ?: ""
}

@JvmOverloads
fun formatShortFullDuration(
        context: Context,
        value: Long,
        includeWeeksAndMonths: Boolean = false,
        includeSeconds: Boolean = true
): CharSequence {
    // Example: 90061000 ms gives days 1, hours 25 % 24 = 1, minutes 1501 % 60 = 1 and seconds
    // 90061 % 60 = 1, so four strings for 1 are joined. Months and weeks are 0 and drop out even
    // when enabled.
    return listOfNotNull(
            (if (includeWeeksAndMonths) formatMonthsTotalToDuration(value, context) else null),
            (if (includeWeeksAndMonths) formatWeeksTotalToDuration(value, context) else null),
            formatDaysTotalToDuration(value, context),
            formatHoursPartToDuration(value, context),
            formatMinutesPartToDuration(value, context),
            (if (includeSeconds) formatSecondsPartToDuration(value, context) else null)
    ).joinToString(" ")
}

/**
 * title picks the _full_title plural and otherwise the _full plural; the weeks, days, hours,
 * minutes and seconds full formatters follow the same pattern.
 */
private fun formatMonthsTotalToFullDuration(
        duration: Long,
        context: Context,
                                            title: Boolean
): CharSequence? =
        formatDurationString(context, duration.toMonths(),
                if (title) {
                    R.plurals.sns_duration_months_full_title
                } else {
                    R.plurals.sns_duration_months_full
                })

private fun formatMonthsTotalToDuration(duration: Long, context: Context): CharSequence? =
    formatDurationString(context, duration.toMonths(), R.plurals.sns_duration_months)

private fun formatWeeksTotalToFullDuration(
        duration: Long,
        context: Context,
                                           title: Boolean
): CharSequence? =
        formatDurationString(context, duration.toWeeks(),
                if (title) {
                    R.plurals.sns_duration_weeks_full_title
                } else {
                    R.plurals.sns_duration_weeks_full
                })

private fun formatWeeksTotalToDuration(duration: Long, context: Context): CharSequence? =
    formatDurationString(context, duration.toWeeks(), R.plurals.sns_duration_weeks)

private fun formatDaysTotalToFullDuration(
        duration: Long,
        context: Context,
                                          title: Boolean
): CharSequence? =
        formatDurationString(context, duration.toDays(),
                if (title) {
                    R.plurals.sns_duration_days_full_title
                } else {
                    R.plurals.sns_duration_days_full
                })

private fun formatDaysTotalToDuration(duration: Long, context: Context): CharSequence? =
    formatDurationString(context, duration.toDays(), R.plurals.sns_duration_days)

private fun formatHoursPartToFullDuration(
        duration: Long,
        context: Context,
                                          title: Boolean
): CharSequence? =
        formatDurationString(context, duration.toHoursPart(),
                if (title) {
                    R.plurals.sns_duration_hours_full_title
                } else {
                    R.plurals.sns_duration_hours_full
                })

private fun formatHoursPartToDuration(duration: Long, context: Context): CharSequence? =
    formatDurationString(context, duration.toHoursPart(), R.plurals.sns_duration_hours)

private fun formatMinutesPartToFullDuration(
        duration: Long,
        context: Context,
        title: Boolean
): CharSequence? =
        formatDurationString(context, duration.toMinutesPart(),
                if (title) {
                    R.plurals.sns_duration_minutes_full_title
                } else {
                    R.plurals.sns_duration_minutes_full
                })

private fun formatMinutesPartToDuration(duration: Long, context: Context): CharSequence? =
    formatDurationString(context, duration.toMinutesPart(), R.plurals.sns_duration_minutes)

private fun formatSecondsPartToFullDuration(
        duration: Long,
        context: Context,
        title: Boolean
): CharSequence? =
        formatDurationString(context, duration.toSecondsPart(),
                if (title) {
                    R.plurals.sns_duration_seconds_full_title
                } else {
                    R.plurals.sns_duration_seconds_full
                })

private fun formatSecondsPartToDuration(duration: Long, context: Context): CharSequence? =
    formatDurationString(context, duration.toSecondsPart(), R.plurals.sns_duration_seconds)

/**
 * Whole days, truncated. Months and weeks divide this total, so 59 days gives 59 / 30 = 1 month
 * and 59 / 7 = 8 weeks.
 */
private fun Long.toDays(): Int = TimeUnit.MILLISECONDS.toDays(this).toInt()

private fun Long.toMonths(): Int = toDays() / DAYS_PER_MONTH

private fun Long.toWeeks(): Int = toDays() / DAYS_PER_WEEK

/**
 * Hours left after removing whole days, e.g. 26 h gives 2. For a negative duration, % keeps the
 * sign, so the part is zero or negative.
 */
private fun Long.toHoursPart(): Int =
    (TimeUnit.MILLISECONDS.toHours(this) % TimeUnit.DAYS.toHours(1L)).toInt()

/**
 * Minutes within the current hour, e.g. 125 min gives 5.
 */
private fun Long.toMinutesPart(): Int =
    (TimeUnit.MILLISECONDS.toMinutes(this) % TimeUnit.HOURS.toMinutes(1L)).toInt()

/**
 * Seconds within the current minute, e.g. 3725 s gives 5.
 */
private fun Long.toSecondsPart(): Int =
    (TimeUnit.MILLISECONDS.toSeconds(this) % TimeUnit.MINUTES.toSeconds(1L)).toInt()

private fun formatDurationString(
        context: Context,
        durationInt: Int,
        @PluralsRes pluralsRes: Int
): CharSequence? {
    // A zero or negative count returns null, which is how every caller skips a unit. A negative
    // duration therefore makes every unit non-positive, and each formatter returns "".
    return if (durationInt > 0) {
        // The count both picks the plural form and is passed as the format argument.
        context.resources.getQuantityString(pluralsRes, durationInt, durationInt)
    } else {
        null
    }
}
