package io.wondrous.sns.data.levels

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.levels.TmgLevelsApi
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.messages.TmgLevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevelProfile
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.repo.TimedCache
import java.util.concurrent.TimeUnit

/**
 * Levels through the TMG levels api. The catalog is kept for [CATALOG_MAX_AGE_MILLIS], its images
 * resolved against the levels config's asset base url; the user's level events come over the
 * realtime service.
 */
class TmgLevelRepository(
    private val converter: TmgConverter,
    private val api: TmgLevelsApi,
    realtimeApi: TmgRealtimeApi,
    private val configRepository: ConfigRepository,
    gson: Gson,
    cacheFactory: TimedCache.Factory
) : LevelRepository {

    private val catalogCache: TimedCache<LevelCatalog> = cacheFactory.create(CATALOG_MAX_AGE_MILLIS)

    override val privateUserEvents: Observable<RealtimeMessage> = realtimeApi.authenticatedEvents(LEVELS_TOPIC)
        .map { gson.fromJson(it.message, TmgRealtimeMessage::class.java) }
        .filter { it.application == ApplicationType.LEVELS }
        .toObservable()
        .concatMap { message ->
            // A level change names its level by id, so it is read against the catalog.
            getCatalog().take(1).map { catalog ->
                val levels = if (message is TmgLevelsStreamerLevelChangedMessage) catalog.streamer else catalog.viewer
                converter.convertLevelsRealtimeMessage(message, levels)
            }
        }
        .share()

    override fun getCatalog(): Observable<LevelCatalog> =
        catalog().toObservable()

    /** The least points of a viewer level that is shown; 0 when every level is hidden. */
    override fun getMinimumViewerExperience(): Single<Long> =
        catalog().map { catalog -> catalog.viewer.filterNot { it.isHidden }.minOfOrNull { it.pointsRequired } ?: 0L }

    override fun getUserLevel(userId: String): Observable<UserLevelProfile> =
        Single.zip(api.getUserLevel(userId), catalog()) { response, catalog -> converter.convertUserLevelProfile(response, catalog) }
            .toObservable()
            .subscribeOn(Schedulers.io())

    private fun catalog(): Single<LevelCatalog> =
        catalogCache.get()?.let { Single.just(it) }
            ?: Single.zip(api.getCatalog(), configRepository.levelsConfig.firstOrError()) { response, config ->
                converter.convertLevelCatalog(response, config.assetBaseUrl)
            }
                .doOnSuccess { catalogCache.put(it) }
                .subscribeOn(Schedulers.io())

    companion object {
        private const val LEVELS_TOPIC = "/levels"

        private val CATALOG_MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(1)
    }
}
