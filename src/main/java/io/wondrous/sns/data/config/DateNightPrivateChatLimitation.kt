/*
 * Groups an on/off flag with a renewal period and an expiry-date display limit, both counted in
 * days.
 */
package io.wondrous.sns.data.config

data class DateNightPrivateChatLimitation(
    val enabled: Boolean,
    val renewalPeriodInDays: Int,
    val maxDaysToShowExpDate: Int
)
