/*
 * Maps TMG server models into SNS domain models: API responses, realtime messages, config
 * containers and cached database entities, plus a few reverse mappings that build request bodies,
 * patches and database rows. Top-level extensions split product requirements by target and turn
 * enums into API strings, while the injected TmgConverter holds the rest. Conversions that build
 * image URLs read the density from the shared DPI resolver, and realtime battle messages shift
 * server times by the delay manager's average clock delta, read at conversion time. Unknown
 * strings mostly fall back to a default constant, but several paths throw on missing data through
 * !!, first, error or Color.parseColor.
 */
package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.economy.model.TmgRequirementDefinition
import io.wondrous.sns.api.tmg.economy.model.TmgRequirements
import io.wondrous.sns.api.tmg.profile.model.TmgRelations
import io.wondrous.sns.data.model.SnsBlockFilterType
import io.wondrous.sns.data.model.SnsBlockedUsersOrderBy
import io.wondrous.sns.data.model.gifts.InventoryProductRequirement
import io.wondrous.sns.data.model.gifts.ProductRequirement
import io.wondrous.sns.data.model.gifts.ProductRequirements
import io.wondrous.sns.data.model.gifts.ProductTargetRequirements
import io.wondrous.sns.data.model.gifts.SubscriptionProductRequirement
import io.wondrous.sns.data.model.gifts.UnknownProductRequirement
import sns.data.db.profile.RelationsEntity
import android.graphics.Color
import com.google.gson.Gson
import io.wondrous.sns.api.tmg.announcement.model.TmgAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgContestAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgShowAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgUserAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgWebLinkAnnouncement
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.contests.model.TmgSweetSpot
import io.wondrous.sns.api.tmg.di.GiftUrl
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.api.tmg.economy.model.TmgGiftAttack
import io.wondrous.sns.api.tmg.leaderboards.model.LeaderBoardPillType
import io.wondrous.sns.api.tmg.levels.model.TmgLevelGroupResponse
import io.wondrous.sns.api.tmg.levels.model.TmgLevelListResponse
import io.wondrous.sns.api.tmg.levels.model.TmgLevelRewardResponse
import io.wondrous.sns.api.tmg.levels.model.TmgUserBoost
import io.wondrous.sns.api.tmg.notifications.model.TmgPushNotificationsUserSetting
import io.wondrous.sns.api.tmg.polls.model.TmgPoll
import io.wondrous.sns.data.contests.PositionDisplay
import io.wondrous.sns.data.contests.SnsContestUserType
import io.wondrous.sns.data.messages.TmgBattleChallengeCancelledMessage
import io.wondrous.sns.data.messages.TmgBattleChallengeMessage
import io.wondrous.sns.data.messages.TmgNextDateAcceptedDateMessage
import io.wondrous.sns.data.messages.TmgNextDateContestantEndMessage
import io.wondrous.sns.data.messages.TmgNextDateContestantStartMessage
import io.wondrous.sns.data.messages.TmgNextDateEndedMessage
import io.wondrous.sns.data.messages.TmgNextDateLoveMeterUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextDateQueueUpdatePersonalMessage
import io.wondrous.sns.data.messages.TmgNextDateQueueUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextDateStartedMessage
import io.wondrous.sns.data.messages.TmgNextDateUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextGuestContestantEndMessage
import io.wondrous.sns.data.messages.TmgNextGuestContestantStartMessage
import io.wondrous.sns.data.messages.TmgNextGuestEndedMessage
import io.wondrous.sns.data.messages.TmgNextGuestFavoritesUpdatePersonalMessage
import io.wondrous.sns.data.messages.TmgNextGuestQueueUpdateMessage
import io.wondrous.sns.data.messages.TmgNextGuestQueueUpdatePersonalMessage
import io.wondrous.sns.data.messages.TmgNextGuestRealtimeMessage
import io.wondrous.sns.data.messages.TmgNextGuestStartedMessage
import io.wondrous.sns.data.messages.TmgNextGuestUpdatedMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.ImageId
import io.wondrous.sns.data.model.ProfilePhoto
import io.wondrous.sns.data.model.SnsPillType
import io.wondrous.sns.data.model.SnsRelations
import io.wondrous.sns.data.model.UnknownMessage
import io.wondrous.sns.data.model.announcement.Announcement
import io.wondrous.sns.data.model.announcement.ContestAnnouncement
import io.wondrous.sns.data.model.battles.BattleChallengeCancelledMessage
import io.wondrous.sns.data.model.battles.BattleChallengeMessage
import io.wondrous.sns.data.model.gifts.BattlesAttack
import io.wondrous.sns.data.model.levels.Boost
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelGroup
import io.wondrous.sns.data.model.nextdate.NextDateEndedMessage
import io.wondrous.sns.data.model.nextdate.NextDateLoveMeterUpdatedMessage
import io.wondrous.sns.data.model.nextdate.NextDateQueueUpdatedMessage
import io.wondrous.sns.data.model.nextdate.NextDateQueueUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextdate.SnsSkipLine
import io.wondrous.sns.api.tmg.nextdate.response.TmgSkipLine
import io.wondrous.sns.data.model.nextdate.NextDateStartedMessage
import io.wondrous.sns.data.model.nextdate.NextDateUpdatedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestContestantStartMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestEndedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestFavoriteUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestQueueUpdatedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestQueueUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestStartedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestUpdatedMessage
import io.wondrous.sns.data.model.polls.Action
import io.wondrous.sns.data.model.polls.Poll
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUserSetting
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.economy.ProductUrl
import io.wondrous.sns.logger.SnsLogger
import com.meetme.util.time.SnsClock
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import sns.data.db.profile.ProfilePhotoEntity
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance
import io.wondrous.sns.api.tmg.exception.scheduledshows.BadRequestEnum
import io.wondrous.sns.api.tmg.exception.scheduledshows.TmgScheduledShowsException
import io.wondrous.sns.api.tmg.goals.model.TmgGoalTarget
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelResponse
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaPlatform
import io.wondrous.sns.api.tmg.spotlight.model.TmgSpotlightDetails
import io.wondrous.sns.api.tmg.subscriptions.model.TmgSubscriber
import io.wondrous.sns.data.challenges.catalog.ChallengeGroup
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.scheduledshows.AdvancedSchedulingException
import io.wondrous.sns.data.exception.scheduledshows.InvalidDateException
import io.wondrous.sns.data.exception.scheduledshows.InvalidTimeException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleDescriptionException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleTitleException
import io.wondrous.sns.data.exception.scheduledshows.ScheduledShowsException
import io.wondrous.sns.data.messages.TmgDiamondMilestoneMessage
import io.wondrous.sns.data.messages.TmgNewGifterBonusMessage
import io.wondrous.sns.data.messages.TmgSpotlightRankChangedMessage
import io.wondrous.sns.data.messages.TmgSpotlightScoreIncreasedMessage
import io.wondrous.sns.data.messages.TmgVideoCallDataMessage
import io.wondrous.sns.data.messages.TmgVideoCallGiftMessage
import io.wondrous.sns.data.messages.TmgVideoCallRealtimeMessage
import io.wondrous.sns.data.messages.TmgVoteTotal
import io.wondrous.sns.data.model.GestureType
import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsVerificationBadge
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.announcement.ShowAnnouncement
import io.wondrous.sns.data.model.announcement.UserAnnouncement
import io.wondrous.sns.data.model.announcement.WebLinkAnnouncement
import io.wondrous.sns.data.model.battles.VoteTotal
import io.wondrous.sns.data.model.diamondMilestone.DiamondMilestoneMessage
import io.wondrous.sns.data.model.goals.GoalTarget
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.model.newGifterBonus.NewGifterBonusMessage
import io.wondrous.sns.data.model.promotion.PromotionStatus
import io.wondrous.sns.data.model.spotlight.SpotlightDetailsItem
import io.wondrous.sns.data.model.spotlight.SpotlightRankChangedMessage
import io.wondrous.sns.data.model.spotlight.SpotlightRequester
import io.wondrous.sns.data.model.spotlight.SpotlightScoreIncreasedMessage
import io.wondrous.sns.data.model.videocall.VideoCallAcceptCallMessage
import io.wondrous.sns.data.model.videocall.VideoCallCallMessage
import io.wondrous.sns.data.model.videocall.VideoCallCancelMessage
import io.wondrous.sns.data.model.videocall.VideoCallEndMessage
import io.wondrous.sns.data.model.videocall.VideoCallGiftRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallLeaveMessage
import io.wondrous.sns.data.model.videocall.VideoCallRejectMessage
import io.wondrous.sns.data.model.videocall.VideoCallTimeoutMessage
import io.wondrous.sns.util.HashGeneratorUtils
import sns.data.db.profile.VerificationBadgeEntity
import sns.live.subs.data.SubscriberBadgeUrl
import sns.live.subs.data.SubscriberPublicUser
import sns.live.subs.data.payday.Wallet
import io.wondrous.sns.api.tmg.challenges.catalog.TmgChallenge
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem.Item
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem.MysteryBox
import io.wondrous.sns.api.tmg.economy.model.TmgOptionAward
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgPrivacySettings
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.challenges.progress.ChallengeStatus
import io.wondrous.sns.data.consumables.ConsumablesBoost
import io.wondrous.sns.data.consumables.ConsumablesKey
import io.wondrous.sns.data.consumables.ConsumablesMysteryBox
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.consumables.ConsumablesProductCategory
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.consumables.ConsumablesProductDelegate
import io.wondrous.sns.data.consumables.ConsumablesSpotlight
import io.wondrous.sns.data.consumables.boost.ConsumablesBoostDetails
import io.wondrous.sns.data.consumables.boost.ConsumablesBoostType
import io.wondrous.sns.data.consumables.mysterybox.MysteryBoxDetails
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.GestureProductData
import io.wondrous.sns.data.model.ProductLockReason
import io.wondrous.sns.data.model.ProfilePrivacySettings
import io.wondrous.sns.data.model.ProfilePrivateInfo
import io.wondrous.sns.data.model.SnsNextDateAcceptedDateUsers
import io.wondrous.sns.data.model.UnlockableProductState
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.gifts.ProductAward
import io.wondrous.sns.data.model.gifts.isLocked
import io.wondrous.sns.data.model.levels.LevelRewardItem
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.NextDateAcceptedDateMessage
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndMessage
import io.wondrous.sns.data.model.nextdate.NextDateContestantStartMessage
import io.wondrous.sns.data.profile.TmgProfileConverter
import sns.data.db.profile.LocationEntity
import java.io.File
import io.wondrous.sns.api.tmg.economy.model.TmgCustomizable
import io.wondrous.sns.api.tmg.economy.model.TmgProductAwardOption
import io.wondrous.sns.api.tmg.exception.TmgGuidelineViolationException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgInsufficientBalanceException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgInvalidGiftException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgLimitExceededException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgServiceUnavailableException
import io.wondrous.sns.api.tmg.exception.giftorders.battles.TmgBattleRoundExpiredException
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateContestantData
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestContestantData
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestGameData
import io.wondrous.sns.api.tmg.payments.model.TmgProductCost
import io.wondrous.sns.api.tmg.profile.model.TmgBadge
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePatch
import io.wondrous.sns.data.consumables.spotlight.SpotlightDetails
import io.wondrous.sns.data.exception.GuidelineViolationException
import io.wondrous.sns.data.exception.InsufficientBalanceException
import io.wondrous.sns.data.exception.LimitExceededException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.giftorders.BattleRoundExpiredException
import io.wondrous.sns.data.exception.giftorders.GiftInvalidException
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightStatusResponse
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.SnsBadge
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.data.model.UnlockableProductData
import io.wondrous.sns.data.model.announcement.FeedbackAnnouncement
import io.wondrous.sns.data.model.gifts.ProductAnimation
import io.wondrous.sns.data.model.gifts.ProductOption
import io.wondrous.sns.data.model.gifts.ProductOptions
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestContestantData
import io.wondrous.sns.data.model.nextguest.NextGuestGameData
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestContestantEndMessage
import io.wondrous.sns.util.extensions.orFalse
import java.text.DecimalFormat
import sns.option.Option
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreakDefinitionsResponse
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamer
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamerInfo
import io.wondrous.sns.api.tmg.battles.model.TmgBattler
import io.wondrous.sns.api.tmg.battles.model.TmgSnsBattle
import io.wondrous.sns.api.tmg.battles.response.TmgBattleSkipResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattlesSearchResponse
import io.wondrous.sns.api.tmg.claimcode.model.TmgClaimCodeResponse
import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize
import io.wondrous.sns.data.battles.TmgBattleVote
import io.wondrous.sns.data.challenges.realtime.ChallengeCompletedMessage
import io.wondrous.sns.data.challenges.realtime.ChallengesProgressChangedMessage
import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.config.ClientEventsConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ConsumablesConfig
import io.wondrous.sns.data.config.internal.TmgBattlesConfig
import io.wondrous.sns.data.config.internal.TmgChallengesConfig
import io.wondrous.sns.data.config.internal.TmgClientEventsConfig
import io.wondrous.sns.data.config.internal.TmgConsumablesConfig
import io.wondrous.sns.data.messages.TmgBattleBroadcastMessage
import io.wondrous.sns.data.messages.TmgBattleCreatedMessage
import io.wondrous.sns.data.messages.TmgBattleEndMessage
import io.wondrous.sns.data.messages.TmgBattleStartMessage
import io.wondrous.sns.data.messages.TmgBattleStatusMessage
import io.wondrous.sns.data.messages.TmgBattleTopFansListMessage
import io.wondrous.sns.data.messages.TmgBattleVoteMessage
import io.wondrous.sns.data.messages.TmgBattlesRematchMessage
import io.wondrous.sns.data.messages.TmgChallengeCompletedMessage
import io.wondrous.sns.data.messages.TmgChallengeUpdateMessage
import io.wondrous.sns.data.model.challenges.ChallengeUpdateMessage
import io.wondrous.sns.data.messages.TmgChallengesProgressChangedMessage
import io.wondrous.sns.data.model.battles.BattleCreatedMessage
import io.wondrous.sns.data.model.battles.BattleEndMessage
import io.wondrous.sns.data.model.battles.BattleEndReason
import io.wondrous.sns.data.model.battles.BattleRematchMessage
import io.wondrous.sns.data.model.battles.BattleRematchStatus
import io.wondrous.sns.data.model.battles.BattleSkipResponse
import io.wondrous.sns.data.model.battles.BattleStartMessage
import io.wondrous.sns.data.model.battles.BattleState
import io.wondrous.sns.data.model.battles.BattleStatusMessage
import io.wondrous.sns.data.model.battles.BattleStatusMeta
import io.wondrous.sns.data.model.battles.BattleStreakDefinition
import io.wondrous.sns.data.model.battles.BattleStreamer
import io.wondrous.sns.data.model.battles.BattleStreamerInfo
import io.wondrous.sns.data.model.battles.BattleVote
import io.wondrous.sns.data.model.battles.BattleVoteMessage
import io.wondrous.sns.data.model.battles.Battler
import io.wondrous.sns.data.model.battles.BattlesBroadcastMessage
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.model.battles.SnsBattleTopFansListMessage
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.claimcode.ClaimCodeAward
import io.wondrous.sns.data.model.claimcode.ClaimCodeInfo
import io.wondrous.sns.data.model.CursorPage
import io.wondrous.sns.data.battles.TagResolver
import com.obbevio.util.NumberUtils
import com.obbevio.util.StringUtils
import io.wondrous.sns.api.tmg.contests.model.TmgContest
import io.wondrous.sns.api.tmg.contests.model.TmgContestAward
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBackgroundVideoFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBattleFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBroadcastFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsContestsBroadcastFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsFaceMaskVideoFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsGoalsFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsGuestFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsHdStreamVideoFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsMultiGuestFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsNextDateFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsNextGuestFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsPollsFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsSpotlightFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsSubscriptionsFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsUnknownFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsViewerContestsBroadcastFeature
import io.wondrous.sns.api.tmg.profile.model.TmgVerificationBadge
import io.wondrous.sns.data.api.converter.CommonConverter
import io.wondrous.sns.data.config.ContestsConfig
import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.config.FaceDetectionConfig
import io.wondrous.sns.data.config.FaceUnityConfig
import io.wondrous.sns.data.config.internal.TmgContestConfig
import io.wondrous.sns.data.config.internal.TmgCrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.internal.TmgEconomyConfig
import io.wondrous.sns.data.config.internal.TmgFaceDetectionConfig
import io.wondrous.sns.data.config.internal.TmgFaceUnityConfig
import io.wondrous.sns.data.config.ConfigSource
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.contests.SnsContestAward
import io.wondrous.sns.data.contests.SnsContestDiamondAward
import io.wondrous.sns.data.contests.SnsContestPlacementInMode
import io.wondrous.sns.data.contests.SnsContestState
import io.wondrous.sns.data.contests.SnsContestStyle
import io.wondrous.sns.data.contests.SnsFavoriteTheme
import io.wondrous.sns.data.contests.SnsUnknownAward
import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.messages.TmgCustomizableGiftMessage
import io.wondrous.sns.data.model.battles.SnsBattlesFeature
import io.wondrous.sns.data.model.broadcast.guest.SnsGuestFeature
import io.wondrous.sns.data.model.customizable.CustomizableGiftMessage
import io.wondrous.sns.data.model.customizable.CustomizableMetadata
import io.wondrous.sns.data.model.customizable.GiftCustomizationInfo
import io.wondrous.sns.data.model.goals.SnsGoalsFeature
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.model.metadata.BroadcastMetadataResponse
import io.wondrous.sns.api.tmg.metadata.response.TmgBroadcastMetadataResponse
import io.wondrous.sns.data.model.metadata.SnsUnknownFeature
import io.wondrous.sns.data.model.multiguest.metadata.SnsMultiGuestFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.polls.SnsPollsFeature
import io.wondrous.sns.data.model.spotlight.SnsSpotlightFeature
import io.wondrous.sns.data.model.videofeatures.SnsHdStreamVideoFeature
import io.wondrous.sns.data.model.videofeatures.SnsVideoFeature
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import com.google.gson.JsonElement
import io.wondrous.sns.api.tmg.guest.TmgGuestSettings
import io.wondrous.sns.api.tmg.inventory.model.TmgInventoryResponseItem
import io.wondrous.sns.api.tmg.inventory.model.TmgVipStatus
import io.wondrous.sns.api.tmg.levels.model.TmgLevelCatalogResponse
import io.wondrous.sns.api.tmg.sharedchat.model.TmgGiftSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgImageLikeSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgPhotoSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedMessageType
import io.wondrous.sns.api.tmg.sharedchat.model.TmgStickerSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTextSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgUnknownSharedChatBody
import io.wondrous.sns.api.tmg.topfans.TmgTopFan
import io.wondrous.sns.data.config.GiftsConfig
import io.wondrous.sns.data.config.IncentivizedVideoConfig
import io.wondrous.sns.data.config.InstagramConfig
import io.wondrous.sns.data.config.InventoryConfig
import io.wondrous.sns.data.config.LeaderboardConfig
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.config.internal.TmgGiftsConfig
import io.wondrous.sns.data.config.internal.TmgIncentivizedVideoConfig
import io.wondrous.sns.data.config.internal.TmgInstagramConfig
import io.wondrous.sns.data.config.internal.TmgInventoryConfig
import io.wondrous.sns.data.config.internal.TmgLeaderboardConfig
import io.wondrous.sns.data.config.internal.TmgLevelsConfig
import io.wondrous.sns.data.messages.TmgGoalUpdateMessage
import io.wondrous.sns.data.messages.TmgGuestSettingsChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerBoostActivatedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerPointsChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerBoostActivatedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerPointsChangedMessage
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer
import io.wondrous.sns.data.model.UserInventoryData
import io.wondrous.sns.data.model.isDateValid
import io.wondrous.sns.data.model.broadcast.guest.GuestSettings
import io.wondrous.sns.data.model.broadcast.guest.GuestSettingsChangedMessage
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.data.model.goals.GoalAction
import io.wondrous.sns.data.model.goals.GoalUpdateMessage
import io.wondrous.sns.data.model.inventory.VipBadgeExpiration
import io.wondrous.sns.data.model.inventory.VipStatus
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.realtime.LevelsBoostActivatedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerPointsChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerLevelChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerPointsChangedMessage
import io.wondrous.sns.api.tmg.economy.model.ProductPromotion
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateGameData
import io.wondrous.sns.api.tmg.polls.model.TmgOption
import io.wondrous.sns.api.tmg.profile.model.TmgMostRecentBroadcast
import io.wondrous.sns.api.tmg.profile.model.TmgProfile
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.promotion.model.TmgPromotionInfoResponse
import io.wondrous.sns.api.tmg.web.TmgWebApi
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.LiveVideoAdsConfig
import io.wondrous.sns.data.config.MagicMenuConfig
import io.wondrous.sns.data.config.ModularProfileConfig
import io.wondrous.sns.data.config.MomentsConfig
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.config.NextGuestConfig
import io.wondrous.sns.data.config.PermissionsConfig
import io.wondrous.sns.data.config.PhotoVerificationBadgeConfig
import io.wondrous.sns.data.config.internal.TmgLiveConfig
import io.wondrous.sns.data.config.internal.TmgLiveVideoAdsConfig
import io.wondrous.sns.data.config.internal.TmgMagicMenuConfig
import io.wondrous.sns.data.config.internal.TmgModularProfileConfig
import io.wondrous.sns.data.config.internal.TmgMomentsConfig
import io.wondrous.sns.data.config.internal.TmgNextDateConfig
import io.wondrous.sns.data.config.internal.TmgNextGuestConfig
import io.wondrous.sns.data.config.internal.TmgPermissionsConfig
import io.wondrous.sns.data.config.internal.TmgPhotoVerificationBadgeConfig
import io.wondrous.sns.data.messages.TmgPollUpdateMessage
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SnsLocation
import io.wondrous.sns.data.model.SnsMostRecentBroadcast
import io.wondrous.sns.data.model.SnsProductPromotion
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.polls.PollUpdateMessage
import io.wondrous.sns.data.model.promotion.Promotion
import io.wondrous.sns.util.extensions.toColor
import io.wondrous.sns.data.model.userids.UserIds.extractUserId as getNetworkUserId
import sns.data.db.profile.ProfileEntity
import io.wondrous.sns.api.tmg.exception.scheduledshows.ScheduledShowsLimitsEnum
import io.wondrous.sns.api.tmg.exception.scheduledshows.TmgScheduledShowBadRequestException
import io.wondrous.sns.api.tmg.exception.scheduledshows.TmgScheduledShowsLimitExceptions
import io.wondrous.sns.api.tmg.inventory.model.TmgPublicInventoryBatchItem
import io.wondrous.sns.api.tmg.notifications.model.TmgPushNotificationsSettingsBody
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShow
import io.wondrous.sns.data.config.PushNotificationsConfig
import io.wondrous.sns.data.config.SafetyConfig
import io.wondrous.sns.data.config.internal.TmgPushNotificationsConfig
import io.wondrous.sns.data.config.internal.TmgSafetyConfig
import io.wondrous.sns.data.exception.scheduledshows.AlreadyScheduledException
import io.wondrous.sns.data.exception.scheduledshows.DailyShowLimitException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleRankException
import io.wondrous.sns.data.exception.scheduledshows.ScheduledShowsCompositeException
import io.wondrous.sns.data.exception.scheduledshows.WeeklyShowLimitException
import io.wondrous.sns.data.messages.TmgBattleCreatedMessageWithTag
import io.wondrous.sns.data.messages.TmgCustomizableGiftMessageResponse
import io.wondrous.sns.data.messages.TmgDiamondMilestoneRealtimeMessage
import io.wondrous.sns.data.messages.TmgErrorMessage
import io.wondrous.sns.data.messages.TmgFeatureMessage
import io.wondrous.sns.data.messages.TmgNewGifterBonusRealtimeMessage
import io.wondrous.sns.data.messages.TmgNextDateMessage
import io.wondrous.sns.data.messages.TmgPromotionsLiveBonusMessage
import io.wondrous.sns.data.messages.TmgRealtimeSharedChatMessage
import io.wondrous.sns.data.messages.TmgUnknownMessage
import io.wondrous.sns.data.model.ErrorMessage
import io.wondrous.sns.data.model.promotion.PromotionsLiveBonusMessage
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsGlobalSetting
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData
import io.wondrous.sns.data.model.scheduledshows.Category
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.data.model.sharedchat.SharedChatRealtimeMessage
import io.wondrous.sns.data.model.streamerboost.SnsStreamerBoostActivatedRealtimeMessage
import io.wondrous.sns.data.model.videofeatures.VideoFeatureMessage
import io.wondrous.sns.data.model.userids.UserIds.toUserId as getTmgUserId
import io.wondrous.sns.api.tmg.battles.response.TagsResponse
import io.wondrous.sns.api.tmg.economy.model.TmgPollVoteProduct
import io.wondrous.sns.api.tmg.goals.response.TmgGoalsResponse
import io.wondrous.sns.api.tmg.profile.model.TmgCounters
import io.wondrous.sns.api.tmg.profile.response.TmgBatchProfile
import io.wondrous.sns.api.tmg.relations.model.TmgBlockedUserData
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShowsUserInfo
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage
import io.wondrous.sns.api.tmg.sharedchat.model.body
import io.wondrous.sns.api.tmg.shoutouts.response.ShoutoutConfigResponse
import io.wondrous.sns.api.tmg.shoutouts.response.ShoutoutSendResponse
import io.wondrous.sns.api.tmg.spotlight.model.TmgSpotlightsDetailsResponse
import io.wondrous.sns.api.tmg.subscriptions.model.TmgSubscriberPublic
import io.wondrous.sns.api.tmg.subscriptions.model.TmgSubscriptionPublic
import io.wondrous.sns.api.tmg.subscriptions.response.TmgSubsSubscribersResponse
import io.wondrous.sns.data.config.StreamerInterfaceConfig
import io.wondrous.sns.data.config.TiktokConfig
import io.wondrous.sns.data.config.internal.TmgSocialsConfig
import io.wondrous.sns.data.config.internal.TmgStreamerInterfaceConfig
import io.wondrous.sns.data.config.internal.TmgTiktokConfig
import io.wondrous.sns.data.model.SearchGender
import io.wondrous.sns.data.model.SharedChatNetwork
import io.wondrous.sns.data.model.Shoutout
import io.wondrous.sns.data.model.ShoutoutConfig
import io.wondrous.sns.data.model.SnsBlockType
import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.data.model.SnsCounters
import io.wondrous.sns.data.model.polls.PollVoteProduct
import io.wondrous.sns.data.model.scheduledshows.ScheduledShowsUserInfo
import io.wondrous.sns.data.model.sharedchat.GiftSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.ImageLikeSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.PhotoSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.SharedChatMessage
import io.wondrous.sns.data.model.sharedchat.StickerSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.TextSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.UnsupportedSharedChatMessage
import io.wondrous.sns.data.model.spotlight.SpotlightsDetails
import sns.data.db.sharedchat.TmgDbSharedChatMessage
import sns.data.db.sharedchat.TmgSharedChatConversation
import sns.live.subs.data.SnsSubscription
import sns.live.subs.data.SubscriberPrivateUser
import sns.live.subs.data.SubscribersPage
import io.wondrous.sns.api.tmg.challenges.progress.TmgChallengeProgress
import io.wondrous.sns.api.tmg.economy.model.UnlockablesDetails
import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardsUserDetails
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelProfileResponse
import io.wondrous.sns.api.tmg.notifications.model.TmgPushNotificationsGlobalSetting
import io.wondrous.sns.api.tmg.profile.model.TmgUserBroadcastDetails
import io.wondrous.sns.api.tmg.profile.request.TmgPutProfileRequest
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaResponse
import io.wondrous.sns.api.tmg.subscriptions.model.TmgPayday
import io.wondrous.sns.data.challenges.UserChallenge
import io.wondrous.sns.data.config.UnlockablesConfig
import io.wondrous.sns.data.config.internal.TmgUnlockablesConfig
import io.wondrous.sns.data.messages.TmgUserWarningMessage
import io.wondrous.sns.data.model.MeetPreference
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SnsUserBroadcastDetails
import io.wondrous.sns.data.model.UnlockableHint
import io.wondrous.sns.data.model.levels.UserLevelProfile
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSenderControl
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUpdateSource
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.data.model.sharedchat.InboxRequestData
import java.net.URL
import sns.data.db.profile.ProfilePartial
import sns.data.db.sharedchat.TmgSharedChatWithData
import sns.live.subs.data.payday.Payday
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreakDefinition
import io.wondrous.sns.api.tmg.battles.model.TmgBattlesSnipeInfo
import io.wondrous.sns.api.tmg.battles.model.TmgBattlesStreakInfo
import io.wondrous.sns.api.tmg.exception.giftorders.TmgAccountLockedException
import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardItem
import io.wondrous.sns.api.tmg.nextguest.response.TmgNextGuestFeatureStatusResponse
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallData
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallGiftResponse
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallSettingsResponse
import io.wondrous.sns.data.config.VerificationConfig
import io.wondrous.sns.data.config.VideoCallingConfig
import io.wondrous.sns.data.config.VideoConfig
import io.wondrous.sns.data.config.ViewersOverflowConfig
import io.wondrous.sns.data.config.ViralityConfig
import io.wondrous.sns.data.config.internal.TmgVerificationConfig
import io.wondrous.sns.data.config.internal.TmgVideoCallingConfig
import io.wondrous.sns.data.config.internal.TmgVideoConfig
import io.wondrous.sns.data.config.internal.TmgViewersOverflowConfig
import io.wondrous.sns.data.config.internal.TmgViralityConfig
import io.wondrous.sns.data.exception.giftorders.AccountLockedException
import io.wondrous.sns.data.messages.TmgVipUpsellMessage
import io.wondrous.sns.data.model.battles.BattlesSnipeInfo
import io.wondrous.sns.data.model.battles.BattlesStreakInfo
import io.wondrous.sns.data.model.videocall.EncryptedSharedSecret
import io.wondrous.sns.data.model.videocall.GiftValue
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallGiftResponse
import io.wondrous.sns.data.model.videocall.VideoCallSettingsResponse
import io.wondrous.sns.data.model.videocall.VideoCallState
import io.wondrous.sns.data.model.vip.VipUpsellMessage
import java.util.ArrayList
import kotlin.ReplaceWith
import sns.data.db.profile.ProfileExtPartial
import io.wondrous.sns.api.tmg.profile.model.TmgLocationPatch
import io.wondrous.sns.api.tmg.profile.model.TmgPrivacySettingsPatch
import io.wondrous.sns.data.model.LocationUpdate
import io.wondrous.sns.data.model.PrivacySettingsUpdate
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import sns.live.subs.data.StreamerSubToolsTab

/**
 * A requirement counts as a recipient requirement only when its target is exactly "RECIPIENT", and
 * the match is case-sensitive. A target that is neither this nor the purchaser value matches
 * neither helper, so toProductRequirements leaves it out of both groups.
 */
private fun TmgRequirementDefinition.isRecipientRequirement() = target == "RECIPIENT"

/**
 * This is an exact, case-sensitive match on "PURCHASER". These requirements go into the self group
 * built by toProductRequirements.
 */
private fun TmgRequirementDefinition.isSelfRequirement() = target == "PURCHASER"

/**
 * Gives the query value for a block filter. The when is exhaustive over the enum with no else, so
 * adding a constant to SnsBlockFilterType stops compilation until a value is chosen here.
 */
fun SnsBlockFilterType.toApiValue(): String {
    return when (this) {
        SnsBlockFilterType.SELF -> "self"
        SnsBlockFilterType.BOUNCER -> "bouncer"
        SnsBlockFilterType.ALL -> "all"
    }
}

/**
 * Stores the caller's userId next to the following and blocked flags.
 * convertToMember(ProfileResponse) passes the profile's own userId, so the row belongs to that
 * user.
 */
fun TmgRelations.toEntity(userId: String): RelationsEntity {
    return RelationsEntity(userId, following, blocked)
}

/**
 * Chooses the requirement subtype from the exact type string. Only "subscription" and "inventory"
 * are recognized. Any other type, including a different letter case, is kept as
 * UnknownProductRequirement with its type, target and value, so nothing is lost.
 */
fun TmgRequirementDefinition.toProductRequirement(): ProductRequirement{
    return when (type) {
        "subscription" -> SubscriptionProductRequirement(value)
        "inventory" -> InventoryProductRequirement(value)
        else -> UnknownProductRequirement(type, target, value)
    }
}

/**
 * Splits each of the all, any and none lists by target, keeping list order: purchaser requirements
 * go into a self group and recipient requirements into a target group. Example: all =
 * [inventory/PURCHASER, subscription/RECIPIENT, inventory/OTHER] gives self.all = [inventory] and
 * target.all = [subscription], and the OTHER entry is dropped. Each list is walked once per group.
 * getState calls this again for the same product after toUnlockableProduct has, so the split is
 * recomputed on each call.
 */
fun TmgRequirements.toProductRequirements(): ProductRequirements {
    val selfRequirements = ProductTargetRequirements(
        all.filter { it.isSelfRequirement() }
            .map { it.toProductRequirement() },
        any.filter { it.isSelfRequirement() }
            .map { it.toProductRequirement() },
        none.filter { it.isSelfRequirement() }
            .map { it.toProductRequirement() }
    )
    val targetRequirements = ProductTargetRequirements(
        all.filter { it.isRecipientRequirement() }
            .map { it.toProductRequirement() },
        any.filter { it.isRecipientRequirement() }
            .map { it.toProductRequirement() },
        none.filter { it.isRecipientRequirement() }
            .map { it.toProductRequirement() }
    )
    return ProductRequirements(selfRequirements, targetRequirements)
}

/**
 * Gives the sort values for the blocked-users query. As in toApiValue, the when has no else, so a
 * new enum constant must get a value here before the code compiles.
 */
fun SnsBlockedUsersOrderBy.toTmgApiValue(): String {
    return when (this) {
        SnsBlockedUsersOrderBy.NEWEST_FIRST -> "desc"
        SnsBlockedUsersOrderBy.OLDEST_FIRST -> "asc"
        SnsBlockedUsersOrderBy.EXPIRING_SOON -> "expireSoon"
    }
}

/**
 * Runs [block] on the receiver when [subject] is not null.
 *
 * @param subject The value to check against null
 * @param block The block of code to run
 * @return The receiver, unchanged
 */
private inline fun <T, S> T.using(subject: S?, block: T.(S) -> Unit): T {
    subject?.let { block.invoke(this, subject) }
    return this
}

// Maps TMG API and realtime models to SNS models.
/**
 * Converter between API & domain models. Category contains all the mappings between protocols for all different features, services etc.
 */
/**
 * Converts TMG API responses, config containers and cached profile entities into SNS models.
 */
/**
 * One shared instance serves all callers, so the delay manager's average delta is shared across
 * them.
 */
// Converts TMG API models (shared chat, shoutouts, subscriptions, spotlights, profiles,
// tags, polls and locations) into app models.
/**
 * One instance is shared, so every conversion uses the same DPI resolver.
 */
// Converts API models into app models.
@Singleton
class TmgConverter @Inject constructor (
    private val tracker: SnsLogger,
    private val delayManager: ServerDelayManager,
    private val tmgDpiResolver: TmgDpiResolver,
    private val gson: Gson,
    private val snsClock: SnsClock,
    @GiftUrl private val productUrl: ProductUrl
) {
    /* Extra */
    private val decimalFormatter = NumberFormat.getInstance(Locale.getDefault())

    /* Profile */

    private fun toPatchRequest(profileUpdate: ProfileUpdate): TmgProfilePatch {
        // Starts from an empty patch and copies in only the fields the update marks as set, so
        // every other patch property keeps its initial value. Example: an update with only About
        // and Age set gives a patch with about and age filled and everything else untouched.
        val patch = TmgProfilePatch()
        // Walks every Field constant. A constant without a branch falls into the empty else, so a
        // newly added field is left out of the patch until a branch is written for it.
        for (field in ProfileUpdate.Field.values()) {
            if (!profileUpdate.isSet(field)) continue
            when (field) {
                ProfileUpdate.Field.FirstName -> patch.firstName = profileUpdate.firstName
                ProfileUpdate.Field.LastName -> patch.lastName = profileUpdate.lastName
                ProfileUpdate.Field.Age -> patch.age = profileUpdate.age
                // The birthdate is sent as epoch milliseconds from Date.time. A birthdate that is
                // set but null leaves the property null.
                ProfileUpdate.Field.Birthdate -> patch.birthdate = profileUpdate.birthdate?.time
                ProfileUpdate.Field.Height -> patch.height = profileUpdate.height
                ProfileUpdate.Field.Smoker -> patch.smoker = profileUpdate.smoker?.let { TmgProfileConverter.convertSmoker(it) }
                ProfileUpdate.Field.Gender -> {
                    // A set gender of UNKNOWN is not sent, so patch.gender keeps its initial value
                    // instead of carrying an unknown gender.
                    if (profileUpdate.gender != Gender.UNKNOWN) {
                        patch.gender = convertGenderToApi(profileUpdate.gender)
                    }
                }
                ProfileUpdate.Field.SearchGender -> patch.searchGender = convertSearchGenderToApi(profileUpdate.searchGender)
                ProfileUpdate.Field.HasChildren -> patch.hasChildren = profileUpdate.hasChildren?.let { TmgProfileConverter.convertHasChildren(it) }
                ProfileUpdate.Field.Religion -> patch.religion = profileUpdate.religion?.let { TmgProfileConverter.convertReligion(it) }
                ProfileUpdate.Field.About -> patch.about = profileUpdate.about
                ProfileUpdate.Field.Education -> patch.education = profileUpdate.education?.let { TmgProfileConverter.convertEducation(it) }
                ProfileUpdate.Field.BodyType -> patch.bodyType = TmgProfileConverter.convertBodyTypes(profileUpdate.bodyTypes)
                ProfileUpdate.Field.Interests -> patch.interests = TmgProfileConverter.convertInterests(profileUpdate.interests)
                ProfileUpdate.Field.LookingFor -> patch.lookingFor = profileUpdate.lookingFor?.let { TmgProfileConverter.convertLookingFor(it) }
                ProfileUpdate.Field.Ethnicity -> patch.ethnicity = TmgProfileConverter.convertEthnicities(profileUpdate.ethnicity)
                // The nested location and privacy patches copy only their own set fields. A null
                // update gives a null nested patch.
                ProfileUpdate.Field.Location -> patch.location = profileUpdate.location.toPatchRequest()
                ProfileUpdate.Field.InterestedIn -> patch.interestedIn = TmgProfileConverter.convertInterestedIn(profileUpdate.interestedIn)
                ProfileUpdate.Field.PrivacySettings -> patch.privacySettings = profileUpdate.privacySettings.toPatchRequest()
                ProfileUpdate.Field.Languages -> patch.languages = profileUpdate.languages?.let { TmgProfileConverter.convertLanguages(it) }
                ProfileUpdate.Field.LiveAbout -> patch.liveAbout = profileUpdate.liveAbout
                ProfileUpdate.Field.Orientation -> patch.orientation = profileUpdate.orientation?.let { TmgProfileConverter.convertOrientation(it) }
                ProfileUpdate.Field.CovidVaccinationStatus -> patch.covidVaccinationStatus = TmgProfileConverter.toApiValue(profileUpdate.covidVaccinationStatus)
                // Images are sent as their toString() forms, and a null list stays null.
                ProfileUpdate.Field.Images -> patch.images = profileUpdate.images?.map { it.toString() }
                else -> {}
            }
        }
        return patch
    }

    /**
     * Carries the currency and the price over unchanged into a CurrencyAmount.
     */
    private fun TmgProductCost.toProductCost(): CurrencyAmount = CurrencyAmount(currency, price)

    /**
     * Builds one ProductOption per map entry under the same key. Each option resolves its
     * animation, hi-fi animation and audio names through the given productUrl and passes
     * canDevicePlayHiFi to every animation. It also resolves the thumbnail pattern and copies the
     * weight and the award items. The fourth ProductOption argument is always 0 here. Example:
     * {"a": option with 2 animations and 1 award item} becomes {"a": ProductOption with 2
     * ProductAnimation and 1 ProductAward}.
     */
    private fun Map<String, TmgProductAwardOption>.toProductOptions(
        productUrl: ProductUrl,
        canDevicePlayHiFi: Boolean
    ): ProductOptions = ProductOptions(
        entries.associate { (key, value) ->
            val metadata = value.metadata
            // A missing animations list gives an option with no animations instead of failing.
            val animations = (metadata.animations ?: emptyList()).map {
                ProductAnimation(
                    productUrl.requiredLottieUrl(it.animation),
                    productUrl.lottieUrl(it.hiFiAnimation),
                    productUrl.audioUrl(it.audio),
                    canDevicePlayHiFi
                )
            }
            val thumbnailUrl = productUrl.thumbnailUrl(metadata.thumbnailUrlPattern)
            val awards = value.items.map { ProductAward(it.amount, it.currency) }
            // The map key stays the key of the resulting option, so callers can look options up
            // the same way as in the response.
            key to ProductOption(metadata.name, thumbnailUrl, value.weight, 0, animations, awards)
        }
    )

    /**
     * Maps the known TMG gift-order and guideline exceptions to their SNS counterparts, using the
     * first is check that matches; the original error is not passed on to them. Any other error
     * becomes a plain SnsException that carries the original message and keeps the error as cause.
     * The two-argument overload checks TmgAccountLockedException first and falls back to this one.
     */
    fun convertApiExceptions(error: Throwable): SnsException {
        return when (error) {
            is TmgInvalidGiftException -> GiftInvalidException()
            is TmgInsufficientBalanceException -> InsufficientBalanceException()
            is TmgBattleRoundExpiredException -> BattleRoundExpiredException()
            is TmgLimitExceededException -> LimitExceededException()
            is TmgServiceUnavailableException -> TemporarilyUnavailableException()
            is TmgGuidelineViolationException -> GuidelineViolationException()
            else -> SnsException(error.message, error)
        }
    }

    /**
     * Converts each announcement in order and drops the ones convertAnnouncement rejects:
     * unrecognized subtypes, and show or user announcements whose user id does not parse. When
     * feedbackOption is defined, a FeedbackAnnouncement with that destination is appended last.
     * Example: [web link, unknown subtype] with a defined option gives [WebLinkAnnouncement,
     * FeedbackAnnouncement].
     */
    fun convertAnnouncements(
        announcements: List<TmgAnnouncement>,
        feedbackOption: Option<String>
    ): List<Announcement> {
        val convertedAnnouncements = mutableListOf<Announcement>()
        for (tmgAnnouncement in announcements) {
            val annonsement = convertAnnouncement(tmgAnnouncement)
            annonsement?.let {
                convertedAnnouncements.add(it)
            }
        }
        return if (feedbackOption.isDefined) {
            withFeedbackAnnouncement(convertedAnnouncements, feedbackOption.get())
        } else {
            convertedAnnouncements
        }
    }

    /**
     * Uses only the first image, or ProfilePhoto.noop when there is none. The stream client id
     * goes through toLong and then toInt, which keeps the low 32 bits, so a value past the Int
     * range wraps: 4294967297 becomes 1. A missing love meter rating becomes 0f, and the full name
     * comes from Profiles.formatFullName.
     */
    private fun TmgNextDateContestantData.toSnsNextDateContestantData(): SnsNextDateContestantData {
        val snsChallengerPhoto = toSnsPhoto(images?.firstOrNull())
        return SnsNextDateContestantData(
            userNetworkId = userNetworkId,
            streamClientId = streamClientId.toLong().toInt(),
            timeLeftSeconds = timeLeftSeconds,
            firstName = firstName,
            fullName = Profiles.formatFullName(firstName, lastName),
            image = snsChallengerPhoto,
            dateMatch = dateMatch,
            loveMeterRating = loveMeterRating?.toFloat() ?: 0f,
            availableVotes = availableVotes,
            oneVoteInPercents = oneVoteInPercents,
            gameBadges = gameBadges
        )
    }

    /**
     * Builds game data from a started message. The target gender goes through CommonConverter, a
     * missing blind-date flag counts as false, and missing badges become an empty list. The
     * updated-message overload and the TmgNextDateGameData overload repeat this mapping, so a new
     * field has to be added in all three.
     */
    private fun TmgNextDateStartedMessage.toSnsNextDateGameData(): SnsNextDateGameData {
        return SnsNextDateGameData(
            gameId = gameId,
            lat = lat,
            lon = lon,
            genderCriteria = convertGender(targetGender),
            ageFrom = targetAgeFrom,
            ageTo = targetAgeTo,
            maxDistanceInKm = maxDistanceInKm,
            blindDateMode = blindDateMode.orFalse(),
            gameBadges = gameBadges.orEmpty()
        )
    }

    /**
     * Uses the same first-image rule and the same narrowing of the stream client id as the
     * NextDate contestant mapping, without the game-specific fields.
     */
    private fun TmgNextGuestContestantData.toSnsNextGuestContestantData(): NextGuestContestantData {
        val snsChallengerPhoto = toSnsPhoto(images?.firstOrNull())
        return NextGuestContestantData(
            userNetworkId = userNetworkId,
            streamClientId = streamClientId.toLong().toInt(),
            timeLeftSeconds = timeLeftSeconds,
            firstName = firstName,
            fullName = Profiles.formatFullName(firstName, lastName),
            image = snsChallengerPhoto
        )
    }

    /**
     * The end reason string is parsed by NextDateContestantEndReason.from, the same parser
     * NextDate contestant-end messages use. The stream client id is narrowed to Int like the other
     * contestant mappings.
     */
    private fun TmgNextGuestContestantEndMessage.toSnsNextGuestEndContestantMessage(): NextGuestContestantEndMessage {
        return NextGuestContestantEndMessage(
            gameId = gameId,
            userNetworkId = data.userNetworkId,
            streamClientId = data.streamClientId.toLong().toInt(),
            reason = NextDateContestantEndReason.from(data.reason)
        )
    }

    /**
     * allowRepeats is parsed by NextGuestAllowRepeats.from. The started-message and
     * updated-message overloads near the end of the class build the same NextGuestGameData from
     * their own fields.
     */
    private fun TmgNextGuestGameData.toSnsNextGuestGameData(): NextGuestGameData {
        return NextGuestGameData(
            gameId = gameId,
            allowRepeats = NextGuestAllowRepeats.from(allowRepeats)
        )
    }

    /**
     * Gives null when the customizable or its spotlight is absent. Otherwise the spotlight's first
     * destructuring component feeds SpotlightDetails. toConsumablesSpotlight treats a null result
     * as fatal.
     */
    private fun TmgCustomizable?.toSpotlightDetails(): SpotlightDetails? =
        this?.spotlight?.let { SpotlightDetails(it.component1()) }

    /* Unlockables */

    private fun toUnlockableProduct(
        product: UnlockablesResponseItem,
        userInventory: UserInventory,
        workingDirPath: String
    ): UnlockableProduct {
        // The purchase cost is computed once and used twice: for purchaseCost, and for
        // requiredGrantsCount through the shared NumberFormat created with the converter for the
        // default locale. Example: an amount of 1500 formats as "1,500" under an English locale.
        // The locale is read once, when the converter is built, so later locale changes do not
        // show in this text.
        val purchaseCost = product.purchase.toProductCost()
        // Besides copying the details, this checks the file system for an already downloaded
        // bundle and works out the lock state against the user inventory. Every call therefore
        // touches the disk and splits the requirements again.
        return UnlockableProductData(
            productId = product.productId,
            purchaseCost = purchaseCost,
            exchangeCost = product.exchange.toProductCost(),
            productImageUrl = product.details.productImageUrl,
            productSku = product.productSku,
            displayName = product.details.displayName,
            uriBundle = product.details.productUrl,
            lockedProductImageUrl = product.details.lockedProductImageUrl,
            liveDate = product.details.liveDate,
            expirationDate = product.details.expirationDate,
            tags = product.details.tags.toSet(),
            requirement = product.requirements.toProductRequirements(),
            hint = convertUnlockableHint(product.details),
            sortWeight = product.sortWeight,
            purchasable = product.purchasable,
            state = getState(product, userInventory),
            localPathToBundle = getPathToDownloadedBundle(workingDirPath, product.details.productUrl),
            requiredGrantsCount = decimalFormatter.format(purchaseCost.amount)
        )
    }

    /**
     * Copies the list before appending, so the caller's list is not changed. Returns a read-only
     * copy with the feedback entry last.
     */
    private fun withFeedbackAnnouncement(announcements: List<Announcement>, feedbackDestination: String): List<Announcement> {
        val list = announcements.toMutableList()
        list.add(FeedbackAnnouncement(destination = feedbackDestination))
        return list.toList()
    }

    /**
     * Maps the numeric tiers 1 to 4 to their enum values; 0, negative numbers and anything above 4
     * give TIER_NONE. The String overload near the end maps inventory SKUs instead and returns
     * null for unknown keys.
     */
    fun convertBadgeTier(tier: Int): SnsBadgeTier {
        return when (tier) {
            BADGE_TIER_1 -> SnsBadgeTier.TIER_1
            BADGE_TIER_2 -> SnsBadgeTier.TIER_2
            BADGE_TIER_3 -> SnsBadgeTier.TIER_3
            BADGE_TIER_4 -> SnsBadgeTier.TIER_4
            else -> SnsBadgeTier.TIER_NONE
        }
    }

    /**
     * A null list gives an empty list. A missing tier is treated as 0, which maps to TIER_NONE.
     * Badge type, rank and expiry date are copied as they are.
     */
    fun convertBadges(badges: List<TmgBadge>?): List<SnsBadge> =
        badges?.map { tmgBadge ->
            SnsBadge(
                tmgBadge.type,
                tmgBadge.rank,
                convertBadgeTier(tmgBadge.tier ?: 0),
                tmgBadge.expiryDate
            )
        } ?: emptyList()

    // Copies only the fields that were set on the update into the patch.
    private fun LocationUpdate?.toPatchRequest(): TmgLocationPatch? {
        // A null receiver skips the block and reaches the final return null. Otherwise the patch
        // is returned from inside let.
        this?.let {
            return TmgLocationPatch().apply {
                // Only set fields are copied. Fields without a branch fall into the empty else.
                LocationUpdate.Field.values().forEach { field ->
                    if (it.isSet(field)) {
                        when (field) {
                            LocationUpdate.Field.Country -> country = it.country
                            LocationUpdate.Field.State -> state = it.state
                            LocationUpdate.Field.City -> city = it.city
                            LocationUpdate.Field.Latitude -> latitude = it.latitude
                            LocationUpdate.Field.Longitude -> longitude = it.longitude
                            else -> {}
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Converts an API shared-chat message. The timestamp in seconds is multiplied by 1000L for
     * Date, so 1700000000 becomes 1700000000000 ms. The body is parsed by message type through
     * convertJsonToSharedChatBody, which throws IllegalArgumentException for types it does not
     * handle. The when over the result has no else, so every TmgSharedChatBody subtype needs a
     * branch. An unknown body is kept as its toString() text.
     */
    fun convertSharedChatMessage(msg: TmgSharedChatMessage, conversationId: String): SharedChatMessage {
        val date = Date(msg.timeStampInSeconds * 1000L)
        return when (val body = convertJsonToSharedChatBody(msg.type, msg.body)) {
            is TmgTextSharedChatBody -> TextSharedChatMessage(msg.id, msg.senderId, conversationId, date, body.text)
            is TmgPhotoSharedChatBody -> PhotoSharedChatMessage(msg.id, msg.senderId, conversationId, date, body.photoUrl)
            is TmgImageLikeSharedChatBody -> ImageLikeSharedChatMessage(
                msg.id, msg.senderId, conversationId, date, body.text, body.url
            )
            is TmgStickerSharedChatBody -> StickerSharedChatMessage(msg.id, msg.senderId, conversationId, date, body.stickerUrl)
            is TmgGiftSharedChatBody -> GiftSharedChatMessage(msg.id, msg.senderId, conversationId, date, body.giftId)
            is TmgUnknownSharedChatBody -> UnsupportedSharedChatMessage(msg.id, msg.senderId, conversationId, date, body.toString())
        }
    }

    // Copies only the fields that were set on the update into the patch.
    private fun PrivacySettingsUpdate?.toPatchRequest(): TmgPrivacySettingsPatch? {
        // Works like the location patch: a null update gives null, and only the ShowLocation and
        // ShowGdprData fields that are set get copied.
        this?.let {
            return TmgPrivacySettingsPatch().apply {
                PrivacySettingsUpdate.Field.values().forEach { field ->
                    if (it.isSet(field)) {
                        when (field) {
                            PrivacySettingsUpdate.Field.ShowLocation -> showLocation = it.showLocation
                            PrivacySettingsUpdate.Field.ShowGdprData -> showGdprData = it.showGdprData
                            else -> {}
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * The private tier constants are the exact values the Int overload of convertBadgeTier
     * matches.
     */
    companion object {
        const val TOP_GIFTER = "topGifter"
        const val TOP_STREAMER = "topStreamer"
        const val PROMOTED_NEW = "promotedNew"
        const val PROMOTED = "promoted"
        private const val BADGE_TIER_1 = 1
        private const val BADGE_TIER_2 = 2
        private const val BADGE_TIER_3 = 3
        private const val BADGE_TIER_4 = 4
        /**
         * Exact match on "medium" or "large". null and any other layout give SMALL.
         */
        fun convertGuestDisplay(layout: String?): GuestDisplay {
            return when (layout) {
                "medium" -> GuestDisplay.MEDIUM
                "large" -> GuestDisplay.LARGE
                else -> GuestDisplay.SMALL
            }
        }

        /**
         * Drops unknown tab names and keeps order and duplicates. Example: ["settings", "other",
         * "subscribers"] gives [SETTINGS, SUBSCRIBERS].
         */
        fun convertSubsToolsOrder(values: List<String>): List<StreamerSubToolsTab> {
            return values.mapNotNull { convertSubsToolsOrder(it) }
        }

        /**
         * Matches a tag against the eight gesture names, case-sensitively. Anything else gives
         * null, which findGestureType uses to skip that tag.
         */
        fun toGestureType(value: String): GestureType? {
            return when(value) {
                "closed" -> GestureType.CLOSED
                "thumbs" -> GestureType.THUMBS
                "hang" -> GestureType.HANG
                "meow" -> GestureType.MEOW
                "palm" -> GestureType.PALM
                "pray" -> GestureType.PRAY
                "heart" -> GestureType.HEART
                "point" -> GestureType.POINT
                else -> null
            }
        }

        fun convertSubsToolsOrder(value: String): StreamerSubToolsTab? {
            return when(value) {
                "subscribers" -> StreamerSubToolsTab.SUBSCRIBERS
                "settings" -> StreamerSubToolsTab.SETTINGS
                else -> null
            }
        }
    }

    private fun concatBaseUrl(baseUrl: String?, path: String?) =
        when {
            !baseUrl.isNullOrBlank() && !path.isNullOrBlank() -> "${baseUrl.trimEnd('/')}/${path.trimStart('/')}"
            else -> null
        }

    /**
     * Dispatches on the announcement subtype. Other subtypes give null and are dropped by
     * convertAnnouncements. Show and user announcements can also return null when their user id
     * does not parse.
     */
    private fun convertAnnouncement(announcement: TmgAnnouncement): Announcement? {
        return when (announcement) {
            is TmgWebLinkAnnouncement -> convertWebLinkAnnouncement(announcement)
            is TmgShowAnnouncement -> convertShowAnnouncement(announcement)
            is TmgUserAnnouncement -> convertUserAnnouncement(announcement)
            is TmgContestAnnouncement -> convertContestAnnouncement(announcement)
            else -> null
        }
    }

    private fun convertBattleChallengeCancelledMessage(message: TmgBattleChallengeCancelledMessage) =
        BattleChallengeCancelledMessage(
            challengeId = message.challengeId
        )

    private fun convertBattleChallengeMessage(message: TmgBattleChallengeMessage) =
        BattleChallengeMessage(
            userId = message.userId,
            challengeId = message.challengeId,
            tag = message.tag,
            winsCount = message.winsCount,
            roundDurationSeconds = message.roundDurationSeconds
        )

    /**
     * Every image name is resolved through productUrl.requiredImageUrl. The segment counts, heal
     * count and delay are copied unchanged.
     */
    private fun convertBattlesAttack(attack: TmgGiftAttack) =
        BattlesAttack(
            type = attack.type,
            imagePaths = attack.images.map { productUrl.requiredImageUrl(it) },
            segmentsAmount = attack.segmentsAmount,
            appliedHealsAmount = attack.appliedHealsAmount,
            segmentsAppearingDelayMs = attack.segmentsAppearingDelayMs
        )

    /**
     * Null boosts give an empty list, so UserLevel always receives a list.
     */
    private fun convertBoosts(tmgBoosts: List<TmgUserBoost>?) =
        tmgBoosts?.map {
            Boost(it.productSku, it.multiplier, it.serverTimestamp, it.endDate)
        } ?: emptyList()

    /**
     * The banner URL is chosen for the current density, passed to the details as the string form
     * of the DPI resolver's value.
     */
    private fun convertContestAnnouncement(announcement: TmgContestAnnouncement): ContestAnnouncement {
        return ContestAnnouncement(
            id = announcement.id,
            imageUrl = announcement.details.getBannerImageUrlForSize(tmgDpiResolver.getDpi().toString()),
            streamerUserId = announcement.details.contestId,
            webLandingPageUrl = announcement.details.webPageUrl
        )
    }

    /**
     * Only the exact string "viewer" gives VIEWER. null and every other value are treated as
     * STREAMER.
     */
    private fun convertContestUserType(type: String?): SnsContestUserType {
        return when (type) {
            "viewer" -> SnsContestUserType.VIEWER
            else -> SnsContestUserType.STREAMER
        }
    }

    /**
     * Colors are parsed with Color.parseColor, which throws IllegalArgumentException for malformed
     * hex, so one bad primary color fails the whole catalog conversion. A missing secondary color
     * becomes TRANSPARENT.
     */
    private fun convertLevelGroup(groupResponse: TmgLevelGroupResponse) =
        LevelGroup(
            id = groupResponse.id,
            name = groupResponse.localizedName,
            color = Color.parseColor(groupResponse.hexColor),
            secondaryColor = groupResponse.secondaryHexColor?.let { Color.parseColor(it) } ?: Color.TRANSPARENT,
            decoration = convertLevelGroupDecorationType(groupResponse.decoration),
            isHidden = groupResponse.isHidden,
            isShowInChat = groupResponse.displayInChat
        )

    /**
     * Only "vertical_stripes" is recognized. null and anything else give DEFAULT.
     */
    private fun convertLevelGroupDecorationType(decoration: String?) =
        when (decoration) {
            "vertical_stripes" -> LevelGroup.DecorationType.VERTICAL_STRIPES
            else -> LevelGroup.DecorationType.DEFAULT
        }

    /**
     * Builds an id-to-group lookup once and reads the density once, then converts each level in
     * order. A level whose group id is not in the response gets LevelGroup.NONE. The group is
     * converted again for each level that refers to it, so levels sharing a group get separate
     * LevelGroup objects. Rewards are split into locked and unlocked lists, and
     * convertLevelRewards sets the flag on each.
     */
    private fun convertLevelList(levelListResponse: TmgLevelListResponse, baseUrl: String?): List<Level> {
        // When group ids repeat, toMap keeps the last group with that id.
        val groups = levelListResponse.groups.map { it.id to it }.toMap()
        val dpi = tmgDpiResolver.getDpi().toString()
        val levels = levelListResponse.levels.map {
            Level(
                id = it.id,
                name = it.localizedName,
                shortName = it.shortName,
                milestone = it.milestoneText,
                levelGroup = groups[it.groupId]?.let { convertLevelGroup(it) } ?: LevelGroup.NONE,
                pointsRequired = it.pointsRequired,
                imageUrl = it.imageUrl(baseUrl, dpi),
                levelUpAnimationUrl = it.levelUpAnimationUrl(baseUrl, dpi),
                badgePlacementUrl = it.badgePlacementUrl(baseUrl, dpi),
                lockedRewards = convertLevelRewards(it.lockedRewards, baseUrl, dpi, true),
                unlockedRewards = convertLevelRewards(it.unlockedRewards, baseUrl, dpi, false)
            )
        }
        return levels
    }

    private fun convertLevelRewards(
        rewards: List<TmgLevelRewardResponse>,
        baseUrl: String?,
        dpi: String,
        isLocked: Boolean
    ) = rewards.map { toLevelRewardItem(it, isLocked, baseUrl, dpi) }

    /**
     * Dispatches the NextDate realtime subtypes to their SNS messages. A started message gets no
     * Date Night data here. A subtype without a branch becomes an UnknownMessage that names its
     * type, instead of throwing.
     */
    private fun convertNextDateRealtimeMessage(message: TmgRealtimeMessage): RealtimeMessage {
        return when (message) {
            is TmgNextDateStartedMessage -> NextDateStartedMessage(
                nextDateGameData = message.toSnsNextDateGameData(),
                dateNightData = null,
                incompatibleAction = message.incompatibleAction
            )
            is TmgNextDateUpdatedMessage -> NextDateUpdatedMessage(
                nextDateGameData = toSnsNextDateGameData(message)
            )
            is TmgNextDateEndedMessage -> NextDateEndedMessage(
                gameId = message.gameId
            )
            is TmgNextDateQueueUpdatedMessage -> NextDateQueueUpdatedMessage(
                gameId = message.gameId,
                queueCount = message.queueCount
            )
            is TmgNextDateQueueUpdatePersonalMessage -> NextDateQueueUpdatedPersonalMessage(
                numberInQueue = message.numberInQueue,
                skipLine = convertToSnsSkipLine(message.skipLine)
            )
            is TmgNextDateContestantStartMessage -> toNextDateContestantStartMessage(message)
            is TmgNextDateContestantEndMessage -> toNextDateContestantEndMessage(message)
            is TmgNextDateAcceptedDateMessage -> toNextDateAcceptedDateMessage(message)
            is TmgNextDateLoveMeterUpdatedMessage -> NextDateLoveMeterUpdatedMessage(
                gameId = message.gameId,
                participantId = message.participantId,
                loveOmeterRating = message.loveOmeterRating,
                oneVoteInPercents = message.oneVoteInPercents
            )
            else -> UnknownMessage(
                message = "Unexpected NextDate message: ${message.type}",
                application = message.application,
                type = message.type,
                incompatibleAction = message.incompatibleAction
            )
        }
    }

    /**
     * Follows the same pattern for NextGuest. Started and updated messages build game data through
     * the message overloads, contestant data goes through the extension, and unmatched subtypes
     * become an UnknownMessage.
     */
    private fun convertNextGuestMessage(message: TmgNextGuestRealtimeMessage): RealtimeMessage {
        return when(message) {
            is TmgNextGuestStartedMessage -> NextGuestStartedMessage(
                gameId = message.gameId,
                gameData = toSnsNextGuestGameData(message),
                incompatibleAction = message.incompatibleAction
            )
            is TmgNextGuestEndedMessage -> NextGuestEndedMessage(
                gameId = message.gameId
            )
            is TmgNextGuestUpdatedMessage -> NextGuestUpdatedMessage(
                gameId = message.gameId,
                gameData = toSnsNextGuestGameData(message)
            )
            is TmgNextGuestContestantStartMessage -> NextGuestContestantStartMessage(
                gameId = message.gameId,
                contestantData = message.data.toSnsNextGuestContestantData()
            )
            is TmgNextGuestContestantEndMessage -> message.toSnsNextGuestEndContestantMessage()
            is TmgNextGuestQueueUpdateMessage -> NextGuestQueueUpdatedMessage(
                gameId = message.gameId,
                queueCount = message.queueCount
            )
            is TmgNextGuestQueueUpdatePersonalMessage -> NextGuestQueueUpdatedPersonalMessage(
                gameId = message.gameId,
                numberInQueue = message.numberInQueue
            )
            is TmgNextGuestFavoritesUpdatePersonalMessage -> NextGuestFavoriteUpdatedPersonalMessage(
                gameId = message.gameId,
                isInFavorites = message.isFavorite
            )
            else -> UnknownMessage(
                message = "Unexpected NextGuest message: ${message.type}",
                application = message.application,
                type = message.type,
                incompatibleAction = message.incompatibleAction
            )
        }
    }

    /**
     * A missing photo entity gives ProfilePhoto.noop. Otherwise the small and large URLs are kept
     * and the block id goes through ImageId.from.
     */
    private fun convertPhotoEntity(photo: ProfilePhotoEntity?): ProfilePhoto {
        if (photo == null) return ProfilePhoto.noop
        return ProfilePhoto(photo.small, photo.large, ImageId.from(photo.blockId))
    }

    /**
     * null and any pill type without a branch give DEFAULT.
     */
    private fun convertPillType(pillType: LeaderBoardPillType?): SnsPillType {
        return when (pillType) {
            LeaderBoardPillType.udg -> SnsPillType.UNIQUE_GIFTER
            LeaderBoardPillType.hsd -> SnsPillType.DIAMONDS
            LeaderBoardPillType.xps -> SnsPillType.XP
            LeaderBoardPillType.topSubscribers -> SnsPillType.SUBSCRIBERS
            else -> SnsPillType.DEFAULT
        }
    }

    /**
     * Works out the poll action by comparing the raw type string with each MessageType's apiValue;
     * a type that matches none gives Action.NONE. convertPollUpdateMessage works out the same
     * action from a MessageType that is already parsed.
     */
    private fun convertPoll(response: TmgPoll): Poll {
        val pollAction = when {
            response.type == MessageType.POLL_CREATED.apiValue -> Action.CREATE
            response.type == MessageType.POLL_VOTED.apiValue -> Action.VOTE
            response.type == MessageType.POLL_ENDED.apiValue -> Action.END
            else -> Action.NONE
        }

        return Poll(
            id = response.id,
            title = response.title,
            diamondsPerVote = response.diamondsPerVote,
            options = convertTmgOptions(response.options),
            canVote = response.canVote,
            action = pollAction,
            userVoteLimit = response.userVoteLimit,
            pollEnd = response.pollEnd
        )
    }

    private fun convertPositionDisplay(value: String?) =
        when (value) {
            "overlay" -> PositionDisplay.OVERLAY
            else -> PositionDisplay.PILL
        }

    /**
     * Returns positions only when the sweet spot exists and enabled is exactly true; a null or
     * false enabled gives an empty list. The order follows the places list.
     */
    private fun convertPositions(sweetSpot: TmgSweetSpot?) =
        if (sweetSpot != null && sweetSpot.enabled == true) {
            sweetSpot.places.map {
                it.position
            }
        } else
            listOf()

    private fun convertPushNotificationsSetting(setting: TmgPushNotificationsUserSetting) =
        PushNotificationsUserSetting(
            name = setting.name,
            enabled = setting.enabled,
            senderId = setting.senderId
        )

    /**
     * A missing entity gives default relations. Otherwise the OrDefault accessors supply values
     * for flags that are not set.
     */
    private fun convertRelationsEntity(relations: RelationsEntity?): SnsRelations {
        if (relations == null) return SnsRelations()
        return SnsRelations(relations.isFollowingOrDefault, relations.isBlockedOrDefault)
    }

    /**
     * Exhaustive over BadRequestEnum. ADVANCED_SCHEDULING needs the weeks value and throws
     * NullPointerException through !! when it is missing.
     */
    private fun convertScheduledShowsBadRequestException(exception: TmgScheduledShowsException): ScheduledShowsException {
        return when (exception.type) {
            BadRequestEnum.ADVANCED_SCHEDULING -> AdvancedSchedulingException(exception.weeks!!)
            BadRequestEnum.NOT_ELIGIBLE_TITLE -> NotEligibleTitleException()
            BadRequestEnum.NOT_ELIGIBLE_DESCRIPTION -> NotEligibleDescriptionException()
            BadRequestEnum.START_TIME_INVALID -> InvalidTimeException()
            BadRequestEnum.START_DATE_INVALID -> InvalidDateException()
        }
    }

    /**
     * Returns null when the details' user id cannot be turned into a TmgUserId, which drops the
     * announcement from the list. Otherwise that id becomes createdBy.
     */
    private fun convertShowAnnouncement(announcement: TmgShowAnnouncement): ShowAnnouncement? {
        return TmgUserId.toTmgUserId(announcement.details.userId)
                ?.let { createdBy ->
                    ShowAnnouncement(
                            id = announcement.id,
                            bannerPhotoUrl = announcement.details.getBannerImageUrlForSize(tmgDpiResolver.dpi.toString()),
                            startTime = announcement.details.showStartTime,
                            endTime = announcement.details.showEndTime,
                            createdBy = createdBy,
                            webLink = announcement.details.webPageUrl
                    )
                }
    }

    /**
     * Builds a spotlight row from the profile. The top-streamer and top-gifter flags come from the
     * talent list, and the gifter tier from the topGifter badge, with TIER_NONE as the default. A
     * missing talent list counts as neither.
     */
    private fun convertSpotlightDetailsItem(details: TmgSpotlightDetails, assetsBaseUrl: String?): SpotlightDetailsItem {
        val talents = details.profile.broadcast?.talents
        val userId = details.profile.userId
        val firstName = details.profile.firstName
        val lastName = details.profile.lastName
        val photo = details.profile.profileImages?.firstOrNull()
        val isTopStreamer = talents?.contains("topStreamer") ?: false
        val tipper = talents?.contains("topGifter") ?: false
        val tipperLevel = convertBadges(details.profile.broadcast?.talentDetails)
                .find { it.type == "topGifter" }?.tier ?: SnsBadgeTier.TIER_NONE
        // The score image URL needs the assets base URL and is null without it.
        // fullyQualifiedDpiUrl fills the {DPI_CLASS} placeholder for the current density.
        val scoreImagePath = assetsBaseUrl?.let { baseUrl ->
            fullyQualifiedDpiUrl(
                url = details.spotlightDetails.scoreImagePath,
                baseUrl = baseUrl,
                densityDpi = tmgDpiResolver.dpi)
        }
        // The expiry is an absolute time on the device clock: now plus the remaining milliseconds,
        // so 1000000 + 30000 = 1030000. It reads System.currentTimeMillis, not the injected
        // SnsClock.
        val scoreExpirationTs = System.currentTimeMillis() + details.spotlightDetails.expireInMs
        return SpotlightDetailsItem(
            userId = userId,
            firstName = firstName,
            lastName = lastName,
            profilePicture = photo?.square,
            isTopStreamer = isTopStreamer,
            isTopTipper = tipper,
            topTipperLevel = tipperLevel,
            scoreImagePath = scoreImagePath,
            scoreExpirationTs = scoreExpirationTs
        )
    }

    private fun convertSpotlightRankChangedMessage(response: TmgSpotlightRankChangedMessage): SpotlightRankChangedMessage {
        return SpotlightRankChangedMessage(
            rank = response.rank
        )
    }

    /**
     * The requester name is the first name alone when the last name is null or empty, and "First
     * Last" otherwise; Ann with no last name gives "Ann". The network user id and the square photo
     * are copied.
     */
    private fun convertSpotlightScoreIncreasedMessage(response: TmgSpotlightScoreIncreasedMessage): SpotlightScoreIncreasedMessage {
        return response.requester.let {
            SpotlightScoreIncreasedMessage(
                scoreIncrement = response.scoreIncrement,
                rank = response.rank,
                requester = SpotlightRequester(
                    id = it.networkUserId,
                    profilePicUrl = it.image?.square,
                    name = if (it.lastName.isNullOrEmpty()) it.firstName else "${it.firstName} ${it.lastName}"
                ))
        }
    }

    /**
     * Following defaults to false when relations are missing. The first profile image becomes the
     * photo, or noop when there is none.
     */
    private fun convertSubscriber(subscriber: TmgSubscriber, badgeUrl: SubscriberBadgeUrl?): SubscriberPublicUser {
        return SubscriberPublicUser(
            id = subscriber.userId,
            subscription = convertSnsSubscription(subscriber.subscription),
            badge = subscriber.subscription.badge?.type,
            badgeUrl = badgeUrl,
            following = subscriber.profile.relations?.following ?: false,
            firstName = subscriber.profile.firstName,
            lastName = subscriber.profile.lastName,
            profilePhoto = convertPhoto(subscriber.profile.images?.firstOrNull())
        )
    }

    private fun convertTmgDiamondMilestoneMessage(message: TmgDiamondMilestoneMessage): DiamondMilestoneMessage {
        return DiamondMilestoneMessage(
            milestone = message.milestone,
            gifterUserId = message.gifterUserId,
            destinationUserId = message.destinationUserId
        )
    }

    /**
     * A null target gives null.
     */
    private fun convertTmgGoal(response: TmgGoalTarget?): GoalTarget? {
        return response?.let { GoalTarget(it.type, it.amount) }
    }

    /**
     * Each award becomes a CurrencyAmount with its currency code and amount, in order.
     */
    private fun convertTmgNewGifterBonusMessage(message: TmgNewGifterBonusMessage): NewGifterBonusMessage {
        return NewGifterBonusMessage(
            message.senderUserId,
            message.awards.map { CurrencyAmount(currencyCode = it.currency, amount = it.amount) })
    }

    /**
     * Case-sensitive match on the server status. Unknown values give NOT_ELIGIBLE.
     */
    private fun convertToPromotionStatus(status: String) =
            when (status) {
                "COMPLETE" -> PromotionStatus.COMPLETE
                "ELIGIBLE" -> PromotionStatus.ELIGIBLE
                "PENDING_COMPLETE" -> PromotionStatus.PENDING_COMPLETE
                "ACTIVE" -> PromotionStatus.ACTIVE
                else -> PromotionStatus.NOT_ELIGIBLE
            }

    /**
     * Only "streamerLvlUpAward" is recognized. Every other reference becomes UNKNOWN.
     */
    private fun convertToReferenceType(reference: String) =
            if (reference == "streamerLvlUpAward") MessageReferenceType.LEVELS_STREAMER_LEVEL_UP_AWARD
            else MessageReferenceType.UNKNOWN

    private fun convertToTmgPushNotificationsSetting(setting: PushNotificationsUserSetting) =
            TmgPushNotificationsUserSetting(
                    setting.name,
                    setting.enabled,
                    setting.senderId)

    /**
     * The balance is converted to Long for the wallet.
     */
    private fun convertToWallet(tmgCurrencyBalance: TmgCurrencyBalance) =
            Wallet(tmgCurrencyBalance.currencyCode,
                    tmgCurrencyBalance.balance.toLong())

    /**
     * Uses the same user-id rule as show announcements: an id that does not parse gives null.
     */
    private fun convertUserAnnouncement(announcement: TmgUserAnnouncement): UserAnnouncement? {
        return TmgUserId.toTmgUserId(announcement.details.userId)
                ?.let { createdBy ->
                    UserAnnouncement(
                            id = announcement.id,
                            bannerPhotoUrl = announcement.details.getBannerImageUrlForSize(tmgDpiResolver.dpi.toString()),
                            createdBy = createdBy
                    )
                }
    }

    /**
     * Returns null when the catalog is empty or there is no response. Otherwise the current and
     * next levels are looked up by id with first, which throws NoSuchElementException when either
     * id is missing from the catalog. convertUserLevelProfile passes the catalog list that matches
     * each response.
     */
    private fun convertUserLevel(response: TmgUserLevelResponse?, catalogLevels: List<Level>): UserLevel? {
        return if (catalogLevels.isEmpty() || response == null) {
            null
        } else {
            UserLevel(totalPoints = response.totalPoints,
                      currentLevel = catalogLevels.first { it.id ==  response.currentLevelId},
                      nextLevel = catalogLevels.first { it.id ==  response.nextLevelId },
                      boosts = convertBoosts(response.boosts))
        }
    }

    /**
     * Null gives an empty list. Each stored badge type is mapped through
     * convertVerificationBadgeType.
     */
    private fun convertVerificationBadgesEntities(verificationBadges: List<VerificationBadgeEntity>?): List<SnsVerificationBadge> =
        verificationBadges?.map { entity ->
            SnsVerificationBadge(
                serverType = convertVerificationBadgeType(entity.type),
                grantedDate = entity.grantDate
            )
        } ?: emptyList()

    /**
     * Picks the SNS video call message by message type. Most types cast the message to
     * TmgVideoCallDataMessage and gift messages cast it to TmgVideoCallGiftMessage, so a type
     * whose class does not match throws ClassCastException. LEAVE and END carry no payload. Any
     * other type is reported to the tracker and the original message is returned unconverted.
     */
    private fun convertVideoCallRealtimeMessage(message: TmgVideoCallRealtimeMessage): RealtimeMessage {
        when (message.type) {
            MessageType.VIDEO_CALL_ACCEPT_CALL -> message.let {
                (it as TmgVideoCallDataMessage).payload.run {
                    return VideoCallAcceptCallMessage(data = convertVideoCallResponse(this))
                }
            }
            MessageType.VIDEO_CALL_CALL -> message.let {
                (it as TmgVideoCallDataMessage).payload.run {
                    return VideoCallCallMessage(data = convertVideoCallResponse(this))
                }
            }
            MessageType.VIDEO_CALL_TIMEOUT -> message.let {
                (it as TmgVideoCallDataMessage).payload.run {
                    return VideoCallTimeoutMessage(data = convertVideoCallResponse(this))
                }
            }
            MessageType.VIDEO_CALL_REJECT -> message.let {
                (it as TmgVideoCallDataMessage).payload.run {
                    return VideoCallRejectMessage(data = convertVideoCallResponse(this))
                }
            }
            MessageType.VIDEO_CALL_LEAVE -> return VideoCallLeaveMessage()
            MessageType.VIDEO_CALL_CANCEL -> message.let {
                (it as TmgVideoCallDataMessage).payload.run {
                    return VideoCallCancelMessage(data = convertVideoCallResponse(this))
                }
            }
            MessageType.VIDEO_CALL_GIFT -> message.let {
                (it as TmgVideoCallGiftMessage).payload.run {
                    return VideoCallGiftRealtimeMessage(data = convertVideoCallGiftResponse(this))
                }
            }
            MessageType.VIDEO_CALL_END -> return VideoCallEndMessage()
            else -> tracker.trackException(SnsException("Video Call Message was not explicitly converted: ${message.type}, ${message.javaClass.simpleName}"))
        }
        // Reached only from the else branch; every other branch has already returned.
        return message
    }

    private fun convertVoteTotals(voteTotals: List<TmgVoteTotal>): List<VoteTotal> {
        return voteTotals.map { VoteTotal(it.userId, it.votes) }
    }

    private fun convertWebLinkAnnouncement(announcement: TmgWebLinkAnnouncement): WebLinkAnnouncement {
        return WebLinkAnnouncement(
                id = announcement.id,
                bannerPhotoUrl = announcement.details.getBannerImageUrlForSize(tmgDpiResolver.dpi.toString()),
                webLink = announcement.details.webPageUrl
        )
    }

    /**
     * A missing platform entry gives an empty username and null links, which still makes an entry
     * with the not-added title and icons. The icon URLs need the assets base URL and are null
     * without it.
     */
    private fun createSocialMediaInfo(
            platform: String,
            api: SocialMediaPlatform?,
            config: SocialsConfig
    ): SocialMediaInfo {
        return SocialMediaInfo(
            platform = platform,
            username = api?.userName ?: "",
            urlString = api?.httpLinkUrl,
            deeplink = api?.deepLinkUrl,
            notAddedText = config.getTitleForPlatform(platform),
            iconUrl = getImageUrlForSocialMedia(config.assetsBaseUrl, platform, "logo_square_color.png"),
            notAddedImageUrl = getImageUrlForSocialMedia(config.assetsBaseUrl, platform, "logo_square_mono.png")
        )
    }

    /**
     * Returns the gesture of the first tag that maps to one. Later gesture tags are ignored.
     */
    private fun findGestureType(tags: List<String>): GestureType? {
        return tags.firstNotNullOfOrNull { tag -> toGestureType(tag) }
    }

    private fun fullyQualifiedDpiUrl(url: String?, baseUrl: String, densityDpi: Int): String? {
        return url?.trimStart()
                ?.let {
                    // A density above 640 matches no bucket and falls back to 640, so 700 gives
                    // 640.
                    val supportedDpi = listOf(160, 240, 320, 480, 640).firstOrNull { supported -> densityDpi <= supported }
                    it.replace("{DPI_CLASS}", (supportedDpi ?: 640).toString())
                }
                ?.let { urlString -> "${baseUrl.trimEnd()}/${urlString}" }
    }

    /**
     * The MD5-based name of the URL is the bundle's file name in the working directory, so the
     * same URL always maps to the same file.
     */
    private fun generateMd5Name(url : String) : String {
        return HashGeneratorUtils.generateMd5Name(url)
    }

    /**
     * Exact match. null and unknown groups give UNKNOWN.
     */
    private fun getChallengeGroup(group: String?) =
            when (group) {
                "viewer" -> ChallengeGroup.VIEWER
                "streamer" -> ChallengeGroup.STREAMER
                "all" -> ChallengeGroup.ALL
                else -> ChallengeGroup.UNKNOWN
            }

    /**
     * The status is lower-cased with Locale.ROOT, so "Active" and "ACTIVE" both give ACTIVE
     * whatever the device locale. Unknown statuses give UNKNOWN, and convertUserChallenges filters
     * those out.
     */
    private fun getChallengeStatus(status: String): ChallengeStatus {
        return when (status.toLowerCase(Locale.ROOT)) {
            "active" -> ChallengeStatus.ACTIVE
            "completed" -> ChallengeStatus.COMPLETED
            "claimed" -> ChallengeStatus.CLAIMED
            else -> ChallengeStatus.UNKNOWN
        }
    }

    /**
     * "flat" is checked before "timed", so a list with both gives FLAT. null, or a list with
     * neither, gives NOT_DEFINED.
     */
    private fun getConsumablesBoostType(categories: List<String>?): ConsumablesBoostType {
        return when {
            categories == null -> ConsumablesBoostType.NOT_DEFINED
            categories.contains("flat") -> ConsumablesBoostType.FLAT
            categories.contains("timed") -> ConsumablesBoostType.TIMED
            else -> ConsumablesBoostType.NOT_DEFINED
        }
    }

    /**
     * Checks categories in a fixed priority: viewer, streamer, mystery-box, unlockable. Example:
     * ["streamer", "viewer"] gives VIEWER. null, or none of these, gives NOT_DEFINED, and
     * convertConsumables removes such products.
     */
    private fun getConsumablesProductCategoryType(categories: List<String>?): ConsumablesProductCategoryType {
        return when {
            categories == null -> ConsumablesProductCategoryType.NOT_DEFINED
            categories.contains("viewer") -> ConsumablesProductCategoryType.VIEWER
            categories.contains("streamer") -> ConsumablesProductCategoryType.STREAMER
            categories.contains("mystery-box") -> ConsumablesProductCategoryType.MYSTERY_BOX
            categories.contains("unlockable") -> ConsumablesProductCategoryType.KEY
            else -> ConsumablesProductCategoryType.NOT_DEFINED
        }
    }

    private fun getImageUrlForSocialMedia(baseUrl: String?, platform: String, postfix: String): String? {
        return if (baseUrl == null) {
            null
        } else {
            val dpi = tmgDpiResolver.getDpi()
            buildString {
                append(baseUrl)
                append("/")
                append(platform)
                append("/icons/")
                append(dpi)
                append("/")
                append(postfix)
            }
        }
    }

    /**
     * Returns the absolute path only when the file named after the URL's MD5 exists and is not
     * empty. A zero-length file counts as not downloaded and gives null.
     */
    private fun getPathToDownloadedBundle(
            workingDir: String,
            url: String
    ): String? {
        val bundleFile = File(workingDir, generateMd5Name(url))
        if (bundleFile.exists() && bundleFile.length() > 0L) {
            return bundleFile.absolutePath
        }
        return null
    }

    /**
     * Works out the lock state in priority order. An explicit unlocked flag from the server wins:
     * true gives Unlocked and false gives Locked() with no reason. Otherwise a product that cannot
     * be purchased is Locked(NOT_PURCHASABLE). Otherwise, when the inventory does not meet the
     * purchaser requirements, the product is Locked(INVENTORY) if details.visible is exactly true
     * and Hidden if it is false or null. Only after all of these is it Unlocked. Example: unlocked
     * null, purchasable true, requirements unmet and visible null give Hidden.
     */
    private fun getState(
            response: UnlockablesResponseItem,
            userInventory: UserInventory
    ): UnlockableProductState {
        val isUnlocked = response.unlocked
        return when {
            isUnlocked != null -> {
                if (isUnlocked) {
                    UnlockableProductState.Unlocked
                } else {
                    UnlockableProductState.Locked()
                }
            }
            !response.purchasable -> {
                UnlockableProductState.Locked(ProductLockReason.NOT_PURCHASABLE)
            }
            response.requirements.toProductRequirements().self.isLocked(userInventory) -> {
                if (response.details.visible == true) {
                    UnlockableProductState.Locked(ProductLockReason.INVENTORY)
                } else {
                    UnlockableProductState.Hidden
                }
            }
            else -> UnlockableProductState.Unlocked
        }
    }

    /**
     * Null gives null. Each tag goes through TmgProfileConverter.convertLanguage.
     */
    private fun parseLocales(localeTags: List<String>?): List<Locale>? {
        return localeTags?.map(TmgProfileConverter::convertLanguage)
    }

    private fun parsePrivacySettings(privacySettings: TmgPrivacySettings?): ProfilePrivacySettings? {
        return privacySettings?.run { ProfilePrivacySettings(showLocation, showGdprData) }
    }

    /**
     * Null privacy settings give null private info rather than an empty one.
     */
    private fun parsePrivateInfo(response: ProfileResponse): ProfilePrivateInfo? {
        return parsePrivacySettings(response.privacySettings)?.let { ProfilePrivateInfo(it) }
    }

    /**
     * Replaces {size} in the reward image path with the current density, then joins the path to
     * the base URL; a blank base or path gives a null image URL. isOnboarding is an exact SKU
     * match. The displayed price is formatted from the exchange price with the default-locale
     * formatter, while the purchase and exchange costs are kept as amounts.
     */
    private fun toChallenge(
            challenge: TmgChallenge,
            baseUrl: String?
    ): Challenge {
        val path = challenge.details.rewardImagePath?.replace("{size}", tmgDpiResolver.getDpi().toString())
        return Challenge(
                id = challenge.productId,
                productSku = challenge.productSku,
                name = challenge.name,
                categories = challenge.categories.toSet(),
                requirements = challenge.requirements.toProductRequirements(),
                group = getChallengeGroup(challenge.details.group),
                completionAmount = challenge.details.completionAmount,
                endDate = challenge.availability.endTimeMillis,
                isOnboarding = challenge.productSku == "challenge:onboarding",
                purchaseCost = challenge.purchase.toProductCost(),
                exchangeCost = challenge.exchange.toProductCost(),
                rewardImagePath = concatBaseUrl(baseUrl, path),
                price = decimalFormatter.format(challenge.exchange.price),
                prizeName = challenge.details.prizeName,
                isAutoClaim = challenge.details.autoClaim,
                awards = challenge.awards.map { ProductAward(it.amount, it.currency) },
        )
    }

    /**
     * Boost details come from the item details. The boost type is chosen from the categories, and
     * flat wins over timed.
     */
    private fun toConsumablesBoost(
            item: Item,
            productUrl: ProductUrl
    ): ConsumablesProduct {
        return ConsumablesBoost(
                delegate = toConsumablesProductDelegate(item, productUrl),
                boostDetails = ConsumablesBoostDetails(
                        boostType = getConsumablesBoostType(item.categories),
                        isMultiUse = item.details.isMultiUse,
                        amount = item.details.amount,
                        duration = item.details.duration,
                )
        )
    }

    private fun toConsumablesKey(
            item: Item,
            productUrl: ProductUrl
    ): ConsumablesProduct {
        return ConsumablesKey(
                delegate = toConsumablesProductDelegate(item, productUrl)
        )
    }

    /**
     * Expects the first award to be a TmgOptionAward and the lottie animation name to be present.
     * An empty award list throws IndexOutOfBoundsException, another award type throws
     * ClassCastException, and a missing name throws NullPointerException. The options become
     * ProductOptions through toProductOptions.
     */
    private fun toConsumablesMysteryBox(
            item: MysteryBox,
            productUrl: ProductUrl,
            canDevicePlayHiFi: Boolean
    ): ConsumablesProduct {
        return ConsumablesMysteryBox(
                delegate = toConsumablesProductDelegate(item, productUrl),
                mysteryBoxDetails = MysteryBoxDetails(
                        box = (item.awards[0] as TmgOptionAward).options.toProductOptions(productUrl, canDevicePlayHiFi),
                        lottieUrl = productUrl.requiredLottieUrl(item.details.lottieAnimationName!!)
                )
        )
    }

    /**
     * Builds the part every consumable shares. The category is ITEM, the category type comes from
     * the categories list, and images are resolved through productUrl. The displayed price is
     * formatted from the purchase price, while toChallenge formats the exchange price.
     */
    private fun toConsumablesProductDelegate(
            item: ConsumablesResponseItem,
            productUrl: ProductUrl
    ): ConsumablesProductDelegate {
        return ConsumablesProductDelegate(
                category = ConsumablesProductCategory.ITEM,
                categoryType = getConsumablesProductCategoryType(item.categories),
                name = item.name,
                categories = item.categories.toSet(),
                requirements = item.requirements.toProductRequirements(),
                promotion = convertProductPromotion(item.details.promotion),
                id = item.productId,
                productSku = item.productSku,
                price = decimalFormatter.format(item.purchase.price),
                purchaseCost = item.purchase.toProductCost(),
                exchangeCost = item.exchange.toProductCost(),
                productImageUrl = productUrl.imageUrl(item.details.productImageUrl),
                thumbnailImageUrl = productUrl.thumbnailUrl(item.details.thumbnailImageUrl),
                productDescription = item.details.description)
    }

    /**
     * Spotlight details are required: !! throws NullPointerException when the customizable or its
     * spotlight is missing.
     */
    private fun toConsumablesSpotlight(
            item: Item,
            productUrl: ProductUrl
    ): ConsumablesProduct {
        return ConsumablesSpotlight(
                delegate = toConsumablesProductDelegate(item, productUrl),
                details = item.details.customizable.toSpotlightDetails()!!,
        )
    }

    /**
     * The API's lng is stored as the entity's lon.
     */
    private fun toEntity(location: TmgLocation): LocationEntity {
        return LocationEntity(
                country = location.country,
                state = location.state,
                city = location.city,
                lat = location.lat,
                lon = location.lng
        )
    }

    /**
     * Only items with a gesture tag become products. The null returned for other items is dropped
     * by convertGestures. A gesture item reuses the full unlockable conversion as its delegate.
     */
    private fun toGestureProduct(
            item: UnlockablesResponseItem,
            userInventory: UserInventory,
            workingDir: String
    ): GestureProduct? {
        return findGestureType(item.details.tags)?.let { gesture ->
            GestureProductData(
                    type = gesture,
                    delegate = toUnlockableProduct(item, userInventory, workingDir)
            )
        }
    }

    private fun toLevelRewardItem(
            response: TmgLevelRewardResponse,
            isLocked: Boolean,
            baseUrl: String?,
            dpi: String
    ): LevelRewardItem {
        return LevelRewardItem(
                name = response.localizedName,
                imageUrl = response.imageUrl(baseUrl, dpi),
                isLocked = isLocked,
        )
    }

    /**
     * Uses the square images of the broadcaster and the participant. A missing side gives null.
     */
    private fun toNextDateAcceptedDateMessage(message: TmgNextDateAcceptedDateMessage): NextDateAcceptedDateMessage {
        return NextDateAcceptedDateMessage(
                gameId = message.gameId,
                matchedUserId = message.matchedUserId,
                images = SnsNextDateAcceptedDateUsers(
                        broadcasterImage = message.images.broadcaster?.square,
                        contestantImage = message.images.participant?.square
                )
        )
    }

    /**
     * Missing round numbers default to 1 for the current round and 0 for the dated round.
     */
    private fun toNextDateContestantEndMessage(message: TmgNextDateContestantEndMessage): NextDateContestantEndMessage {
        return NextDateContestantEndMessage(
                gameId = message.gameId,
                userNetworkId = message.data.userNetworkId,
                streamClientId = message.data.streamClientId.toLong().toInt(),
                reason = NextDateContestantEndReason.from(message.data.reason),
                currentRound = message.data.currentRound ?: 1,
                datedRound = message.data.datedRound ?: 0,
        )
    }

    private fun toNextDateContestantStartMessage(message: TmgNextDateContestantStartMessage): NextDateContestantStartMessage {
        return NextDateContestantStartMessage(
                gameId = message.gameId,
                data = message.data.toSnsNextDateContestantData()
        )
    }

    /**
     * Server round times are shifted by the clock delta; a missing time becomes 0 and is not
     * shifted. Example: roundStartTime 1000 with delta 3 gives 1003, while null gives 0.
     * BattleState.from parses the state string, and the streak is optional.
     */
    fun convertBattle(tmgBattle: TmgSnsBattle, tag: SnsTag, meanDeltaInSeconds: Long): SnsBattle {
        val streamers = convertBattleStreamers(tmgBattle.streamers)
        // Server times are shifted by the mean delta between server and device clocks
        val roundStartTime =
            if (tmgBattle.roundStartTime == null) 0L else tmgBattle.roundStartTime!! + meanDeltaInSeconds
        val roundEndTime =
            if (tmgBattle.roundEndTime == null) 0L else tmgBattle.roundEndTime!! + meanDeltaInSeconds
        return SnsBattle(
            tmgBattle.battleId,
            tag,
            BattleState.from(tmgBattle.state),
            tmgBattle.roundDurationSeconds,
            tmgBattle.timeRemainingPillDurationSeconds,
            tmgBattle.cooldownSeconds,
            roundStartTime,
            roundEndTime,
            streamers,
            convertToSns(tmgBattle.streak)
        )
    }

    /**
     * The round start time is required and always shifted. Missing round and battle end times
     * become 0 without a shift. Example: start 500, round end null and delta -2 give 498 and 0.
     */
    fun convertBattleBroadcastMessage(
        message: TmgBattleBroadcastMessage,
        meanDeltaInSeconds: Long
    ): BattlesBroadcastMessage {
        val roundEndTime = message.roundEndTimeEpochInSeconds?.let { it + meanDeltaInSeconds } ?: 0L
        val battleEndTime = message.battleEndTimeEpochInSeconds?.let { it + meanDeltaInSeconds } ?: 0L
        return BattlesBroadcastMessage(
            message.battleId,
            convertBattleStreamerInfo(message.streamIds),
            message.roundStartTimeEpochInSeconds + meanDeltaInSeconds,
            roundEndTime,
            battleEndTime,
            message.isRematch
        )
    }

    /**
     * Uses the created-message overload of convertBattle, which sets state CREATED and applies no
     * clock delta.
     */
    fun convertBattleCreatedMessage(message: TmgBattleCreatedMessage, tag: SnsTag): BattleCreatedMessage =
        BattleCreatedMessage(convertBattle(message, tag), message.incompatibleAction)

    fun convertBattleEndMessage(message: TmgBattleEndMessage): BattleEndMessage =
        BattleEndMessage(message.battleId, BattleEndReason.from(message.reason))

    fun convertBattleRematch(rematch: TmgBattlesRematchMessage): BattleRematchMessage =
        BattleRematchMessage(BattleRematchStatus.from(rematch.status))

    /**
     * Battles from a search are marked ACTIVE. They carry only the streamers, the id and a tag
     * resolved by the TagResolver, and their timing fields keep their defaults.
     */
    fun convertBattleSearchResponseToCollection(
        response: TmgBattlesSearchResponse,
        tagResolver: TagResolver
    ): CursorPage<SnsBattle> {
        // The cursor is only handed on while more results exist
        val nextCursor = response.metadata.takeIf { it.hasMore }?.nextCursor
        return CursorPage(
            response.battles.map {
                SnsBattle(
                    streamers = convertBattleStreamers(it.streamers),
                    battleId = it.battleId,
                    tag = tagResolver.from(it.tag),
                    state = BattleState.ACTIVE
                )
            },
            nextCursor
        )
    }

    /**
     * Exact match on the reason. Anything else gives UNDEFINED.
     */
    fun convertBattleSkip(response: TmgBattleSkipResponse): BattleSkipResponse {
        val reason = when (response.unlimitedSkipsReason) {
            "topGifter" -> BattleSkipResponse.UnlimitedSkipsReason.TOP_GIFTER
            "topStreamer" -> BattleSkipResponse.UnlimitedSkipsReason.TOP_STREAMER
            else -> BattleSkipResponse.UnlimitedSkipsReason.UNDEFINED
        }
        return BattleSkipResponse(response.numSkips, response.maxSkips, response.unlimitedSkipsEnabled, reason)
    }

    /**
     * The round end time is required and is shifted by the clock delta.
     */
    fun convertBattleStartMessage(message: TmgBattleStartMessage, meanDeltaInSeconds: Long): BattleStartMessage =
        BattleStartMessage(message.roundEndTime + meanDeltaInSeconds)

    /**
     * Reads the first two battlers by position, so fewer than two streamers throws
     * IndexOutOfBoundsException and extra ones are ignored. The battle end time is shifted by the
     * delta. A non-null winnerId gives a Winner message, and otherwise a Tie.
     */
    fun convertBattleStatusMessage(message: TmgBattleStatusMessage, meanDeltaInSeconds: Long): BattleStatusMessage {
        val battlers = convertBattlers(message.streamers)
        val meta = BattleStatusMeta(
            message.tag,
            message.battleId,
            message.timeRemaining,
            message.battleEndTime + meanDeltaInSeconds,
            battlers[0],
            battlers[1],
            message.disqualifiedUserId,
            convertToSns(message.streak),
            convertToSns(message.snipe)
        )
        return message.winnerId?.let { BattleStatusMessage.Winner(it, meta) } ?: BattleStatusMessage.Tie(meta)
    }

    /**
     * Both stream client ids are parsed with NumberUtils.parseLong and narrowed to Int, which
     * keeps the low 32 bits.
     */
    fun convertBattleStreamerInfo(streamers: List<TmgBattleStreamerInfo>): List<BattleStreamerInfo> =
        streamers.map {
            val battleStreamClientId = NumberUtils.parseLong(it.battleStreamClientId).toInt()
            val originalStreamClientId = NumberUtils.parseLong(it.originalStreamClientId).toInt()
            BattleStreamerInfo(it.userId, battleStreamClientId, originalStreamClientId, it.lifetimeDiamondsEarned)
        }

    /**
     * Converts each streamer. When StringUtils.isEmpty reports the stream client id empty it
     * becomes null; otherwise the string goes through toLong, which throws NumberFormatException
     * for non-numeric text, and is narrowed to Int. Top fans are converted and sorted by amount,
     * and attacks are converted; missing lists give empty ones. A missing subscribable flag counts
     * as false.
     */
    fun convertBattleStreamers(streamers: List<TmgBattleStreamer>): List<BattleStreamer> =
        streamers.map { streamer ->
            val streamClientId =
                if (StringUtils.isEmpty(streamer.streamClientId)) null else streamer.streamClientId!!.toLong().toInt()
            val topFans = if (streamer.topFans == null) {
                emptyList()
            } else {
                // sortedByDescending is stable, so fans with equal amounts keep the server order.
                requireNotNull(streamer.topFans).map { convertTopFan(it) }.sortedByDescending { it.amount }
            }
            val attacks = if (streamer.attacks == null) {
                emptyList()
            } else {
                requireNotNull(streamer.attacks).map { convertBattlesAttack(it) }
            }
            BattleStreamer(
                streamer.broadcastId,
                streamer.userId,
                streamClientId,
                streamer.winsCount,
                streamer.lifetimeDiamondsEarned,
                streamer.votes,
                convertProfile(streamer.profile),
                topFans,
                attacks,
                streamer.subscribable ?: false
            )
        }

    fun convertBattleVote(vote: TmgBattleVote): BattleVote = BattleVote(vote.productId, vote.value)

    /**
     * The vote and the per-user totals are converted. The ids are copied as they are.
     */
    fun convertBattleVoteMessage(message: TmgBattleVoteMessage): BattleVoteMessage =
        BattleVoteMessage(
            message.userId,
            message.voterId,
            convertBattleVote(message.vote),
            message.winningId,
            convertVoteTotals(message.voteTotals)
        )

    /**
     * A stream client id that is missing or does not parse becomes null through toLongOrNull,
     * instead of throwing as in convertBattleStreamers.
     */
    fun convertBattlers(streamers: List<TmgBattler>): List<Battler> =
        streamers.map {
            Battler(it.broadcastId, it.userId, it.streamClientId?.toLongOrNull()?.toInt(), it.votes)
        }

    /**
     * Config converters like this one wrap the container in a Tmg config implementation. The
     * values are read inside those classes, not here.
     */
    fun convertBattlesConfig(config: ConfigContainer): BattlesConfig = TmgBattlesConfig(config)

    /**
     * Each milestone keeps its number and its animation.
     */
    fun convertBattlesStreakDefinitions(response: TmgBattleStreakDefinitionsResponse): List<BattleStreakDefinition> =
        response.milestones.map { convertToSns(it) }

    fun convertBattlesTopFanList(
        topFansList: TmgBattleTopFansListMessage
    ): SnsBattleTopFansListMessage = with(topFansList) { SnsBattleTopFansListMessage(battleId, broadcastId, topFans.map(::convertTopFan)) }

    /**
     * Challenges are converted in catalog order with the same base URL.
     */
    fun convertChallengesCatalog(catalog: List<TmgChallenge>, baseUrl: String?): List<Challenge> =
        catalog.map { toChallenge(it, baseUrl) }

    fun convertChallengesConfig(config: ConfigContainer): ChallengesConfig = TmgChallengesConfig(config)

    /**
     * The goal is optional. The nested challenge and goal models are named in full because the
     * names Challenge and Goal are imported here from other packages.
     */
    fun convertChallengeUpdateMessage(message: TmgChallengeUpdateMessage): ChallengeUpdateMessage =
        ChallengeUpdateMessage(
            message.type,
            io.wondrous.sns.data.model.challenges.Challenge(
                message.id,
                message.title,
                message.goal?.let { io.wondrous.sns.data.model.challenges.Goal(it.type, it.amount) },
                message.amountReached
            )
        )

    /**
     * Handles the two challenge progress message types. Anything else becomes an UnknownMessage
     * that names its type.
     */
    fun convertChallengesRealtimeMessage(message: RealtimeMessage): RealtimeMessage =
        when (message) {
            is TmgChallengesProgressChangedMessage -> ChallengesProgressChangedMessage(
                message.challengeId,
                message.previousAmount,
                message.currentAmount
            )
            is TmgChallengeCompletedMessage -> ChallengeCompletedMessage(message.challengeId)
            else -> UnknownMessage(
                "Unexpected Challenges message: ${message.type}",
                message.application,
                message.type,
                message.incompatibleAction
            )
        }

    /** converts TmgClaimCodeResponse to ClaimCodeInfo */
    fun convertClaimCode(claimCodeResponse: TmgClaimCodeResponse, baseUrl: String?): ClaimCodeInfo =
        ClaimCodeInfo(
            awards = claimCodeResponse.products.map { product ->
                ClaimCodeAward(
                    name = product.name,
                    amount = product.award.price,
                    currency = product.award.currency,
                    url = concatBaseUrl(baseUrl, "${tmgDpiResolver.getDpi()}/${product.details.image}")
                )
            },
            balance = convertCurrencies(claimCodeResponse.balances)
        )

    fun convertClientEventsConfig(config: ConfigContainer): ClientEventsConfig = TmgClientEventsConfig(config)

    /**
     * Converts items by product type. Boost, spotlight and template items become boost, spotlight
     * and key products, other item types are dropped, and mystery boxes are always converted.
     * Products whose category type is NOT_DEFINED are then removed. Example: [boost with
     * categories ["viewer"], item of type "x", template with null categories] gives just the
     * boost.
     */
    fun convertConsumables(
        items: List<ConsumablesResponseItem>,
        productUrl: ProductUrl,
        canDevicePlayHiFi: Boolean
    ): List<ConsumablesProduct> =
        items.map { item ->
            when (item) {
                is ConsumablesResponseItem.Item -> {
                    when (item.productType) {
                        "boost" -> {
                            toConsumablesBoost(item, productUrl)
                        }
                        "spotlight" -> {
                            toConsumablesSpotlight(item, productUrl)
                        }
                        "template" -> {
                            toConsumablesKey(item, productUrl)
                        }
                        else -> null
                    }
                }
                is ConsumablesResponseItem.MysteryBox -> {
                    toConsumablesMysteryBox(item, productUrl, canDevicePlayHiFi)
                }
            }
        }.filterNotNull().filter { it.categoryType != ConsumablesProductCategoryType.NOT_DEFINED }

    fun convertConsumablesConfig(
        config: ConfigContainer,
        productImageSize: TmgProductImageSize
    ): ConsumablesConfig = TmgConsumablesConfig(config, productImageSize)

    /**
     * Copies fields by position, so their order must match the ContestsConfig constructor.
     */
    fun convertContestConfig(config: TmgContestConfig): ContestsConfig =
        ContestsConfig(
            config.enabled,
            config.streamerPlacementEnabled,
            config.viewerPlacementEnabled,
            config.battlesPlacementEnabled,
            config.viewerContestsPlacementEnabled,
            config.viewerContestsBattlesPlacementEnabled,
            config.streamShowNextTimeMs,
            config.diamondsToNextPlaceEnabled,
            config.diamondsToNextPlaceTimeMs,
            config.resultsPopupInStreamEnabled,
            config.contestsCacheTtl
        )

    /**
     * Exhaustive reverse of convertContestUserType.
     */
    fun convertContestUserTypeToApiUserType(userType: SnsContestUserType): String {
        return when (userType) {
            SnsContestUserType.VIEWER -> "viewer"
            SnsContestUserType.STREAMER -> "streamer"
        }
    }

    /**
     * Only "diamonds" awards get a typed award. Others keep their value as SnsUnknownAward.
     */
    fun convertContestAwards(awards: List<TmgContestAward>): List<SnsContestAward> {
        return awards.map { award ->
            when (award.type) {
                "diamonds" -> SnsContestDiamondAward(award.value)
                else -> SnsUnknownAward(award.value)
            }
        }
    }

    /**
     * Only "FINALIZED" gives FINALIZED. "CREATED", null and any other value give CREATED.
     */
    fun convertContestState(state: String?): SnsContestState = when {
        state == "CREATED" -> SnsContestState.CREATED
        state == "FINALIZED" -> SnsContestState.FINALIZED
        state == null -> SnsContestState.CREATED
        else -> SnsContestState.CREATED
    }

    /**
     * Builds a contest with density-specific banner and logo paths by replacing {size}. A missing
     * timer threshold becomes Long.MAX_VALUE minutes, and TimeUnit.toMillis saturates that to
     * Long.MAX_VALUE instead of overflowing. All six style colors go through Color.parseColor,
     * which throws on malformed hex. Favorite asset "dark" gives DARK and anything else LIGHT.
     * Placement modes "battles" and "live" map directly and anything else gives ALL.
     */
    fun convertContest(item: TmgContest): SnsContest {
        return with(item) {
            // The density is read once and shared by both image paths.
            val dpi = tmgDpiResolver.dpi.toString()
            SnsContest(
                id,
                name,
                networks,
                startDateMs,
                endDateMs,
                TimeUnit.MINUTES.toMillis(details.timeLeftToShowTimerMinutes ?: Long.MAX_VALUE),
                streamMinStartPosition,
                convertContestUserType(details.userType),
                SnsContestStyle(
                    style.winners,
                    style.siteUrl,
                    style.bannerImagePath?.replace("{size}", dpi),
                    style.logoImagePath?.replace("{size}", dpi),
                    Color.parseColor(style.primaryColorHex),
                    Color.parseColor(style.secondaryColorHex),
                    Color.parseColor(style.tertiaryColorHex),
                    Color.parseColor(style.textColorHex),
                    convertPositionDisplay(style.positionDisplay),
                    Color.parseColor(style.positionStrokeColorHex),
                    style.hideInStreamMinPosition,
                    when (style.favoriteAsset) {
                        "dark" -> SnsFavoriteTheme.DARK
                        else -> SnsFavoriteTheme.LIGHT
                    }
                ),
                convertContestAwards(details.awards),
                convertContestState(state),
                convertPositions(details.sweetSpot),
                when (details.showPlacementInMode) {
                    "battles" -> SnsContestPlacementInMode.BATTLES
                    "live" -> SnsContestPlacementInMode.LIVE
                    else -> SnsContestPlacementInMode.ALL
                }
            )
        }
    }

    /**
     * Null balances stay null. Each balance is converted in order.
     */
    fun convertCurrencies(balances: List<TmgCurrencyBalance>?): List<CurrencyBalance>? =
        balances?.map { convertCurrency(it) }

    /**
     * The balance is converted to Long.
     */
    fun convertCurrency(value: TmgCurrencyBalance): CurrencyBalance =
        CurrencyBalance(value.currencyCode, value.balance.toLong())

    fun convertCurrencyOrNull(value: TmgCurrencyBalance?): CurrencyBalance? =
        value?.run { convertCurrency(this) }

    /**
     * Builds the gift message, using empty customization text when none is present. The creation
     * time is parsed as a UTC timestamp with milliseconds and a literal Z.
     */
    fun convertCustomizableGiftMessage(response: TmgCustomizableGiftMessage): CustomizableGiftMessage =
        CustomizableGiftMessage(
            response.senderUserId,
            response.giftId,
            response.recipientUser,
            response.giftType,
            response.participantId,
            CustomizableMetadata(GiftCustomizationInfo(response.metadata.customization?.text ?: "")),
            // Falls back to the current time when the creation date can't be parsed
            runCatching {
                // A new formatter per call means no SimpleDateFormat instance, which is not
                // thread-safe, is shared between callers of this singleton.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(response.createdAt)
            }.getOrElse { Date() }
        )

    /**
     * Keeps only the unlockables that carry a gesture tag, in order.
     */
    fun convertGestures(
        items: List<UnlockablesResponseItem>,
        userInventory: UserInventory,
        workingDir: String
    ): List<GestureProduct> =
        items.mapNotNull { toGestureProduct(it, userInventory, workingDir) }

    /**
     * The argument order differs from this method's: TmgEconomyConfig takes the legacy source
     * first.
     */
    fun convertEconomyConfig(config: ConfigContainer, legacyHostConfig: ConfigSource): EconomyConfig =
        TmgEconomyConfig(legacyHostConfig, config)

    fun convertCrossNetworkCompatibilityConfig(config: ConfigContainer): CrossNetworkCompatibilityConfig =
        TmgCrossNetworkCompatibilityConfig(config)

    fun convertFaceDetectionConfig(config: ConfigContainer): FaceDetectionConfig =
        TmgFaceDetectionConfig(config)

    fun convertFaceUnityConfig(config: ConfigContainer, legacyHostAppConfig: ConfigSource): FaceUnityConfig {
        return TmgFaceUnityConfig(config, legacyHostAppConfig)
    }

    fun convertFromVerificationBadges(verificationBadges: List<SnsVerificationBadge>): List<TmgVerificationBadge> =
        verificationBadges.map { TmgVerificationBadge(it.type, it.grantedDate) }

    /**
     * Both gender mappings delegate to CommonConverter. Callers replace a null result with
     * Gender.UNKNOWN where they need a value.
     */
    fun convertGender(apiValue: String?) = CommonConverter.genderFromApi(apiValue)

    fun convertGenderToApi(gender: Gender?) = CommonConverter.genderToApi(gender)

    /**
     * Converts specific feature or another entity in response from Backend.
     */
    @Deprecated(
        message = """
        All the API responses must be merged inside repositories and not used directly.
        For more details please see how [TmgSnsContestsBroadcastFeature] is implemented.
        """
    )
    /**
     * The broadcast's metadata with its features already converted; [catalog] is the level
     * catalog the features were read against.
     */
    fun convertBroadcastMetadata(
        response: TmgBroadcastMetadataResponse,
        features: List<SnsBroadcastFeature>,
        catalog: LevelCatalog
    ): BroadcastMetadataResponse = BroadcastMetadataResponse(response.userId, features)

    /**
     * Converts one broadcast feature by subtype, parsing the incompatible action once for all
     * branches. Contests, viewer contests, subscriptions and unknown features all become
     * SnsUnknownFeature with their own type. Battles use the given tag, or a tag built from the
     * battle's tag string, and shift times by the delta. Face-mask and background features also
     * map an action per network. Any subtype without a branch makes error() throw
     * IllegalStateException.
     */
    fun convertFeature(
        feature: TmgSnsBroadcastFeature,
        tag: SnsTag?,
        meanDeltaInSeconds: Long
    ): SnsBroadcastFeature {
        val unsupportedFeatureAction = UnsupportedFeatureAction.from(feature.incompatibleAction)
        return when (feature) {
            is TmgSnsContestsBroadcastFeature -> SnsUnknownFeature(
                type = feature.type,
                unsupportedAction = unsupportedFeatureAction
            )
            is TmgSnsViewerContestsBroadcastFeature -> SnsUnknownFeature(
                type = feature.type,
                unsupportedAction = unsupportedFeatureAction
            )
            is TmgSnsUnknownFeature -> SnsUnknownFeature(
                type = feature.type,
                unsupportedAction = unsupportedFeatureAction
            )
            is TmgSnsBattleFeature -> SnsBattlesFeature(
                battle = convertBattle(
                    feature.battle,
                    tag ?: SnsTag(
                        feature.battle.tag,
                        feature.battle.tag
                    ),
                    meanDeltaInSeconds
                ),
                type = "battles",
                unsupportedAction = unsupportedFeatureAction
            )
            is TmgSnsHdStreamVideoFeature -> SnsHdStreamVideoFeature(
                type = "hdStream",
                unsupportedAction = unsupportedFeatureAction
            )
            is TmgSnsFaceMaskVideoFeature -> SnsVideoFeature(
                type = "facemask",
                unsupportedAction = unsupportedFeatureAction,
                actionByNetwork = feature.incompatibleActionByNetwork.mapValues {
                    // Each network's action string is parsed separately, and the network keys are
                    // kept.
                    UnsupportedFeatureAction.from(it.value)
                }
            )
            is TmgSnsBackgroundVideoFeature -> SnsVideoFeature(
                type = "background",
                unsupportedAction = unsupportedFeatureAction,
                actionByNetwork = feature.incompatibleActionByNetwork.mapValues {
                    UnsupportedFeatureAction.from(it.value)
                }
            )
            is TmgSnsGuestFeature -> SnsGuestFeature(
                type = feature.type,
                unsupportedAction = unsupportedFeatureAction,
                settings = convertGuestSettings(feature.settings)
            )
            is TmgSnsSubscriptionsFeature -> SnsUnknownFeature(
                type = feature.type,
                unsupportedAction = unsupportedFeatureAction
            )
            is TmgSnsNextDateFeature -> SnsNextDateFeature(
                gameData = convertNextDateGameData(feature.payload.nextDateGame),
                dateNightData = null,
                contestantData = convertNextDateContestantData(feature.payload.participantInfo),
                queueCount = feature.payload.queueCount,
                type = "nextDate",
                unsupportedAction = unsupportedFeatureAction
            )
            is TmgSnsNextGuestFeature -> convertToSnsNextGuestFeature(feature)
            is TmgSnsSpotlightFeature -> {
                // Only the rank is carried over.
                SnsSpotlightFeature(
                    rank = feature.spotlight.rank,
                    type = "spotlights",
                    unsupportedAction = unsupportedFeatureAction
                )
            }
            is TmgSnsPollsFeature -> SnsPollsFeature(
                poll = convertPoll(feature.polls),
                type = "polls",
                unsupportedAction = unsupportedFeatureAction
            )
            is TmgSnsGoalsFeature -> SnsGoalsFeature(
                convertTmgGoalsResponse(feature.goal),
                "goals",
                unsupportedFeatureAction
            )
            is TmgSnsMultiGuestFeature -> SnsMultiGuestFeature(
                type = "multiGuest",
                unsupportedAction = unsupportedFeatureAction
            )
            else -> error("Unable to convert feature type ${feature.incompatibleAction}")
        }
    }
    
        /**
         * As for economy, TmgGiftsConfig takes the legacy source first.
         */
        fun convertGiftsConfig(
            config: ConfigContainer,
            legacyHostConfig: ConfigSource
        ): GiftsConfig {
            return TmgGiftsConfig(legacyHostConfig, config)
        }

        /**
         * The goal action follows the message type. Types other than the four goal types give
         * NONE, and the raw type is also kept on the update message.
         */
        fun convertGoalUpdateMessage(response: TmgGoalUpdateMessage): GoalUpdateMessage {
            val goal = Goal(
                response.id,
                response.title,
                convertTmgGoal(response.goal),
                response.amountReached,
                when (response.type) {
                    MessageType.GOAL_SUCCESSFUL -> GoalAction.SUCCESSFUL
                    MessageType.GOAL_UPDATED -> GoalAction.UPDATE
                    MessageType.GOAL_CREATED -> GoalAction.CREATE
                    MessageType.GOAL_CANCELED -> GoalAction.CANCEL
                    else -> GoalAction.NONE
                }
            )
            return GoalUpdateMessage(response.type, goal)
        }

        /**
         * A null settings object gives SMALL display, because convertGuestDisplay treats null as
         * SMALL.
         */
        @Suppress("TMGKotlinMigration")
        fun convertGuestSettings(settings: TmgGuestSettings?): GuestSettings {
            return GuestSettings(convertGuestDisplay(settings?.display))
        }

        @Suppress("TMGKotlinMigration")
        fun convertGuestSettingsChange(
            message: TmgGuestSettingsChangedMessage
        ): GuestSettingsChangedMessage {
            return GuestSettingsChangedMessage(convertGuestSettings(message.settings))
        }

        fun convertIncentivizedVideo(config: ConfigContainer): IncentivizedVideoConfig {
            return TmgIncentivizedVideoConfig(config)
        }

        fun convertInstagramConfig(config: ConfigContainer): InstagramConfig {
            return TmgInstagramConfig(config)
        }

        fun convertInventoryConfig(config: ConfigContainer): InventoryConfig {
            return TmgInventoryConfig(config)
        }

        /**
         * Maps each item to an inventory entry and drops entries whose dates are not valid at the
         * SnsClock's current time. Badges are then taken from the remaining SKUs. Only VIP tier
         * SKUs give badges: "key:vip:tier:2" gives TIER_2, and other SKUs are skipped. toList
         * materializes the sequence once, so the date check runs once per item.
         */
        fun convertInventoryResponse(items: List<TmgInventoryResponseItem>): UserInventory {
            val entries = items.asSequence()
                .map { item -> TmgInventoryItemToEntry(item) }
                .filter { entry -> entry.isDateValid(snsClock) }
                .toList()
            val badges = entries.mapNotNull { entry -> convertBadgeTier(entry.sku) }
            return UserInventoryData(entries, badges)
        }

        /**
         * Picks the one badge expiration to report. It keeps keys with a VIP tier SKU and a known
         * expiry, sorts them by tier in descending enum order and then by expiry descending, and
         * takes the first. Example: two tier-2 keys expiring at 100 and 200 give the one at 200.
         * No key that qualifies gives null. The threshold maps use the "vip:N" names, so unknown
         * names all map to TIER_NONE and collide, with toMap keeping the last.
         */
        fun convertInventoryStatus(status: TmgVipStatus): VipStatus {
            // The tier is computed twice per key, once to filter and once to build the expiration.
            // The later !! holds because this first mapNotNull has already dropped keys without a
            // tier.
            val expiration = status.keys
                .mapNotNull { key -> convertBadgeTier(key.productSku)?.let { key } }
                .mapNotNull { key -> key.expiresMillis?.let { expiration -> key to expiration } }
                .map { (key, expiration) ->
                    VipBadgeExpiration(
                        convertBadgeTier(key.productSku)!!,
                        expiration
                    )
                }
                .sortedWith(
                    compareByDescending<VipBadgeExpiration> { it.snsBadgeTier }
                        .thenByDescending { it.expirationMillis }
                )
                .firstOrNull()
            // Each threshold SKU name becomes a tier key, and its level value is kept.
            val thresholds = status.thresholds.map { (sku, level) ->
                convertVipBadgeTier(sku) to level
            }.toMap()
            val upsellThresholds = status.upsellThresholds.map { (sku, level) ->
                convertVipBadgeTier(sku) to level
            }.toMap()
            return VipStatus(status.amount, thresholds, upsellThresholds, status.endDate, expiration)
        }

        /**
         * Parses the raw JSON body into the class for the message type using the injected Gson.
         * UNSUPPORTED bodies are wrapped without parsing. Any other type throws
         * IllegalArgumentException naming the type value.
         */
        fun convertJsonToSharedChatBody(type: TmgSharedMessageType, json: JsonElement): TmgSharedChatBody {
            return when (type) {
                TmgSharedMessageType.TEXT -> gson.fromJson(json, TmgTextSharedChatBody::class.java)
                TmgSharedMessageType.PHOTO -> gson.fromJson(json, TmgPhotoSharedChatBody::class.java)
                TmgSharedMessageType.IMAGE_LIKE -> gson.fromJson(json, TmgImageLikeSharedChatBody::class.java)
                TmgSharedMessageType.GIFT -> gson.fromJson(json, TmgGiftSharedChatBody::class.java)
                TmgSharedMessageType.STICKER -> gson.fromJson(json, TmgStickerSharedChatBody::class.java)
                TmgSharedMessageType.UNSUPPORTED -> TmgUnknownSharedChatBody(json)
                else -> throw IllegalArgumentException("Unable to convert json from message type: ${type.value}")
            }
        }

        /**
         * The leaderboard config also receives the DPI resolver along with both config sources.
         */
        fun convertLeaderboardConfig(
            legacyHostAppConfig: ConfigSource,
            config: ConfigContainer,
        ): LeaderboardConfig {
            return TmgLeaderboardConfig(legacyHostAppConfig, tmgDpiResolver, config)
        }

        /**
         * Top-fan rows get the DEFAULT pill and no position. The amount becomes the score, and the
         * subscription badge type is read from the profile.
         */
        @Suppress("TMGKotlinMigration")
        fun convertLeaderboardItem(item: TmgTopFan, subsBadgeUrl: SubscriberBadgeUrl?): SnsTopFansLeaderboardViewer {
            return SnsTopFansLeaderboardViewer(
                item.amount,
                convertProfile(item.profile),
                SnsPillType.DEFAULT,
                null,
                subsBadgeUrl,
                item.profile.subscription?.badge?.type
            )
        }

        /**
         * The streamer and viewer lists are converted separately with the same base URL.
         */
        fun convertLevelCatalog(
            catalogResponse: TmgLevelCatalogResponse,
            baseUrl: String?
        ): LevelCatalog {
            return LevelCatalog(
                streamer = convertLevelList(catalogResponse.streamer, baseUrl),
                viewer = convertLevelList(catalogResponse.viewer, baseUrl),
            )
        }

        fun convertLevelsConfig(config: ConfigContainer): LevelsConfig {
            return TmgLevelsConfig(config)
        }

        /**
         * Level changes look up levels in the given catalog list. The new level must be there, or
         * first throws NoSuchElementException; a missing previous level gives null. Points and
         * boost messages need no catalog, and a missing viewer previous point count becomes 0. Any
         * boost type other than exactly "flat" counts as TIMED, and streamer boosts default a
         * missing end date and duration to 0. Other types become an UnknownMessage.
         */
        fun convertLevelsRealtimeMessage(
            message: TmgRealtimeMessage,
            catalogLevels: List<Level>,
        ): RealtimeMessage {

            // Level changes are resolved against the catalog levels, which must not be empty
            if (message is TmgLevelsStreamerLevelChangedMessage) {
                // check throws IllegalStateException with the message type in its text when the
                // list is empty.
                check(catalogLevels.isNotEmpty()) { "${message.type} event requires the LevelCatalog.streamer list of levels" }
                return LevelsStreamerLevelChangedMessage(
                    newLevel = catalogLevels.first { it.id == message.newLevelId },
                    previousLevel = catalogLevels.firstOrNull { it.id == message.previousLevelId },
                    incompatibleAction = message.incompatibleAction,
                    convertToReferenceType(message.reference)
                )
            } else if (message is TmgLevelsViewerLevelChangedMessage) {
                check(catalogLevels.isNotEmpty()) { "${message.type} event requires the LevelCatalog.viewer list of levels" }
                return LevelsViewerLevelChangedMessage(
                    newLevel = catalogLevels.first { it.id == message.newLevelId },
                    previousLevel = catalogLevels.firstOrNull { it.id == message.previousLevelId },
                    incompatibleAction = message.incompatibleAction,
                    convertToReferenceType(message.reference)
                )
            } else {
                return when (message) {
                    is TmgLevelsStreamerPointsChangedMessage -> {
                        LevelsStreamerPointsChangedMessage(
                            newPoints = message.newPoints,
                            previousPoints = message.previousPoints,
                            incompatibleAction = message.incompatibleAction,
                            reference = convertToReferenceType(message.reference)
                        )
                    }
                    is TmgLevelsViewerPointsChangedMessage -> {
                        LevelsViewerPointsChangedMessage(
                            newPoints = message.newPoints,
                            previousPoints = message.previousPoints ?: 0,
                            incompatibleAction = message.incompatibleAction,
                            reference = convertToReferenceType(message.reference)
                        )
                    }
                    is TmgLevelsViewerBoostActivatedMessage -> {
                        // The category type comes from the message class, not from the message
                        // data: viewer here and streamer for the streamer boost below.
                        LevelsBoostActivatedMessage(
                            productSku = message.productSku,
                            categoryType = ConsumablesProductCategoryType.VIEWER,
                            boostType = if (message.boostType == "flat") {
                                ConsumablesBoostType.FLAT
                            } else {
                                ConsumablesBoostType.TIMED
                            },
                            boostAmount = message.boostAmount,
                            messageType = message.type,
                        )
                    }
                    is TmgLevelsStreamerBoostActivatedMessage -> {
                        LevelsBoostActivatedMessage(
                            productSku = message.productSku,
                            categoryType = ConsumablesProductCategoryType.STREAMER,
                            boostType = if (message.boostType == "flat") {
                                ConsumablesBoostType.FLAT
                            } else {
                                ConsumablesBoostType.TIMED
                            },
                            boostAmount = message.boostAmount,
                            messageType = message.type,
                            boostEndDate = message.boostEndDate ?: 0,
                            duration = message.duration ?: 0,
                        )
                    }
                    else -> UnknownMessage(
                        message = "Unexpected Levels message: ${message.type}",
                        application = message.application,
                        type = message.type,
                        incompatibleAction = message.incompatibleAction,
                    )
                }
            }
        }
    /**
     * TmgLiveConfig receives this converter and the DPI resolver along with the config sources and
     * APIs.
     */
    fun convertLiveConfig(
        legacyHostAppConfig: ConfigSource,
        economyConfigApi: io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig,
        webApi: TmgWebApi,
        config: ConfigContainer
    ): LiveConfig {
        return TmgLiveConfig(legacyHostAppConfig, economyConfigApi, webApi, config, this, tmgDpiResolver)
    }

    fun convertLiveVideoAdsConfig(config: ConfigContainer): LiveVideoAdsConfig {
        return TmgLiveVideoAdsConfig(config)
    }

    fun convertNextGuestConfig(config: ConfigContainer): NextGuestConfig {
        return TmgNextGuestConfig(config)
    }

    fun convertPermissionsConfig(config: ConfigContainer): PermissionsConfig {
        return TmgPermissionsConfig(config)
    }

    fun convertNextDateConfig(config: ConfigContainer): NextDateConfig {
        return TmgNextDateConfig(config)
    }

    /**
     * A null location gives SnsLocation.NONE. An empty country, state or city becomes null, and
     * coordinates are not copied.
     */
    fun convertLocation(tmgLocation: TmgLocation?): SnsLocation {
        return if (tmgLocation == null) {
            SnsLocation.NONE
        } else {
            SnsLocation(
                    tmgLocation.country.takeIf { !it.isNullOrEmpty() },
                    tmgLocation.state.takeIf { !it.isNullOrEmpty() },
                    tmgLocation.city.takeIf { !it.isNullOrEmpty() })
        }
    }

    /**
     * Cached entities follow the same rules as convertLocation.
     */
    fun convertLocationEntity(location: LocationEntity?): SnsLocation {
        return if (location == null) {
            SnsLocation.NONE
        } else {
            SnsLocation(
                    location.country.takeIf { !it.isNullOrEmpty() },
                    location.state.takeIf { !it.isNullOrEmpty() },
                    location.city.takeIf { !it.isNullOrEmpty() })
        }
    }

    /**
     * Rebuilds a Profile from the cached entity. A missing lastSeen becomes 0 and a missing gender
     * UNKNOWN, and the stored birth date becomes a Date through toLong. Private info is always
     * built from the entity's stored flags, by the ProfileEntity overload of parsePrivateInfo,
     * even when both flags are unset.
     */
    fun convertMemberToProfile(member: ProfileEntity): Profile {
        return Profile(
                getNetworkUserId(member.userId),
                member.network,
                member.lastSeen ?: 0L,
                member.firstName,
                member.lastName,
                member.displayName,
                member.age,
                member.gender ?: Gender.UNKNOWN,
                member.searchGender,
                member.profilePhotos?.map { convertPhotoEntity(it) },
                convertLocationEntity(member.location),
                member.about,
                member.liveAbout,
                interests = TmgProfileConverter.convertInterestStrings(member.interests),
                interestedIn = TmgProfileConverter.convertInterestedIn(member.interestedIn),
                verificationBadges = convertVerificationBadgesEntities(member.verificationBadges),
                ethnicity = TmgProfileConverter.convertEthnicityStrings(member.ethnicity).toList(),
                bodyTypes = TmgProfileConverter.convertBodyTypeStrings(member.bodyTypes),
                lookingFor = TmgProfileConverter.convertLookingForStrings(member.lookingFor),
                height = member.height,
                religion = TmgProfileConverter.convertReligion(member.religion),
                hasChildren = TmgProfileConverter.convertHasChildren(member.hasChildren),
                education = TmgProfileConverter.convertEducation(member.education),
                smoker = TmgProfileConverter.convertSmoker(member.smoker),
                orientation = TmgProfileConverter.convertOrientation(member.orientation),
                covidVaccinationStatus = TmgProfileConverter.toCovidVaccinationStatus(member.covidVaccinationStatus),
                isOfficial = member.isOfficial == true,
                birthDateTimestamp = member.birthDate?.toLong()?.let { Date(it) },
                privateInfo = parsePrivateInfo(member),
                languages = member.languages,
                online = member.online,
                relations = convertRelationsEntity(member.relations)
        )
    }

    /**
     * Builds a lighter Profile from an embedded API profile. Display name and about are null,
     * while photos, location, relations, broadcast details and badges are converted.
     * meetPreference uses the String extension near the end of the class.
     */
    fun convertProfile(tmgProfile: TmgProfile): SnsUserDetails {
        return Profile(
                userId = getNetworkUserId(tmgProfile.userId),
                network = tmgProfile.network,
                firstName = tmgProfile.firstName,
                lastName = tmgProfile.lastName,
                displayName = null,
                age = tmgProfile.age,
                gender = convertGender(tmgProfile.gender) ?: Gender.UNKNOWN,
                searchGender = convertSearchGender(tmgProfile.searchGender),
                profilePhotos = tmgProfile.profileImages?.map { convertPhoto(it) },
                location = convertLocation(tmgProfile.location),
                about = null,
                relations = convertRelations(tmgProfile.relations),
                userBroadcastDetails = convertUserBroadcastDetails(tmgProfile.broadcast),
                verificationBadges = convertVerificationBadges(tmgProfile.verificationBadges),
                meetPreference = tmgProfile.meetPreference.convertToSns(),
                languages = parseLocales(tmgProfile.languages),
                isOfficial = tmgProfile.isOfficial == true,
                online = tmgProfile.online
        )
    }

    /**
     * Keeps the square and large URLs and turns the id into an ImageId.
     */
    fun convertPhoto(photo: TmgProfilePhoto?): ProfilePhoto {
        return if (photo == null) {
            ProfilePhoto.noop
        } else {
            ProfilePhoto(photo.square, photo.large, ImageId.from(photo.id))
        }
    }

    /**
     * Null gives an empty list.
     */
    fun convertPhotos(photos: List<TmgProfilePhoto>?): List<ProfilePhoto> {
        return photos?.map { toSnsPhoto(it) } ?: emptyList()
    }

    /**
     * The arguments up to smoker are positional, so they must stay in the order of the Profile
     * constructor. Counters are built only when present. Private info is null when the response
     * has no privacy settings, unlike the cached-entity path.
     */
    fun convertProfileResponse(response: ProfileResponse): Profile {
        return Profile(
                getNetworkUserId(response.userId),
                response.network,
                response.lastSeen ?: 0L,
                response.firstName,
                response.lastName,
                response.displayName,
                response.age,
                convertGender(response.gender) ?: Gender.UNKNOWN,
                convertSearchGender(response.searchGender),
                response.profileImages?.map { toSnsPhoto(it) },
                convertLocation(response.location),
                response.about,
                response.liveAbout,
                TmgProfileConverter.convertInterestStrings(response.interests),
                convertBadges(response.badges),
                response.counters?.let { Profile.Counters(it.lifeTimeDiamonds, it.totalFollowers) },
                convertRelations(response.relations),
                convertUserBroadcastDetails(response.broadcastDetails),
                convertVerificationBadges(response.verificationBadges),
                TmgProfileConverter.convertEthnicityStrings(response.ethnicity),
                TmgProfileConverter.convertBodyTypeStrings(response.bodyTypes),
                TmgProfileConverter.convertLookingForStrings(response.lookingFor),
                response.relationshipStatus,
                response.height,
                TmgProfileConverter.convertReligion(response.religion),
                TmgProfileConverter.convertHasChildren(response.hasChildren),
                TmgProfileConverter.convertEducation(response.education),
                TmgProfileConverter.convertSmoker(response.smoker),
                interestedIn = TmgProfileConverter.convertInterestedIn(response.interestedIn),
                meetPreference = response.meetPreference.convertToSns(),
                covidVaccinationStatus = TmgProfileConverter.toCovidVaccinationStatus(response.covidVaccinationStatus),
                isOfficial = response.isOfficial == true,
                birthDateTimestamp = response.birthDate?.toLong()?.let { Date(it) },
                privateInfo = parsePrivateInfo(response),
                languages = parseLocales(response.languages),
                online = response.online)
    }

    /**
     * Null gives null.
     */
    fun convertMostRecentbroadcast(tmgMostRecentBroadcast: TmgMostRecentBroadcast?): SnsMostRecentBroadcast? {
        return tmgMostRecentBroadcast?.let {
            SnsMostRecentBroadcast(
                    it.broadcastId,
                    it.updatedAt,
                    it.isActive
            )
        }
    }

    fun convertMagicMenuConfig(config: ConfigContainer): MagicMenuConfig {
        return TmgMagicMenuConfig(config)
    }

    /**
     * A missing award gives amount 0. The minimum duration comes from the first requirement, or 0
     * when there is none.
     */
    fun convertPromotion(promotion: TmgPromotionInfoResponse): Promotion {
        return Promotion(
                status = convertToPromotionStatus(promotion.status),
                amount = (promotion.award)?.amount ?: 0,
                minDuration = (promotion.requirements)?.firstOrNull()?.minimumDuration ?: 0L)

    }

    /**
     * A missing promotion gives UNDEFINED. A missing text color falls back to BLACK and a missing
     * background color to TRANSPARENT. SnsProductPromotion.TYPE.fromType parses the type string.
     */
    fun convertProductPromotion(promotion: ProductPromotion?): SnsProductPromotion {
        return promotion?.run {
            SnsProductPromotion(
                    SnsProductPromotion.TYPE.fromType(type),
                    text,
                    textColor?.toColor(Color.BLACK) ?: Color.BLACK,
                    backgroundColor?.toColor() ?: Color.TRANSPARENT)
        } ?: SnsProductPromotion.UNDEFINED
    }

    /**
     * Reverse of convertTmgOptions: id, name and score are copied.
     */
    fun convertOptions(options: List<io.wondrous.sns.data.model.polls.Option>): List<TmgOption> {
        return options.map { TmgOption(it.id, it.name, it.score) }
    }

    /**
     * The action comes from the parsed MessageType. Poll types other than created, voted and ended
     * give NONE.
     */
    fun convertPollUpdateMessage(response: TmgPollUpdateMessage): PollUpdateMessage {
        return PollUpdateMessage(response.type,
                Poll(
                        response.id,
                        response.title,
                        response.diamondsPerVote,
                        convertTmgOptions(response.options),
                        response.canVote,
                        when (response.type) {
                            MessageType.POLL_CREATED -> Action.CREATE
                            MessageType.POLL_VOTED -> Action.VOTE
                            MessageType.POLL_ENDED -> Action.END
                            else -> Action.NONE
                        },
                        userVoteLimit = response.userVoteLimit,
                        pollEnd = response.pollEnd
                ))
    }

    fun convertNextDateGameData(gameData: TmgNextDateGameData): SnsNextDateGameData {
        return gameData.toSnsNextDateGameData()
    }

    fun convertToSnsSkipLine(skipLine: TmgSkipLine) = SnsSkipLine(skipLine.futurePositionInQueue, skipLine.price)

    fun convertNextDateContestantData(contestantData: TmgNextDateContestantData?): SnsNextDateContestantData? {
        return contestantData?.toSnsNextDateContestantData()
    }

    fun convertProfileModuleConfig(config: ConfigContainer): ModularProfileConfig {
        return TmgModularProfileConfig(config)
    }

    fun convertPhotoBadgeConfig(config: ConfigContainer): PhotoVerificationBadgeConfig {
        return TmgPhotoVerificationBadgeConfig(config)
    }

    fun convertMomentsConfig(config: ConfigContainer): MomentsConfig {
        return TmgMomentsConfig(config)
    }

    /**
     * Handles only live-bonus promotion messages. Anything else becomes an UnknownMessage that
     * names its type.
     */
    fun convertPromotionsRealtimeMessage(message: RealtimeMessage): RealtimeMessage =
        if (message is TmgPromotionsLiveBonusMessage)
            PromotionsLiveBonusMessage(
                status = convertToPromotionStatus(message.status),
                diamondAmount = message.reward.amount,
                balances = convertCurrencies(message.balances)
            )
        else UnknownMessage(
            message = "Unexpected Levels message: ${message.type}",
            application = message.application,
            type = message.type,
            incompatibleAction = message.incompatibleAction
        )

    /**
     * Keyed by user id. If a user id appears twice, associate keeps the later entry.
     */
    fun convertPublicInventoryBatch(results: List<TmgPublicInventoryBatchItem>): Map<String, UserInventory> =
        results.associate { it.userId to convertInventoryResponse(it.inventory) }

    fun convertPushNotificationsConfig(config: ConfigContainer): PushNotificationsConfig =
        TmgPushNotificationsConfig(config)

    /**
     * Copies the global setting and each per-sender setting.
     */
    fun convertPushNotificationsSettingsBody(response: TmgPushNotificationsSettingsBody): PushNotificationsSettingsData =
        PushNotificationsSettingsData(
            PushNotificationsGlobalSetting(
                name = response.globalSetting.name,
                enabled = response.globalSetting.enabled
            ),
            response.items.map { item -> convertPushNotificationsSetting(item) }
        )

    /**
     * Main entry for realtime messages. The first subtype branch that matches wins, so a message
     * matching several is checks takes the earlier one. Battle status, broadcast and start
     * messages read the delay manager's average delta at conversion time. Shared chat messages
     * cast the converted profile to Profile, which holds because convertProfile builds a Profile.
     * Unhandled messages are reported to the tracker and returned unconverted.
     */
    fun convertRealtimeMessage(message: TmgRealtimeMessage): RealtimeMessage {
        return when (message) {
            is TmgUnknownMessage -> UnknownMessage(message.message)
            is TmgErrorMessage -> ErrorMessage(message.error, message.type)
            is TmgBattleCreatedMessage -> convertBattleCreatedMessage(message, SnsTag(message.tag))
            is TmgBattleCreatedMessageWithTag -> convertBattleCreatedMessage(message.originalMessage, message.convertedTag)
            is TmgBattleStatusMessage -> convertBattleStatusMessage(message, delayManager.calculateAverageDeltaInSeconds())
            is TmgBattleBroadcastMessage -> convertBattleBroadcastMessage(message, delayManager.calculateAverageDeltaInSeconds())
            is TmgBattleStartMessage -> convertBattleStartMessage(message, delayManager.calculateAverageDeltaInSeconds())
            is TmgBattleEndMessage -> convertBattleEndMessage(message)
            is TmgBattleTopFansListMessage -> convertBattlesTopFanList(message)
            is TmgBattlesRematchMessage -> convertBattleRematch(message)
            is TmgBattleVoteMessage -> convertBattleVoteMessage(message)
            is TmgBattleChallengeMessage -> convertBattleChallengeMessage(message)
            is TmgBattleChallengeCancelledMessage -> convertBattleChallengeCancelledMessage(message)
            is TmgGuestSettingsChangedMessage -> convertGuestSettingsChange(message)
            is TmgVideoCallRealtimeMessage -> convertVideoCallRealtimeMessage(message)
            is TmgNextDateMessage -> convertNextDateRealtimeMessage(message)
            is TmgNextGuestRealtimeMessage -> convertNextGuestMessage(message)
            is TmgPollUpdateMessage -> convertPollUpdateMessage(message)
            is TmgSpotlightRankChangedMessage -> convertSpotlightRankChangedMessage(message)
            is TmgSpotlightScoreIncreasedMessage -> convertSpotlightScoreIncreasedMessage(message)
            is TmgFeatureMessage -> VideoFeatureMessage(
                message.application,
                message.type,
                message.incompatibleAction,
                message.incompatibleActionByNetwork
            )
            is TmgRealtimeSharedChatMessage -> SharedChatRealtimeMessage(
                conversationId = message.conversationId,
                conversationName = message.sharedChatData.requireConversationName(),
                message = convertSharedChatMessage(message.message, message.conversationId),
                profile = convertProfile(message.sharedChatData.profile) as Profile,
                isNewRequest = message.sharedChatData.isNewRequest
            )
            is TmgCustomizableGiftMessageResponse -> convertCustomizableGiftMessage(message.message)
            is TmgLevelsStreamerBoostActivatedMessage -> message.streamerProfile?.let {
                // The streamer profile goes through the full profile-response mapping. A missing
                // duration or end date becomes 0.
                SnsStreamerBoostActivatedRealtimeMessage(
                    productSku = message.productSku,
                    streamerProfile = convertProfileResponse(it),
                    boostType = message.type,
                    boostDurationMs = message.duration ?: 0,
                    boostEndTimeMs = message.boostEndDate ?: 0,
                    purchaserParticipantId = message.purchaserParticipantId
                )
            } ?: message.also {
                // Without a streamer profile the message is reported and passed through unconverted
                tracker.trackException(
                    SnsException("TmgLevelsStreamerBoostActivatedMessage: required field profile is null, ${message.javaClass.simpleName}")
                )
            }
            is TmgNewGifterBonusRealtimeMessage -> convertTmgNewGifterBonusMessage(message.message)
            is TmgDiamondMilestoneRealtimeMessage -> convertTmgDiamondMilestoneMessage(message.message)
            else -> message.also {
                tracker.trackException(
                    SnsException("Message was not explicitly converted: ${message.type}, ${message.javaClass.simpleName}")
                )
            }
        }
    }

    /**
     * Null relations give default SnsRelations.
     */
    fun convertRelations(relations: TmgRelations?) =
        if (relations == null) SnsRelations() else SnsRelations(relations.following, relations.blocked)

    fun convertSafetyConfig(config: ConfigContainer): SafetyConfig =
        TmgSafetyConfig(config)

    /**
     * Flattens a scheduled show and its owner into a ScheduledShow. The owner id is turned into a
     * network user id and also, with the network, into a TMG user id. The broadcast id, photo and
     * badge data come from optional nested fields and may be null. The talent flags and following
     * default to false.
     */
    fun convertScheduledShow(show: TmgScheduledShow): ScheduledShow {
        val broadcasterFirstName = show.owner.firstName
        val broadcasterLastName = show.owner.lastName
        val broadcasterUserId = show.owner.userId
        val broadcasterStreamerUserId = getNetworkUserId(show.owner.userId)
        val broadcasterNetwork = show.owner.network
        val broadcasterTmgUserId = getTmgUserId(show.owner.userId, show.owner.network)
        val broadcastId = show.owner.broadcast?.mostRecentBroadcast?.broadcastId
        val broadcasterPhotoUrl = show.owner.profileImages?.firstOrNull()?.square
        val broadcasterIsLive = show.isLive
        val broadcasterIsTopStreamer = show.owner.broadcast?.talents?.contains("topStreamer") ?: false
        val broadcasterIsTopGifter = show.owner.broadcast?.talents?.contains("topGifter") ?: false
        // The top-gifter tier comes from the topGifter badge, or TIER_NONE.
        val broadcasterTopGifterBadgeTier = convertBadges(show.owner.broadcast?.talentDetails)
            .firstOrNull { it.type == "topGifter" }?.tier ?: SnsBadgeTier.TIER_NONE
        val broadcasterIsFollowing = show.owner.relations?.following ?: false
        val broadcasterSubscribed = show.subscribed
        val startTimestamp = show.startTimestamp
        val id = show.id
        val title = show.title
        // Only "hosted" and "attending" map. Other categories give null.
        val category = when (show.category) {
            "hosted" -> Category.HOSTED
            "attending" -> Category.ATTENDING
            else -> null
        }
        val description = show.description
        return ScheduledShow(
            id,
            title,
            description,
            startTimestamp,
            broadcasterUserId,
            broadcasterFirstName,
            broadcasterLastName,
            broadcasterPhotoUrl,
            broadcasterStreamerUserId,
            broadcasterNetwork,
            broadcasterTmgUserId,
            broadcastId,
            broadcasterIsLive,
            broadcasterIsTopStreamer,
            broadcasterIsTopGifter,
            broadcasterTopGifterBadgeTier,
            broadcasterIsFollowing,
            broadcasterSubscribed,
            category
        )
    }

    /**
     * A bad request with exactly one error maps to that error's exception; any other count,
     * including none, becomes a composite of the converted errors in order. For limit errors only
     * the first is used, and an empty list throws IndexOutOfBoundsException. Daily and weekly
     * limits need a reset timestamp and throw NullPointerException through !! without one. Other
     * errors give a bare SnsException that does not carry the original.
     */
    fun convertScheduledShowsException(error: Throwable): SnsException =
        when (error) {
            is TmgScheduledShowBadRequestException -> {
                if (error.exceptions.size == 1) {
                    convertScheduledShowsBadRequestException(error.exceptions[0])
                } else {
                    ScheduledShowsCompositeException(
                        error.exceptions.map { convertScheduledShowsBadRequestException(it) }
                    )
                }
            }
            is TmgScheduledShowsLimitExceptions -> {
                val exception = error.exceptions[0]
                when (exception.type) {
                    ScheduledShowsLimitsEnum.DAILY_LIMIT ->
                        DailyShowLimitException(exception.limitResetsTimestamp!!)
                    ScheduledShowsLimitsEnum.WEEKLY_LIMIT ->
                        WeeklyShowLimitException(exception.limitResetsTimestamp!!)
                    ScheduledShowsLimitsEnum.NOT_ELIGIBLE_RANK -> NotEligibleRankException()
                    ScheduledShowsLimitsEnum.ALREADY_SCHEDULED -> AlreadyScheduledException()
                }
            }
            else -> SnsException()
        }

    fun convertScheduledShowsUserInfo(tmgUserInfo: TmgScheduledShowsUserInfo) = ScheduledShowsUserInfo(
            tmgUserInfo.dailyLimit,
            tmgUserInfo.weeklyLimit,
            tmgUserInfo.weeklyScheduledShowsCount
    )

    /** The full name as profiles show it, from the first and last names. */
    fun convertFullName(firstName: String?, lastName: String?): String = Profiles.formatFullName(firstName, lastName)

    /** The Date Night event's status, null when the game status carries none. */
    fun convertDateNightData(status: TmgDateNightStatusResponse?): SnsDateNightEventStatus? =
        status?.let { SnsDateNightEventStatus(it.isActive, it.startDate, it.endDate) }

    /**
     * A block made by a bouncer carries the bouncer's first name and id; without a bouncer profile
     * the block type is Self. blockedAt is taken as epoch milliseconds, and an expiry is converted
     * through toLong when present.
     */
    fun convertSnsBlockedUser(profile: ProfileResponse, blockedUserData: TmgBlockedUserData, bouncerProfile: ProfileResponse?): SnsBlockedUser {
        return SnsBlockedUser(
                id = profile.userId,
                imagePath = profile.profileImages?.firstOrNull()?.square,
                displayableName = Profiles.formatFullName(profile.firstName, profile.lastName),
                blockedAt = Date(blockedUserData.blockedAt),
                blockType = bouncerProfile?.run { SnsBlockType.Bouncer(this.firstName, this.userId) } ?: SnsBlockType.Self,
                expiresAt = blockedUserData.expiresAt?.let { Date(it.toLong()) }
        )
    }

    /**
     * Missing counters give zeros for diamonds and followers, but the given battle win count is
     * kept in both cases.
     */
    fun convertSnsCounters(counters: TmgCounters?, battleWins: Int): SnsCounters =
            counters?.run {
                SnsCounters(
                        lifeTimeDiamonds = lifeTimeDiamonds,
                        weeklyDiamonds = weekDiamonds,
                        followersCount = totalFollowers,
                        battlesWon = battleWins
                )
            } ?: SnsCounters(0, 0, 0, battleWins)

    fun convertSnsSubscription(subscription: TmgSubscriptionPublic) = SnsSubscription(
            duration = subscription.duration
    )

    /**
     * Builds a lighter Profile with identity, photos, location and badges only.
     */
    fun convertSnsUserDetails(profile: ProfileResponse): SnsUserDetails = Profile(
            id = profile.userId,
            network = profile.network,
            firstName = profile.firstName,
            lastName = profile.lastName,
            age = profile.age,
            gender = convertGender(profile.gender) ?: Gender.UNKNOWN,
            photos = convertPhotos(profile.profileImages),
            location = convertLocation(profile.location),
            verificationBadges = convertVerificationBadges(profile.verificationBadges)
    )

    /**
     * Converts a cached shared-chat row. The stored type string is parsed back with
     * TmgSharedMessageType.from, and convertJsonToSharedChatBody parses the body again. The stored
     * date is used as the message time, and an unknown body keeps the raw JSON text. Any body
     * outside these subtypes throws IllegalArgumentException.
     */
    fun convertSharedChatMessage(msg: TmgDbSharedChatMessage): SharedChatMessage {
        val body = convertJsonToSharedChatBody(TmgSharedMessageType.from(msg.type), msg.body)
        return when (body) {
            is TmgTextSharedChatBody -> TextSharedChatMessage(
                    msg.id,
                    msg.senderId,
                    msg.conversationId,
                    msg.lastMessageTimeStamp,
                    body.text
            )
            is TmgPhotoSharedChatBody -> PhotoSharedChatMessage(
                    msg.id,
                    msg.senderId,
                    msg.conversationId,
                    msg.lastMessageTimeStamp,
                    body.photoUrl
            )
            is TmgImageLikeSharedChatBody -> ImageLikeSharedChatMessage(
                msg.id,
                msg.senderId,
                msg.conversationId,
                msg.lastMessageTimeStamp,
                body.text,
                body.url
            )
            is TmgGiftSharedChatBody -> GiftSharedChatMessage(
                    msg.id,
                    msg.senderId,
                    msg.conversationId,
                    msg.lastMessageTimeStamp,
                    body.giftId
            )
            is TmgStickerSharedChatBody -> StickerSharedChatMessage(
                    msg.id,
                    msg.senderId,
                    msg.conversationId,
                    msg.lastMessageTimeStamp,
                    body.stickerUrl
            )
            is TmgUnknownSharedChatBody -> UnsupportedSharedChatMessage(
                    msg.id,
                    msg.senderId,
                    msg.conversationId,
                    msg.lastMessageTimeStamp,
                    msg.body.toString()
            )
            else -> throw IllegalArgumentException("Unable to convert shared message type: TmgDbSharedChatMessage")
        }
    }

    /**
     * Stores the type as its string value and keeps the raw JSON body, so the cached-row overload
     * of convertSharedChatMessage can parse the body again. TimeUnit turns the seconds into
     * milliseconds.
     */
    fun convertSharedChatMessageForDatabase(msg: TmgSharedChatMessage, conversationId: String): TmgDbSharedChatMessage =
            TmgDbSharedChatMessage(
                    id = msg.id,
                    conversationId = conversationId,
                    senderId = msg.senderId,
                    type = msg.type.value,
                    lastMessageTimeStamp = Date(TimeUnit.SECONDS.toMillis(msg.timeStampInSeconds)),
                    body = msg.body
            )

    /**
     * Builds the conversation row from a realtime message with the caller's message count and read
     * flag. The last argument is always false here.
     */
    fun convertSharedChatRealtime(
            realtimeMessage: TmgRealtimeSharedChatMessage,
            messageCount: Int,
            isRead: Boolean
    ): TmgSharedChatConversation =
            TmgSharedChatConversation(
                    realtimeMessage.conversationId,
                    realtimeMessage.sharedChatData.conversationName,
                    realtimeMessage.message.id,
                    Date(TimeUnit.SECONDS.toMillis(realtimeMessage.message.timeStampInSeconds)),
                    realtimeMessage.sharedChatData.isNewRequest,
                    isRead,
                    // a missing match time falls back to the epoch
                    Date(TimeUnit.SECONDS.toMillis(realtimeMessage.sharedChatData.matched ?: 0L)),
                    messageCount,
                    false
            )

    fun convertShoutout(response: ShoutoutSendResponse) = Shoutout(
            shoutoutId = response.shoutoutId
    )

    fun convertShoutoutConfig(config: ShoutoutConfigResponse) = ShoutoutConfig(
            productId = config.productId
    )

    fun convertSubscriberPublic(subscriber: TmgSubscriberPublic, badgeUrl: SubscriberBadgeUrl?) =
            SubscriberPrivateUser(
                    id = subscriber.userId,
                    subscription = convertSnsSubscription(subscriber.subscription),
                    badgeType = subscriber.subscription.badge?.type,
            badgeURL = badgeUrl
            )

    /**
     * Every subscriber on the page gets the same badge URL. The total and cursor are copied
     * unchanged for paging; there is more to load while a next cursor is given.
     */
    fun convertSubscribers(response: TmgSubsSubscribersResponse, badgeUrl: SubscriberBadgeUrl?) =
            SubscribersPage(
                    subscribers = response.items.map { convertSubscriber(it, badgeUrl) },
                    cursor = response.nextCursor,
                    hasMore = response.nextCursor != null,
                    cardinality = response.total
            )

    fun convertSocialsConfig(config: ConfigContainer): SocialsConfig = TmgSocialsConfig(config)

    /**
     * Each item is converted with the same assets base URL, and the items are wrapped with the
     * next cursor.
     */
    fun convertSpotlightsDetails(details: TmgSpotlightsDetailsResponse, assetsBaseUrl: String?) =
            SpotlightsDetails(
                    rank = details.rank,
                    pointsTilNextRank = details.pointsTilNextRank,
                    pointsTilFirstRank = details.pointsTilFirstRank,
                    score = details.score,
                    items = CursorPage(details.items.map { convertSpotlightDetailsItem(it, assetsBaseUrl) }, details.nextCursor)
            )

    fun convertStreamerInterfaceConfig(config: ConfigContainer): StreamerInterfaceConfig = TmgStreamerInterfaceConfig(config)

    // Tags without allowed features are skipped
    fun convertTagsResponse(tagsResponse: TagsResponse): List<SnsTag> = tagsResponse.tags.mapNotNull { tag ->
        tag.allowedFeatures?.let { allowedFeatures ->
            SnsTag(
                    name = tag.name,
                    displayName = tag.displayName,
                    score = tag.score,
                    suggested = tag.suggested,
                    authorized = tag.authorized,
                    allowedFeatures = allowedFeatures
            )
        }
    }

    fun convertTiktokConfig(config: ConfigContainer): TiktokConfig = TmgTiktokConfig(config)

    /**
     * Keeps only entries with status 200, in order. Other entries are skipped without any report.
     */
    fun convertTmgBatchProfiles(batchProfiles: List<TmgBatchProfile>): List<Profile> {
        val profiles = mutableListOf<Profile>()
        batchProfiles.forEach { (statusCode, response) ->
            if (statusCode == 200) {
                profiles.add(convertProfileResponse(response))
            }

        }
        return profiles
    }

    /**
     * Converts every entry's body whatever its status code.
     */
    fun convertTmgBatchProfilesIncludeDeleted(batchProfiles: List<TmgBatchProfile>): List<Profile> =
            batchProfiles.map { convertProfileResponse(it.body) }

    fun convertTmgGoalsResponse(response: TmgGoalsResponse) = Goal(
            id = response.id,
            title = response.title,
            target = convertTmgGoal(response.goal),
            amountReached = response.amountReached
    )

    /**
     * Null and SnsLocation.NONE give null. Coordinates are copied only when present.
     */
    fun convertTmgLocation(location: SnsLocation?): TmgLocation? {
        if (location == null || location == SnsLocation.NONE) {
            return null
        }

        return TmgLocation(
                country = location.country,
                state = location.state,
                city = location.city,
                lat = location.coordinates?.latitude,
                lng = location.coordinates?.longitude
        )
    }

    fun convertTmgOptions(response: List<TmgOption>) = response.map {
        io.wondrous.sns.data.model.polls.Option(
                id = it.id,
                name = it.name,
                score = it.score
        )
    }

    /**
     * Returns null when either the purchase currency or the exchange currency is missing.
     * return@with leaves the with block with that null as the function's result.
     */
    fun convertTmgPollVoteProduct(response: TmgPollVoteProduct): PollVoteProduct? {
        return with(response) {
            val purchaseCurrency = purchase.currency
            val exchangeCurrency = exchange.currency
            if (purchaseCurrency == null || exchangeCurrency == null) {
                return@with null
            }
            PollVoteProduct(
                    productId = productId,
                    purchasePrice = purchase.price,
                    purchaseCurrency = purchaseCurrency,
                    exchangePrice = exchange.price,
                    exchangeCurrency = exchangeCurrency
            )
        }
    }

    fun convertSearchGender(apiValue: String?) = CommonConverter.searchGenderFromApi(apiValue)

    fun convertSearchGenderToApi(searchGender: SearchGender?) = CommonConverter.genderToApi(searchGender)


    /**
     * The network is the text before the first ':', or null when there is no colon; for example
     * "abc:123" gives "abc".
     */
    fun convertSocialNetwork(network: String) = SharedChatNetwork {
            network.indexOf(':').takeIf { it != -1 }?.let { network.substring(0, it) }
    }
    /**
     * Builds the cached partial row from an embedded API profile. Location, photos and badges go
     * through the private toEntity overloads, and isOfficial is true only for an explicit true.
     */
    fun convertToMember(profile: TmgProfile) = ProfilePartial(
        id = profile.userId,
        userNetwork = profile.network,
        firstName = profile.firstName,
        lastName = profile.lastName,
        age = profile.age,
        gender = convertGender(profile.gender),
        searchGender = convertSearchGender(profile.searchGender),
        location = profile.location?.let { toEntity(it) },
        profileImages = profile.profileImages?.map { toEntity(it) },
        verificationBadges = profile.verificationBadges?.map { toEntity(it) },
        languages = parseLocales(profile.languages),
        lastSeen = profile.lastSeen,
        isOfficial = profile.isOfficial == true
    )

    /**
     * Public entry to the field-by-field patch builder near the top of the class.
     */
    fun convertToPatchRequest(update: ProfileUpdate) = toPatchRequest(update)

    /**
     * The payday account becomes a Wallet with a Long balance.
     */
    fun convertToPayday(tmgPayday: TmgPayday) = Payday(
        wallet = convertToWallet(tmgPayday.account),
        payoutDate = tmgPayday.nextPayout
    )

    /**
     * Builds the settings request body from the source name, a global setting made from the sender
     * control and the enabled flag, and each user setting converted back.
     */
    fun convertToPushNotificationsSettingsBody(
        globalSender: PushNotificationsSenderControl,
        globalEnabled: Boolean,
        items: List<PushNotificationsUserSetting>,
        source: PushNotificationsUpdateSource
    ) = TmgPushNotificationsSettingsBody(
        source = source.sourceName,
        global = TmgPushNotificationsGlobalSetting(
            senderName = globalSender.senderName,
            enabled = globalEnabled
        ),
        user = items.map { convertToTmgPushNotificationsSetting(it) }
    )

    /**
     * Builds a full PUT request from a profile. Images use the large URL and fall back to the
     * square one, and photos with neither are skipped. URL construction throws
     * MalformedURLException for an invalid string. Optional enum-like fields are converted only
     * when present.
     */
    fun convertToRequest(profile: Profile): TmgPutProfileRequest {
        return TmgPutProfileRequest().apply {
            firstName = profile.firstName
            age = profile.age
            gender = convertGenderToApi(profile.gender)
            searchGender = convertSearchGenderToApi(profile.searchGender)
            interestedIn = TmgProfileConverter.convertInterestedIn(profile.interestedIn)
            about = profile.about
            displayName = profile.displayName
            images = profile.profileImages?.mapNotNull { it.large ?: it.square }?.map { URL(it) }
            heightInMm = profile.height
            location = convertTmgLocation(profile.location)
            educationLevel = profile.education?.let { TmgProfileConverter.convertEducation(it) }
            hasChildren = profile.hasChildren?.let { TmgProfileConverter.convertHasChildren(it) }
            religion = profile.religion?.let { TmgProfileConverter.convertReligion(it) }
            smoker = profile.smoker?.let { TmgProfileConverter.convertSmoker(it) }
            bodyTypes = TmgProfileConverter.convertBodyTypeStrings(profile.bodyTypes)
            ethnicities = TmgProfileConverter.convertEthnicityStrings(profile.ethnicity)
            interests = TmgProfileConverter.convertInterests(profile.interests)
            lookingFor = TmgProfileConverter.convertLookingForStrings(profile.lookingFor)
            orientation = profile.orientation?.let { TmgProfileConverter.convertOrientation(it) }
        }
    }

    /**
     * Participants become profiles through the cached-entity mapping. The last message goes
     * through the cached shared-chat conversion, which throws for unknown body types.
     */
    fun convertToSharedChatConversation(inboxRequest: TmgSharedChatWithData) = SharedChatConversation(
        id = inboxRequest.convo.id,
        name = inboxRequest.convo.name,
        showAs = inboxRequest.participants.mapTo(mutableListOf()) { convertMemberToProfile(it) },
        lastMessage = convertSharedChatMessage(inboxRequest.lastMessage),
        isRequest = InboxRequestData(
            hasUnacceptedMessage = inboxRequest.convo.isRequest,
            remainingToAccept = inboxRequest.convo.messageCount
        ),
        matched = inboxRequest.convo.matched,
        forDelete = inboxRequest.convo.forDelete
    )

    /**
     * Exact match on the meet preference strings; null or unknown gives null. It is declared
     * inside the class, so it can be called only where a TmgConverter is in scope as receiver.
     */
    fun String?.convertToSns(): MeetPreference? {
        return when (this) {
            "not_concerned" -> MeetPreference.NOT_CONCERNED
            "open_to_discussion" -> MeetPreference.OPEN_TO_DISCUSSION
            "virtual_date" -> MeetPreference.VIRTUAL_DATE
            "social_distancing" -> MeetPreference.SOCIAL_DISTANCING
            "meet_in_person" -> MeetPreference.MEET_IN_PERSON
            else -> null
        }
    }

    /**
     * The game preference is required here. The status-response overload returns null without it
     * instead.
     */
    fun convertToSnsNextGuestFeature(feature: TmgSnsNextGuestFeature) = SnsNextGuestFeature(
        gameData = feature.payload.gamePreference.toSnsNextGuestGameData(),
        contestantData = feature.payload.participantInfo?.toSnsNextGuestContestantData(),
        queueCount = feature.payload.queueCount,
        type = "nextGuest",
        unsupportedAction = UnsupportedFeatureAction.from(feature.incompatibleAction)
    )

    /**
     * Walks the configured platforms in config order. A platform is kept when
     * includeEmptyPlatforms is true or when the response has a non-empty username for it. Example:
     * platforms [a, b] with only a filled in and includeEmptyPlatforms false give info for a only.
     */
    fun convertToSocialMediaInfo(
        apiResponse: SocialMediaResponse,
        socialMediaConfig: SocialsConfig,
        includeEmptyPlatforms: Boolean
    ) = socialMediaConfig.platforms
        .filter { includeEmptyPlatforms || !apiResponse.platforms[it]?.userName.isNullOrEmpty() }
        .map { createSocialMediaInfo(it, apiResponse.platforms[it], socialMediaConfig) }

    /**
     * A null response gives null instead of an empty list.
     */
    fun convertToSocialMediaInfoOrNull(
        response: SocialMediaResponse?,
        config: SocialsConfig,
        includeEmptyPlatforms: Boolean
    ) = response?.let { convertToSocialMediaInfo(it, config, includeEmptyPlatforms) }

    fun convertTopFan(topFan: TmgTopFan): SnsTopFan {
        return SnsTopFan(topFan.userId, topFan.amount, convertProfile(topFan.profile))
    }

    /**
     * Returns null when either the pill text or the color is empty. The color is parsed with
     * Color.parseColor, which throws on malformed hex.
     */
    fun convertUnlockableHint(details: UnlockablesDetails): UnlockableHint? {
        return if (StringUtils.isEmpty(details.unlockHintPillText) || StringUtils.isEmpty(details.unlockHintColor)) null
        else UnlockableHint(
            color = Color.parseColor(details.unlockHintColor),
            pillText = details.unlockHintPillText!!,
            descriptionText = details.unlockHintDescription
        )
    }

    fun convertUnlockables(
        items: List<UnlockablesResponseItem>,
        userInventory: UserInventory,
        workingDir: String
    ): List<UnlockableProduct> {
        return items.map { toUnlockableProduct(it, userInventory, workingDir) }
    }

    fun convertUnlockablesConfig(config: ConfigContainer): UnlockablesConfig = TmgUnlockablesConfig(config)

    /**
     * A broadcaster counts as talent when the talent list is non-empty. Badges and the most recent
     * broadcast are converted.
     */
    fun convertUserBroadcastDetails(
        tmgUserBroadcastDetails: TmgUserBroadcastDetails?
    ): SnsUserBroadcastDetails? {
        return tmgUserBroadcastDetails?.let {
            SnsUserBroadcastDetails(
                viewerCount = it.viewers,
                id = it.id,
                isTalent = !it.talents.isNullOrEmpty(),
                talentDetails = convertBadges(it.talentDetails),
                mostRecentBroadcast = convertMostRecentbroadcast(it.mostRecentBroadcast)
            )
        }
    }

    /**
     * Joins the challenge catalog with the user's progress to make all the challenges
     */
    fun convertUserChallenges(
        catalog: List<Challenge>,
        progress: List<TmgChallengeProgress>
    ): List<UserChallenge> {
        // Each catalog entry searches the progress list in a linear scan, so the cost grows with
        // catalog size times progress size. When progress entries repeat, the first one wins.
        // Catalog order is kept.
        return catalog
            .mapNotNull { challenge ->
                // Catalog entries without user progress are skipped
                val userProgress = progress.firstOrNull { it.challengeId == challenge.id } ?: return@mapNotNull null
                UserChallenge(challenge, userProgress.progressAmount, getChallengeStatus(userProgress.status))
            }
            // Drop challenges with an unknown status
            .filterNot { it.status == ChallengeStatus.UNKNOWN }
    }

    /**
     * The leaderboard id must parse as a TmgUserId; otherwise !! throws NullPointerException. The
     * network user id and the network both come from the parsed id.
     */
    fun convertUserDetails(details: TmgLeaderboardsUserDetails): SnsUserDetails {
        val id = TmgUserId.from(details.id)!!
        return Profile(
            id = id.networkUserId,
            userNetwork = id.network,
            firstName = details.firstName,
            lastName = details.lastName,
            photos = convertPhotos(details.images),
            location = convertLocation(details.location),
            broadcast = convertUserBroadcastDetails(details.broadcast),
            relations = convertRelations(details.relations),
            verificationBadges = convertVerificationBadges(details.verificationBadges)
        )
    }

    /**
     * Streamer and viewer levels are each resolved against their own catalog list.
     */
    fun convertUserLevelProfile(profileLevelResponse: TmgUserLevelProfileResponse, levelCatalog: LevelCatalog) =
        UserLevelProfile(
            streamer = convertUserLevel(profileLevelResponse.streamer, levelCatalog.streamer),
            viewer = convertUserLevel(profileLevelResponse.viewer, levelCatalog.viewer)
        )

    /**
     * Null when either the response or the catalog is missing.
     */
    fun convertUserLevelProfileOrNull(response: TmgUserLevelProfileResponse?, catalog: LevelCatalog?) =
        response?.let { levelResponse -> catalog?.let { convertUserLevelProfile(levelResponse, it) } }

    fun convertUserWarnMessage(message: TmgUserWarningMessage) = SnsUserWarning(
        id = message.userWarning.warningId,
        title = message.userWarning.title,
        body = message.userWarning.body,
        source = message.userWarning.source,
        referenceId = message.userWarning.referenceId,
        type = message.userWarning.type
    )

    /**
     * Maps server verification types to short names. Unknown types give "unknown".
     */
    fun convertVerificationBadgeType(type: String): String = when (type) {
        "face_age" -> "age"
        "face_liveness" -> "liveness"
        "photo_id_age" -> "photo_id"
        "face_catphishing" -> "catphishing"
        else -> "unknown"
    }

    /**
     * Null gives an empty list.
     */
    fun convertVerificationBadges(verificationBadges: List<TmgVerificationBadge>?) = verificationBadges?.map {
        SnsVerificationBadge(
            serverType = convertVerificationBadgeType(it.type),
            grantedDate = it.grantDate
        )
    } ?: emptyList()
 
    fun convertVerificationConfig(config: ConfigContainer, webApi: TmgWebApi): VerificationConfig = TmgVerificationConfig(config, webApi)

    fun convertVideoCallGiftResponse(message: TmgVideoCallGiftResponse) =
        VideoCallGiftResponse(
            message.id,
            GiftValue(
                message.exchange.price,
                message.exchange.currency
            )
        )

    /**
     * Call state strings map to VideoCallState, and unknown ones give NONE. The remote and local
     * stream client ids come from the nested object. The encrypted secret is wrapped only when
     * present.
     */
    fun convertVideoCallResponse(message: TmgVideoCallData) =
        VideoCallData(
            message.channelName,
            message.callerId,
            message.calleeId,
            when (message.state) {
                "accepted" -> VideoCallState.ACCEPTED
                "rejected" -> VideoCallState.REJECTED
                "canceled" -> VideoCallState.CANCELLED
                "dialing" -> VideoCallState.DIALING
                else -> VideoCallState.NONE
            },
            message.streamClientId.remote,
            message.streamClientId.local,
            message.publicKey,
            message.encryptedSharedSecret?.let {
                EncryptedSharedSecret(it)
            }
        )

    fun convertVideoCallSettingsResponse(message: TmgVideoCallSettingsResponse) =
        VideoCallSettingsResponse(acceptVideoCalls = message.acceptVideoCalls)

    fun convertVideoCallingConfig(config: ConfigContainer): VideoCallingConfig = TmgVideoCallingConfig(config)
 
    fun convertVideoConfig(config: ConfigContainer): VideoConfig = TmgVideoConfig(config)

    fun convertViewersOverflowConfig(config: ConfigContainer): ViewersOverflowConfig = TmgViewersOverflowConfig(config)

    /**
     * Matches the "vip:N" threshold names used by convertInventoryStatus, not the "key:vip:tier:N"
     * SKUs. Unknown names give TIER_NONE rather than null.
     */
    fun convertVipBadgeTier(name: String): SnsBadgeTier =
        when (name) {
            "vip:1" -> SnsBadgeTier.TIER_1
            "vip:2" -> SnsBadgeTier.TIER_2
            "vip:3" -> SnsBadgeTier.TIER_3
            "vip:4" -> SnsBadgeTier.TIER_4
            else -> SnsBadgeTier.TIER_NONE
        }

    /**
     * The SKU goes through the String overload of convertBadgeTier, and a non-VIP SKU gives
     * TIER_NONE.
     */
    fun convertVipUpsellMessage(message: TmgVipUpsellMessage): VipUpsellMessage =
        VipUpsellMessage(
            convertBadgeTier(message.data.productSku) ?: SnsBadgeTier.TIER_NONE
        )

    fun convertViralityConfig(config: ConfigContainer): ViralityConfig = TmgViralityConfig(config)

    /**
     * A null base URL gives null. Otherwise fullyQualifiedDpiUrl resolves the path for the density
     * and joins it.
     */
    fun createFullUrl(baseUrl: String?, path: String?): String? = baseUrl?.let {
        fullyQualifiedDpiUrl(path, baseUrl, tmgDpiResolver.dpi)
    }

    /**
     * Keys get the inventory count of their own SKU. Other products get their purchase currency
     * balance divided by their purchase price converted to Int; for example, a balance of 200 and
     * a price of 100 give 2. Products whose quantity is not above 0 are removed.
     */
    fun matchConsumablesWithInventory(
        products: List<ConsumablesProduct>,
        inventory: UserInventory
    ): List<ConsumablesProduct> {
        return products.map {
            if (it is ConsumablesKey) {
                it.copy(inventory.getQuantity(it.productSku))
            } else {
                val quantity = inventory.getQuantity(it.purchaseValue.currencyCode) / it.purchaseValue.amount.toInt()
                it.copy(quantity)
            }
        }.filter { it.quantity > 0 }
    }

    /**
     * An alias of convertPhoto. convertPhotos and the contestant and profile-response mappings
     * call it.
     */
    @Deprecated(message = "Obsolete", replaceWith = ReplaceWith("convertPhoto(TmgProfilePhoto?)"))
    fun toSnsPhoto(photo: TmgProfilePhoto?): ProfilePhoto = convertPhoto(photo)

    /**
     * Square becomes small, large stays large, and the photo id is stored as the block id,
     * matching how convertPhotoEntity reads them back.
     */
    private fun toEntity(photoData: TmgProfilePhoto) =
        ProfilePhotoEntity(
            small = photoData.square,
            large = photoData.large,
            blockId = photoData.id
        )

    private fun toSnsNextGuestGameData(startedMessage: TmgNextGuestStartedMessage) =
        NextGuestGameData(
            gameId = startedMessage.gameId,
            allowRepeats = NextGuestAllowRepeats.from(startedMessage.allowRepeats)
        )

    /**
     * Always builds private info from the two stored flags, even when both are unset.
     */
    private fun parsePrivateInfo(member: ProfileEntity) =
        ProfilePrivateInfo(
            privacySettings = ProfilePrivacySettings(
                showLocation = member.showLocation,
                showGDPRData = member.showGdprData
            )
        )

    /**
     * Type and grant date are stored unchanged. convertVerificationBadgesEntities maps the type
     * when reading it back.
     */
    private fun toEntity(badge: TmgVerificationBadge): VerificationBadgeEntity =
        VerificationBadgeEntity(
            type = badge.type,
            grantDate = badge.grantDate
        )

    private fun toSnsNextGuestGameData(updatedMessage: TmgNextGuestUpdatedMessage) =
        NextGuestGameData(
            gameId = updatedMessage.gameId,
            allowRepeats = NextGuestAllowRepeats.from(updatedMessage.allowRepeats)
        )

    /**
     * The API's lon field is kept as lon. A missing blind-date flag counts as false, and missing
     * badges become an empty list.
     */
    private fun toSnsNextDateGameData(updatedMessage: TmgNextDateUpdatedMessage) =
        SnsNextDateGameData(
            gameId = updatedMessage.gameId,
            lat = updatedMessage.lat,
            lon = updatedMessage.lon,
            genderCriteria = convertGender(updatedMessage.targetGender),
            ageFrom = updatedMessage.targetAgeFrom,
            ageTo = updatedMessage.targetAgeTo,
            maxDistanceInKm = updatedMessage.maxDistanceInKm,
            blindDateMode = updatedMessage.blindDateMode.orFalse(),
            gameBadges = updatedMessage.gameBadges.orEmpty()
        )

    /**
     * Maps inventory VIP key SKUs to tiers. Any other SKU gives null, which is how
     * convertInventoryResponse and convertInventoryStatus skip non-VIP items.
     */
    fun convertBadgeTier(key: String): SnsBadgeTier? = when (key) {
        "key:vip:tier:1" -> SnsBadgeTier.TIER_1
        "key:vip:tier:2" -> SnsBadgeTier.TIER_2
        "key:vip:tier:3" -> SnsBadgeTier.TIER_3
        "key:vip:tier:4" -> SnsBadgeTier.TIER_4
        else -> null
    }

    /**
     * Leaderboard rows take the score, position and pill type from the item. The user comes from
     * convertUserDetails, which throws when the id does not parse.
     */
    fun convertLeaderboardItem(
        item: TmgLeaderboardItem,
        subsBadgeUrl: SubscriberBadgeUrl?
    ): SnsTopFansLeaderboardViewer {
        return SnsTopFansLeaderboardViewer(
            item.score,
            convertUserDetails(item.user),
            convertPillType(item.pillType),
            item.position,
            subsBadgeUrl,
            item.user.subscription?.badge?.type
        )
    }

    /**
     * Returns null when the status has no game preference. Participant info is optional.
     */
    fun convertToSnsNextGuestFeature(featureData: TmgNextGuestFeatureStatusResponse): SnsNextGuestFeature? {
        val gameData = featureData.gamePreference?.toSnsNextGuestGameData() ?: return null
        val participantInfo = featureData.participantInfo?.toSnsNextGuestContestantData()
        val queueCount = featureData.queueCount
        val incompatibleAction = UnsupportedFeatureAction.from(featureData.incompatibleAction)
        return SnsNextGuestFeature(gameData, participantInfo, queueCount, "nextGuest", incompatibleAction)
    }

    /**
     * A locked-account error records whether the locked user is the gift recipient, by an exact id
     * comparison. Other errors go through the one-argument overload.
     */
    fun convertApiExceptions(error: Throwable, @io.wondrous.sns.data.model.userids.TmgUserId giftRecipient: String): SnsException {
        return if (error is TmgAccountLockedException) {
            AccountLockedException(error.userId == giftRecipient)
        } else {
            convertApiExceptions(error)
        }
    }

    /**
     * A missing milestone flag counts as false.
     */
    private fun convertToSns(streakInfo: TmgBattlesStreakInfo?): BattlesStreakInfo? {
        return streakInfo?.let {
            BattlesStreakInfo(
                streakInfo.userId,
                streakInfo.count,
                streakInfo.milestoneReached.orFalse(),
                streakInfo.busterUserId
            )
        }
    }

    /**
     * This performs the same mapping as the message overload above. Longitude is stored as lon, a
     * missing blind-date flag counts as false, and missing badges become an empty list.
     */
    private fun TmgNextDateGameData.toSnsNextDateGameData() =
        SnsNextDateGameData(
            gameId = gameId,
            lat = lat,
            lon = lon,
            genderCriteria = convertGender(targetGender),
            ageFrom = targetAgeFrom,
            ageTo = targetAgeTo,
            maxDistanceInKm = maxDistanceInKm,
            blindDateMode = blindDateMode.orFalse(),
            gameBadges = gameBadges.orEmpty()
        )

    /**
     * Only the gifter's user id is kept, and a null input gives null.
     */
    private fun convertToSns(snipeInfo: TmgBattlesSnipeInfo?): BattlesSnipeInfo? {
        return snipeInfo?.let {
            BattlesSnipeInfo(snipeInfo.gifterUserId)
        }
    }

    private fun convertToSns(streakDefinition: TmgBattleStreakDefinition): BattleStreakDefinition {
        return BattleStreakDefinition(streakDefinition.number, streakDefinition.animation)
    }

    /**
     * Builds a just-created battle with state CREATED from the message's durations and streamers.
     * No clock delta is applied, and the round times keep their defaults.
     */
    fun convertBattle(message: TmgBattleCreatedMessage, tag: SnsTag): SnsBattle {
        val streamers = convertBattleStreamers(message.streamers)
        return SnsBattle(
            battleId = message.battleId,
            tag = tag,
            state = BattleState.CREATED,
            roundDuration = message.roundDurationSeconds,
            cooldownDuration = message.timeRemainingPillDurationSeconds,
            briefDuration = message.cooldownSeconds,
            streamers = streamers
        )
    }
    
    /**
     * Builds the extended cached row from a full profile response. Most descriptive fields are
     * stored as raw API strings, while gender, search gender, languages, location, photos and
     * badges are converted. Relations are stored under the profile's own user id. The privacy
     * flags come from the optional privacy settings and are null without them.
     */
    fun convertToMember(profile: ProfileResponse): ProfileExtPartial {
        return ProfileExtPartial(
            userId = profile.userId,
            network = profile.network,
            firstName = profile.firstName,
            lastName = profile.lastName,
            displayName = profile.displayName,
            age = profile.age,
            height = profile.height,
            birthDate = profile.birthDate,
            gender = convertGender(profile.gender),
            searchGender = convertSearchGender(profile.searchGender),
            about = profile.about,
            liveAbout = profile.liveAbout,
            interestedIn = profile.interestedIn,
            location = profile.location?.let { toEntity(it) },
            photos = profile.profileImages?.map { toEntity(it) } as ArrayList?,
            verificationBadges = profile.verificationBadges?.map { toEntity(it) } as ArrayList?,
            showLocation = profile.privacySettings?.showLocation,
            showGDPRData = profile.privacySettings?.showGdprData,
            languages = parseLocales(profile.languages),
            lastSeen = profile.lastSeen,
            isOfficial = profile.isOfficial == true,
            covidVaccinationStatus = profile.covidVaccinationStatus,
            religion = profile.religion,
            hasChildren = profile.hasChildren,
            smoker = profile.smoker,
            education = profile.education,
            bodyType = profile.bodyTypes,
            ethnicity = profile.ethnicity,
            lookingFor = profile.lookingFor,
            interests = profile.interests,
            relations = profile.relations?.toEntity(profile.userId),
            orientation = profile.orientation
        )
    }

}
