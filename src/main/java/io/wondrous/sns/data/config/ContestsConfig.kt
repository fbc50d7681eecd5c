/*
 * Holds contest feature flags and timing values, with each field defaulting to off, zero or a
 * fixed millisecond duration, and exposes getters that read single flags.
 */
package io.wondrous.sns.data.config

data class ContestsConfig(
    val enabled: Boolean = false,
    val streamerPlacementEnabled: Boolean = false,
    val viewerPlacementEnabled: Boolean = false,
    val battlesPlacementEnabled: Boolean = false,
    val viewerContestsPlacementEnabled: Boolean = false,
    val viewerContestsBattlesPlacementEnabled: Boolean = false,
    val streamShowNextTimeMs: Long = 8000L,
    val diamondsToNextPlaceEnabled: Boolean = false,
    val diamondsToNextPlaceTimeMs: Long = 20000L,
    val resultsPopupInStreamEnabled: Boolean = false,
    val contestsCacheTtl: Long = 0L
) {

    val isEnabled: Boolean
        get() = enabled

    /**
     * Streamer-only when viewers get no contest placement.
     */
    val isStreamerOnly: Boolean
        get() = !viewerPlacementEnabled

    /**
     * Reads only streamerPlacementEnabled and ignores enabled, so a caller may need to check
     * isEnabled as well.
     */
    val isForBroadcaster: Boolean
        get() = streamerPlacementEnabled

    val isEnabledInBattles: Boolean
        get() = battlesPlacementEnabled
}
