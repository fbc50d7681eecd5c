package io.wondrous.sns.api.tmg.contests.model

/**
 * A prize of a contest: its [type] ("diamonds", ...) and how much.
 */
data class TmgContestAward(
    val type: String,
    val value: Long
)
