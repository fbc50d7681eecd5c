/*
 * Scheduled show settings. The defaults are a start button at 15, a show length of 3,600,000 ms
 * (one hour) and the calendar button off.
 */
package io.wondrous.sns.data.config

data class ScheduledShowsConfig(
    val enabled: Boolean,
    val languageFilterEnabled: Boolean,
    val startButtonTimeInMinutes: Int = 15,
    val showDurationInMillis: Long = 3_600_000L,
    val calendarButtonEnabled: Boolean = false
)
