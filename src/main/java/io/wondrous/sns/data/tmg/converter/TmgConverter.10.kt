package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.api.tmg.exception.scheduledshows.ScheduledShowsLimitsEnum
import io.wondrous.sns.api.tmg.exception.scheduledshows.TmgScheduledShowBadRequestException
import io.wondrous.sns.api.tmg.exception.scheduledshows.TmgScheduledShowsLimitExceptions
import io.wondrous.sns.api.tmg.inventory.model.TmgPublicInventoryBatchItem
import io.wondrous.sns.api.tmg.notifications.model.TmgPushNotificationsSettingsBody
import io.wondrous.sns.api.tmg.profile.model.TmgRelations
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShow
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.PushNotificationsConfig
import io.wondrous.sns.data.config.SafetyConfig
import io.wondrous.sns.data.config.internal.TmgPushNotificationsConfig
import io.wondrous.sns.data.config.internal.TmgSafetyConfig
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.scheduledshows.AlreadyScheduledException
import io.wondrous.sns.data.exception.scheduledshows.DailyShowLimitException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleRankException
import io.wondrous.sns.data.exception.scheduledshows.ScheduledShowsCompositeException
import io.wondrous.sns.data.exception.scheduledshows.WeeklyShowLimitException
import io.wondrous.sns.data.messages.TmgBattleBroadcastMessage
import io.wondrous.sns.data.messages.TmgBattleChallengeCancelledMessage
import io.wondrous.sns.data.messages.TmgBattleChallengeMessage
import io.wondrous.sns.data.messages.TmgBattleCreatedMessage
import io.wondrous.sns.data.messages.TmgBattleCreatedMessageWithTag
import io.wondrous.sns.data.messages.TmgBattleEndMessage
import io.wondrous.sns.data.messages.TmgBattleStartMessage
import io.wondrous.sns.data.messages.TmgBattleStatusMessage
import io.wondrous.sns.data.messages.TmgBattleTopFansListMessage
import io.wondrous.sns.data.messages.TmgBattleVoteMessage
import io.wondrous.sns.data.messages.TmgBattlesRematchMessage
import io.wondrous.sns.data.messages.TmgCustomizableGiftMessageResponse
import io.wondrous.sns.data.messages.TmgDiamondMilestoneRealtimeMessage
import io.wondrous.sns.data.messages.TmgErrorMessage
import io.wondrous.sns.data.messages.TmgFeatureMessage
import io.wondrous.sns.data.messages.TmgGuestSettingsChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerBoostActivatedMessage
import io.wondrous.sns.data.messages.TmgNewGifterBonusRealtimeMessage
import io.wondrous.sns.data.messages.TmgNextDateMessage
import io.wondrous.sns.data.messages.TmgNextGuestRealtimeMessage
import io.wondrous.sns.data.messages.TmgPollUpdateMessage
import io.wondrous.sns.data.messages.TmgPromotionsLiveBonusMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.messages.TmgRealtimeSharedChatMessage
import io.wondrous.sns.data.messages.TmgSpotlightRankChangedMessage
import io.wondrous.sns.data.messages.TmgSpotlightScoreIncreasedMessage
import io.wondrous.sns.data.messages.TmgUnknownMessage
import io.wondrous.sns.data.messages.TmgVideoCallRealtimeMessage
import io.wondrous.sns.data.model.ErrorMessage
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsRelations
import io.wondrous.sns.data.model.UnknownMessage
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.promotion.PromotionsLiveBonusMessage
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsGlobalSetting
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData
import io.wondrous.sns.data.model.scheduledshows.Category
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.data.model.sharedchat.SharedChatRealtimeMessage
import io.wondrous.sns.data.model.streamerboost.SnsStreamerBoostActivatedRealtimeMessage
import io.wondrous.sns.data.model.videofeatures.VideoFeatureMessage
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.logger.SnsLogger
import javax.inject.Inject
import javax.inject.Singleton
import userid.UserIdUtils.getNetworkUserId
import userid.UserIdUtils.getTmgUserId

/**
 * One shared instance serves all callers, so the delay manager's average delta is shared across
 * them.
 */
@Singleton
class TmgConverter @Inject constructor(
    private val tracker: SnsLogger,
    private val delayManager: ServerDelayManager
) {

    /**
     * Any other message type becomes an UnknownMessage. It keeps the application, type and
     * incompatibleAction so the caller can still act on it.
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
     * If several items share a userId, the last one wins, so the map can have fewer entries than
     * results.
     */
    fun convertPublicInventoryBatch(results: List<TmgPublicInventoryBatchItem>): Map<String, UserInventory> =
        results.associate { it.userId to convertInventoryResponse(it.inventory) }

    fun convertPushNotificationsConfig(config: ConfigContainer): PushNotificationsConfig =
        TmgPushNotificationsConfig(config)

    /**
     * Settings items are converted one by one and keep the response order.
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
     * Messages with no branch are returned as they are, not as converted types, so callers can
     * still receive a TmgRealtimeMessage.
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
                // A missing duration or end date becomes 0 rather than failing the conversion.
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
                // This is reported every time such a message arrives, then the original object is
                // passed through.
                tracker.trackException(
                    SnsException("Message was not explicitly converted: ${message.type}, ${message.javaClass.simpleName}")
                )
            }
        }
    }

    /**
     * A null relations object maps to a default SnsRelations rather than null.
     */
    fun convertRelations(relations: TmgRelations?) =
        if (relations == null) SnsRelations() else SnsRelations(relations.following, relations.blocked)

    fun convertSafetyConfig(config: ConfigContainer): SafetyConfig =
        TmgSafetyConfig(config)

    fun convertScheduledShow(show: TmgScheduledShow): ScheduledShow {
        val broadcasterFirstName = show.owner.firstName
        val broadcasterLastName = show.owner.lastName
        val broadcasterUserId = show.owner.userId
        // The network user id and, below, the TMG user id are both derived from the same owner
        // userId.
        val broadcasterStreamerUserId = getNetworkUserId(show.owner.userId)
        val broadcasterNetwork = show.owner.network
        val broadcasterTmgUserId = getTmgUserId(show.owner.userId, show.owner.network)
        val broadcastId = show.owner.broadcast?.mostRecentBroadcast?.broadcastId
        // Only the first profile image is used. No images, or no square size, gives a null URL.
        val broadcasterPhotoUrl = show.owner.profileImages?.firstOrNull()?.square
        val broadcasterIsLive = show.isLive
        // A missing broadcast or talents list counts as false, the same as the talent being
        // absent.
        val broadcasterIsTopStreamer = show.owner.broadcast?.talents?.contains("topStreamer") ?: false
        val broadcasterIsTopGifter = show.owner.broadcast?.talents?.contains("topGifter") ?: false
        // The tier comes from the first badge of type "topGifter". If there is no such badge, it
        // is TIER_NONE.
        val broadcasterTopGifterBadgeTier = convertBadges(show.owner.broadcast?.talentDetails)
            .firstOrNull { it.type == "topGifter" }?.tier ?: SnsBadgeTier.TIER_NONE
        val broadcasterIsFollowing = show.owner.relations?.following ?: false
        val broadcasterSubscribed = show.subscribed
        val startTimestamp = show.startTimestamp
        val id = show.id
        val title = show.title
        // Matching is exact and case-sensitive; any other value, including null, leaves the
        // category null.
        val category = when (show.category) {
            "hosted" -> Category.HOSTED
            "attending" -> Category.ATTENDING
            else -> null
        }
        val description = show.description
        // Arguments are positional, so this order must match the ScheduledShow constructor.
        // Several neighbours share a type, such as the names and the booleans, so a swap would
        // still compile.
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
     * Any error that is not one of the two scheduled-show types becomes a plain SnsException, and
     * the original throwable is not kept.
     */
    fun convertScheduledShowsException(error: Throwable): SnsException =
        when (error) {
            is TmgScheduledShowBadRequestException -> {
                // A single bad-request error is returned unwrapped. Zero or several errors go into
                // ScheduledShowsCompositeException, which may therefore hold an empty list.
                if (error.exceptions.size == 1) {
                    convertScheduledShowsBadRequestException(error.exceptions[0])
                } else {
                    ScheduledShowsCompositeException(
                        error.exceptions.map { convertScheduledShowsBadRequestException(it) }
                    )
                }
            }
            is TmgScheduledShowsLimitExceptions -> {
                // Only the first limit error is converted and any others are dropped; an empty
                // list throws IndexOutOfBoundsException here.
                val exception = error.exceptions[0]
                // This `when` is the value of the branch, so it must cover every
                // ScheduledShowsLimitsEnum value; a new enum constant will not compile until it is
                // mapped.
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

}
