package io.wondrous.sns.levels.info

import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject

/** Opens the viewer's levels info screen from the viewer's level progress. */
class LevelViewerInfoNavigator @Inject constructor(
    private val navigator: NavigationController
) : LevelInfoNavigator {

    override fun navigateToLevelInfo() = navigator.navigateToViewerLevelsInfo()
}
