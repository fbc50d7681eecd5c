package io.wondrous.sns.api.tmg.polls.model

/**
 * A poll in a broadcast; type names the event that sent it (created, voted, ended).
 */
data class TmgPoll(
    val id: String,
    val type: String?,
    val title: String,
    val diamondsPerVote: Int,
    val options: List<TmgOption>,
    val canVote: Boolean?,
    val userVoteLimit: Int?,
    val pollEnd: Long?
)
