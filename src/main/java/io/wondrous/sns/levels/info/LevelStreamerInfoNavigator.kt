package io.wondrous.sns.levels.info

import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject

/** Opens the streamer's levels info screen from the streamer's level progress. */
class LevelStreamerInfoNavigator @Inject constructor(
    private val navigator: NavigationController
) : LevelInfoNavigator {

    override fun navigateToLevelInfo() = navigator.navigateToStreamerLevelsInfo()
}
