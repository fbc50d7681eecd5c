package io.wondrous.sns.levels.model

import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerLevelChangedMessage

/**
 * The current user's viewer level went up: the [message] that told it and the levels it unlocked,
 * in ascending order, the new level last.
 */
data class ViewerLevelChanged(
    val message: LevelsViewerLevelChangedMessage,
    val unlockedLevels: List<Level>
)
