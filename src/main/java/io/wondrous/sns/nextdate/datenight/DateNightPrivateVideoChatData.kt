/*
 * Value holder for date night private video chat settings, with limits counted in days.
 */
package io.wondrous.sns.nextdate.datenight

data class DateNightPrivateVideoChatData(
        val enabled: Boolean,
        val chatRenewalPeriodInDays: Int,
        val maxDaysToShowExpDate: Int)
