package io.wondrous.sns.data.contests

/**
 * A contest prize.
 */
sealed class SnsContestAward {
    abstract val value: Long
}

data class SnsContestDiamondAward(override val value: Long) : SnsContestAward()

/**
 * A prize of a type this version does not know; only its value is kept.
 */
data class SnsUnknownAward(override val value: Long) : SnsContestAward()
