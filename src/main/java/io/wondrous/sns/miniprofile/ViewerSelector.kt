package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.model.levels.UserLevelProfile

/**
 * Get the viewer object out of [UserLevelProfile]
 */
object ViewerSelector : (UserLevelProfile) -> UserLevel? {
    /**
     * The result is nullable, and it is non-null only after HasViewerFilter passes.
     */
    override fun invoke(level: UserLevelProfile): UserLevel? {
        return level.viewer
    }
}
