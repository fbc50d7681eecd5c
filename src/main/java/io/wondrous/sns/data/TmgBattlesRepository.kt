/*
 * Implements the battles repository on top of TmgBattlesApi. Each call forwards to the api,
 * converts the response with TmgConverter and, for most calls, turns HTTP failures into domain
 * exceptions. Tag lists and streak definitions are kept in ten-minute timed caches, and the
 * suggested-tags Single is built once and reused by later reads that need tag resolution. Some
 * calls also feed other components: the channel token manager, the economy balance, send-gift
 * event tracking and the gift catalog. Battle end animations start from the config scenes, and an
 * optional milestone step and then a streak-buster step add entries to one shared mutable map.
 */
package io.wondrous.sns.data

import androidx.annotation.VisibleForTesting
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meetme.broadcast.data.tokens.ActiveChannelToken
import com.meetme.broadcast.data.tokens.ChannelTokenManager
import com.meetme.broadcast.data.tokens.TokenType
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi
import io.wondrous.sns.api.tmg.battles.model.TmgSnsBattle
import io.wondrous.sns.api.tmg.battles.response.BattlesSettingsResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattleTopFansResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattlesSearchResponse
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.economy.TmgGiftsManager
import io.wondrous.sns.data.events.EventsRepository
import io.wondrous.sns.data.events.trackSendGift
import io.wondrous.sns.data.exception.InsufficientBalanceException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.battles.BattleSkipException
import io.wondrous.sns.data.exception.battles.DuplicateBattleChallengeException
import io.wondrous.sns.data.exception.battles.InvalidBattleChallengeException
import io.wondrous.sns.data.exception.battles.InvalidBattleDuration
import io.wondrous.sns.data.exception.battles.InvalidTagException
import io.wondrous.sns.data.exception.giftorders.GiftInvalidException
import io.wondrous.sns.data.model.BattleAction
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.model.ProductTrackingInfo
import io.wondrous.sns.data.model.SnsBattleTopFansLeaderboardCollection
import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.battles.BattleSkipResponse
import io.wondrous.sns.data.model.battles.BattleStatusMessage
import io.wondrous.sns.data.model.battles.BattleStreakDefinition
import io.wondrous.sns.data.model.battles.BattlesSettings
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.economy.SnsEconomy
import io.wondrous.sns.economy.onTransaction
import io.wondrous.sns.repo.TimedCache
import io.wondrous.sns.util.extensions.safeLet
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import sns.anim.scene.data.BattleEndAnimationMediaProperties
import sns.anim.scene.data.LottieAnimationMedia
import sns.anim.scene.data.SnsAnimationScene
import sns.anim.scene.data.SnsAnimationSceneGroup
import sns.live.subs.data.SubscriberBadgeUrl
import sns.option.Option
import io.wondrous.sns.data.battles.TagResolver
import com.obbevio.util.StringUtils

/**
 * Singleton scope means every injection site shares the same tag caches, streak cache and memoized
 * suggested-tags pipeline.
 */
@Singleton
class TmgBattlesRepository @Inject constructor(
    private val battlesApi: TmgBattlesApi,
    cacheFactory: TimedCache.Factory,
    private val converter: TmgConverter,
    private val delayManager: ServerDelayManager,
    private val economy: SnsEconomy,
    private val giftsManager: TmgGiftsManager,
    private val tokenManager: ChannelTokenManager,
    private val eventsRepository: EventsRepository,
    private val configRepository: ConfigRepository,
    private val profileRepository: SnsProfileRepository
) : BattlesRepository {

    /**
     * The KEY_ values are looked up in the config's end-animation scene map and reused as keys in
     * the map returned by getBattleEndAnimationScenes.
     */
    companion object {
        @VisibleForTesting
        internal const val KEY_END_ANIMATION_KEY_MILESTONE = "milestone"
        @VisibleForTesting
        internal const val KEY_END_ANIMATION_KEY_WINNER = "winner"
        @VisibleForTesting
        internal const val KEY_END_ANIMATION_KEY_STREAK_BUSTER = "streakBuster"
        /**
         * Passed as the third argument of LottieAnimationMedia.fromUrl for the streak-buster
         * badge, the only media built with a non-null value there.
         */
        @VisibleForTesting
        internal const val TAG_END_ANIMATION_VALUE_LOSER = "play_on_loser_side"
        /**
         * Used only when the config supplies no end-animation scenes at all.
         */
        @VisibleForTesting
        internal val DEFAULT_WINNER_SCENE = SnsAnimationScene(SnsAnimationSceneGroup("winner", 1), 1)
        /**
         * Ten minutes, i.e. 600000 ms, shared by all three timed caches.
         */
        private val CACHE_DURATION = TimeUnit.MINUTES.toMillis(10)
    }

    /**
     * Holds every tag from the last tags response, whether suggested or not.
     */
    private val tagsCache = cacheFactory.create<List<SnsTag>>(CACHE_DURATION)
    /**
     * Holds only the suggested subset of the last tags response; cacheTags always refills it
     * together with tagsCache.
     */
    private val suggestedTagsCache = cacheFactory.create<List<SnsTag>>(CACHE_DURATION)
    private val streakDefinitionsCache = cacheFactory.create<List<BattleStreakDefinition>>(CACHE_DURATION)
    /**
     * Each subscription takes the first live config emitted and fails with NoSuchElementException
     * if the stream completes without emitting; a missing badge url becomes an empty Option
     * instead of an error.
     */
    private val subsBadge: Single<Option<SubscriberBadgeUrl>> =
        configRepository.liveConfig
        .map { Option.fromNullable(it.subscriberBadgeUrl) }
        .firstOrError()

    /**
     * Built lazily on the first getSuggestedTags call and kept for the lifetime of the repository;
     * later calls return the same Single.
     */
    private var suggestedCachedTags: Single<List<SnsTag>>? = null

    private fun apiStreakDefinitions() =
        battlesApi.getStreakDefinitions()

    /**
     * Clears both caches before refilling so neither keeps tags from an older response. A tag with
     * suggested == null counts as not suggested. Example: tags a(true), b(null), c(false) leave
     * [a] in suggestedTagsCache and [a, b, c] in tagsCache.
     */
    private fun cacheTags(tags: List<SnsTag>) {
        suggestedTagsCache.clear()
        tagsCache.clear()
        suggestedTagsCache.put(
            tags.mapNotNull { tag ->
                if (tag.suggested == true) {
                    SnsTag(tag.name, tag.displayName, tag.score, tag.suggested, tag.authorized, tag.allowedFeatures)
                } else {
                    null
                }
            }
        )
        tagsCache.put(tags)
    }

    /**
     * Only HttpException is translated; any other error is passed through unchanged.
     */
    private fun mapException(throwable: Throwable): Throwable {
        return if (throwable is HttpException) {
            mapHttpException(throwable)
        } else {
            throwable
        }
    }

    /**
     * Unlisted status codes return the original HttpException, so callers can still read its code.
     */
    private fun mapHttpException(httpException: HttpException): Throwable {
        return when (httpException.code()) {
            400 -> InvalidBattleChallengeException()
            409 -> DuplicateBattleChallengeException()
            422 -> InvalidBattleDuration()
            // An invalid-tag response also drops both tag caches so the next tag read goes to the
            // api again.
            401 -> {
                suggestedTagsCache.clear()
                tagsCache.clear()
                InvalidTagException()
            }
            503 -> TemporarilyUnavailableException("Battles is in maintenance")
            else -> httpException
        }
    }

    /**
     * Only a 429 whose error body is a JSON object with maxSkips becomes BattleSkipException; for
     * example {"maxSkips":3} yields BattleSkipException(3). An empty body, a missing key, or any
     * parse or read failure falls back to the original throwable.
     */
    private fun mapSkipException(throwable: Throwable): Throwable {
        if (throwable is HttpException && throwable.code() == 429) {
            try {
                // The error body can be read only once, so it is read here into a string and
                // parsed from that.
                val errorBody = throwable.response()?.errorBody()?.string()
                if (!errorBody.isNullOrEmpty()) {
                    val json: JsonObject = JsonParser.parseString(errorBody).asJsonObject
                    if (json.has("maxSkips")) {
                        val maxSkips = json.get("maxSkips").asInt
                        return BattleSkipException(maxSkips)
                    }
                }
            } catch (e: Exception) {
                // Do nothing
            }
        }

        return throwable
    }

    /**
     * Maybe.fromCallable completes empty when the callable returns null, so only a null from
     * suggestedTagsCache.get() triggers the request. publish().refCount() lets concurrent
     * subscribers share that request. Once it finishes, the next subscriber checks the cache
     * again.
     */
    override fun getSuggestedTags(): Single<List<SnsTag>> {
        if (suggestedCachedTags == null) {
            // Served from the cache when present, otherwise one shared request to the api
            suggestedCachedTags = Maybe.fromCallable<List<SnsTag>> { suggestedTagsCache.get() }
                .switchIfEmpty(
                    battlesApi.getTags()
                        .onErrorResumeNext { throwable: Throwable -> Single.error(mapException(throwable)) }
                        .map {
                            // The full list is cached, but only the suggested subset is read back
                            // and emitted.
                            val tags = converter.convertTagsResponse(it)
                            cacheTags(tags)
                            suggestedTagsCache.get()
                        }
                )
                .toFlowable()
                .publish()
                .refCount()
                .firstOrError()
        }

        return suggestedCachedTags!!
    }

    /**
     * A valid but empty cache is treated as a miss, so an empty tag list always leads to a new api
     * request.
     */
    override fun getTrendingTags(): Single<List<SnsTag>> {
        if (tagsCache.isCacheValid) {
            tagsCache.get()?.let {
                if (!it.isEmpty()) {
                    return Single.just(it)
                }
            }
        }
        return battlesApi.getTags()
            .onErrorResumeNext { throwable: Throwable -> Single.error(mapException(throwable)) }
            .map {
                val tags = converter.convertTagsResponse(it)
                cacheTags(tags)
                // Emits the full tag list; the suggested subset is refreshed as a side effect of
                // cacheTags.
                tagsCache.get()
            }
    }

    /**
     * Tags are joined with commas and empty entries are skipped, so ("a", "", "b") becomes "a,b";
     * no tags at all gives an empty string.
     */
    override fun getActivesBattles(cursor: String?, vararg tags: String): Flowable<CursorPage<SnsBattle>> {
        val formattedTags = if (tags.isNotEmpty()) {
            with(StringBuilder()) {
                var first = true
                tags.forEach { tag ->
                    if (tag != null && !StringUtils.isEmpty(tag)) {
                        if (first) {
                            first = false
                        } else {
                            append(",")
                        }
                        append(tag)
                    }
                }
                toString()
            }
        } else {
            ""
        }

        // Both requests are subscribed on the io scheduler so they run concurrently. A failure of
        // either one fails the page. Battle tags are resolved against the suggested tags only.
        return Single.zip(
            getSuggestedTags()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            battlesApi.getActiveBattles(cursor, formattedTags)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            BiFunction<List<SnsTag>, TmgBattlesSearchResponse, CursorPage<SnsBattle>> { tags: List<SnsTag>, battles: TmgBattlesSearchResponse ->
                converter.convertBattleSearchResponseToCollection(battles, TagResolver(tags))
            })
            .toFlowable()
    }

    /**
     * Errors are mapped with mapException, so a 409 arrives as DuplicateBattleChallengeException.
     */
    override fun createBattle(
        broadcastId: String,
        streamClientId: Int,
        opponentId: String,
        tag: String,
        duration: Int?
    ): Single<String> {
        // The challenge id is generated here and emitted after the api completes, so the caller
        // can pass the same id to cancelBattleChallenge. It is created once per call, not per
        // subscription, so resubscribing reuses it.
        val challengeId = UUID.randomUUID().toString()
        return battlesApi.createBattle(challengeId, broadcastId, streamClientId, opponentId, tag, duration)
            .andThen(Single.just(challengeId))
            .onErrorResumeNext { throwable: Throwable -> Single.error(mapException(throwable)) }
    }

    override fun createMatchMakingRequest(tag: String, streamClientId: Int): Completable =
        battlesApi.createMatchMakingRequest(tag, streamClientId)
            .onErrorResumeNext { throwable: Throwable -> Completable.error(mapException(throwable)) }

    /**
     * cancelMatchMakingRequest, acceptRematch and declineRematch pass api errors through without
     * mapping.
     */
    override fun cancelMatchMakingRequest(): Completable = battlesApi.cancelMatchMakingRequest()

    override fun acceptRematch(battleId: String): Completable = battlesApi.acceptRematch(battleId)

    override fun declineRematch(battleId: String): Completable = battlesApi.declineRematch(battleId)

    /**
     * Sends the api value of the action, not the enum itself, and maps errors like createBattle.
     */
    override fun takeChallengeAction(challengeId: String, action: BattleAction, broadcastId: String, streamClientId: Int): Completable =
        battlesApi.takeChallengeAction(challengeId, action.apiValue, broadcastId, streamClientId)
            .onErrorResumeNext { throwable: Throwable -> Completable.error(mapException(throwable)) }

    /**
     * Uses mapSkipException instead of mapException, so other HTTP codes such as 400 stay raw
     * HttpException here.
     */
    override fun skipBattle(battleId: String): Single<BattleSkipResponse> =
        battlesApi.skipBattle(battleId)
            .map(converter::convertBattleSkip)
            .onErrorResumeNext { throwable: Throwable -> Single.error(mapSkipException(throwable)) }

    override fun cancelBattleChallenge(challengeId: String): Completable =
        battlesApi.cancelBattleChallenge(challengeId)
            .onErrorResumeNext { throwable: Throwable -> Completable.error(mapException(throwable)) }

    override fun cancelAllBattleChallenges(): Completable = battlesApi.cancelAllChallenges()

    /**
     * The response is used only to store a broadcaster token; the returned Completable completes
     * whether or not a token was stored.
     */
    override fun setBattleChallengerStreamClientId(battleId: String, streamClientId: String): Completable =
        battlesApi.setBattleChallengerStreamClientId(battleId, streamClientId)
            .doOnSuccess {
                val token = it.token
                val channel = it.channel
                val expiration = it.expiration
                // A token is stored only when channel, token and a positive expiration are all
                // present; otherwise nothing is stored and no error is raised.
                if (channel != null && token != null && expiration != null && expiration > 0) {
                    val calendar = Calendar.getInstance()
                    // The expiration is read as epoch milliseconds by the Date(long) constructor.
                    calendar.time = Date(expiration)
                    tokenManager.putToken(channel, ActiveChannelToken(channel, token, calendar), TokenType.BROADCASTER)
                }
            }
            .ignoreElement()

    /**
     * Runs the battle request and the suggested-tags lookup concurrently on io; the battle's tag
     * is resolved against the suggested tags.
     */
    override fun getBattleForBroadcast(broadcastId: String): Single<SnsBattle> {
        return Single.zip(
            battlesApi.getBattleForBroadcast(broadcastId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            getSuggestedTags()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            BiFunction<TmgSnsBattle, List<SnsTag>, SnsBattle> { battle: TmgSnsBattle, tags: List<SnsTag> ->
                val tag = TagResolver(tags).from(battle.tag)
                // The server delay is read when both results arrive, not when the method is
                // called.
                val serverDelay = delayManager.calculateAverageDeltaInSeconds()
                converter.convertBattle(battle, tag, serverDelay)
            })
    }

    /**
     * Converts api failures through the converter using battlerId. Gift-invalid and
     * insufficient-balance errors also invalidate the battles gift catalog before the error is
     * re-emitted.
     */
    override fun voteForBattler(
        battleId: String,
        productId: String,
        battlerId: String,
        purchaseValue: CurrencyAmount,
        trackingInfo: ProductTrackingInfo?
    ): Completable {
        // One order id per call ties the tracked send-gift event to the vote request;
        // resubscribing reuses it.
        val orderId = UUID.randomUUID().toString()
        return battlesApi
            .voteForBattler(battleId, orderId, productId, battlerId)
            .doOnSubscribe {
                // Tracking runs at subscription time, before the api answers, so the event is
                // recorded even if the vote later fails.
                eventsRepository.trackSendGift(orderId, trackingInfo)
            }
            .doOnSuccess { response ->
                economy.onTransaction(
                    converter.convertCurrencies(response.balances).orEmpty(),
                    -purchaseValue.amount.toLong(),
                    purchaseValue.currencyCode
                )
            }
            .ignoreElement()
            .onErrorResumeNext { throwable ->
                val snsException = converter.convertApiExceptions(throwable, battlerId)
                // Other exception types are re-emitted without touching the catalog.
                when (snsException) {
                    is GiftInvalidException,
                    is InsufficientBalanceException -> {
                        giftsManager.invalidateGiftCatalog(GiftSource.BATTLES)
                    }
                }
                return@onErrorResumeNext Completable.error(snsException)
            }
    }

    /**
     * Wraps the response's top-fan items and next cursor in a paginated collection, together with
     * the response's userId and amount, and converts each item with the same badge url.
     */
    private fun parseTopFansResponse(result: TmgBattleTopFansResponse, subsBadgeUrl: SubscriberBadgeUrl?): SnsBattleTopFansLeaderboardCollection {
        return SnsBattleTopFansLeaderboardCollection(
            result.userId, result.amount,
            SnsLeaderboardPaginatedCollection(
                result.items.map { converter.convertLeaderboardItem(it, subsBadgeUrl) },
                result.nextCursor
            )
        )
    }

    /**
     * The top-fans request is zipped with the subscriber badge lookup. When config has no badge
     * url, items are converted with null.
     */
    override fun getBattleTopFansList(
        broadcastId: String,
        battleId: String,
        limit: Int?,
        cursor: String?
    ): Single<SnsBattleTopFansLeaderboardCollection> {
        return Single.zip(
            battlesApi.getBattleTopFans(broadcastId, battleId, cursor, limit),
            subsBadge,
            BiFunction<TmgBattleTopFansResponse, Option<SubscriberBadgeUrl>, SnsBattleTopFansLeaderboardCollection> {
                result, subsBadgeUrl ->
                parseTopFansResponse(result, subsBadgeUrl.orNull())
            }
        )
    }

    /**
     * Leaderboard items and the optional current-user entry are converted without a badge url. A
     * missing currentUser becomes a null current entry.
     */
    override fun getBattleWinsLeaderboard(period: String, cursor: String?, limit: Int?): Single<SnsLeaderboardPaginatedCollection> {
        return battlesApi.getBattleWinsLeaderboard(period, cursor, limit)
            .map { tmgLeaderboardResponse ->
                SnsLeaderboardPaginatedCollection(
                    tmgLeaderboardResponse.items.map { converter.convertLeaderboardItem(it, null) },
                    tmgLeaderboardResponse.nextCursor,
                    tmgLeaderboardResponse.currentUser?.let { currentUser ->
                        converter.convertLeaderboardItem(currentUser, null)
                    }
                )
            }
    }

    /**
     * A null userId is sent as an empty string.
     */
    override fun getUserSettings(userId: String?): Single<BattlesSettings> =
        battlesApi.getUserSettings(userId.orEmpty())
            .map(BattlesSettingsResponse::getSettings)
            .onErrorResumeNext { throwable: Throwable -> Single.error(mapException(throwable)) }

    /**
     * Converts each opponent profile and maps HTTP errors like the other challenge calls.
     */
    override fun getOpponents(type: String?, searchQuery: String?): Single<List<SnsUserDetails>> {
        return battlesApi.getOpponents(type, searchQuery)
            .map {
                val opponentsResponse = it.opponents

                opponentsResponse.map(converter::convertProfile)
            }
            .onErrorResumeNext { throwable: Throwable -> Single.error(mapException(throwable)) }
    }

    /**
     * setUserSetting and reportBattleStreamer pass api errors through unmapped.
     */
    override fun setUserSetting(setting: String, value: Boolean): Completable =
        battlesApi.setUserSetting(setting, value)

    override fun reportBattleStreamer(battleId: String, userId: String): Completable =
        battlesApi.reportBattleStreamer(battleId, userId)

    /**
     * Converts the streak definitions and stores them in the cache only on success, so a failed
     * request leaves the cache as it was.
     */
    private fun remoteStreakDefinitions() =
        apiStreakDefinitions()
            .map {
                converter.convertBattlesStreakDefinitions(it)
            }
            .doOnSuccess {
                streakDefinitionsCache.put(it)
            }

    /**
     * defer checks cache validity at subscription time rather than when the Single is created, so
     * a held Single still refetches after the cache expires.
     */
    override fun getBattleStreakDefinitions(): Single<List<BattleStreakDefinition>> =
        Single.defer {
            if (streakDefinitionsCache.isCacheValid) {
                Single.just(streakDefinitionsCache.get())
            } else {
                remoteStreakDefinitions()
            }
        }

    /**
     * Starts from the first battles config. The winner scene is added first, then the optional
     * milestone scene, then the optional streak-buster scene; the final map is copied into a
     * read-only map.
     */
    override fun getBattleEndAnimationScenes(
        status: BattleStatusMessage.Winner
    ): Single<Map<String, SnsAnimationScene>> =
        configRepository.battlesConfig.firstOrError().flatMap { battlesConfig ->
            val baseScenes = battlesConfig.endAnimations.scenes
            val scenes = mutableMapOf<String, SnsAnimationScene>().apply {
                setWinnerAnimationScene(this, baseScenes)
            }
            addStreakBusterSceneIfNeeded(
                addMilestoneSceneIfNeeded(Single.just(scenes), baseScenes, battlesConfig, status),
                baseScenes,
                battlesConfig,
                status
            ).map { map ->
                map.toMap()
            }
        }

    /**
     * An empty config map yields DEFAULT_WINNER_SCENE. A non-empty map without a winner entry adds
     * no winner key at all.
     */
    private fun setWinnerAnimationScene(
        map: MutableMap<String, SnsAnimationScene>,
        baseScenes: Map<String, SnsAnimationScene>
    ) {
        if (baseScenes.isEmpty()) map[KEY_END_ANIMATION_KEY_WINNER] = DEFAULT_WINNER_SCENE
        baseScenes[KEY_END_ANIMATION_KEY_WINNER]?.let { map[KEY_END_ANIMATION_KEY_WINNER] = it }
    }

    /**
     * Adds a scene only when the config has a milestone scene, streaks are enabled, an asset base
     * url exists and the streak reached a milestone. It also needs a streak definition whose
     * number equals the streak count. Example: a count of 5 matching a definition with animation
     * "m5.json" adds a scene with media at "$assetBaseUrl/m5.json". Without a match the map is
     * returned unchanged.
     */
    private fun addMilestoneSceneIfNeeded(
        source: Single<MutableMap<String, SnsAnimationScene>>,
        baseScenes: Map<String, SnsAnimationScene>,
        battlesConfig: BattlesConfig,
        status: BattleStatusMessage.Winner
    ): Single<MutableMap<String, SnsAnimationScene>> =
        source.flatMap { map ->
            val milestoneScene = baseScenes[KEY_END_ANIMATION_KEY_MILESTONE]
            val isStreaksEnable = battlesConfig.streaks.isEnabled
            val assetBaseUrl = battlesConfig.assetBaseUrl
            val streak = status.meta.streak
            if (milestoneScene == null || !isStreaksEnable
                || assetBaseUrl == null || streak == null || !streak.milestoneReached) {
                Single.just(map)
            } else {
                // Goes through getBattleStreakDefinitions, so a valid cache avoids an api request
                // here.
                getBattleStreakDefinitions().map { definitions ->
                    val milestone = definitions.firstOrNull { definition ->
                        definition.number == streak.count
                    }
                    milestone?.let {
                        val milestoneMedia = LottieAnimationMedia.fromUrl(
                            "$assetBaseUrl/${it.animation}", null, null, Int.MAX_VALUE
                        )
                        map[KEY_END_ANIMATION_KEY_MILESTONE] =
                            milestoneScene.copy().apply {
                                addAnimation(milestoneMedia)
                            }
                    }

                    map
                }
            }
        }

    /**
     * Adds a scene only when the streak has a buster user id, the config has a streak-buster
     * scene, streaks are enabled and an asset base url exists. The buster's profile is then
     * fetched, and its full name and square picture must both be non-null, or the map is returned
     * unchanged.
     */
    private fun addStreakBusterSceneIfNeeded(
        source: Single<MutableMap<String, SnsAnimationScene>>,
        baseScenes: Map<String, SnsAnimationScene>,
        battlesConfig: BattlesConfig,
        status: BattleStatusMessage.Winner
    ): Single<MutableMap<String, SnsAnimationScene>> =
        source.flatMap { map ->
            val streakScene = baseScenes[KEY_END_ANIMATION_KEY_STREAK_BUSTER]
            val isStreaksEnable = battlesConfig.streaks.isEnabled
            val assetBaseUrl = battlesConfig.assetBaseUrl
            val streak = status.meta.streak
            val userId = streak?.busterUserId
            if (streakScene == null || !isStreaksEnable || assetBaseUrl == null
                || streak == null || userId == null) {
                Single.just(map)
            } else {
                // Only the first profile emission is used; a profile stream that completes empty
                // fails the whole animation Single.
                profileRepository.getProfile(userId).firstOrError().map { profile ->
                    safeLet(profile.fullName, profile.profilePicSquare) { name, image ->
                        val overlayMedia = LottieAnimationMedia.fromUrl(
                            "$assetBaseUrl/streaks/streak_buster_overlay.json", null, null, Int.MAX_VALUE
                        )
                        // The overlay carries the buster's picture and name as its media
                        // properties.
                        overlayMedia.properties = BattleEndAnimationMediaProperties(image, name)
                        val badgeMedia = LottieAnimationMedia.fromUrl(
                            "$assetBaseUrl/streaks/streak_buster_badge.json", null, TAG_END_ANIMATION_VALUE_LOSER, Int.MAX_VALUE
                        )
                        // Like the milestone scene, media are added to a copy of the config scene:
                        // the overlay first, then the badge.
                        map[KEY_END_ANIMATION_KEY_STREAK_BUSTER] =
                            streakScene.copy().apply {
                                addAnimation(overlayMedia)
                                addAnimation(badgeMedia)
                            }
                    }
                    map
                }
            }
        }
}
