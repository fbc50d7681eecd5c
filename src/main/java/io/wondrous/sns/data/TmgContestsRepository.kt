/*
 * Loads contests, contest leaderboards and a user's contests from the contests api and converts
 * them into the app's contest models. getContests reads the contests config first, so the list
 * cache always follows the config's current TTL. getUserContests reloads on an immediate tick and
 * then on each realtime contest event for the user. Each leaderboard page saves user relations to
 * profile storage before the items are converted.
 */
package io.wondrous.sns.data

import com.meetme.util.time.SnsClock
import io.reactivex.Observable
import io.wondrous.sns.api.tmg.contests.TmgContestApi
import io.wondrous.sns.api.tmg.contests.model.TmgUserContest
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi
import io.wondrous.sns.data.common.TmgProfileStorage
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.contests.SnsUserContest
import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection
import io.wondrous.sns.data.model.SnsTimedIconPlacement
import io.wondrous.sns.data.realtime.ContestRealtime
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.repo.TimedCache
import java.util.Locale
import javax.inject.Inject

/**
 * The contests from the TMG contests service. The contest list is kept for the contests config's
 * cache time; a user's contests are loaded again each time the service tells that they changed.
 */
class TmgContestsRepository @Inject constructor(
    private val contestApi: TmgContestApi,
    private val contestRealtime: ContestRealtime,
    private val converter: TmgConverter,
    metadataApi: TmgMetadataApi,
    clock: SnsClock,
    private val configRepository: ConfigRepository,
    private val profileStorage: TmgProfileStorage
) : ContestsRepository {

    /**
     * Builds caches that measure age with the injected clock, so tests can drive expiry.
     */
    private val cacheFactory = TimedCache.Factory(clock)

    /**
     * Null until the first getContests call, and replaced whenever the configured TTL changes.
     */
    private var contestsCache: TimedCache<List<SnsContest>>? = null

    /**
     * Only the first config emission is used, so each subscription reads the TTL once. An existing
     * cache is reused only if its max age equals that TTL. For example, with a cache built for
     * 60000 ms and a config that now says 120000, a new empty cache replaces it and the list is
     * fetched again.
     */
    override fun getContests(): Observable<List<SnsContest>> =
        configRepository.contestsConfig.take(1).flatMap { config ->
            val cache = contestsCache?.takeIf { it.maxAgeMillis == config.contestsCacheTtl }
                ?: cacheFactory.create<List<SnsContest>>(config.contestsCacheTtl).also { contestsCache = it }
            // A null value means the cache holds no list for this TTL, so the api is called.
            val cached = cache.get()
            if (cached != null) {
                // A cached list is emitted without any network call.
                Observable.just(cached)
            } else {
                // Each contest is converted, and only a successful load is stored; a failed load
                // leaves the cache empty and reaches the subscriber as an error.
                contestApi.getContests()
                    .map { items -> items.map { converter.convertContest(it) } }
                    .doOnSuccess { cache.put(it) }
                    .toObservable()
            }
        }

    /**
     * Contests fetched by id are never cached.
     */
    override fun getContest(contestId: String): Observable<SnsContest> =
        contestApi.getContest(contestId)
            .map { converter.convertContest(it) }
            .toObservable()

    /**
     * switchMap drops a load still in flight when a newer change arrives, so only the latest list
     * reaches the subscriber.
     */
    override fun getUserContests(
        userId: String,
        iconPlacement: SnsTimedIconPlacement
    ): Observable<List<SnsUserContest>> =
        userContestChanges(userId)
            .switchMap {
                // Lowercasing with Locale.US keeps the enum name stable under any device locale,
                // so the api always gets the same placement string.
                contestApi.getUserContests(userId, iconPlacement.name.lowercase(Locale.US))
                    .map { convertUserContests(it) }
                    .toObservable()
            }

    override fun getUserContestResults(
        userId: String,
        iconPlacement: SnsTimedIconPlacement
    ): Observable<List<SnsUserContest>> =
        contestApi.getUserContestResults(userId, iconPlacement.name.lowercase(Locale.US))
            .map { convertUserContests(it) }
            .toObservable()

    /**
     * The relations are saved from the raw api items before conversion. currentUser is converted
     * only when the response has one, and null otherwise.
     */
    override fun getContestLeaderboard(
        contestId: String,
        limit: Int,
        cursor: String?
    ): Observable<SnsLeaderboardPaginatedCollection> =
        contestApi.getContestLeaderboard(contestId, limit, cursor)
            .doOnSuccess { profileStorage.saveRelationsFromLeaderboard(it.items) }
            .map { response ->
                SnsLeaderboardPaginatedCollection(
                    response.items.map { converter.convertLeaderboardItem(it, null) },
                    response.nextCursor,
                    response.currentUser?.let { converter.convertLeaderboardItem(it, null) }
                )
            }
            .toObservable()

    /** Emits at once, then on each change of [userId]'s contests. */
    private fun userContestChanges(userId: String): Observable<Unit> =
        Observable.merge(
            Observable.just(Unit),
            contestRealtime.userContestEvents(userId).map { Unit }.toObservable()
        )

    /**
     * Keeps the user's position next to each converted contest.
     */
    private fun convertUserContests(items: List<TmgUserContest>): List<SnsUserContest> =
        items.map { SnsUserContest(converter.convertContest(it.contest), it.position) }
}
