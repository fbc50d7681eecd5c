package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.levels.UserLevel

/**
 * True when the user has at least the experience a level badge requires.
 */
internal class UserLevelIndexFilter(private val minExperienceRequired: Int) : (UserLevel) -> Boolean {
    override fun invoke(level: UserLevel) = level.totalPoints >= minExperienceRequired
}
