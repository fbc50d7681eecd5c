package io.wondrous.sns.data.tmg.converter

import android.graphics.Color
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig
import io.wondrous.sns.api.tmg.economy.model.ProductPromotion
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateContestantData
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateGameData
import io.wondrous.sns.api.tmg.polls.model.TmgOption
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgMostRecentBroadcast
import io.wondrous.sns.api.tmg.profile.model.TmgProfile
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.api.tmg.promotion.model.TmgPromotionInfoResponse
import io.wondrous.sns.api.tmg.web.TmgWebApi
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ConfigSource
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
import io.wondrous.sns.data.model.ImageId
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfilePhoto
import io.wondrous.sns.data.model.SnsLocation
import io.wondrous.sns.data.model.SnsMostRecentBroadcast
import io.wondrous.sns.data.model.SnsProductPromotion
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.data.model.polls.Action
import io.wondrous.sns.data.model.polls.Poll
import io.wondrous.sns.data.model.polls.PollUpdateMessage
import io.wondrous.sns.data.model.promotion.Promotion
import io.wondrous.sns.data.profile.TmgProfileConverter
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.util.extensions.toColor
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import networkuser.getNetworkUserId

import sns.data.db.profile.LocationEntity
import sns.data.db.profile.ProfileEntity

/**
 * Converts TMG API responses, config containers and cached profile entities into SNS models.
 */
@Singleton
class TmgConverter @Inject constructor(private val tmgDpiResolver: TmgDpiResolver) {
    fun convertLiveConfig(
        legacyHostAppConfig: ConfigSource,
        economyConfigApi: TmgEconomyConfig,
        webApi: TmgWebApi,
        config: ConfigContainer
    ): LiveConfig {
        // Builds a new wrapper on every call and hands it this converter and the DPI resolver, so
        // the live config can convert nested values the same way this class does.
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
     * A null location becomes the shared SnsLocation.NONE rather than an object with null fields.
     * An empty country, state or city turns into null, but a whitespace-only value such as " " is
     * kept as is.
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
     * Uses the same rules as convertLocation, so a cached entity and a network response with the
     * same fields give equal locations.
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
     * A missing lastSeen becomes 0L and a missing isOfficial becomes false. The birth date is
     * passed to Date as milliseconds since the epoch. Photos stay null, not empty, when the entity
     * has none.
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
                member.gender,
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
     * displayName and about are always null here, and lastSeen is not passed, so it takes the
     * Profile default. Photos go through convertPhoto, so null entries become ProfilePhoto.noop
     * instead of null.
     */
    fun convertProfile(tmgProfile: TmgProfile): SnsUserDetails {
        return Profile(
                userId = getNetworkUserId(tmgProfile.userId),
                network = tmgProfile.network,
                firstName = tmgProfile.firstName,
                lastName = tmgProfile.lastName,
                displayName = null,
                age = tmgProfile.age,
                gender = convertGender(tmgProfile.gender),
                searchGender = convertSearchGender(tmgProfile.searchGender),
                profilePhotos = tmgProfile.profileImages?.map { convertPhoto(it) },
                location = convertLocation(tmgProfile.location),
                about = null,
                relations = convertRelations(tmgProfile.relations),
                userBroadcastDetails = convertUserBroadcastDetails(tmgProfile.broadcast),
                verificationBadges = convertVerificationBadges(tmgProfile.verificationBadges),
                meetPreference = convertToSns(tmgProfile.meetPreference),
                languages = parseLocales(tmgProfile.languages),
                isOfficial = tmgProfile.isOfficial == true,
                online = tmgProfile.online
        )
    }

    /**
     * A null photo maps to the ProfilePhoto.noop placeholder, so a converted list never holds a
     * null element.
     */
    fun convertPhoto(photo: TmgProfilePhoto?): ProfilePhoto {
        return if (photo == null) {
            ProfilePhoto.noop
        } else {
            ProfilePhoto(photo.square, photo.large, ImageId.from(photo.id))
        }
    }

    /**
     * A null list gives an empty list, never null. The profile conversions above keep photos null
     * when they are absent.
     */
    fun convertPhotos(photos: List<TmgProfilePhoto>?): List<ProfilePhoto> {
        return photos?.map { toSnsPhoto(it) } ?: emptyList()
    }

    /**
     * Most arguments are positional, so their order must match the Profile constructor. Swapping
     * same-typed neighbours such as firstName and lastName would still compile but silently
     * exchange the values. A missing lastSeen becomes 0L, and counters are built only when the
     * response has them.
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
                convertGender(response.gender),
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
                meetPreference = convertToSns(response.meetPreference),
                covidVaccinationStatus = TmgProfileConverter.toCovidVaccinationStatus(response.covidVaccinationStatus),
                isOfficial = response.isOfficial == true,
                birthDateTimestamp = response.birthDate?.toLong()?.let { Date(it) },
                privateInfo = parsePrivateInfo(response),
                languages = parseLocales(response.languages),
                online = response.online)
    }

    /**
     * A null input returns null rather than a placeholder.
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
     * A missing award gives an amount of 0. Only the first requirement is read, and a missing or
     * empty requirements list gives a minDuration of 0L.
     */
    fun convertPromotion(promotion: TmgPromotionInfoResponse): Promotion {
        return Promotion(
                status = convertToPromotionStatus(promotion.status),
                amount = (promotion.award)?.amount ?: 0,
                minDuration = (promotion.requirements)?.firstOrNull()?.minimumDuration ?: 0L)

    }

    /**
     * A null promotion returns SnsProductPromotion.UNDEFINED. A null text colour falls back to
     * black and a null background falls back to transparent, so the colour fields are always set.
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
     * Converts in the reverse direction, from SNS options back to TMG options, carrying only id,
     * name and score.
     */
    fun convertOptions(options: List<io.wondrous.sns.data.model.polls.Option>): List<TmgOption> {
        return options.map { TmgOption(it.id, it.name, it.score) }
    }

    /**
     * The raw message type is passed through unchanged and also mapped to an Action for the poll.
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
                            // Only the three poll message types have an Action. Every other type
                            // gives Action.NONE, so new message types never throw here.
                            MessageType.POLL_CREATED -> Action.CREATE
                            MessageType.POLL_VOTED -> Action.VOTE
                            MessageType.POLL_ENDED -> Action.END
                            else -> Action.NONE
                        },
                        userVoteLimit = response.userVoteLimit,
                        endDate = response.pollEnd
                ))
    }

    fun convertNextDateGameData(gameData: TmgNextDateGameData): SnsNextDateGameData {
        return gameData.toSnsNextDateGameData()
    }

    /**
     * A null contestant returns null instead of a default object.
     */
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
}
