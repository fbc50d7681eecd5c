package io.wondrous.sns.levels.progress.common

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelGroup
import io.wondrous.sns.data.model.levels.LevelRewardItem
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.levels.progress.UserLevelGroup
import javax.inject.Inject

/**
 * The level progress of the user of [userId] over the levels of [source]: points, level, the
 * level groups as tabs and the rewards of the selected group.
 */
class LevelProgressViewModel @Inject constructor(
    userId: String,
    source: LevelProgressSource
) : ViewModel() {

    private val errors = PublishSubject.create<Throwable>()

    private val selectedLevelGroup = BehaviorSubject.create<LevelGroup>()

    /** A failed read of the levels or of the user's level. */
    val onError: Observable<Throwable> = errors

    private val levels: Observable<List<Level>> = source.getLevels()
        .subscribeOn(Schedulers.io())
        .doOnError { errors.onNext(it) }
        .onErrorResumeNext(Observable.empty())
        .replay(1)
        .refCount()

    val userLevel: Observable<UserLevel> = source.getUserLevel(userId)
        .subscribeOn(Schedulers.io())
        .doOnError { errors.onNext(it) }
        .onErrorResumeNext(Observable.empty())
        .replay(1)
        .refCount()

    val currentPoints: Observable<Long> = userLevel.map { it.totalPoints }

    private val pointsToNextLevel: Observable<Long> = userLevel.map { it.nextLevel.pointsRequired - it.totalPoints }

    val pointsToNextLevelVisibility: Observable<Boolean> = pointsToNextLevel.map { it > 0 }

    /** The points the user lacks for the next level, with that level's name. */
    val pointsToNextLevelPair: Observable<Pair<Long, String>> = userLevel
        .filter { it.nextLevel.pointsRequired > it.totalPoints }
        .map { Pair(it.nextLevel.pointsRequired - it.totalPoints, it.nextLevel.name) }

    /** The visible level groups as the user stands in them, with the group of the user's level. */
    val userLevelGroups: Observable<Pair<List<UserLevelGroup>, LevelGroup>> = Observable.combineLatest(
        levels,
        userLevel,
        BiFunction { levels: List<Level>, userLevel: UserLevel ->
            Pair(createUserLevelGroups(levels, userLevel), userLevel.currentLevel.levelGroup)
        }
    )

    val selectedLevelGroupRewardsText: Observable<String> = selectedLevelGroup.map { it.name }

    /** The rewards of the selected group's levels, unlocked for the levels the user reached. */
    val rewardsForSelectedLevelGroup: Observable<List<LevelRewardItem>> = Observable.combineLatest(
        selectedLevelGroup,
        levels,
        userLevel,
        Function3 { levelGroup: LevelGroup, levels: List<Level>, userLevel: UserLevel ->
            levels.filter { it.levelGroup == levelGroup }
                .flatMap { if (userLevel.totalPoints >= it.pointsRequired) it.unlockedRewards else it.lockedRewards }
        }
    )

    fun onLevelGroupSelected(levelGroup: LevelGroup) {
        selectedLevelGroup.onNext(levelGroup)
    }

    private fun createUserLevelGroups(levels: List<Level>, userLevel: UserLevel): List<UserLevelGroup> =
        levels.map { it.levelGroup }
            .distinctBy { it.id }
            .filterNot { it.isHidden }
            .map { levelGroup ->
                val lowestLevelInGroup = levels.first { it.levelGroup == levelGroup }
                val highestLevelInGroup = levels.last { it.levelGroup == levelGroup }
                val isUnlocked = userLevel.totalPoints >= lowestLevelInGroup.pointsRequired

                // The whole group reached shows its highest level, a group partly reached the
                // user's level, any other group its lowest level.
                val label = when {
                    userLevel.totalPoints >= highestLevelInGroup.pointsRequired -> highestLevelInGroup.name
                    isUnlocked -> userLevel.currentLevel.name
                    else -> lowestLevelInGroup.name
                }
                UserLevelGroup(levelGroup, isUnlocked, label)
            }
}
