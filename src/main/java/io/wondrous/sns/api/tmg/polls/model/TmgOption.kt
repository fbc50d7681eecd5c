package io.wondrous.sns.api.tmg.polls.model

/**
 * A choice of a poll and the votes it has.
 */
data class TmgOption(
    val id: String,
    val name: String,
    val score: Int
)
