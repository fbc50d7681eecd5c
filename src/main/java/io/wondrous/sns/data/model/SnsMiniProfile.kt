package io.wondrous.sns.data.model

/**
 * What the mini profile shows of a user, as seen by the current user.
 */
data class SnsMiniProfile(
    val userDetails: SnsUserDetails?,
    val isFollowing: Boolean = false,
    var isBouncer: Boolean = false,
    val hasConversation: Boolean = false,
    val hiSent: Boolean = false,
    val totalFollowers: Int = 0
) {
    fun toggleIsBouncer() {
        isBouncer = !isBouncer
    }

    fun withToggleFollowing() = copy(isFollowing = !isFollowing)

    fun withToggleBouncer() = copy(isBouncer = !isBouncer)
}
