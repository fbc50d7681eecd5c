package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.announcement.model.TmgShowAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgUserAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgWebLinkAnnouncement
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance
import io.wondrous.sns.api.tmg.exception.scheduledshows.BadRequestEnum
import io.wondrous.sns.api.tmg.exception.scheduledshows.TmgScheduledShowsException
import io.wondrous.sns.api.tmg.goals.model.TmgGoalTarget
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelResponse
import io.wondrous.sns.api.tmg.notifications.model.TmgPushNotificationsUserSetting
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
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.announcement.ShowAnnouncement
import io.wondrous.sns.data.model.announcement.UserAnnouncement
import io.wondrous.sns.data.model.announcement.WebLinkAnnouncement
import io.wondrous.sns.data.model.battles.VoteTotal
import io.wondrous.sns.data.model.diamondMilestone.DiamondMilestoneMessage
import io.wondrous.sns.data.model.goals.GoalTarget
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.model.newGifterBonus.NewGifterBonusMessage
import io.wondrous.sns.data.model.promotion.PromotionStatus
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUserSetting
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
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.util.HashGeneratorUtils
import javax.inject.Inject
import javax.inject.Singleton
import sns.data.db.profile.VerificationBadgeEntity
import sns.live.subs.data.SubscriberBadgeUrl
import sns.live.subs.data.SubscriberPublicUser
import sns.live.subs.data.payday.Wallet

// Maps TMG API and realtime models to SNS models.
@Singleton
class TmgConverter @Inject constructor(
    private val tracker: SnsLogger,
    private val tmgDpiResolver: TmgDpiResolver
) {

    private fun convertScheduledShowsBadRequestException(exception: TmgScheduledShowsException): ScheduledShowsException {
        return when (exception.type) {
            BadRequestEnum.ADVANCED_SCHEDULING -> AdvancedSchedulingException(exception.weeks!!)
            BadRequestEnum.NOT_ELIGIBLE_TITLE -> NotEligibleTitleException()
            BadRequestEnum.NOT_ELIGIBLE_DESCRIPTION -> NotEligibleDescriptionException()
            BadRequestEnum.START_TIME_INVALID -> InvalidTimeException()
            BadRequestEnum.START_DATE_INVALID -> InvalidDateException()
        }
    }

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
        val scoreImagePath = assetsBaseUrl?.let { baseUrl ->
            fullyQualifiedDpiUrl(
                url = details.spotlightDetails.scoreImagePath,
                baseUrl = baseUrl,
                densityDpi = tmgDpiResolver.dpi)
        }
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

    private fun convertSubscriber(subscriber: TmgSubscriber, badgeUrl: SubscriberBadgeUrl): SubscriberPublicUser {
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

    private fun convertTmgGoal(response: TmgGoalTarget?): GoalTarget? {
        return response?.let { GoalTarget(it.type, it.amount) }
    }

    private fun convertTmgNewGifterBonusMessage(message: TmgNewGifterBonusMessage): NewGifterBonusMessage {
        return NewGifterBonusMessage(
            message.senderUserId,
            message.awards.map { CurrencyAmount(currency = it.currency, amount = it.amount) })
    }

    private fun convertToPromotionStatus(status: String) =
            when (status) {
                "COMPLETE" -> PromotionStatus.COMPLETE
                "ELIGIBLE" -> PromotionStatus.ELIGIBLE
                "PENDING_COMPLETE" -> PromotionStatus.PENDING_COMPLETE
                "ACTIVE" -> PromotionStatus.ACTIVE
                else -> PromotionStatus.NOT_ELIGIBLE
            }

    private fun convertToReferenceType(reference: String) =
            if (reference == "streamerLvlUpAward") MessageReferenceType.LEVELS_STREAMER_LEVEL_UP_AWARD
            else MessageReferenceType.UNKNOWN

    private fun convertToTmgPushNotificationsSetting(setting: PushNotificationsUserSetting) =
            TmgPushNotificationsUserSetting(
                    setting.name,
                    setting.enabled,
                    setting.senderId)

    private fun convertToWallet(tmgCurrencyBalance: TmgCurrencyBalance) =
            Wallet(tmgCurrencyBalance.currencyCode,
                    tmgCurrencyBalance.balance.toLong())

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

    private fun convertVerificationBadgesEntities(verificationBadges: List<VerificationBadgeEntity>?): List<SnsVerificationBadge> =
        verificationBadges?.map { entity ->
            SnsVerificationBadge(
                serverType = convertVerificationBadgeType(entity.type),
                grantedDate = entity.grantDate
            )
        } ?: emptyList()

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

    private fun findGestureType(tags: List<String>): GestureType? {
        return tags.firstNotNullOfOrNull { tag -> toGestureType(tag) }
    }

    private fun fullyQualifiedDpiUrl(url: String?, baseUrl: String, densityDpi: Int): String? {
        return url?.trimStart()
                ?.let {
                    val supportedDpi = listOf(160, 240, 320, 480, 640).firstOrNull { supported -> densityDpi <= supported }
                    it.replace("{DPI_CLASS}", (supportedDpi ?: 640).toString())
                }
                ?.let { urlString -> "${baseUrl.trimEnd()}/${urlString}" }
    }

    private fun generateMd5Name(url : String) : String {
        return HashGeneratorUtils.generateMd5Name(url)
    }

    private fun getChallengeGroup(group: String?) =
            when (group) {
                "viewer" -> ChallengeGroup.VIEWER
                "streamer" -> ChallengeGroup.STREAMER
                "all" -> ChallengeGroup.ALL
                else -> ChallengeGroup.UNKNOWN
            }
}
