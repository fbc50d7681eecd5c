package io.wondrous.sns.data.tmg.converter

import android.graphics.Color

import util.StringUtils
import io.wondrous.sns.api.tmg.challenges.progress.TmgChallengeProgress
import io.wondrous.sns.api.tmg.economy.model.UnlockablesDetails
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardsUserDetails
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelProfileResponse
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsNextGuestFeature
import io.wondrous.sns.api.tmg.notifications.model.TmgPushNotificationsGlobalSetting
import io.wondrous.sns.api.tmg.notifications.model.TmgPushNotificationsSettingsBody
import io.wondrous.sns.api.tmg.profile.model.TmgProfile
import io.wondrous.sns.api.tmg.profile.model.TmgUserBroadcastDetails
import io.wondrous.sns.api.tmg.profile.model.TmgVerificationBadge
import io.wondrous.sns.api.tmg.profile.request.TmgPutProfileRequest
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaResponse
import io.wondrous.sns.api.tmg.subscriptions.model.TmgPayday
import io.wondrous.sns.api.tmg.topfans.TmgTopFan
import io.wondrous.sns.data.challenges.UserChallenge
import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.challenges.progress.ChallengeStatus
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.config.UnlockablesConfig
import io.wondrous.sns.data.config.internal.TmgUnlockablesConfig
import io.wondrous.sns.data.messages.TmgUserWarningMessage
import io.wondrous.sns.data.model.MeetPreference
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SnsUserBroadcastDetails
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVerificationBadge
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.UnlockableHint
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevelProfile
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSenderControl
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUpdateSource
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsUserSetting
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.data.model.sharedchat.inbox.InboxRequestData
import io.wondrous.sns.data.profile.TmgProfileConverter
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton

import sns.data.db.profile.ProfilePartial
import sns.data.db.sharedchat.TmgSharedChatWithData
import sns.live.subs.data.payday.Payday

@Singleton
class TmgConverter @Inject constructor() {
    /**
     * Builds the partial database row for a member; nullable server collections stay null rather
     * than becoming empty lists.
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

    fun convertToPatchRequest(update: ProfileUpdate) = toPatchRequest(update)

    fun convertToPayday(tmgPayday: TmgPayday) = Payday(
        wallet = convertToWallet(tmgPayday.account),
        payoutDate = tmgPayday.nextPayout
    )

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

    fun convertToRequest(profile: Profile): TmgPutProfileRequest {
        return TmgPutProfileRequest().apply {
            firstName = profile.firstName
            age = profile.age
            gender = convertGenderToApi(profile.gender)
            searchGender = convertSearchGenderToApi(profile.searchGender)
            interestedIn = TmgProfileConverter.convertInterestedIn(profile.interestedIn)
            about = profile.about
            displayName = profile.displayName
            // Each image contributes its large URL, falling back to square; images with neither
            // are dropped. URL() throws MalformedURLException on a string it cannot parse.
            images = profile.profileImages?.mapNotNull { it.large ?: it.square }?.map { URL(it) }
            heightInMm = profile.height
            location = convertTmgLocation(profile.location)
            // Optional attributes go through ?.let, so an absent value stays null in the request
            // instead of being converted.
            educationLevel = profile.education?.let { TmgProfileConverter.convertEducation(it) }
            hasChildren = profile.hasChildren?.let { TmgProfileConverter.convertHasChildren(it) }
            religion = profile.religion?.let { TmgProfileConverter.convertReligion(it) }
            smoker = profile.smoker?.let { TmgProfileConverter.convertSmoker(it) }
            bodyTypes = TmgProfileConverter.convertBodyTypes(profile.bodyTypes)
            ethnicities = TmgProfileConverter.convertEthnicities(profile.ethnicity)
            interests = TmgProfileConverter.convertInterests(profile.interests)
            lookingFor = TmgProfileConverter.convertLookingFor(profile.lookingFor)
            orientation = profile.orientation?.let { TmgProfileConverter.convertOrientation(it) }
        }
    }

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
     * Null and unrecognised values both map to null. Declared as a member extension, so it is
     * callable only with a TmgConverter in scope.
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

    fun convertToSnsNextGuestFeature(feature: TmgSnsNextGuestFeature) = SnsNextGuestFeature(
        gamePreference = feature.payload.gamePreference.toSnsNextGuestGameData(),
        participantInfo = feature.payload.participantInfo?.toSnsNextGuestContestantData(),
        queueCount = feature.payload.queueCount,
        featureType = "nextGuest",
        unsupportedAction = UnsupportedFeatureAction.from(feature.incompatibleAction)
    )

    fun convertToSocialMediaInfo(
        apiResponse: SocialMediaResponse,
        socialMediaConfig: SocialsConfig,
        includeEmptyPlatforms: Boolean
    ) = socialMediaConfig.platforms
        .filter { includeEmptyPlatforms || !apiResponse.platforms[it]?.userName.isNullOrEmpty() }
        .map { createSocialMediaInfo(it, apiResponse.platforms[it], socialMediaConfig) }

    fun convertToSocialMediaInfoOrNull(
        response: SocialMediaResponse?,
        config: SocialsConfig,
        includeEmptyPlatforms: Boolean
    ) = response?.let { convertToSocialMediaInfo(it, config, includeEmptyPlatforms) }

    fun convertTopFan(topFan: TmgTopFan): SnsTopFan {
        return SnsTopFan(topFan.userId, topFan.amount, convertProfile(topFan.profile))
    }

    fun convertUnlockableHint(details: UnlockablesDetails): UnlockableHint? {
        // A hint exists only when both pill text and color are non-empty, so the !! below cannot
        // fail. Color.parseColor throws IllegalArgumentException if the color string is not a
        // recognised format.
        return if (StringUtils.isEmpty(details.unlockHintPillText) || StringUtils.isEmpty(details.unlockHintColor)) null
        else UnlockableHint(
            color = Color.parseColor(details.unlockHintColor),
            title = details.unlockHintPillText!!,
            description = details.unlockHintDescription
        )
    }

    fun convertUnlockables(
        items: List<UnlockablesResponseItem>,
        userInventory: UserInventory,
        workingDir: String
    ): List<UnlockableProduct> {
        // Output keeps the order of items, one product per item.
        return items.map { toUnlockableProduct(it, userInventory, workingDir) }
    }

    fun convertUnlockablesConfig(config: ConfigContainer): UnlockablesConfig = TmgUnlockablesConfig(config)

    fun convertUserBroadcastDetails(
        tmgUserBroadcastDetails: TmgUserBroadcastDetails?
    ): SnsUserBroadcastDetails? {
        // A null input yields null, so a user with no broadcast data gets no broadcast details.
        return tmgUserBroadcastDetails?.let {
            SnsUserBroadcastDetails(
                viewerCount = it.viewers,
                id = it.id,
                isTalent = it.talents,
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
        // Output keeps catalog order. Each challenge scans the whole progress list, so cost grows
        // with catalog size times progress size.
        return catalog
            .mapNotNull { challenge ->
                // Catalog entries without user progress are skipped
                val userProgress = progress.firstOrNull { it.challengeId == challenge.id } ?: return@mapNotNull null
                // Status is mapped before filtering so that unrecognised server statuses become
                // UNKNOWN and are removed below.
                UserChallenge(challenge, userProgress.progressAmount, getChallengeStatus(userProgress.status))
            }
            // Drop challenges with an unknown status
            .filterNot { it.status == ChallengeStatus.UNKNOWN }
    }

    fun convertUserDetails(details: TmgLeaderboardsUserDetails): SnsUserDetails {
        // Precondition: details.id must parse into a TmgUserId; a null result throws
        // NullPointerException here instead of producing a profile without an id.
        val id = TmgUserId.from(details.id)!!
        return Profile(
            id = id.id,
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

    fun convertUserLevelProfile(profileLevelResponse: TmgUserLevelProfileResponse, levelCatalog: LevelCatalog) =
        UserLevelProfile(
            streamerProfile = convertUserLevel(profileLevelResponse.streamer, levelCatalog.streamer),
            viewerProfile = convertUserLevel(profileLevelResponse.viewer, levelCatalog.viewer)
        )

    /**
     * Both inputs are required; if either is null the result is null.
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
     * Server badge types outside this table map to "unknown" instead of failing.
     */
    fun convertVerificationBadgeType(type: String): String = when (type) {
        "face_age" -> "age"
        "face_liveness" -> "liveness"
        "photo_id_age" -> "photo_id"
        "face_catphishing" -> "catphishing"
        else -> "unknown"
    }

    /**
     * A null badge list becomes an empty list, so callers never see null.
     */
    fun convertVerificationBadges(verificationBadges: List<TmgVerificationBadge>?) = verificationBadges?.map {
        SnsVerificationBadge(
            id = convertVerificationBadgeType(it.type),
            time = it.grantDate
        )
    } ?: emptyList()

}
