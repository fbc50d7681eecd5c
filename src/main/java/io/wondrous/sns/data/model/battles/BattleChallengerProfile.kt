package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.model.SnsMiniProfile

/**
 * A streamer who challenged to a battle: their profile, the tag of the challenge, their win count
 * and the round length in seconds.
 */
data class BattleChallengerProfile(
    val miniProfile: SnsMiniProfile,
    val tag: SnsTag,
    val wins: Int,
    val roundDurationSeconds: Long
)
