package io.wondrous.sns.api.tmg.challenges.progress

/**
 * The user's progress in the challenge [challengeId], and its [status] ("active", "completed",
 * "claimed").
 */
data class TmgChallengeProgress(
    val challengeId: String,
    val progressAmount: Long,
    val status: String
)
