package io.wondrous.sns.data.model.polls

/**
 * @param diamondsPerVote the number of diamonds required to vote in this poll
 * @param options a list of Options that can be voted on in the Poll
 * @param canVote whether or not this user is able to vote
 * @param action the action performed by the user for this poll
 */
data class Poll(
    val id: String,
    var title: String,
    var diamondsPerVote: Int,
    var options: List<Option>,
    val canVote: Boolean? = null,
    var action: Action = Action.NONE,
    var costPerVote: Int = 0,
    var userVoteLimit: Int? = null,
    var pollEnd: Long? = null
)
