package io.wondrous.sns.followers.notifications

/**
 * Whether the favorites push notifications nag card is due, with its close button and copy version.
 */
data class FavoritesNagCardConfig(
    val isEnabled: Boolean,
    val isCloseButtonEnabled: Boolean,
    val copyVersion: Int
)
