package io.wondrous.sns.data.config

/**
 * What a click on a user in a list opens.
 */
enum class ClickOnUserDisplay {
    OPEN_MINI_PROFILE,
    OPEN_PROFILE
}
