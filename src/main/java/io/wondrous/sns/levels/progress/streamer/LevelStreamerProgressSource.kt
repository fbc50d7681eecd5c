/*
 * Reads the streamer side of the level catalog and of a user's level from the level repository.
 */
package io.wondrous.sns.levels.progress.streamer

import io.reactivex.Observable
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.levels.progress.common.LevelProgressSource

/**
 * The streamer's levels, read from the level repository.
 */
class LevelStreamerProgressSource(val levelRepository: LevelRepository) : LevelProgressSource {

    override fun getLevels(): Observable<List<Level>> = levelRepository.getCatalog().map { it.streamer }

    /**
     * Users without a streamer level emit nothing, and the filter guarantees the non-null
     * assertion holds.
     */
    override fun getUserLevel(userId: String): Observable<UserLevel> =
        levelRepository.getUserLevel(userId)
            .filter { it.streamer != null }
            .map { it.streamer!! }
}
