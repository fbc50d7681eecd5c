package io.wondrous.sns.data.common

import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardItem
import io.wondrous.sns.api.tmg.metadata.response.StreamerProfileResponse
import io.wondrous.sns.api.tmg.profile.model.TmgRelations
import io.wondrous.sns.data.tmg.converter.TmgConverter
import sns.data.db.profile.ProfileDao
import sns.data.db.profile.RelationsEntity

/**
 * Keeps the current user's relations (following, blocked) to the users that API responses carry.
 */
class TmgProfileStorage(
    private val profileDao: ProfileDao,
    private val converter: TmgConverter
) {

    /** Saves the relations of the streamer and of the top fans in [response]. */
    fun saveRelations(response: StreamerProfileResponse) {
        val profiles = listOf(response.broadcasterResult.profile) +
            response.leaderboardResult?.leaderboard?.items.orEmpty().map { it.user }
        save(profiles.mapNotNull { profile -> profile.relations?.let { profile.userId to it } })
    }

    fun saveRelationsFromLeaderboard(items: List<TmgLeaderboardItem>) {
        save(items.mapNotNull { item -> item.user.relations?.let { item.user.id to it } })
    }

    private fun save(relations: List<Pair<String, TmgRelations>>) {
        // Users without relations in the response keep what was stored for them.
        if (relations.isNotEmpty()) {
            profileDao.insertOrReplaceRelations(relations.map { (userId, it) -> RelationsEntity(userId, it.following, it.blocked) })
        }
    }
}
