package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.levels.UserLevel

/**
 * Keeps only user levels whose experience is at least [minExperience].
 */
class MinExperienceFilter(private val minExperience: Int) : (UserLevel) -> Boolean {
    override fun invoke(level: UserLevel): Boolean {
        // The bound is inclusive: with minExperience 100, experience 100 passes and 99 fails.
        val (experience, _) = level
        return experience >= minExperience
    }
}
