package io.wondrous.sns.data.model

/**
 * Whether removing a user from the stream went through, and the role ("bouncer" or a viewer's)
 * the user was removed as.
 */
data class RemoveFromStreamResult(
    val success: Boolean,
    val userRole: String
)
