/*
 * Declares one entry for each configuration area, each typed by its own config class, so callers
 * subscribe to just the area they need. Every member except legacyHostConfig returns an
 * Observable. Most are properties, but podcoinPromo and getStoriesConfig are functions. From Java,
 * each property is read through its getter, such as getFeedConfig(). legacyHostConfig is a plain
 * ConfigSource that is read directly, without subscribing.
 */
package io.wondrous.sns.data

import io.reactivex.Observable
import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.BroadcastChatConfig
import io.wondrous.sns.data.config.BroadcasterConfig
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.config.LovooPromoConfig
import io.wondrous.sns.data.config.PodcoinPromoConfig
import io.wondrous.sns.data.config.ClientEventsConfig
import io.wondrous.sns.data.config.ConfigSource
import io.wondrous.sns.data.config.ConsumablesConfig
import io.wondrous.sns.data.config.ContestsConfig
import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.EconomyConfig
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
import sns.profile.edit.config.ProfileEditModularConfig

interface ConfigRepository {

    /**
     * As an Observable, this can emit more than once. A caller that wants a single value has to
     * limit the stream itself, for example with take(1) or firstOrError().
     */
    val broadcasterConfig: Observable<BroadcasterConfig>

    val broadcastChatConfig: Observable<BroadcastChatConfig>

    val feedConfig: Observable<FeedConfig>

    val feedbackConfig: Observable<FeedbackConfig>

    /**
     * This is the only member that is not a stream: the ConfigSource is handed back directly, so
     * it is read at once instead of through a subscription.
     */
    val legacyHostConfig: ConfigSource

    val battlesConfig: Observable<BattlesConfig>

    val lovooPromoConfig: Observable<LovooPromoConfig>

    /**
     * This is a function, not a property, even though it returns an Observable like the properties
     * do. Kotlin callers need the parentheses, and Java callers call podcoinPromo() rather than a
     * getPodcoinPromo getter.
     */
    fun podcoinPromo(): Observable<PodcoinPromoConfig>

    val challengesConfig: Observable<ChallengesConfig>

    val clientEventsConfig: Observable<ClientEventsConfig>

    val consumablesConfig: Observable<ConsumablesConfig>

    val contestsConfig: Observable<ContestsConfig>

    val crossNetworkCompatibilityConfig: Observable<CrossNetworkCompatibilityConfig>

    val economyConfig: Observable<EconomyConfig>

    /**
     * This is the only config type taken from the sns.profile.edit.config package rather than
     * io.wondrous.sns.data.config. Its type, ProfileEditModularConfig, is separate from the
     * ModularProfileConfig of modularProfileConfig.
     */
    val editProfileConfig: Observable<ProfileEditModularConfig>

    val faceDetectionConfig: Observable<FaceDetectionConfig>

    val faceUnityConfig: Observable<FaceUnityConfig>

    val giftsConfig: Observable<GiftsConfig>

    val incentivizedVideoConfig: Observable<IncentivizedVideoConfig>

    val instagramConfig: Observable<InstagramConfig>

    val inventoryConfig: Observable<InventoryConfig>

    val leaderboardConfig: Observable<LeaderboardConfig>

    val levelsConfig: Observable<LevelsConfig>

    val liveConfig: Observable<LiveConfig>

    val liveVideoAdsConfig: Observable<LiveVideoAdsConfig>

    val magicMenuConfig: Observable<MagicMenuConfig>

    /**
     * This is a different type from editProfileConfig's ProfileEditModularConfig, so the two are
     * not interchangeable.
     */
    val modularProfileConfig: Observable<ModularProfileConfig>

    val momentsConfig: Observable<MomentsConfig>

    val nextDateConfig: Observable<NextDateConfig>

    val nextGuestConfig: Observable<NextGuestConfig>

    val permissionsConfig: Observable<PermissionsConfig>

    val profileConfig: Observable<ProfileConfig>

    val pushNotificationsConfig: Observable<PushNotificationsConfig>

    val safetyConfig: Observable<SafetyConfig>

    val sharedChatConfig: Observable<SharedChatConfig>

    val socialsConfig: Observable<SocialsConfig>

    val streamerInterfaceConfig: Observable<StreamerInterfaceConfig>

    /**
     * This is declared as a function. From Java it is called just like the property getters, as
     * getStoriesConfig(), while Kotlin callers must write the call with parentheses instead of
     * reading a property.
     */
    fun getStoriesConfig(): Observable<StoriesConfig>

    val tiktokConfig: Observable<TiktokConfig>

    val unlockablesConfig: Observable<UnlockablesConfig>

    val verificationConfig: Observable<VerificationConfig>

    val videoCallingConfig: Observable<VideoCallingConfig>

    val videoConfig: Observable<VideoConfig>

    val viewersOverflowConfig: Observable<ViewersOverflowConfig>

    val viralityConfig: Observable<ViralityConfig>
}
