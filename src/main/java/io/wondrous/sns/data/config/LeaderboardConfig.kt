/*
 * Declares read-only access to leaderboard settings as getter methods that an implementation
 * supplies.
 */
package io.wondrous.sns.data.config

import com.meetme.util.time.DayOfWeek
import io.wondrous.sns.data.model.NetworkTopDiamondsConfig
import io.wondrous.sns.data.model.TimeSlice

interface LeaderboardConfig {
    fun isEnabledInStream(): Boolean
    fun isLocationDisplayEnabled(): Boolean
    /**
     * Both the list and its entries may be null-typed elements, and the returned list type allows
     * callers to modify it.
     */
    fun getTimeSlices(): MutableList<TimeSlice?>
    /**
     * Nullable, so callers need a fallback when no default slice is set.
     */
    fun getDefaultTimeSlice(): TimeSlice?
    fun getPreviousWeekTopEnabled(): Boolean
    fun getGlobalLeaderboardEnabled(): Boolean
    fun getMostPopularEnabled(): Boolean
    fun getBattleWinsEnabled(): Boolean
    /**
     * May return null, which callers must handle.
     */
    fun getWeeklyResetDayOfWeek(): DayOfWeek?
    fun getContestCountdownEnabled(): Boolean
    fun getContestSelfPlacementEnabled(): Boolean
    fun getShowWeeklyResetAnnouncement(): Boolean
    fun getLiveConstestsSwipeEnabled(): Boolean
    fun getPreviousWeekTopNoticeModalEnabled(): Boolean
    fun getLiveIndicatorEnabled(): Boolean
    fun getNetworkTopDiamonds(): NetworkTopDiamondsConfig
}
