package io.wondrous.sns.data.model

/**
 * How removing a user from a stream went, and in which role ("bouncer" or another) they were
 * removed.
 */
data class RemoveFromStreamResult(
    val isSuccess: Boolean,
    val userRole: String
)
