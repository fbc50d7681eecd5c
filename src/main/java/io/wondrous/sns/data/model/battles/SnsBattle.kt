package io.wondrous.sns.data.model.battles

/**
 * A battle between two streamers. Durations are in seconds, the round's start and end times in
 * epoch seconds on the device clock (0 when unknown). The first of [streamers] is shown on the
 * left, the second on the right.
 */
data class SnsBattle(
    val battleId: String,
    val tag: SnsTag,
    val state: BattleState,
    val roundDuration: Long = 0,
    val cooldownDuration: Long = 0,
    val briefDuration: Long = 0,
    val roundStartTime: Long = 0,
    val roundEndTime: Long = 0,
    val streamers: List<BattleStreamer>,
    val streak: BattlesStreakInfo? = null
) {
    val leftStreamer: BattleStreamer
        get() = streamers[0]

    val rightStreamer: BattleStreamer
        get() = streamers[1]

    /** The cooldown after the round; the converters carry the api's cooldownSeconds in [briefDuration]. */
    val cooldownSeconds: Int
        get() = briefDuration.toInt()

    /** How long the time-remaining pill shows; the converters carry it in [cooldownDuration]. */
    val timeRemainingPillDurationSeconds: Int
        get() = cooldownDuration.toInt()
}
