/*
 * Answers leaderboard questions from experiment values in a ConfigContainer, reading them again on
 * each call. It maps configured strings to TimeSlice and DayOfWeek values and fills the DPI into
 * the network-top-diamonds image URL through TmgDpiResolver. The in-stream flag also involves the
 * legacy host app config. Most flags default to off, but in-stream, location display and the
 * global leaderboard default to on.
 */
package io.wondrous.sns.data.config.internal

import com.meetme.util.time.DayOfWeek
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.LeaderboardConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.stringListExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import io.wondrous.sns.data.model.NetworkTopDiamondsConfig
import io.wondrous.sns.data.model.TimeSlice

class TmgLeaderboardConfig(
    private val legacyHostAppConfig: LegacyHostAppConfig,
    private val dpiResolver: TmgDpiResolver,
    private val config: ConfigContainer = EmptyConfigContainer()
) : LeaderboardConfig {

    companion object {

        /**
         * These are the shared defaults for the boolean experiments below.
         */
        private val variantOn = BooleanVariant.ON
        private val variantOff = BooleanVariant.OFF

        val IS_ENABLED_IN_STREAM = booleanExperimentOf("leaderboard.enabledInStream", variantOn)
        val IS_MOST_POPULAR_ENABLED = booleanExperimentOf("leaderboard.mostPopularEnabled", variantOff)
        val IS_BATTLE_WINS_ENABLED = booleanExperimentOf("leaderboard.battleWinsEnabled", variantOff)

        val IS_NETWORK_TOP_DIAMONDS_ENABLED = booleanExperimentOf(
            "leaderboard.networkTopDiamonds.enabled",
            variantOff
        )

        // a {DPI_CLASS} placeholder in the url is replaced with the resolved dpi
        val NETWORK_TOP_DIAMONDS_COLORED_IMAGE_URL = stringExperimentOf(
            "leaderboard.networkTopDiamonds.imageUrl"
        )
        val IS_PREVIOUS_WEEK_TOP_ENABLED = booleanExperimentOf("leaderboard.previousWeekTopEnabled", variantOff)
        val DEFAULT_TIME_SLICE = stringExperimentOf("leaderboard.defaultTimeSlice", "today")
        /**
         * The strings must match getSlice exactly. Any name it does not know is dropped by
         * getTimeSlices.
         */
        val TIME_SLICES = stringListExperimentOf("leaderboard.leaderboardTimeSlices", listOf("today", "week", "all", "now"))
        val IS_PREVIOUS_WEEK_TOP_NOTICE_MODAL_ENABLED = booleanExperimentOf("leaderboard.previousWeekTopNoticeModalEnabled", variantOff)
        val SHOW_WEEKLY_RESET = booleanExperimentOf("leaderboard.showWeeklyResetAnnouncement", variantOff)
        val LOCATION_DISPLAY_ENABLED = booleanExperimentOf("leaderboard.locationDisplay", variantOn)
        /**
         * An empty default means getWeeklyResetDayOfWeek returns null unless config supplies a day
         * name.
         */
        val WEEKLY_RESET_DAY_OF_WEEK = stringExperimentOf("leaderboard.weeklyResetDay", "")
        val LIVE_INDICATOR_ENABLED = booleanExperimentOf("leaderboard.showLiveIndicator", variantOff)
        val CONTEST_COUNTDOWN_ENABLED = booleanExperimentOf("leaderboard.showContestTime", variantOff)
        val LIVE_CONTEST_SWIPE_ENABLED = booleanExperimentOf("leaderboard.swipeLiveContestLeaderboardEnabled", variantOff)
        val GLOBAL_LEADERBOARD_ENABLED = booleanExperimentOf("leaderboard.globalLeaderboardEnabled", variantOn)
        val CONTEST_SELF_PLACEMENT_ENABLED = booleanExperimentOf("leaderboard.contestSelfPlacementEnabled", variantOff)
    }

    /**
     * A null pattern stays null. Every "{DPI_CLASS}" in the pattern is replaced with the
     * resolver's dpi as read at call time.
     */
    private fun createNetworkTopDiamondsImageUrl(pattern: String?): String? {
        return pattern?.replace("{DPI_CLASS}", dpiResolver.dpi.toString())
    }

    /**
     * The match is exact and case-sensitive, and "all" maps to TOTAL. A null, "Week" or any other
     * string yields null.
     */
    private fun getSlice(value: String?): TimeSlice? {
        return when (value) {
            "today" -> TimeSlice.TODAY
            "week" -> TimeSlice.WEEK
            "all" -> TimeSlice.TOTAL
            "now" -> TimeSlice.NOW
            else -> null
        }
    }

    override fun getGlobalLeaderboardEnabled(): Boolean {
        return GLOBAL_LEADERBOARD_ENABLED.isOn(config)
    }

    override fun getMostPopularEnabled(): Boolean {
        return IS_MOST_POPULAR_ENABLED.isOn(config)
    }

    override fun getBattleWinsEnabled(): Boolean {
        return IS_BATTLE_WINS_ENABLED.isOn(config)
    }

    override fun getPreviousWeekTopEnabled(): Boolean {
        return IS_PREVIOUS_WEEK_TOP_ENABLED.isOn(config)
    }

    override fun getPreviousWeekTopNoticeModalEnabled(): Boolean {
        // Both the previous-week-top flag and the modal flag must be on. Because &&
        // short-circuits, the modal experiment is not read when the first flag is off.
        return getPreviousWeekTopEnabled() && IS_PREVIOUS_WEEK_TOP_NOTICE_MODAL_ENABLED.isOn(config)
    }

    override fun getNetworkTopDiamonds(): NetworkTopDiamondsConfig {
        return NetworkTopDiamondsConfig(
            IS_NETWORK_TOP_DIAMONDS_ENABLED.isOn(config),
            createNetworkTopDiamondsImageUrl(NETWORK_TOP_DIAMONDS_COLORED_IMAGE_URL.getValue(config))
        )
    }

    override fun getShowWeeklyResetAnnouncement(): Boolean {
        return SHOW_WEEKLY_RESET.isOn(config)
    }

    override fun getLiveIndicatorEnabled(): Boolean {
        return LIVE_INDICATOR_ENABLED.isOn(config)
    }

    override fun getContestCountdownEnabled(): Boolean {
        return CONTEST_COUNTDOWN_ENABLED.isOn(config)
    }

    override fun isEnabledInStream(): Boolean {
        // The legacy host app flag is passed as a lambda, so it is read only if isOn calls it.
        return IS_ENABLED_IN_STREAM.isOn(config) { legacyHostAppConfig.isInStreamLeaderboardEnabled }
    }

    /**
     * An unknown or null value falls back to TODAY, so this never actually returns null. For
     * example, "month" gives null from getSlice and then TODAY.
     */
    override fun getDefaultTimeSlice(): TimeSlice? {
        return getSlice(DEFAULT_TIME_SLICE.getValue(config))
            ?: TimeSlice.TODAY
    }

    /**
     * The configured order and duplicates are kept, and unknown names are skipped. For example,
     * ["week", "month", "all"] gives [WEEK, TOTAL]. An empty or all-unknown list gives an empty
     * list.
     */
    override fun getTimeSlices(): MutableList<TimeSlice?> {
        val list = ArrayList<TimeSlice?>()
        val sliceNames = TIME_SLICES.getValue(config)
        for (sliceName in sliceNames) {
            val slice = getSlice(sliceName)
            if (slice != null) {
                list.add(slice)
            }
        }
        return list
    }

    override fun isLocationDisplayEnabled(): Boolean {
        return LOCATION_DISPLAY_ENABLED.isOn(config)
    }

    override fun getLiveConstestsSwipeEnabled(): Boolean {
        return LIVE_CONTEST_SWIPE_ENABLED.isOn(config)
    }

    /**
     * Only exact lowercase English day names match. "Sunday" or the default "" gives null.
     */
    override fun getWeeklyResetDayOfWeek(): DayOfWeek? {
        return when (WEEKLY_RESET_DAY_OF_WEEK.getValue(config)) {
            "sunday" -> DayOfWeek.SUNDAY
            "monday" -> DayOfWeek.MONDAY
            "tuesday" -> DayOfWeek.TUESDAY
            "wednesday" -> DayOfWeek.WEDNESDAY
            "thursday" -> DayOfWeek.THURSDAY
            "friday" -> DayOfWeek.FRIDAY
            "saturday" -> DayOfWeek.SATURDAY
            else -> null
        }
    }

    override fun getContestSelfPlacementEnabled(): Boolean {
        return CONTEST_SELF_PLACEMENT_ENABLED.isOn(config)
    }
}
