package io.wondrous.sns.blockedusers

/**
 * What the blocked users screen shows, worked out from the first page's load state.
 */
enum class BlockedUsersContentState {
    LOADING,
    NO_LOADING,
    ERROR,
    ERROR_NO_INTERNET
}
