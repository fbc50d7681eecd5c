/*
 * Exposes the contest feature settings held in a ConfigContainer, falling back to an
 * EmptyConfigContainer when none is passed. Each property looks up its remote config key through
 * its experiment on every read and caches nothing, so values follow the container at call time.
 * Boolean flags are asked isOn with a shared default variant, and integer timings are widened to
 * Long for callers.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.experiment.booleanExperimentOf
import io.wondrous.sns.data.experiment.integerExperimentOf
import io.wondrous.sns.data.experiment.stringExperimentOf
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgContestConfig(private val config: ConfigContainer = EmptyConfigContainer()) {

    companion object {
        /**
         * Default variant handed to every boolean experiment below.
         */
        private val variant = BooleanVariant.OFF

        // Remote config values
        private val ENABLED = booleanExperimentOf("contests.enabled", variant)
        /**
         * Declared without a default value, and the getter exposes it as a nullable String.
         */
        private val ASSET_BASE_URL = stringExperimentOf("contests.assetsBaseUrl")
        private val STREAMER_PLACEMENT_ENABLED = booleanExperimentOf("contests.streamerPlacementEnabled", variant)
        private val VIEWER_PLACEMENT_ENABLED = booleanExperimentOf("contests.viewerPlacementEnabled", variant)
        private val BATTLES_PLACEMENT_ENABLED = booleanExperimentOf("contests.battlesPlacementEnabled", variant)
        /**
         * The integer defaults are milliseconds: 8000 here, 20000 for the diamonds timer and
         * 120000 for the cache TTL.
         */
        private val STREAM_SHOW_NEXT_TIME_MS = integerExperimentOf("contests.streamShowNextTimeMs", 8000)
        private val DIAMONDS_TO_NEXT_PLACE_ENABLED =
            booleanExperimentOf("contests.diamondsToNextPlaceEnabled", variant)
        private val DIAMONDS_TO_NEXT_PLACE_TIME_MS =
            integerExperimentOf("contests.diamondsToNextPlaceTimeMs", 20000)
        private val RESULTS_POPUP_IN_STREAM_ENABLED =
            booleanExperimentOf("contests.resultsPopupInStreamEnabled", variant)
        /**
         * The remote key is leaderboardTTL while the property is named contestsCacheTtl, so search
         * by key when tracing a value.
         */
        private val CONTESTS_CACHE_PERIOD = integerExperimentOf("contests.leaderboardTTL", 120000)
        private val VIEWER_CONTESTS_PLACEMENT_ENABLED =
            booleanExperimentOf("contests.viewerContestPlacementEnabled", variant)
        private val VIEWER_CONTESTS_BATTLES_PLACEMENT_ENABLED =
            booleanExperimentOf("contests.viewerContestBattlesPlacementEnabled", variant)
    }

    /**
     * The container is read on every access, so a flag flipped remotely shows up on the next read
     * without rebuilding this object.
     */
    val enabled: Boolean
        get() = ENABLED.isOn(config)

    val assetsBaseUrl: String?
        get() = ASSET_BASE_URL.getValue(config)

    val streamerPlacementEnabled: Boolean
        get() = STREAMER_PLACEMENT_ENABLED.isOn(config)

    val viewerPlacementEnabled: Boolean
        get() = VIEWER_PLACEMENT_ENABLED.isOn(config)

    val battlesPlacementEnabled: Boolean
        get() = BATTLES_PLACEMENT_ENABLED.isOn(config)

    /**
     * Widens the config Int to Long; for example the 8000 default becomes 8000L.
     */
    val streamShowNextTimeMs: Long
        get() = STREAM_SHOW_NEXT_TIME_MS.getValue(config).toLong()

    val diamondsToNextPlaceEnabled: Boolean
        get() = DIAMONDS_TO_NEXT_PLACE_ENABLED.isOn(config)

    val diamondsToNextPlaceTimeMs: Long
        get() = DIAMONDS_TO_NEXT_PLACE_TIME_MS.getValue(config).toLong()

    val resultsPopupInStreamEnabled: Boolean
        get() = RESULTS_POPUP_IN_STREAM_ENABLED.isOn(config)

    /**
     * Holds a TTL in milliseconds, read as an Int and returned as Long, e.g. 120000 becomes
     * 120000L.
     */
    val contestsCacheTtl: Long
        get() = CONTESTS_CACHE_PERIOD.getValue(config).toLong()

    val viewerContestsPlacementEnabled: Boolean
        get() = VIEWER_CONTESTS_PLACEMENT_ENABLED.isOn(config)

    val viewerContestsBattlesPlacementEnabled: Boolean
        get() = VIEWER_CONTESTS_BATTLES_PLACEMENT_ENABLED.isOn(config)
}
