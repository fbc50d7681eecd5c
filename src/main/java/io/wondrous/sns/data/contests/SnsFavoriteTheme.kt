package io.wondrous.sns.data.contests

/**
 * Which of the two star icons a contest's rows show.
 */
enum class SnsFavoriteTheme {
    DARK,
    LIGHT
}
