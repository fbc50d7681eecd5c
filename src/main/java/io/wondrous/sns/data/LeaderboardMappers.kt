package io.wondrous.sns.data

import com.google.gson.JsonObject
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.DiamondsRecord
import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection
import sns.live.subs.data.SubscriberBadgeUrl
import sns.option.Option

/**
 * The subscriber badge url of a live config; empty when the config has none.
 */
object SubsBadgeUrlMapper : Function<LiveConfig, Option<SubscriberBadgeUrl>> {
    override fun apply(config: LiveConfig): Option<SubscriberBadgeUrl> = Option.fromNullable(config.subscriberBadgeUrl)
}

/**
 * Stores a leaderboard page fetched for [period] in [repository]'s cache under [cacheKey].
 */
class AllTimeLeaderboardMapper(
    private val period: String,
    private val repository: TmgLeaderboardsRepository,
    private val cacheKey: String
) : Consumer<SnsLeaderboardPaginatedCollection> {
    override fun accept(collection: SnsLeaderboardPaginatedCollection) {
        repository.leaderboardCache.put(cacheKey, collection)
    }
}

/**
 * A user's record as the leaderboards service answers it; the record carries no part yet.
 */
object LeaderboardRecordMapper : Function<JsonObject, DiamondsRecord> {
    override fun apply(response: JsonObject): DiamondsRecord = DiamondsRecord()
}

/**
 * Stores a record fetched for [period] in [repository]'s record cache under [cacheKey].
 */
class LeaderboardRecordCacheMapper(
    private val period: String,
    private val repository: TmgLeaderboardsRepository,
    private val cacheKey: String
) : Consumer<DiamondsRecord> {
    override fun accept(record: DiamondsRecord) {
        repository.recordCache.put(cacheKey, record)
    }
}
