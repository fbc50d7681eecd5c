package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.levels.UserLevelProfile

/**
 * Checks that the viewer object in [UserLevelProfile] is defined
 */
object HasViewerFilter : (UserLevelProfile) -> Boolean {
    override fun invoke(level: UserLevelProfile): Boolean {
        // Relies on viewer being the second component of UserLevelProfile.
        val (_, viewer) = level
        return viewer != null
    }
}
