package io.wondrous.sns.data.model.goals

/**
 * What happened to a goal in a realtime update; NONE for any other message.
 */
enum class GoalAction {
    CANCEL,
    CREATE,
    SUCCESSFUL,
    UPDATE,
    NONE
}
