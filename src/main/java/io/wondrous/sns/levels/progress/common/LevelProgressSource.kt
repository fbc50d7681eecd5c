package io.wondrous.sns.levels.progress.common

import io.reactivex.Observable
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.UserLevel

/**
 * Where a level progress screen reads its levels from: the streamer's or the viewer's.
 */
interface LevelProgressSource {

    /** The levels of the catalog, in catalog order. */
    fun getLevels(): Observable<List<Level>>

    /** Where the user of [userId] stands in those levels; nothing while the user has no level. */
    fun getUserLevel(userId: String): Observable<UserLevel>
}
