package io.wondrous.sns.data.config

import com.meetme.util.time.DayOfWeek
import io.wondrous.sns.data.model.NetworkTopDiamondsConfig
import io.wondrous.sns.data.model.TimeSlice

/**
 * Flags are read-only here; implementations decide where each value comes from.
 */
interface LeaderboardConfig {
    fun isEnabledInStream(): Boolean
    fun isLocationDisplayEnabled(): Boolean
    val timeSlices: List<TimeSlice>
    /**
     * Nothing here requires defaultTimeSlice to be one of timeSlices.
     */
    val defaultTimeSlice: TimeSlice
    val previousWeekTopEnabled: Boolean
    val globalLeaderboardEnabled: Boolean
    val mostPopularEnabled: Boolean
    val battleWinsEnabled: Boolean
    /**
     * Uses the imported DayOfWeek type, not java.time.DayOfWeek.
     */
    val weeklyResetDayOfWeek: DayOfWeek
    val contestCountdownEnabled: Boolean
    val contestSelfPlacementEnabled: Boolean
    val showWeeklyResetAnnouncement: Boolean
    val liveConstestsSwipeEnabled: Boolean
    val previousWeekTopNoticeModalEnabled: Boolean
    val liveIndicatorEnabled: Boolean
    val networkTopDiamonds: NetworkTopDiamondsConfig
}
