package io.wondrous.sns.userslist

/**
 * What a users list shows: its first page loading (or not loading), an error, no data, no data
 * for the search, or its content.
 */
enum class UsersListContentState {
    LOADING,
    NO_LOADING,
    ERROR,
    ERROR_NO_INTERNET,
    EMPTY_DATA,
    EMPTY_SEARCH_DATA,
    CONTENT
}
