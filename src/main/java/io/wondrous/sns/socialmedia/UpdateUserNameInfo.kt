package io.wondrous.sns.socialmedia

/**
 * The user name now linked to a social media platform, after a save or a delete (an empty name).
 */
data class UpdateUserNameInfo(
    val platform: String,
    val userName: String
)
