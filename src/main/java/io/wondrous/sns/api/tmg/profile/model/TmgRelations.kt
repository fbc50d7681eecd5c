package io.wondrous.sns.api.tmg.profile.model

/**
 * Whether the current user follows and blocks the profile's user.
 */
data class TmgRelations(
    val following: Boolean,
    val blocked: Boolean
)
