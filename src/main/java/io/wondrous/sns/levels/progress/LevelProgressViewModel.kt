/*
 * Exposes a user's level progress and level-group rewards as LiveData for the UI. The level
 * catalog is fetched once on the IO scheduler and cached, and the user's level is fetched again
 * whenever setUserId gives a new id. The resulting userLevel stream feeds the progress values,
 * while zips combine it with the catalog and the selected group to build reward items and group
 * labels. Failures go to the single-event errors stream. Nothing tied to the user emits until
 * setUserId is called, and rewards also need setSelectedLevelGroup.
 */
package io.wondrous.sns.levels.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.meetme.util.androidx.lifecycle.map
import com.meetme.util.androidx.lifecycle.toLiveData

import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.LevelGroup
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.util.SingleEventLiveData
import io.wondrous.sns.util.extensions.toResultObservable

import javax.inject.Inject

class LevelProgressViewModel @Inject constructor(
    levelsRepo: LevelRepository
) : ViewModel() {

    private val repository = levelsRepo

    private val userIdLiveData = MutableLiveData<String>()

    /**
     * postValue is used because the error arrives on the IO thread. The share and cache let
     * catalogLiveData and allStreamerGroupsObservable reuse one fetch, and late subscribers replay
     * the last Result.
     */
    private val catalogObservable = repository.catalog
        .subscribeOn(Schedulers.io())
        .doOnError { errorEvents.postValue(SnsException("Error fetching Levels catalog", it)) }
        .toResultObservable()
        .share()
        .cache()

    private val catalogLiveData = catalogObservable.toLiveData()

    private val allStreamerGroupsObservable = catalogObservable.filter { it.isSuccess }
        .map { it.data }
        .map {
            // Keeps each group once, in catalog order; for levels sharing a group id, the first
            // occurrence wins.
            it.levels().map { it.group() }.distinctBy { it.id() }
        }
        .share()

    /**
     * Each new user id switches to a fresh query. Responses without a user level are dropped, and
     * errors become Result.fail so the stream does not terminate.
     */
    private val userLevelResult = Transformations.switchMap(userIdLiveData) { userId ->
        repository.getUserLevel(userId)
            .subscribeOn(Schedulers.io())
            .filter { it.userLevel() != null }
            .map { it.userLevel()!! }
            .map { Result.success(it) }
            .onErrorReturn {
                Result.fail(it)
            }
            .cache()
            .toLiveData()
    }

    private val allStreamerGroupsResult = allStreamerGroupsObservable
        .map { Result.success(it) }
        .onErrorReturn { Result.fail(it) }
        .cache()
        .toLiveData()

    private val errorEvents = SingleEventLiveData<Throwable>()

    val errors: LiveData<Throwable> = errorEvents

    /**
     * On failure this reports the error and returns no source, so userLevel emits no new value for
     * that result.
     */
    val userLevel = Transformations.switchMap(userLevelResult) {
        when {
            it.isSuccess -> MutableLiveData<UserLevel>().apply {
                value = it.data
            }
            else -> {
                errorEvents.value = SnsException("Error fetching user level progress data", it.error)
                null
            }
        }
    }

    val currentLevelTitle: LiveData<String> = Transformations.map(userLevel) { it.currentLevel().name() }

    val currentPoints = Transformations.map(userLevel) { it.totalPoints() }

    val pointsProgressCurrentNextPair = Transformations.map(userLevel) {
        Pair(it.totalPoints(), it.nextLevel().pointsRequired())
    }

    val currentLevelBadgeUrl = Transformations.map(userLevel) { it.currentLevel().largeImageUrl() }

    val levelTitle: LiveData<String> = currentLevelTitle

    val progressNextLevelName: LiveData<String> = Transformations.map(userLevel) { it.nextLevel().name() }


    /**
     * Points earned since the current level. For example, with current 100, next 250 and total
     * 175, this gives 75. When the next level needs no more points than the current one, it gives
     * 1 so the bar shows full.
     */
    val progressCurrent = Transformations.map(userLevel) {
        if (it.nextLevel().pointsRequired() > it.currentLevel().pointsRequired()) it.totalPoints() - it.currentLevel().pointsRequired() else 1L
    }

    /**
     * Span between the two levels, at least 1; for 100 and 250 this gives 150, and with
     * progressCurrent 75 the bar is half full.
     */
    val progressMax = Transformations.map(userLevel) {
        maxOf(it.nextLevel().pointsRequired() - it.currentLevel().pointsRequired(), 1L)
    }


    private val selectedLevelGroup = MutableLiveData<LevelGroup>()

    val selectedLevelGroupRewardsText = Transformations.map(selectedLevelGroup) { it?.rewardsText() }

    /**
     * Gives null until the group, the user level and a successful catalog are all present. Rewards
     * from every catalog level in the group are flattened in catalog order.
     */
    val rewardsForSelectedLevelGroup: LiveData<List<UserLevelRewardItem>> = CompositeLiveData.zip(
        true,
        selectedLevelGroup,
        userLevel,
        catalogLiveData
    ) { maybeLevelGroup: LevelGroup?, maybeUserLevel: UserLevel?, maybeLevelCatalogResult: Result<LevelCatalog>? ->
        val levelGroup = maybeLevelGroup ?: return@zip null
        val userLevel = maybeUserLevel ?: return@zip null
        val levelCatalogResult = maybeLevelCatalogResult ?: return@zip null
        val levelCatalog = levelCatalogResult.data ?: return@zip null


        levelCatalog.levels().filter { it.group() == levelGroup }
            .flatMap { level -> createRewardItems(level, userLevel) }
    }

    fun setUserId(userId: String) {
        userIdLiveData.value = userId
    }

    /**
     * Passing null clears the selection, so the rewards text and reward items become null.
     */
    fun setSelectedLevelGroup(group: LevelGroup?) {
        selectedLevelGroup.value = group
    }

    val allUserLevelGroups: LiveData<List<UserLevelGroup>> = CompositeLiveData.zip(
        true,
        allStreamerGroupsResult,
        userLevel,
        catalogLiveData
    ) { maybeAllGroupsResult: Result<List<LevelGroup>>?, maybeUserLevel: UserLevel?, maybeLevelCatalogResult: Result<LevelCatalog>? ->
        val allGroups = maybeAllGroupsResult?.data ?: return@zip null
        val userLevel = maybeUserLevel ?: return@zip null
        val levelCatalog = maybeLevelCatalogResult?.data ?: return@zip null

        // The label is chosen by points. For a group whose levels need 100 and 300: with 350 total
        // the 300-point level's title is used, with 150 the user's current level title, and with
        // 50 the lowest level's title. The flag passed to UserLevelGroup is whether the lowest
        // level in the group is reached.
        allGroups.map { levelGroup ->

            // Look in reverse order so if there are two of the same group,
            // this picks the highest
            val userLevelInGroup = levelCatalog.levels().last { it.group() == levelGroup }

            val isReachedByUser = userLevel.totalPoints() >= userLevelInGroup.pointsRequired()

            // Get the lowest level in the group, the first one
            val lowestLevelInGroup by lazy {
                levelCatalog.levels().first { it.group() == levelGroup }
            }

            val isLowestLevelInGroupReachedByUser by lazy {
                userLevel.totalPoints() >= lowestLevelInGroup.pointsRequired()
            }

            val label = when {
                isReachedByUser -> userLevelInGroup.title()
                isLowestLevelInGroupReachedByUser -> userLevel.currentLevel().title()
                else -> lowestLevelInGroup.title()
            }

            UserLevelGroup(levelGroup, isLowestLevelInGroupReachedByUser, label)
        }
    }

    /**
     * Same groups and labels, without groups marked hidden.
     */
    val allVisibleUserLevelGroups = allUserLevelGroups.map {
        it.filterNot { it.levelGroup().isHidden }
    }


    val currentUserLevelGroup: LiveData<UserLevelGroup?> = CompositeLiveData.zip(
        true,
        userLevel,
        allUserLevelGroups
    ) { maybeUserLevel: UserLevel?, maybeUserLevelGroupsList: List<UserLevelGroup>? ->
        val groups = maybeUserLevelGroupsList ?: return@zip null

        // Picks the entry whose group equals the group of the user's current level.
        groups.first { it.levelGroup() == maybeUserLevel?.currentLevel()?.group() }
    }

    companion object {

        /**
         * Each reward the level offers at the user's total points is wrapped together with that
         * level and the points.
         */
        private fun createRewardItems(level: Level, userLevel: UserLevel): List<UserLevelRewardItem> {
            return level
                .rewardItemsFor(userLevel.totalPoints())
                .map { UserLevelRewardItem(it, level, userLevel.totalPoints()) }
        }
    }

}
