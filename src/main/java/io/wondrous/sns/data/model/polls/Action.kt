package io.wondrous.sns.data.model.polls

/**
 * The last thing that happened to a poll.
 */
enum class Action {
    NONE, CREATE, VOTE, END
}
