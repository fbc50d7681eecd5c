/*
 * Serves leaderboard and diamonds record lookups through a one-entry in-memory cache placed in
 * front of the leaderboards API. Each getter builds a string key, reads the cache at subscription
 * and falls back to a network call on a miss. The all-time leaderboard call also saves profile
 * relations and zips the response with the subscriber badge URL from live config before converting
 * the items.
 */
package io.wondrous.sns.data

import androidx.collection.LruCache
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.wondrous.sns.api.tmg.leaderboards.TmgLeaderboardsApi
import io.wondrous.sns.api.tmg.leaderboards.response.LeaderboardResponse
import io.wondrous.sns.data.common.TmgProfileStorage
import io.wondrous.sns.data.model.DiamondsRecord
import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.tmg.converter.TmgConverter
import javax.inject.Inject
import javax.inject.Singleton
import sns.live.subs.data.SubscriberBadgeUrl
import sns.option.Option

@Singleton
class TmgLeaderboardsRepository @Inject constructor(
        private val leaderboardsApi: TmgLeaderboardsApi,
        private val converter: TmgConverter,
        private val profileStorage: TmgProfileStorage,
        private val configRepository: ConfigRepository
) : SnsLeaderboardsRepository {

    /**
     * Capacity 1 means storing a different key evicts the previous entry, so only the most recent
     * leaderboard page and the most recent record are kept.
     */
    internal val leaderboardCache = LruCache<String, SnsLeaderboardPaginatedCollection>(1)
    internal val recordCache = LruCache<String, DiamondsRecord>(1)

    /**
     * Cursor and size are not in the key; paged callers append them to it.
     * Example: "u1", "diamonds", "week", null
     * gives "u1:diamonds:week:null".
     */
    private fun createCacheKey(@TmgUserId tmgUserId: String, currency: String, period: String, fields: String?): String {
        return "$tmgUserId:${currency}:$period:$fields"
    }

    private fun getSubsBadgeUrl() : Single<Option<SubscriberBadgeUrl>> {
        // firstOrError takes only the first config emission and errors if the stream completes
        // without emitting one.
        return configRepository.liveConfig
                .map(SubsBadgeUrlMapper)
                .firstOrError()
    }

    // emits the cached value for the key, or completes empty when there is none
    private fun <T> maybe(cache: LruCache<String, T>, key: String): Maybe<T> = Maybe.fromCallable {
            cache.get(key) }

    private fun parseLeaderboardResponse(result : LeaderboardResponse,
                                         subsBadgeUrl :  SubscriberBadgeUrl?) : SnsLeaderboardPaginatedCollection{
        val items = result.items
        // Items keep their order, and nextCursor is passed through unchanged for paging.
        return SnsLeaderboardPaginatedCollection(items.map { item -> converter.convertLeaderboardItem(item,subsBadgeUrl) }, result.nextCursor)
    }

    override fun getAllTimeLeaderboard(@TmgUserId userId: String, currency: String, period: String, cursor: String?, size: Int, fields: String?): Single<SnsLeaderboardPaginatedCollection> {
        // Example: "u1", "diamonds", "week", fields null, cursor null and size 20 give
        // "u1:diamonds:week:null:null:20", so each page is cached under its own key.
        val cacheKey = createCacheKey(userId, currency, period, fields) + ":$cursor:$size"

        val cachedSingle = maybe(leaderboardCache, cacheKey)

        // Relations are saved as soon as the API call succeeds, even if the badge lookup in the
        // zip below then fails.
        val apiResponseSingle = leaderboardsApi.getAllTimeLeaderboard(userId, currency, period, cursor, size, fields)
                .doOnSuccess { response ->
                    profileStorage.saveRelationsFromLeaderboard(response.items)
                }

        // An error from either source fails the result, and a missing badge URL reaches the
        // converter as null.
        val networkSingle = Single.zip(apiResponseSingle, getSubsBadgeUrl(),
                BiFunction<LeaderboardResponse,Option<SubscriberBadgeUrl>,SnsLeaderboardPaginatedCollection>
                {result, subsUrl-> parseLeaderboardResponse(result,subsUrl.orNull()) })

        val networkSingleWithCaching = networkSingle
                .doOnSuccess (AllTimeLeaderboardMapper(period, this, cacheKey))

        // A cache hit skips the network path; on a miss, the network result is emitted after the
        // success callback runs.
        return cachedSingle.switchIfEmpty(networkSingleWithCaching)
    }

    override fun getLeaderboardRecord(@TmgUserId userId: String, currency: String, period: String): Single<DiamondsRecord> {
        // With no fields or paging, the key is, for example, "u1:diamonds:week:null", shared by
        // every lookup for the same user, currency and period.
        val cacheKey = createCacheKey(userId, currency, period, null)

        val cachedSingle = maybe(recordCache, cacheKey)

        val networkSingle = leaderboardsApi.getLeaderboardRecord(userId, currency, period)
                .map(LeaderboardRecordMapper)

        val networkSingleWithCaching = networkSingle
                .doOnSuccess(LeaderboardRecordCacheMapper(period, this, cacheKey))

        return cachedSingle.switchIfEmpty(networkSingleWithCaching)
    }
}
