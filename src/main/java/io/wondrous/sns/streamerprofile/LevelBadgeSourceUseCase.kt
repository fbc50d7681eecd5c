/*
 * Builds a user's streamer level profile badge by joining the levels config with level data from
 * the level repository. getBadgeSource first checks the config's profile badge flag. It then pairs
 * the user's current streamer level badge URL with the config's asset base URL to make an item
 * whose source resolves URLs for the screen DPI. The config stream is shared between the flag
 * check and the asset URL lookup. Two other methods return the minimum viewer experience and a
 * viewer level looked up by id.
 */
package io.wondrous.sns.streamerprofile

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.levels.view.badge.profile.LevelBadgeSource
import io.wondrous.sns.levels.view.badge.profile.LevelDpiResolver
import io.wondrous.sns.levels.view.badge.profile.LevelUrlResolver
import io.wondrous.sns.levels.view.badge.profile.UrlLevelBadgeSource
import java.util.concurrent.TimeUnit

/**
 * The screenDpi given here is passed to a new LevelDpiResolver for every badge item this class
 * builds.
 */
class LevelBadgeSourceUseCase(
    private val levelRepository: LevelRepository,
    private val configRepository: ConfigRepository,
    private val screenDpi: Int
) {

    // Shared levels config: one upstream subscription while anyone listens, latest value replayed
    private val config: Observable<LevelsConfig> = configRepository
        .levelsConfig
        .replay()
        .refCount(1, 0L, TimeUnit.NANOSECONDS, Schedulers.trampoline())

    /**
     * defer builds the chain fresh for each subscriber. switchMap drops the badge stream in
     * progress each time the config emits the badge as enabled again, then starts a new one.
     */
    fun getBadgeSource(@TmgUserId userId: String): Observable<LevelProfileBadgeItem> =
        Observable.defer<LevelProfileBadgeItem> { isBadgeEnabled().switchMap { getBadgeItem(userId) } }

    /**
     * The viewer experience a user needs before their viewer level badge shows.
     */
    fun getMinExperienceRequiredForBadge(): Observable<Int> =
        levelRepository.getMinimumViewerExperience()
            .map { it.toInt() }
            .toObservable()

    /**
     * The viewer level of the catalog with this id; emits nothing when the catalog has none.
     */
    fun getLevelForBadge(levelId: String): Observable<Level> =
        levelRepository.getCatalog()
            .flatMap { catalog ->
                catalog.viewer.find { it.id == levelId }?.let { Observable.just(it) } ?: Observable.empty()
            }

    /**
     * Emits true only when the config allows profile badges. A disabled config produces no value
     * at all, not false, so getBadgeSource emits nothing in that case.
     */
    private fun isBadgeEnabled(): Observable<Boolean> = config
        .flatMap { if (it.shouldShowProfileBadge) Observable.just(true) else Observable.empty() }


    /**
     * combineLatest emits only after both the level URL and the asset base URL have arrived. If
     * either stream completes empty, no item is ever built.
     */
    private fun getBadgeItem(@TmgUserId userId: String): Observable<LevelProfileBadgeItem> =
        Observable.combineLatest(
            getLevelBadgeUrl(userId),
            getAssetBaseUrl()
        ) { name, assetBaseUrl ->
            LevelProfileBadgeItem(
                name.levelName,
                UrlLevelBadgeSource(
                    name.jsonUrl,
                    LevelUrlResolver(assetBaseUrl, LevelDpiResolver(screenDpi))
                )
            )
        }

    /**
     * A config with a null assetBaseUrl contributes nothing, which holds back the whole badge
     * item.
     */
    private fun getAssetBaseUrl(): Observable<String> = config
        .flatMap { it.assetBaseUrl?.let { url -> Observable.just(url) } ?: Observable.empty() }

    /**
     * Completes empty when the user has no streamer level, or when the current level has no
     * badgePlacementUrl.
     */
    private fun getLevelBadgeUrl(@TmgUserId userId: String): Observable<LevelProfileBadgeNameUrl> =
        levelRepository.getUserLevel(userId)
            .flatMap { level ->
                level.streamer?.currentLevel?.let { currentLevel ->
                    currentLevel
                        .badgePlacementUrl
                        ?.let { Observable.just(LevelProfileBadgeNameUrl(currentLevel.name, it)) }
                } ?: Observable.empty()
            }


    data class LevelProfileBadgeItem(
        val levelName: String,
        val source: LevelBadgeSource
    )

    data class LevelProfileBadgeNameUrl(
        val levelName: String,
        val jsonUrl: String
    )
}
