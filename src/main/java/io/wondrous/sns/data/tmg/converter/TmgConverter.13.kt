package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreakDefinition
import io.wondrous.sns.api.tmg.battles.model.TmgBattlesSnipeInfo
import io.wondrous.sns.api.tmg.battles.model.TmgBattlesStreakInfo
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.exception.giftorders.TmgAccountLockedException
import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardItem
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateGameData
import io.wondrous.sns.api.tmg.nextguest.response.TmgNextGuestFeatureStatusResponse
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.profile.model.TmgVerificationBadge
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallData
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallGiftResponse
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallSettingsResponse
import io.wondrous.sns.api.tmg.web.TmgWebApi
import io.wondrous.sns.data.config.ConfigContainer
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
import io.wondrous.sns.data.consumables.ConsumablesKey
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.giftorders.AccountLockedException
import io.wondrous.sns.data.messages.TmgBattleCreatedMessage
import io.wondrous.sns.data.messages.TmgNextDateUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextGuestStartedMessage
import io.wondrous.sns.data.messages.TmgNextGuestUpdatedMessage
import io.wondrous.sns.data.messages.TmgVipUpsellMessage
import io.wondrous.sns.data.model.ProfilePhoto
import io.wondrous.sns.data.model.ProfilePrivacySettings
import io.wondrous.sns.data.model.ProfilePrivateInfo
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.battles.BattleState
import io.wondrous.sns.data.model.battles.BattleStreakDefinition
import io.wondrous.sns.data.model.battles.BattlesSnipeInfo
import io.wondrous.sns.data.model.battles.BattlesStreakInfo
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestGameData
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.data.model.videocall.EncryptedSharedSecret
import io.wondrous.sns.data.model.videocall.GiftValue
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallGiftResponse
import io.wondrous.sns.data.model.videocall.VideoCallSettingsResponse
import io.wondrous.sns.data.model.videocall.VideoCallState
import io.wondrous.sns.data.model.vip.VipUpsellMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction
import io.wondrous.sns.util.extensions.orFalse
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.ReplaceWith

import sns.data.db.profile.ProfileEntity
import sns.data.db.profile.ProfileExtPartial
import sns.data.db.profile.ProfilePhotoEntity
import sns.data.db.profile.VerificationBadgeEntity
import sns.live.subs.data.SubscriberBadgeUrl

/**
 * One instance is shared, so every conversion uses the same DPI resolver.
 */
@Singleton
class TmgConverter @Inject constructor(
    private val tmgDpiResolver: TmgDpiResolver
) {
 
    fun convertVerificationConfig(config: ConfigContainer, webApi: TmgWebApi): VerificationConfig = TmgVerificationConfig(config, webApi)

    fun convertVideoCallGiftResponse(message: TmgVideoCallGiftResponse) =
        VideoCallGiftResponse(
            message.id,
            GiftValue(
                message.exchange.price,
                message.exchange.currency
            )
        )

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
                // The secret is wrapped only when present; otherwise the field stays null.
                EncryptedSharedSecret(it)
            }
        )

    fun convertVideoCallSettingsResponse(message: TmgVideoCallSettingsResponse) =
        VideoCallSettingsResponse(acceptVideoCalls = message.acceptVideoCalls)

    fun convertVideoCallingConfig(config: ConfigContainer): VideoCallingConfig = TmgVideoCallingConfig(config)
 
    fun convertVideoConfig(config: ConfigContainer): VideoConfig = TmgVideoConfig(config)

    fun convertViewersOverflowConfig(config: ConfigContainer): ViewersOverflowConfig = TmgViewersOverflowConfig(config)

    /**
     * This reads badge names such as "vip:2". Unknown names become TIER_NONE rather than null,
     * unlike convertBadgeTier.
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
     * An unrecognised product SKU is shown as TIER_NONE.
     */
    fun convertVipUpsellMessage(message: TmgVipUpsellMessage): VipUpsellMessage =
        VipUpsellMessage(
            convertBadgeTier(message.data.productSku) ?: SnsBadgeTier.TIER_NONE
        )

    fun convertViralityConfig(config: ConfigContainer): ViralityConfig = TmgViralityConfig(config)

    /**
     * A null base URL always gives null. Otherwise the path is combined with the base URL and the
     * current screen density from the resolver.
     */
    fun createFullUrl(baseUrl: String?, path: String?): String? = baseUrl?.let {
        path.fullyQualifiedDpiUrl(baseUrl, tmgDpiResolver.dpi)
    }

    fun matchConsumablesWithInventory(
        products: List<ConsumablesProduct>,
        inventory: UserInventory
    ): List<ConsumablesProduct> {
        // Each product is copied with a fresh quantity, and the filter drops every product whose
        // quantity ends up at zero or below. An empty inventory therefore yields an empty list.
        return products.map {
            if (it is ConsumablesKey) {
                // Keys are counted directly by their own SKU, not by currency.
                it.copy(inventory.getQuantity(it.productSku))
            } else {
                // Integer division, so this is how many whole units the currency balance buys: a
                // balance of 25 with an amount of 10 gives 2. An amount that becomes 0 after
                // toInt() throws ArithmeticException.
                val quantity = inventory.getQuantity(it.purchaseValue.currencyCode) / it.purchaseValue.amount.toInt()
                it.copy(quantity)
            }
        }.filter { it.quantity > 0 }
    }

    /**
     * This delegates unchanged to convertPhoto and is kept only for existing callers.
     */
    @Deprecated(message = "Obsolete", replaceWith = ReplaceWith("convertPhoto(TmgProfilePhoto?)"))
    fun toSnsPhoto(photo: TmgProfilePhoto?): ProfilePhoto? = convertPhoto(photo)

    /**
     * The square image is stored as the small size, and the photo id becomes the block id.
     */
    private fun toEntity(photoData: TmgProfilePhoto) =
        ProfilePhotoEntity(
            small = photoData.square,
            large = photoData.large,
            blockId = photoData.id
        )

    /**
     * A started message and an updated message carry the same two fields, so both map to the same
     * game data type.
     */
    private fun toSnsNextGuestGameData(startedMessage: TmgNextGuestStartedMessage) =
        NextGuestGameData(
            gameId = startedMessage.gameId,
            allowRepeats = NextGuestAllowRepeats.from(startedMessage.allowRepeats)
        )

    /**
     * Only the two privacy flags are copied from the stored profile.
     */
    private fun parsePrivateInfo(member: ProfileEntity) =
        ProfilePrivateInfo(
            privacySettings = ProfilePrivacySettings(
                showLocation = member.showLocation,
                showGDPRData = member.showGdprData
            )
        )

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
     * The API's lon field becomes lng. A missing blind-date flag counts as false, and missing
     * badges become an empty list.
     */
    private fun toSnsNextDateGameData(updatedMessage: TmgNextDateUpdatedMessage) =
        SnsNextDateGameData(
            gameId = updatedMessage.gameId,
            lat = updatedMessage.lat,
            lng = updatedMessage.lon,
            searchGender = convertGender(updatedMessage.targetGender),
            searchAgeFrom = updatedMessage.targetAgeFrom,
            searchAgeTo = updatedMessage.targetAgeTo,
            searchRangeInKm = updatedMessage.maxDistanceInKm,
            blindDateModeEnabled = updatedMessage.blindDateMode.orFalse(),
            gameBadges = updatedMessage.gameBadges.orEmpty()
        )

    /**
     * This reads product keys such as "key:vip:tier:2". Unknown keys return null, so callers
     * choose their own fallback.
     */
    fun convertBadgeTier(key: String): SnsBadgeTier? = when (key) {
        "key:vip:tier:1" -> SnsBadgeTier.TIER_1
        "key:vip:tier:2" -> SnsBadgeTier.TIER_2
        "key:vip:tier:3" -> SnsBadgeTier.TIER_3
        "key:vip:tier:4" -> SnsBadgeTier.TIER_4
        else -> null
    }

    fun convertLeaderboardItem(
        item: TmgLeaderboardItem,
        subsBadgeUrl: SubscriberBadgeUrl?
    ): SnsTopFansLeaderboardViewer {
        // The arguments are positional, so their order must match the constructor. The badge type
        // is null when the user has no subscription or badge.
        return SnsTopFansLeaderboardViewer(
            item.score,
            convertUserDetails(item.user),
            convertPillType(item.pillType),
            item.position,
            subsBadgeUrl,
            item.user.subscription?.badge?.type
        )
    }

    fun convertToSnsNextGuestFeature(featureData: TmgNextGuestFeatureStatusResponse): SnsNextGuestFeature? {
        // A response without a game preference produces no feature at all. Missing participant
        // info only leaves that field null.
        val gameData = featureData.gamePreference?.toSnsNextGuestGameData() ?: return null
        val participantInfo = featureData.participantInfo?.toSnsNextGuestContestantData()
        val queueCount = featureData.queueCount
        val incompatibleAction = UnsupportedFeatureAction.from(featureData.incompatibleAction)
        // The feature name is fixed to "nextGuest" for every response converted here.
        return SnsNextGuestFeature(gameData, participantInfo, queueCount, "nextGuest", incompatibleAction)
    }

    fun convertApiExceptions(error: Throwable, @TmgUserId giftRecipient: String): SnsException {
        // The locked flag is true only when the locked account is the gift recipient. Any other
        // error goes to the single-argument overload.
        return if (error is TmgAccountLockedException) {
            AccountLockedException(error.userId == giftRecipient)
        } else {
            convertApiExceptions(error)
        }
    }

    /**
     * A null streak info gives null. A missing milestone flag is read as false.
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
     * This performs the same mapping as the message overload above. Longitude is stored as lng, a
     * missing blind-date flag counts as false, and missing badges become an empty list.
     */
    private fun TmgNextDateGameData.toSnsNextDateGameData() =
        SnsNextDateGameData(
            gameId = gameId,
            lat = lat,
            lng = lon,
            searchGender = convertGender(targetGender),
            searchAgeFrom = targetAgeFrom,
            searchAgeTo = targetAgeTo,
            searchRangeInKm = maxDistanceInKm,
            blindDateModeEnabled = blindDateMode.orFalse(),
            gameBadges = gameBadges.orEmpty()
        )

    /**
     * A null snipe info gives null.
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
     * A battle built from a creation message always starts in the CREATED state.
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
     * The result is a partial profile, so privacy fields stay null when the response has no
     * privacy settings.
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
            location = profile.location?.toEntity(),
            photos = profile.profileImages?.map { toEntity(it) } as ArrayList?,
            verificationBadges = profile.verificationBadges?.map { toEntity(it) } as ArrayList?,
            showLocation = profile.privacySettings?.showLocation,
            showGDPRData = profile.privacySettings?.showGdprData,
            languages = profile.languages.parseLocales(),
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
