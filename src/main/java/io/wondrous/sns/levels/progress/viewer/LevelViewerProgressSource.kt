package io.wondrous.sns.levels.progress.viewer

import io.reactivex.Observable
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.model.levels.realtime.LevelsBoostActivatedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerPointsChangedMessage
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.levels.progress.common.LevelProgressSource
import javax.inject.Inject

/**
 * The current user's viewer level, as the levels realtime events tell it: each change of the
 * viewer's points is placed in the viewer levels of the catalog.
 */
class LevelViewerProgressSource @Inject constructor(
    private val levelRepository: LevelRepository
) : LevelProgressSource {

    /** The viewer levels of the catalog, for the viewer's level progress screen. */
    override fun getLevels(): Observable<List<Level>> = levelRepository.getCatalog().map { it.viewer }

    /** The user's viewer level, for users that have one. */
    override fun getUserLevel(userId: String): Observable<UserLevel> =
        levelRepository.getUserLevel(userId)
            .filter { it.viewer != null }
            .map { it.viewer!! }

    /** The viewer level after each points change; levels of the catalog ordered by the points they need. */
    val userLevel: Observable<UserLevel> = levelRepository.privateUserEvents
        .ofType(LevelsViewerPointsChangedMessage::class.java)
        .concatMap { message ->
            levelRepository.getCatalog().take(1).flatMap { catalog ->
                val levels = catalog.viewer.sortedBy { it.pointsRequired }
                val currentIndex = levels.indexOfLast { it.pointsRequired <= message.newPoints }
                if (currentIndex < 0) {
                    Observable.empty<UserLevel>()
                } else {
                    val current = levels[currentIndex]
                    Observable.just(UserLevel(message.newPoints, current, levels.getOrElse(currentIndex + 1) { current }))
                }
            }
        }
        .replay(1)
        .refCount()

    /** The viewer's boosts as they are activated. */
    val boostsActivated: Observable<LevelsBoostActivatedMessage> = levelRepository.privateUserEvents
        .ofType(LevelsBoostActivatedMessage::class.java)
        .filter { it.categoryType == ConsumablesProductCategoryType.VIEWER }
        .share()
}
