/*
 * Connects the app's broadcast, guest-display and streamer-profile features to the TMG REST APIs,
 * the realtime event channels, local storage and remote config. Realtime topics are turned into
 * shared streams: each event's JSON is parsed with Gson, battle-created events get a resolved tag,
 * any channel token is stored, and the result is converted. These streams are cached by topic, so
 * repeated callers reuse one upstream subscription. The guest display size for each broadcast
 * comes from a cached source that pairs an API read with realtime settings changes, and local
 * updates are pushed into it. Broadcast metadata and streamer profiles are fetched once, with side
 * effects that write subscription rows and profile relations before the converted result is
 * emitted.
 */
package io.wondrous.sns.data

import android.text.TextUtils
import android.util.Pair
import androidx.collection.LruCache
import com.google.gson.Gson
import com.meetme.broadcast.data.tokens.ChannelTokenManager
import com.meetme.utils.rxjava.now
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.api.tmg.guest.TmgGuestSettings
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBattleFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBroadcastFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsSubscriptionsFeature
import io.wondrous.sns.api.tmg.metadata.response.StreamerProfileResponse
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.api.tmg.videofeatures.TmgVideoFeaturesApi
import io.wondrous.sns.data.common.ComposeSource
import io.wondrous.sns.data.common.TmgProfileStorage
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.exception.UnauthorizedException
import io.wondrous.sns.data.messages.TmgBattleCreatedMessage
import io.wondrous.sns.data.messages.TmgBattleCreatedMessageWithTag
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.messages.TmgUserWarningMessage
import io.wondrous.sns.data.model.Gifter
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.StreamerProfileParams
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.model.broadcast.guest.GuestSettingsChangedMessage
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetrics
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetricsStorage
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.metadata.BroadcastMetadataResponse
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.model.videofeatures.VideoFeature
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.subscriptions.toEntity
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.tokens.WithChannelToken
import io.wondrous.sns.data.battles.TagResolver
import sns.data.db.subs.SubsSubscribableEntity
import sns.data.db.subs.SubscriptionsDao
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

/**
 * Scoped as a singleton, so every caller in the injection scope sees the same two LRU caches and
 * the shared realtime streams they hold.
 */
@Singleton
class TmgMetadataRepository @Inject constructor(
    private val metadataApi: TmgMetadataApi,
    private val realtimeApi: TmgRealtimeApi,
    private val videoFeaturesApi: TmgVideoFeaturesApi,
    private val delayManager: ServerDelayManager,
    private val converter: TmgConverter,
    private val battlesRepository: BattlesRepository,
    private val levelRepository: LevelRepository,
    private val gson: Gson,
    private val broadcastMetricsStorage: BroadcastMetricsStorage,
    private val configRepository: ConfigRepository,
    private val profileRepository: SnsProfileRepository,
    private val profileStorage: TmgProfileStorage,
    private val channelTokenManager: ChannelTokenManager,
    private val subscriptionsDao: SubscriptionsDao,
    private val userApi: TmgUserApi,
) : MetadataRepository {

    /**
     * Holds up to 12 shared realtime streams keyed by topic. Private topics are stored under a
     * "private:" prefix so they cannot collide with a general topic of the same path. Eviction
     * only drops the cached reference: current subscribers keep their stream, and the next call
     * builds a new one.
     */
    private val metadataCache = LruCache<String, Flowable<RealtimeMessage>>(12)

    /**
     * Overriding create means a lookup of a missing broadcast builds and stores a new source
     * instead of returning null, which is why callers can use !! on the result. At most 5
     * broadcasts are kept.
     */
    private val displaySizeCache = object : LruCache<String, ComposeSource<GuestDisplay>>(5) {
        override fun create(broadcastId: String): ComposeSource<GuestDisplay> {
            // Gives the starting value. This observable never errors, because failures and empty
            // replies fall back to SMALL.
            val fromApi: Observable<GuestDisplay> = getGuestDisplayFromApi(broadcastId)
            // Later changes come from the same cached general metadata stream that
            // broadcastMetadata returns, keeping only guest-settings messages.
            val fromFlow: Flowable<GuestDisplay> = broadcastMetadata(broadcastId)
                .ofType(GuestSettingsChangedMessage::class.java)
                .map { message -> message.settings.display }
            return ComposeSource(fromApi, fromFlow)
        }
    }

    /**
     * Deferred with fromAction, so the DAO writes run only when subscribed, on the subscriber's
     * thread. They store the streamer's subscription settings, then the subscribable flag for this
     * viewer and streamer, stamped with now().
     */
    private fun cacheSubscriptionsFeature(currentUserId: String, streamerId: String, feature: TmgSnsSubscriptionsFeature): Completable {
        return Completable.fromAction {
            val about = feature.payload.about

            with(subscriptionsDao) {
                insertOrUpdateSettings(toEntity(about.settings, streamerId))
                updateSubscribable(
                    SubsSubscribableEntity(
                        userId = currentUserId,
                        streamerId = streamerId,
                        subscribable = about.subscribable,
                        updatedAt = now(),
                    )
                )
            }
        }
    }

    /**
     * Passes a null tag and the server delay average in seconds. Battle features that need a tag
     * are converted separately in getBroadcastMetadata.
     */
    private fun convertFeature(feature: TmgSnsBroadcastFeature): SnsBroadcastFeature {
        return converter.convertFeature(feature, null, delayManager.calculateAverageDeltaInSeconds())
    }

    /**
     * A null list gives null and an empty list gives an empty list. Each item becomes one Gifter
     * carrying its converted profile photos and its score.
     */
    private fun convertToSns(items: List<StreamerProfileResponse.LeaderboardResult.Leaderboard.LeaderboardItem>?): List<Gifter>? {
        return items?.map { item ->
            val photos = converter.convertPhotos(item.user.profileImages)
            Gifter(Gifter.User(
                item.user.userId,
                item.user.firstName,
                item.user.lastName,
                photos), item.score)
        }
    }

    /**
     * Acts only on messages that implement WithChannelToken and carry a non-null token. The token
     * is stored under its own channel with the message's token type, before the message is
     * converted downstream.
     */
    private fun extractTokensFromMessage(message: TmgRealtimeMessage) {
        if (message is WithChannelToken) {
            message.token?.also { channelTokenManager.putToken(it.channel, it, message.tokenType) }
        }
    }

    /**
     * Battle-created messages are wrapped with the tag resolved from the suggested tags. If that
     * lookup fails, the original message is emitted unchanged, so a tag error never ends the
     * realtime stream. Every other message passes straight through.
     */
    private fun fetchAdditionalRealTimeData(message: TmgRealtimeMessage): Flowable<TmgRealtimeMessage> =
        if (message is TmgBattleCreatedMessage) {
            battlesRepository.getSuggestedTags()
                .map { tagList -> TagResolver(tagList).from(message.tag) }
                .map { TmgBattleCreatedMessageWithTag(message, it) as TmgRealtimeMessage }
                .onErrorResumeNext(Single.just(message))
                .toFlowable()
        } else {
            Flowable.just(message)
        }

    /**
     * Falls back in the order SMALL, MEDIUM, LARGE. For example, desired LARGE with enabled
     * [MEDIUM, SMALL] gives SMALL, because SMALL is checked before MEDIUM.
     */
    private fun filterEnabledDisplays(desiredDisplay: GuestDisplay, enabledDisplays: List<GuestDisplay>): GuestDisplay {
        return if (enabledDisplays.contains(desiredDisplay)) {
            // If enabled displays contains desired one, use it
            desiredDisplay
        } else if (enabledDisplays.contains(GuestDisplay.SMALL)) {
            // Otherwise, fallback to smallest size
            GuestDisplay.SMALL
        } else if (enabledDisplays.contains(GuestDisplay.MEDIUM)) {
            GuestDisplay.MEDIUM
        } else if (enabledDisplays.contains(GuestDisplay.LARGE)) {
            GuestDisplay.LARGE
        }else {
            // Reached when the enabled list is empty or contains none of the three sizes.
            GuestDisplay.SMALL
        }
    }

    /**
     * Builds the pipeline in this order: parse the JSON, enrich, store tokens, then convert.
     * Enrichment must come before token extraction so that wrapped battle messages still reach it.
     * share() lets all subscribers use one upstream subscription, which is disposed when the last
     * one leaves and reopened for the next.
     */
    private fun generalMetadataFlowable(topic: String): Flowable<RealtimeMessage> {
        var flowable: Flowable<RealtimeMessage>? = metadataCache[topic]
        if (flowable == null) {
            flowable = realtimeApi.events(topic)
                .map { gson.fromJson(it.message, TmgRealtimeMessage::class.java) }
                .flatMap { fetchAdditionalRealTimeData(it) }
                .doOnNext { extractTokensFromMessage(it) }
                .map { converter.convertRealtimeMessage(it) }
                .share()
            metadataCache.put(topic, flowable)
        }
        return flowable!!
    }

    /**
     * Maps "medium" to MEDIUM and "large" to LARGE. Any other string, an empty reply or an error
     * becomes SMALL, so this observable always yields a value.
     */
    private fun getGuestDisplayFromApi(broadcastId: String): Observable<GuestDisplay> {
        return metadataApi.getGuestDisplay(broadcastId)
            .map { size ->
                when (size) {
                    "medium" -> GuestDisplay.MEDIUM
                    "large" -> GuestDisplay.LARGE
                    else -> GuestDisplay.SMALL
                }
            }
            .defaultIfEmpty(GuestDisplay.SMALL)
            .onErrorReturnItem(GuestDisplay.SMALL)
    }

    /**
     * Takes the first current user id and caches the feature. onErrorComplete swallows any
     * failure, including a missing user id, so conversion always follows. Because conversion runs
     * through andThen, the DAO writes finish before the feature is emitted.
     */
    private fun handleSubscriptionsFeature(streamerId: String, feature: TmgSnsSubscriptionsFeature): Single<SnsBroadcastFeature> {
        return userApi.currentUserId()
            .firstOrError()
            .flatMapCompletable { currentUserId -> cacheSubscriptionsFeature(currentUserId, streamerId, feature) }
            .onErrorComplete()
            .andThen(Single.fromCallable { convertFeature(feature) })
    }

    /**
     * Only an HTTP 401 becomes UnauthorizedException. All other errors, including other HTTP
     * codes, are passed through unchanged.
     */
    private fun mapException(throwable: Throwable): Throwable {
        return if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            UnauthorizedException(HttpURLConnection.HTTP_UNAUTHORIZED)
        } else throwable
    }

    private fun mapProfileResponseToStreamerProfile(response: StreamerProfileResponse, levelCatalog: LevelCatalog?, socialsConfig: SocialsConfig): StreamerProfile {
        val result = response.broadcasterResult.profile
        val items = response.leaderboardResult?.leaderboard?.items
        // Battle wins default to 0 when the battle result or its battle is absent. A missing
        // leaderboard yields a null gifter list.
        val userBattles = response.battleResult?.battle?.wins ?: 0
        return StreamerProfile(converter.convertProfileResponse(result),
            converter.convertSnsCounters(response.broadcasterResult.profile.counters, userBattles),
            converter.convertCurrencyOrNull(result.balance),
            converter.convertUserLevelProfileOrNull(result.level, levelCatalog),
            convertToSns(items),
            converter.convertToSocialMediaInfoOrNull(result.socialMediaResponse, socialsConfig, includeEmptyPlatforms = false))
    }

    private fun privateMetadataFlowable(topic: String): Flowable<RealtimeMessage> {
        // Uses the authenticated event channel. Apart from that, the pipeline is the same as for
        // general topics.
        val key = "private:$topic"
        var flowable: Flowable<RealtimeMessage>? = metadataCache[key]
        if (flowable == null) {
            flowable = realtimeApi.authenticatedEvents(topic)
                .map { gson.fromJson(it.message, TmgRealtimeMessage::class.java) }
                .flatMap { fetchAdditionalRealTimeData(it) }
                .doOnNext { extractTokensFromMessage(it) }
                .map { converter.convertRealtimeMessage(it) }
                .share()
            metadataCache.put(key, flowable)
        }
        return flowable!!
    }

    override fun activateFeature(broadcastId: String, @VideoFeature feature: String): Completable =
        videoFeaturesApi.activateFeature(broadcastId, feature)

    override fun broadcastMetadata(broadcastId: String): Flowable<RealtimeMessage> {
        return generalMetadataFlowable("/general/broadcasts/${broadcastId}/metadata")
    }

    override fun clearBroadcastMetadataCache(broadcastId: String) {
        metadataApi.clearBroadcastMetadataCache(broadcastId)
    }

    override fun deactivateFeature(broadcastId: String, @VideoFeature feature: String): Completable =
        videoFeaturesApi.deactivateFeature(broadcastId, feature)

    override fun getBroadcastMetadata(broadcastId: String): Single<BroadcastMetadataResponse> {
        // A 401 is surfaced as UnauthorizedException before any feature work starts.
        return metadataApi.getBroadcastMetadata(broadcastId)
            .onErrorResumeNext { error -> Single.error(mapException(error)) }
            .flatMapObservable { response ->
                Observable.fromIterable(response.features)
                    .flatMapSingle { feature ->
                        val userId = response.userId
                        when {
                            // The subscriptions path needs the response's user id as the streamer
                            // id. Without it, the feature is converted plainly by the else branch.
                            feature is TmgSnsSubscriptionsFeature && userId != null -> {
                                handleSubscriptionsFeature(userId, feature)
                            }
                            feature is TmgSnsBattleFeature -> {
                                val tag = feature.battle.tag
                                battlesRepository.getSuggestedTags()
                                    .map { tags ->
                                        converter.convertFeature(feature, TagResolver(tags).from(tag), delayManager.calculateAverageDeltaInSeconds())
                                    }
                            }
                            else -> {
                                Single.just(convertFeature(feature))
                            }
                        }
                    }
                    .toList()
                    .toObservable()
                    .switchMap { features -> levelRepository.getCatalog().map { catalog -> converter.convertBroadcastMetadata(response, features, catalog) } }
            }
            .firstOrError()
    }

    override fun getBroadcastMetrics(broadcastId: String): BroadcastMetrics {
        // Returns the stored metrics for the broadcast, creating an entry the first time it is
        // requested.
        return broadcastMetricsStorage.getOrCreate(broadcastId)
    }

    override fun getGuestDisplay(broadcastId: String): Observable<GuestDisplay> {
        val guestEnabledSettings = configRepository.liveConfig.map { liveConfig -> liveConfig.guestStreamingConfig.enabledDisplays }
        // Each display value subscribes to liveConfig. If the config emits again, a re-filtered
        // display is emitted, for example LARGE becomes SMALL when only SMALL and MEDIUM are
        // enabled.
        return displaySizeCache[broadcastId]!!.value.flatMap { display -> guestEnabledSettings.map { filterEnabledDisplays(display, it) } }
    }

    override fun getStreamerProfile(userId: String): Single<StreamerProfile> {
        // By default asks for top fans, counters and broadcast data.
        return getStreamerProfile(userId, listOf(StreamerProfileParams.TOP_FANS.value, StreamerProfileParams.COUNTERS.value, StreamerProfileParams.BROADCAST.value))
    }

    override fun getStreamerProfile(userId: String, includes: List<String>): Single<StreamerProfile> {
        // For example, includes [a, b] are sent as "a,b".
        val include = TextUtils.join(",", includes)
        val zip: BiFunction<StreamerProfileResponse, SocialsConfig, Pair<StreamerProfileResponse, SocialsConfig>> = BiFunction { response, config -> Pair(response, config) }
        // Profile relations are saved as soon as the API call succeeds, even if the socials config
        // later fails.
        val streamerProfileResponse = metadataApi.getStreamerProfile(userId, include).doOnSuccess(profileStorage::saveRelations)
        val socialsConfig = configRepository.socialsConfig.firstOrError()
        // zip waits for both the profile and the first socials config. An error from either one
        // fails the result.
        return Single.zip(streamerProfileResponse, socialsConfig, zip).flatMap { pair ->
            val response = pair.first
            val config = pair.second
            // The level catalog is fetched only when the profile has a level. single() falls back
            // to a profile without a catalog if the catalog stream completes empty.
            if (response.broadcasterResult.profile.level != null) {
                levelRepository.getCatalog()
                    .map { levelCatalog -> mapProfileResponseToStreamerProfile(response, levelCatalog, config) }
                    .single(mapProfileResponseToStreamerProfile(response, null, config))
            } else {
                Single.just(mapProfileResponseToStreamerProfile(response, null, config))
            }
        }
    }

    /**
     * This stream is not cached or shared, so each subscriber opens its own subscription. Messages
     * are parsed directly as warnings, with no tag enrichment or token extraction.
     */
    override fun moderationMessages(userId: String): Flowable<SnsUserWarning> {
        return realtimeApi.events("/${userId}/moderation/messages")
            .map { event ->
                gson.fromJson(event.message, TmgUserWarningMessage::class.java)
            }
            .map(converter::convertUserWarnMessage)
    }

    override fun privateBroadcastMetadata(broadcastId: String): Flowable<RealtimeMessage> {
        return privateMetadataFlowable("/broadcasts/${broadcastId}/metadata")
    }

    override fun streamerProfileUpdates(userId: String, includes: List<String>): Observable<StreamerProfile> {
        // The profile endpoint is called only once. After that, each profile emitted by the
        // profile repository replaces only the profile field, and the counters, gifters and other
        // data stay from the first fetch.
        return getStreamerProfile(userId, includes).flatMapObservable { response ->
            profileRepository.getProfile(userId)
                .map { response.copy(profile = it) }
                .toObservable()
        }
    }

    override fun updateGuestDisplay(broadcastId: String, display: GuestDisplay): Completable {
        // Uses the same strings that getGuestDisplayFromApi parses, so a value written here reads
        // back as the same size.
        val settings = when (display) {
            GuestDisplay.MEDIUM -> TmgGuestSettings("medium")
            GuestDisplay.LARGE -> TmgGuestSettings("large")
            else -> TmgGuestSettings("small")
        }
        return videoFeaturesApi.updateGuestSettings(broadcastId, settings)
            .doOnComplete { displaySizeCache[broadcastId]!!.update(display) }
    }

    /**
     * @see generalMetadataFlowable
     */
    override fun userMetadata(@TmgUserId userId: String): Flowable<RealtimeMessage> {
        // Shares the topic cache with broadcastMetadata, so every subscriber to one user's topic
        // shares a single upstream stream.
        return generalMetadataFlowable("/general/user/$userId")
    }

    override fun viewBroadcast(): Completable {
        // Sends presence for the fixed "broadcast.view" event, and completes or fails as the
        // realtime API does.
        return realtimeApi.presence("broadcast.view")
    }
}
