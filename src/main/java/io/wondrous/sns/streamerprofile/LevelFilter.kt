package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.levels.Level

/**
 * Hidden levels are not shown.
 */
internal object LevelFilter : (Level) -> Boolean {
    override fun invoke(level: Level) = !level.isHidden
}
