package io.wondrous.sns.data.tmg.converter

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
import io.wondrous.sns.data.model.nextdate.realtime.NextDateEndedMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateLoveMeterUpdatedMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateQueueUpdatedMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateQueueUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateStartedMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateUpdatedMessage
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
import ui.Clock
import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton
import sns.data.db.profile.ProfilePhotoEntity
import sns.data.db.profile.RelationsEntity

@Singleton
class TmgConverter @Inject constructor (
    private val tracker: SnsLogger,
    private val delayManager: ServerDelayManager,
    private val tmgDpiResolver: TmgDpiResolver,
    private val gson: Gson,
    private val snsClock: Clock,
    @GiftUrl private val productUrl: ProductUrl
) {
    private val decimalFormatter = NumberFormat.getInstance(Locale.getDefault())

    companion object {
        const val TOP_GIFTER = "topGifter"
        const val TOP_STREAMER = "topStreamer"
        const val PROMOTED_NEW = "promotedNew"
        const val PROMOTED = "promoted"
    }

    private fun concatBaseUrl(baseUrl: String?, path: String?) =
        when {
            !baseUrl.isNullOrBlank() && !path.isNullOrBlank() -> "${baseUrl.trimEnd(*charArrayOf())}/${path.trimStart(*charArrayOf())}"
            else -> null
        }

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

    private fun convertBattlesAttack(attack: TmgGiftAttack) =
        BattlesAttack(
            type = attack.type,
            imagePaths = attack.images.map { productUrl.requiredImageUrl(it) },
            segmentsAmount = attack.segmentsAmount,
            appliedHealsAmount = attack.appliedHealsAmount,
            segmentsAppearingDelayMs = attack.segmentsAppearingDelayMs
        )

    private fun convertBoosts(tmgBoosts: List<TmgUserBoost>?) =
        tmgBoosts?.map {
            Boost(it.productSku, it.multiplier, it.serverTimestamp, it.endDate)
        } ?: emptyList()

    private fun convertContestAnnouncement(announcement: TmgContestAnnouncement): ContestAnnouncement {
        return ContestAnnouncement(
            id = announcement.id,
            imageUrl = announcement.details.getBannerImageUrlForSize(tmgDpiResolver.getDpi().toString()),
            streamerUserId = announcement.details.contestId,
            webLandingPageUrl = announcement.details.webPageUrl
        )
    }

    private fun convertContestUserType(type: String?): SnsContestUserType {
        return when (type) {
            "viewer" -> SnsContestUserType.VIEWER
            else -> SnsContestUserType.STREAMER
        }
    }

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

    private fun convertLevelGroupDecorationType(decoration: String?) =
        when (decoration) {
            "vertical_stripes" -> LevelGroup.DecorationType.VERTICAL_STRIPES
            else -> LevelGroup.DecorationType.DEFAULT
        }

    private fun convertLevelList(levelListResponse: TmgLevelListResponse, baseUrl: String?): List<Level> {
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

    private fun convertNextDateRealtimeMessage(message: TmgRealtimeMessage): RealtimeMessage {
        return when (message) {
            is TmgNextDateStartedMessage -> NextDateStartedMessage(
                gameData = message.toSnsNextDateGameData(),
                incompatibleAction = message.incompatibleAction
            )
            is TmgNextDateUpdatedMessage -> NextDateUpdatedMessage(
                gameData = message.toSnsNextDateGameData()
            )
            is TmgNextDateEndedMessage -> NextDateEndedMessage(
                gameId = message.gameId
            )
            is TmgNextDateQueueUpdatedMessage -> NextDateQueueUpdatedMessage(
                gameId = message.gameId,
                queueCount = message.queueCount
            )
            is TmgNextDateQueueUpdatePersonalMessage -> NextDateQueueUpdatedPersonalMessage(
                numberInQueue = message.numberInQueue
            )
            is TmgNextDateContestantStartMessage -> message.toNextDateContestantStartMessage()
            is TmgNextDateContestantEndMessage -> message.toNextDateContestantEndMessage()
            is TmgNextDateAcceptedDateMessage -> message.toNextDateAcceptedDateMessage()
            is TmgNextDateLoveMeterUpdatedMessage -> NextDateLoveMeterUpdatedMessage(
                gameId = message.gameId,
                participantId = message.participantId,
                loveMeter = message.loveOmeterRating,
                deltaPercents = message.oneVoteInPercents
            )
            else -> UnknownMessage(
                message = "Unexpected NextDate message: ${message.type}",
                realtimeMessageApp = message.application,
                realtimeMessageType = message.type,
                incompatibleAction = message.incompatibleAction
            )
        }
    }

    private fun convertNextGuestMessage(message: TmgNextGuestRealtimeMessage): RealtimeMessage {
        return when(message) {
            is TmgNextGuestStartedMessage -> NextGuestStartedMessage(
                gameId = message.gameId,
                gameData = message.toSnsNextGuestGameData(),
                incompatibleAction = message.incompatibleAction
            )
            is TmgNextGuestEndedMessage -> NextGuestEndedMessage(
                gameId = message.gameId
            )
            is TmgNextGuestUpdatedMessage -> NextGuestUpdatedMessage(
                gameId = message.gameId,
                gameData = message.toSnsNextGuestGameData()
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
                realtimeMessageApp = message.application,
                realtimeMessageType = message.type,
                incompatibleAction = message.incompatibleAction
            )
        }
    }

    private fun convertPhotoEntity(photo: ProfilePhotoEntity?): ProfilePhoto {
        if (photo == null) return ProfilePhoto.noop
        return ProfilePhoto(photo.square, photo.large, ImageId.from(photo.id))
    }

    private fun convertPillType(pillType: LeaderBoardPillType?): SnsPillType {
        return when (pillType) {
            LeaderBoardPillType.udg -> SnsPillType.UNIQUE_GIFTER
            LeaderBoardPillType.hsd -> SnsPillType.DIAMONDS
            LeaderBoardPillType.xps -> SnsPillType.XP
            LeaderBoardPillType.topSubscribers -> SnsPillType.SUBSCRIBERS
            else -> SnsPillType.DEFAULT
        }
    }

    private fun convertPoll(response: TmgPoll): Poll {
        val pollAction = when {
            response.type == MessageType.POLL_CREATED.apiValue -> Action.CREATE
            response.type == MessageType.POLL_VOTED.apiValue -> Action.VOTE
            response.type == MessageType.POLL_ENDED.apiValue -> Action.END
            else -> Action.NONE
        }

        return Poll(
            id = response.id,
            question = response.title,
            valuePerVote = response.diamondsPerVote,
            options = convertTmgOptions(response.options),
            pollStatus = response.canVote,
            pollAction = pollAction,
            userVoteLimit = response.userVoteLimit,
            pollEnd = response.pollEnd
        )
    }

    private fun convertPositionDisplay(value: String?) =
        when (value) {
            "overlay" -> PositionDisplay.OVERLAY
            else -> PositionDisplay.PILL
        }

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

    private fun convertRelationsEntity(relations: RelationsEntity?): SnsRelations {
        if (relations == null) return SnsRelations()
        return SnsRelations(relations.isFollowingOrDefault(), relations.isBlockedOrDefault())
    }

}
