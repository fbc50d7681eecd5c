/*
 * Builds LiveData of a profile's visible level, gated by a stream of minimum experience values.
 * Each new minimum switches to a fresh level query on the io scheduler and drops the previous
 * query.
 */
package io.wondrous.sns.miniprofile

import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.toLiveData
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.UserLevel

internal class UserLevelLiveDataMapper(
    private val minExperienceRequired: Observable<Int>,
    private val model: MiniProfileViewModel
) : (Profile) -> LiveData<Level> {

    override fun invoke(profile: Profile): LiveData<Level> =
        minExperienceRequired.switchMap { minExperience ->
            model.levelRepository.getUserLevel(profile.tmgUserId)
                .filter { it.userLevel != null }
                .map { it.userLevel!! }
                .filter { it.experiencePoints >= minExperience }
                .map(UserLevel::currentLevel)
                .filter { !it.isHidden }
                .subscribeOn(Schedulers.io())
        }.toLiveData {
            // errors are ignored
        }
}
