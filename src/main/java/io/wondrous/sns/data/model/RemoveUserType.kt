package io.wondrous.sns.data.model

/**
 * How a user is taken out of a broadcast.
 */
enum class RemoveUserType {
    REMOVE
}
