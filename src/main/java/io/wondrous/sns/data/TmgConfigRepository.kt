/*
 * Turns one remote stream of configuration containers into typed, per-feature configuration
 * streams, and supplies the host app's own configuration for the sections it serves. Four sections
 * (broadcaster, broadcast chat, feed and feedback) wrap the injected ConfigSource in a one-item
 * Observable. Every other section maps each container the remote service emits, either through
 * TmgConverter or by building a config object straight from the container. Each remote chain ends
 * in onErrorReturn, so a failure ends that stream with a default object instead of an error. The
 * only shared state is the container stream and the injected collaborators, and no call order is
 * required between sections.
 */
package io.wondrous.sns.data

import com.selvetor.config.ConfigService

import io.reactivex.Observable
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig
import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize
import io.wondrous.sns.api.tmg.web.TmgWebApi
import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.BroadcastChatConfig
import io.wondrous.sns.data.config.BroadcasterConfig
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.config.ClientEventsConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ConfigSource
import io.wondrous.sns.data.config.ConsumablesConfig
import io.wondrous.sns.data.config.ContestsConfig
import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.config.internal.EmptyConfigContainer
import io.wondrous.sns.data.config.FaceDetectionConfig
import io.wondrous.sns.data.config.FaceUnityConfig
import io.wondrous.sns.data.config.FeedConfig
import io.wondrous.sns.data.config.FeedbackConfig
import io.wondrous.sns.data.config.GiftsConfig
import io.wondrous.sns.data.config.IncentivizedVideoConfig
import io.wondrous.sns.data.config.InstagramConfig
import io.wondrous.sns.data.config.InventoryConfig
import io.wondrous.sns.data.config.LeaderboardConfig
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.LiveVideoAdsConfig
import io.wondrous.sns.data.config.MagicMenuConfig
import io.wondrous.sns.data.config.ModularProfileConfig
import io.wondrous.sns.data.config.MomentsConfig
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.config.NextGuestConfig
import io.wondrous.sns.data.config.PermissionsConfig
import io.wondrous.sns.data.config.ProfileConfig
import io.wondrous.sns.data.config.PushNotificationsConfig
import io.wondrous.sns.data.config.SafetyConfig
import io.wondrous.sns.data.config.SharedChatConfig
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.config.StoriesConfig
import io.wondrous.sns.data.config.StreamerInterfaceConfig
import io.wondrous.sns.data.config.TiktokConfig
import io.wondrous.sns.data.config.UnlockablesConfig
import io.wondrous.sns.data.config.VerificationConfig
import io.wondrous.sns.data.config.VideoCallingConfig
import io.wondrous.sns.data.config.VideoConfig
import io.wondrous.sns.data.config.ViewersOverflowConfig
import io.wondrous.sns.data.config.ViralityConfig
import io.wondrous.sns.data.config.LovooPromoConfig
import io.wondrous.sns.data.config.PodcoinPromoConfig
import io.wondrous.sns.data.config.internal.TmgBattlesConfig
import io.wondrous.sns.data.config.internal.TmgLovooPromoConfig
import io.wondrous.sns.data.config.internal.TmgPodcoinPromoConfig
import io.wondrous.sns.data.config.internal.TmgChallengesConfig
import io.wondrous.sns.data.config.internal.TmgClientEventsConfig
import io.wondrous.sns.data.config.internal.TmgConsumablesConfig
import io.wondrous.sns.data.config.internal.TmgContestConfig
import io.wondrous.sns.data.config.internal.TmgCrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.internal.TmgFaceDetectionConfig
import io.wondrous.sns.data.config.internal.TmgFaceUnityConfig
import io.wondrous.sns.data.config.internal.TmgGiftsConfig
import io.wondrous.sns.data.config.internal.TmgIncentivizedVideoConfig
import io.wondrous.sns.data.config.internal.TmgInstagramConfig
import io.wondrous.sns.data.config.internal.TmgInventoryConfig
import io.wondrous.sns.data.config.internal.TmgLeaderboardConfig
import io.wondrous.sns.data.config.internal.TmgLevelsConfig
import io.wondrous.sns.data.config.internal.TmgLiveConfig
import io.wondrous.sns.data.config.internal.TmgLiveVideoAdsConfig
import io.wondrous.sns.data.config.internal.TmgMagicMenuConfig
import io.wondrous.sns.data.config.internal.TmgModularProfileConfig
import io.wondrous.sns.data.config.internal.TmgMomentsConfig
import io.wondrous.sns.data.config.internal.TmgNextDateConfig
import io.wondrous.sns.data.config.internal.TmgNextGuestConfig
import io.wondrous.sns.data.config.internal.TmgPermissionsConfig
import io.wondrous.sns.data.config.internal.TmgPushNotificationsConfig
import io.wondrous.sns.data.config.internal.TmgSafetyConfig
import io.wondrous.sns.data.config.internal.TmgSharedChatConfig
import io.wondrous.sns.data.config.internal.TmgMediaConfig
import io.wondrous.sns.data.config.internal.TmgSocialsConfig
import io.wondrous.sns.data.config.internal.TmgStoriesConfig
import io.wondrous.sns.data.config.internal.TmgStreamerInterfaceConfig
import io.wondrous.sns.data.config.internal.TmgTiktokConfig
import io.wondrous.sns.data.config.internal.TmgUnlockablesConfig
import io.wondrous.sns.data.config.internal.TmgVerificationConfig
import io.wondrous.sns.data.config.internal.TmgVideoCallingConfig
import io.wondrous.sns.data.config.internal.TmgVideoConfig
import io.wondrous.sns.data.config.internal.TmgViewersOverflowConfig
import io.wondrous.sns.data.config.internal.TmgViralityConfig
import io.wondrous.sns.data.tmg.converter.TmgConverter

import javax.inject.Inject
import javax.inject.Singleton

import sns.profile.edit.config.ProfileEditModularConfig

@Singleton
class TmgConfigRepository @Inject constructor(
    private val tmgConverter: TmgConverter,
    tmgConfigService: ConfigService,
    appConfig: ConfigSource,
    private val economyConfigApi: TmgEconomyConfig,
    private val webApi: TmgWebApi,
    private val dpiResolver: TmgDpiResolver,
    private val productImageSize: TmgProductImageSize
) : ConfigRepository {

    /**
     * Read from the service once, at construction. Every remote section below maps this same
     * stream, so a section emits one converted config for each container the service emits.
     */
    private val remoteConfigContainer: Observable<ConfigContainer> = tmgConfigService.configContainer

    /**
     * Observable.just emits appConfig once and then completes, so subscribers get the host
     * configuration but never an update. These assignments compile only because ConfigSource is a
     * subtype of each of these four section types.
     */
    override val broadcasterConfig: Observable<BroadcasterConfig> = Observable.just(appConfig)

    override val broadcastChatConfig: Observable<BroadcastChatConfig> = Observable.just(appConfig)

    override val feedConfig: Observable<FeedConfig> = Observable.just(appConfig)

    override val feedbackConfig: Observable<FeedbackConfig> = Observable.just(appConfig)

    /**
     * The same appConfig object, exposed without a stream so that the converters and fallbacks
     * below can read host settings directly.
     */
    override val legacyHostConfig: ConfigSource = appConfig

    /**
     * A getter with no backing field builds a new chain on every access, so each caller gets its
     * own map and onErrorReturn. Suppose the service emits containers A, B and C and converting B
     * throws. The subscriber then receives convert(A), then TmgBattlesConfig(), and then
     * completion, so C never arrives. The same behaviour holds for each section below.
     */
    override val battlesConfig: Observable<BattlesConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertBattlesConfig(it) }
            .onErrorReturn { TmgBattlesConfig() }

    /**
     * The explicit type argument widens the element type to LovooPromoConfig. Observable is a Java
     * class, so Kotlin treats its type parameter as invariant, and an inferred
     * Observable<TmgLovooPromoConfig> would not match the declared type. Widening first also lets
     * the fallback object satisfy onErrorReturn.
     */
    override val lovooPromoConfig: Observable<LovooPromoConfig>
        get() = remoteConfigContainer
            .map<LovooPromoConfig> { TmgLovooPromoConfig(it) }
            .onErrorReturn { TmgLovooPromoConfig() }

    /**
     * Declared as a function rather than a property, but it works the same way: each call builds
     * and returns a new mapped chain.
     */
    override fun podcoinPromo(): Observable<PodcoinPromoConfig> = remoteConfigContainer
        .map<PodcoinPromoConfig> { TmgPodcoinPromoConfig(it) }
        .onErrorReturn { TmgPodcoinPromoConfig() }

    /**
     * Delegates conversion to TmgConverter. Any exception thrown by the converter or by the
     * upstream stream ends this stream with TmgChallengesConfig().
     */
    override val challengesConfig: Observable<ChallengesConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertChallengesConfig(it) }
            .onErrorReturn { TmgChallengesConfig() }

    override val clientEventsConfig: Observable<ClientEventsConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertClientEventsConfig(it) }
            .onErrorReturn { TmgClientEventsConfig() }

    /**
     * productImageSize goes both to the converter and to the fallback, so the default config
     * carries the same image size as a converted one.
     */
    override val consumablesConfig: Observable<ConsumablesConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertConsumablesConfig(it, productImageSize) }
            .onErrorReturn { TmgConsumablesConfig(productImageSize = productImageSize) }

    /**
     * Conversion has two stages: the container is first wrapped in TmgContestConfig and then
     * converted. A failure in either stage ends the stream with ContestsConfig() itself, not a
     * Tmg-prefixed default.
     */
    override val contestsConfig: Observable<ContestsConfig>
        get() = remoteConfigContainer
            .map { TmgContestConfig(it) }
            .map { tmgConverter.convertContestConfig(it) }
            .onErrorReturn { ContestsConfig() }

    override val crossNetworkCompatibilityConfig: Observable<CrossNetworkCompatibilityConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertCrossNetworkCompatibilityConfig(it) }
            .onErrorReturn { TmgCrossNetworkCompatibilityConfig() }

    /**
     * The fallback uses the fully qualified name because the simple name TmgEconomyConfig is
     * already imported as the API type of economyConfigApi. Both the converted config and the
     * fallback receive legacyHostConfig.
     */
    override val economyConfig: Observable<EconomyConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertEconomyConfig(it, legacyHostConfig) }
            .onErrorReturn { io.wondrous.sns.data.config.internal.TmgEconomyConfig(legacyHostConfig) }

    /**
     * ProfileEditModularConfig is built straight from the container. Its fallback is built from an
     * EmptyConfigContainer rather than a no-argument constructor, so it reads its values from an
     * empty container.
     */
    override val editProfileConfig: Observable<ProfileEditModularConfig>
        get() = remoteConfigContainer
            .map { ProfileEditModularConfig(it) }
            .onErrorReturn { ProfileEditModularConfig(EmptyConfigContainer()) }

    override val faceDetectionConfig: Observable<FaceDetectionConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertFaceDetectionConfig(it) }
            .onErrorReturn { TmgFaceDetectionConfig() }

    /**
     * The host configuration goes to the converter, and also to the fallback through the named
     * argument legacyHostAppConfig.
     */
    override val faceUnityConfig: Observable<FaceUnityConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertFaceUnityConfig(it, legacyHostConfig) }
            .onErrorReturn { TmgFaceUnityConfig(legacyHostAppConfig = legacyHostConfig) }

    /**
     * As with faceUnity, legacyHostConfig feeds both the converted config and the default, so host
     * settings still apply after an error.
     */
    override val giftsConfig: Observable<GiftsConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertGiftsConfig(it, legacyHostConfig) }
            .onErrorReturn { TmgGiftsConfig(legacyHostConfig) }

    override val incentivizedVideoConfig: Observable<IncentivizedVideoConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertIncentivizedVideo(it) }
            .onErrorReturn { TmgIncentivizedVideoConfig() }

    override val instagramConfig: Observable<InstagramConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertInstagramConfig(it) }
            .onErrorReturn { TmgInstagramConfig() }

    override val inventoryConfig: Observable<InventoryConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertInventoryConfig(it) }
            .onErrorReturn { TmgInventoryConfig() }

    /**
     * The converter takes legacyHostConfig first and the container second. Only the fallback also
     * receives dpiResolver.
     */
    override val leaderboardConfig: Observable<LeaderboardConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertLeaderboardConfig(legacyHostConfig, it) }
            .onErrorReturn { TmgLeaderboardConfig(legacyHostConfig, dpiResolver) }

    override val levelsConfig: Observable<LevelsConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertLevelsConfig(it) }
            .onErrorReturn { TmgLevelsConfig() }

    /**
     * The converter receives the host configuration, the economy API and the web API along with
     * the container. The fallback receives the same three plus tmgConverter and dpiResolver,
     * passed by name.
     */
    override val liveConfig: Observable<LiveConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertLiveConfig(legacyHostConfig, economyConfigApi, webApi, it) }
            .onErrorReturn { TmgLiveConfig(legacyHostConfig, economyConfigApi, webApi, tmgConverter = tmgConverter, dpiResolver = dpiResolver) }

    override val liveVideoAdsConfig: Observable<LiveVideoAdsConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertLiveVideoAdsConfig(it) }
            .onErrorReturn { TmgLiveVideoAdsConfig() }

    override val magicMenuConfig: Observable<MagicMenuConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertMagicMenuConfig(it) }
            .onErrorReturn { TmgMagicMenuConfig() }

    /**
     * Maps through convertProfileModuleConfig and falls back to TmgModularProfileConfig().
     */
    override val modularProfileConfig: Observable<ModularProfileConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertProfileModuleConfig(it) }
            .onErrorReturn { TmgModularProfileConfig() }

    override val momentsConfig: Observable<MomentsConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertMomentsConfig(it) }
            .onErrorReturn { TmgMomentsConfig() }

    override val nextDateConfig: Observable<NextDateConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertNextDateConfig(it) }
            .onErrorReturn { TmgNextDateConfig() }

    override val nextGuestConfig: Observable<NextGuestConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertNextGuestConfig(it) }
            .onErrorReturn { TmgNextGuestConfig() }

    override val permissionsConfig: Observable<PermissionsConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertPermissionsConfig(it) }
            .onErrorReturn { TmgPermissionsConfig() }

    /**
     * Built directly from the container without TmgConverter. Its fallback is the no-argument
     * ProfileConfig().
     */
    override val profileConfig: Observable<ProfileConfig>
        get() = remoteConfigContainer
            .map { ProfileConfig(it) }
            .onErrorReturn { ProfileConfig() }

    override val pushNotificationsConfig: Observable<PushNotificationsConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertPushNotificationsConfig(it) }
            .onErrorReturn { TmgPushNotificationsConfig() }

    override val safetyConfig: Observable<SafetyConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertSafetyConfig(it) }
            .onErrorReturn { TmgSafetyConfig() }

    /**
     * The explicit type argument widens TmgSharedChatConfig to SharedChatConfig, for the same
     * invariance reason as lovooPromoConfig.
     */
    override val sharedChatConfig: Observable<SharedChatConfig>
        get() = remoteConfigContainer
            .map<SharedChatConfig> { TmgSharedChatConfig(it) }
            .onErrorReturn { TmgSharedChatConfig() }

    override val socialsConfig: Observable<SocialsConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertSocialsConfig(it) }
            .onErrorReturn { TmgSocialsConfig() }

    /**
     * Same converter-or-default chain. An error ends the stream after emitting
     * TmgStreamerInterfaceConfig().
     */
    override val streamerInterfaceConfig: Observable<StreamerInterfaceConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertStreamerInterfaceConfig(it) }
            .onErrorReturn { TmgStreamerInterfaceConfig() }

    /**
     * The stories settings read from the container, their shared media settings from the same
     * container.
     */
    override fun getStoriesConfig(): Observable<StoriesConfig> = remoteConfigContainer
        .map<StoriesConfig> { TmgStoriesConfig(it, TmgMediaConfig(it)) }
        .onErrorReturn { TmgStoriesConfig() }

    /**
     * Same pattern. After an error, subscribers receive TmgTiktokConfig() and no further
     * containers.
     */
    override val tiktokConfig: Observable<TiktokConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertTiktokConfig(it) }
            .onErrorReturn { TmgTiktokConfig() }

    override val unlockablesConfig: Observable<UnlockablesConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertUnlockablesConfig(it) }
            .onErrorReturn { TmgUnlockablesConfig() }

    /**
     * webApi is passed to the converter and, by name, to the fallback, so both results hold the
     * same web API.
     */
    override val verificationConfig: Observable<VerificationConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertVerificationConfig(it, webApi) }
            .onErrorReturn { TmgVerificationConfig(webApi = webApi) }

    override val videoCallingConfig: Observable<VideoCallingConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertVideoCallingConfig(it) }
            .onErrorReturn { TmgVideoCallingConfig() }

    /**
     * Same pattern. An error anywhere in the chain yields TmgVideoConfig() and then completion.
     */
    override val videoConfig: Observable<VideoConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertVideoConfig(it) }
            .onErrorReturn { TmgVideoConfig() }

    override val viewersOverflowConfig: Observable<ViewersOverflowConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertViewersOverflowConfig(it) }
            .onErrorReturn { TmgViewersOverflowConfig() }

    /**
     * The last remote section follows the same chain: the converter for each container, and
     * TmgViralityConfig() followed by completion on error.
     */
    override val viralityConfig: Observable<ViralityConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.convertViralityConfig(it) }
            .onErrorReturn { TmgViralityConfig() }

    companion object {

        private const val MAX_RETRY = 3
    }
}
