package io.wondrous.sns.data.model.levels

/**
 * A user's level as a streamer and as a viewer; either is null when the user has none.
 */
data class UserLevelProfile(
    val streamer: UserLevel?,
    val viewer: UserLevel?
)
