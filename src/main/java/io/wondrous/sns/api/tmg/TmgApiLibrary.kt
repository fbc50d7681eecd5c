/*
 * Hands out the TMG services, one method each, and TmgApiComponentFactory's Library implements it.
 * In that Library, delayManager(), logger(), userApi() and realtimeApi() return the same object on
 * every call. The other methods ask Retrofit or the module again each time they are called. Every
 * Retrofit-based service shares one Retrofit, one base url and one client that carries the
 * server-date interceptor.
 */
package io.wondrous.sns.api.tmg

import io.wondrous.sns.api.tmg.announcement.TmgAnnouncementApi
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi
import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi
import io.wondrous.sns.api.tmg.chat.TmgChatApi
import io.wondrous.sns.api.tmg.claimcode.TmgClaimCodeApi
import io.wondrous.sns.api.tmg.config.TmgConfigApi
import io.wondrous.sns.api.tmg.connect.TmgConnectApi
import io.wondrous.sns.api.tmg.contests.TmgContestApi
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig
import io.wondrous.sns.api.tmg.events.TmgEventsApi
import io.wondrous.sns.api.tmg.gifts.TmgGiftsApi
import io.wondrous.sns.api.tmg.goals.TmgGoalsApi
import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi
import io.wondrous.sns.api.tmg.leaderboards.TmgLeaderboardsApi
import io.wondrous.sns.api.tmg.levels.TmgLevelsApi
import io.wondrous.sns.api.tmg.live.TmgLiveApi
import io.wondrous.sns.api.tmg.media.TmgMediaApi
import io.wondrous.sns.api.tmg.media.TmgMediaUploadApi
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi
import io.wondrous.sns.api.tmg.nextdate.TmgNextDateApi
import io.wondrous.sns.api.tmg.nextguest.TmgNextGuestApi
import io.wondrous.sns.api.tmg.notifications.TmgNotificationsApi
import io.wondrous.sns.api.tmg.onboarding.TmgOnboardingApi
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi
import io.wondrous.sns.api.tmg.polls.TmgPollsApi
import io.wondrous.sns.api.tmg.profile.TmgProfileApi
import io.wondrous.sns.api.tmg.promotion.TmgPromotionApi
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi
import io.wondrous.sns.api.tmg.relations.TmgRelationsApi
import io.wondrous.sns.api.tmg.rewards.TmgRewardApi
import io.wondrous.sns.api.tmg.scheduledshows.TmgScheduledShowsApi
import io.wondrous.sns.api.tmg.search.TmgSearchApi
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi
import io.wondrous.sns.api.tmg.shoutouts.TmgShoutoutApi
import io.wondrous.sns.api.tmg.spotlight.TmgSpotlightsApi
import io.wondrous.sns.api.tmg.streamerbonus.TmgStreamerBonusApi
import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi
import io.wondrous.sns.api.tmg.subscriptions.TmgSubscriptionsApi
import io.wondrous.sns.api.tmg.toppicks.TmgTopPicksApi
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.api.tmg.verification.TmgVerificationApi
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi
import io.wondrous.sns.api.tmg.videofeatures.TmgVideoFeaturesApi
import io.wondrous.sns.api.tmg.web.TmgWebApi
import io.wondrous.sns.logger.SnsLogger
import sns.moments.api.tmg.TmgMomentsApi

/**
 * The TMG API, one service per feature, all over the same client, config and logger.
 */
interface TmgApiLibrary {

    fun announcementApi(): TmgAnnouncementApi

    fun battlesApi(): TmgBattlesApi

    /**
     * Gives a TmgMetadataApi, which the Library wraps around the module's metadata service.
     */
    fun broadcastApi(): TmgMetadataApi

    fun challengesApi(): TmgChallengesApi

    fun chatApi(): TmgChatApi

    fun claimCodeApi(): TmgClaimCodeApi

    fun configApi(): TmgConfigApi

    fun connectApi(): TmgConnectApi

    fun contestApi(): TmgContestApi

    /**
     * The Library returns the delay manager it handed to its client's server-date interceptor, so
     * calculateAverageDeltaInSeconds gives 0 until a sample has been added.
     */
    fun delayManager(): ServerDelayManager

    /**
     * In the Library this throws IllegalStateException when the builder got no economy config, so
     * code that may run without one must not call it.
     */
    fun economyConfig(): TmgEconomyConfig

    fun eventsApi(): TmgEventsApi

    fun giftsApi(): TmgGiftsApi

    fun goalsApi(): TmgGoalsApi

    fun inventoryApi(): TmgInventoryApi

    fun levelsApi(): TmgLevelsApi

    fun liveApi(): TmgLiveApi

    /**
     * The logger given to the builder, returned as it is.
     */
    fun logger(): SnsLogger

    fun mediaApi(): TmgMediaApi

    /**
     * The Library builds this from the module with no argument, not from the shared Retrofit or
     * client.
     */
    fun mediaUploadApi(): TmgMediaUploadApi

    fun momentsApi(): TmgMomentsApi

    fun nextDateApi(): TmgNextDateApi

    fun nextGuestApi(): TmgNextGuestApi

    fun notificationsApi(): TmgNotificationsApi

    fun onboardingApi(): TmgOnboardingApi

    fun paymentsApi(): TmgPaymentsApi

    fun pollsApi(): TmgPollsApi

    fun profileApi(): TmgProfileApi

    fun promotionApi(): TmgPromotionApi

    /**
     * Built once, on the first call, and shared after that; building it also builds userApi(),
     * which it is given.
     */
    fun realtimeApi(): TmgRealtimeApi

    fun rewardApi(): TmgRewardApi

    fun scheduledShowsApi(): TmgScheduledShowsApi

    fun searchApi(): TmgSearchApi

    fun sharedChatApi(): TmgSharedChatApi

    fun shoutoutApi(): TmgShoutoutApi

    fun spotlightsApi(): TmgSpotlightsApi

    fun subscriptionsApi(): TmgSubscriptionsApi

    fun tmgEconomyApi(): TmgEconomyApi

    fun tmgLeaderboardsApi(): TmgLeaderboardsApi

    /**
     * The Library hands TmgRelationsApi a Provider, so the module's relations service is made only
     * when that Provider is asked for it.
     */
    fun tmgRelationsApi(): TmgRelationsApi

    fun tmgStreamHistoryApi(): TmgStreamHistoryApi

    fun tmgStreamerBonusApi(): TmgStreamerBonusApi

    fun topPicksApi(): TmgTopPicksApi

    /**
     * Built once and shared; its currentUserId() follows the OAuth interceptor found on the
     * builder's client and emits nothing when there is none.
     */
    fun userApi(): TmgUserApi

    fun verificationApi(): TmgVerificationApi

    fun videoCallApi(): TmgVideoCallApi

    fun videoFeaturesApi(): TmgVideoFeaturesApi

    /**
     * Adds the signed-in user's access token to urls; with no OAuth interceptor or no token, the
     * url comes back unchanged.
     */
    fun webApi(): TmgWebApi
}
