package io.wondrous.sns.data

import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevelProfile
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * Streamer and viewer levels: the catalog of levels and where users stand in it.
 */
interface LevelRepository {

    /**
     * The current user's level events (points and level changes, boosts) as they arrive.
     */
    val privateUserEvents: Observable<RealtimeMessage>

    fun getCatalog(): Observable<LevelCatalog>

    /**
     * The viewer experience a user needs before their viewer level shows.
     */
    fun getMinimumViewerExperience(): Single<Long>

    fun getUserLevel(userId: String): Observable<UserLevelProfile>
}
