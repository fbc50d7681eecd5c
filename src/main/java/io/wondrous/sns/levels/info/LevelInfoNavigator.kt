package io.wondrous.sns.levels.info

/**
 * Opens the levels info screen from a level progress screen.
 */
interface LevelInfoNavigator {

    fun navigateToLevelInfo()
}
