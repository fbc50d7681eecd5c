package io.wondrous.sns.data.config

/**
 * Blind dates: a contestant's video stays unblurred for notBlurredSecondsInRound seconds of
 * each round.
 */
data class BlindDateConfig(
    val enabled: Boolean,
    val notBlurredSecondsInRound: Int
)
