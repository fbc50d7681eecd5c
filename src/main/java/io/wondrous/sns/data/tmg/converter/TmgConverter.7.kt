package io.wondrous.sns.data.tmg.converter

import android.graphics.Color
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.contests.model.TmgContest
import io.wondrous.sns.api.tmg.contests.model.TmgContestAward
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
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
import io.wondrous.sns.data.config.ConfigContainer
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
import io.wondrous.sns.data.contests.SnsContestUserType
import io.wondrous.sns.data.contests.SnsFavoriteTheme
import io.wondrous.sns.data.contests.SnsUnknownAward
import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.messages.TmgCustomizableGiftMessage
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.SnsVerificationBadge
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.battles.SnsBattlesFeature
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.broadcast.guest.SnsGuestFeature
import io.wondrous.sns.data.model.customizable.CustomizableGiftMessage
import io.wondrous.sns.data.model.customizable.CustomizableMetadata
import io.wondrous.sns.data.model.customizable.GiftCustomizationInfo
import io.wondrous.sns.data.model.goals.SnsGoalsFeature
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.model.metadata.SnsUnknownFeature
import io.wondrous.sns.data.model.multiguest.metadata.SnsMultiGuestFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.polls.SnsPollsFeature
import io.wondrous.sns.data.model.spotlight.SnsSpotlightFeature
import io.wondrous.sns.data.model.videofeatures.SnsHdStreamVideoFeature
import io.wondrous.sns.data.model.videofeatures.SnsVideoFeature
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converter between API & domain models. Category contains all the mappings between protocols for all different features, services etc.
 */
@Singleton
class TmgConverter @Inject constructor(
    private val tmgDpiResolver: TmgDpiResolver
) {

    /**
     * The arguments are positional, so their order must match the ContestsConfig constructor
     * parameters exactly.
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
     * This when is used as an expression over the enum, so it must stay exhaustive. Adding a user
     * type will not compile until it is mapped here.
     */
    fun convertContestUserTypeToApiUserType(userType: SnsContestUserType): String {
        return when (userType) {
            SnsContestUserType.VIEWER -> "viewer"
            SnsContestUserType.STREAMER -> "streamer"
        }
    }

    /**
     * Only the "diamonds" type becomes a diamond award. Other types are kept as unknown awards
     * carrying their value, so the result has the same size and order as the input.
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
     * Only the exact, case-sensitive string "FINALIZED" yields FINALIZED; null, "CREATED" and any
     * unrecognised value all map to CREATED.
     */
    fun convertContestState(state: String?): SnsContestState = when {
        state == "CREATED" -> SnsContestState.CREATED
        state == "FINALIZED" -> SnsContestState.FINALIZED
        state == null -> SnsContestState.CREATED
        else -> SnsContestState.CREATED
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed hex string, so one bad
     * colour fails the whole contest conversion. Only "dark" selects the dark theme and any other
     * asset value selects light. An unrecognised placement mode falls back to ALL.
     */
    fun convertContest(item: TmgContest): SnsContest {
        return with(item) {
            // The resolved dpi replaces every "{size}" placeholder in the banner and logo paths.
            // Null paths stay null.
            val dpi = tmgDpiResolver.dpi.toString()
            // A missing timer threshold becomes Long.MAX_VALUE minutes, which TimeUnit.toMillis
            // clamps to Long.MAX_VALUE instead of overflowing. A threshold of 5 minutes becomes
            // 300000 ms.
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
     * A null list gives null and an empty list gives an empty list.
     */
    fun convertCurrencies(balances: List<TmgCurrencyBalance>?): List<CurrencyBalance>? =
        balances?.map { convertCurrency(it) }

    fun convertCurrency(value: TmgCurrencyBalance): CurrencyBalance =
        CurrencyBalance(value.currencyCode, value.balance.toLong())

    /**
     * A null balance gives null instead of a converted zero balance.
     */
    fun convertCurrencyOrNull(value: TmgCurrencyBalance?): CurrencyBalance? =
        value?.run { convertCurrency(this) }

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
                // The pattern requires milliseconds and a trailing literal 'Z'. Any input that
                // does not match, including a null createdAt, throws inside runCatching and is
                // replaced by the current time.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    .parse(response.createdAt)
            }.getOrElse { Date() }
        )

    /**
     * Items for which toGestureProduct returns null are dropped, so the result can be shorter than
     * the input.
     */
    fun convertGestures(
        items: List<UnlockablesResponseItem>,
        userInventory: UserInventory,
        workingDir: String
    ): List<GestureProduct> =
        items.mapNotNull { toGestureProduct(it, userInventory, workingDir) }

    /**
     * TmgEconomyConfig takes the host config first, whereas TmgFaceUnityConfig takes the container
     * first.
     */
    fun convertEconomyConfig(config: ConfigContainer, legacyHostConfig: ConfigSource): EconomyConfig =
        TmgEconomyConfig(legacyHostConfig, config)

    fun convertCrossNetworkCompatibilityConfig(config: ConfigContainer): CrossNetworkCompatibilityConfig =
        TmgCrossNetworkCompatibilityConfig(config)

    fun convertFaceDetectionConfig(config: ConfigContainer): FaceDetectionConfig =
        TmgFaceDetectionConfig(config)

    /**
     * The container and host config are passed in the reverse order from convertEconomyConfig.
     */
    fun convertFaceUnityConfig(config: ConfigContainer, legacyHostAppConfig: ConfigSource): FaceUnityConfig {
        return TmgFaceUnityConfig(config, legacyHostAppConfig)
    }

    /**
     * This maps from domain badges to API badges, copying only the type and grant date.
     */
    fun convertFromVerificationBadges(verificationBadges: List<SnsVerificationBadge>): List<TmgVerificationBadge> =
        verificationBadges.map { TmgVerificationBadge(it.type, it.grantDate) }

    /**
     * Delegates to CommonConverter so gender mapping stays shared with other converters.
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
     * Contests, viewer contests and subscriptions keep only their type and action here, as unknown
     * features. Any subclass not listed throws IllegalStateException from error().
     */
    fun convertFeature(
        feature: TmgSnsBroadcastFeature,
        tag: SnsTag?,
        meanDeltaInSeconds: Long
    ): SnsBroadcastFeature {
        // The top-level incompatible action is resolved once and shared by every feature type
        // below.
        val unsupportedFeatureAction = UnsupportedFeatureAction.from(feature.incompatibleAction)
        return when (feature) {
            is TmgSnsContestsBroadcastFeature -> SnsUnknownFeature(
                type = feature.type,
                action = unsupportedFeatureAction
            )
            is TmgSnsViewerContestsBroadcastFeature -> SnsUnknownFeature(
                type = feature.type,
                action = unsupportedFeatureAction
            )
            is TmgSnsUnknownFeature -> SnsUnknownFeature(
                type = feature.type,
                action = unsupportedFeatureAction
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
                action = unsupportedFeatureAction
            )
            is TmgSnsHdStreamVideoFeature -> SnsHdStreamVideoFeature(
                type = "hdStream",
                action = unsupportedFeatureAction
            )
            is TmgSnsFaceMaskVideoFeature -> SnsVideoFeature(
                type = "facemask",
                action = unsupportedFeatureAction,
                actionByNetwork = feature.incompatibleActionByNetwork.mapValues {
                    // Each per-network action goes through the same mapping as the top-level
                    // action, and the network keys are kept unchanged.
                    UnsupportedFeatureAction.from(it.value)
                }
            )
            is TmgSnsBackgroundVideoFeature -> SnsVideoFeature(
                type = "background",
                action = unsupportedFeatureAction,
                actionByNetwork = feature.incompatibleActionByNetwork.mapValues {
                    UnsupportedFeatureAction.from(it.value)
                }
            )
            is TmgSnsGuestFeature -> SnsGuestFeature(
                type = feature.type,
                action = unsupportedFeatureAction,
                settings = convertGuestSettings(feature.settings)
            )
            is TmgSnsSubscriptionsFeature -> SnsUnknownFeature(
                type = feature.type,
                action = unsupportedFeatureAction
            )
            is TmgSnsNextDateFeature -> SnsNextDateFeature(
                nextDateGame = convertNextDateGameData(feature.payload.nextDateGame),
                participantData = convertNextDateContestantData(feature.payload.participantInfo),
                queueCount = feature.payload.queueCount,
                type = "nextDate",
                action = unsupportedFeatureAction
            )
            is TmgSnsNextGuestFeature -> convertToSnsNextGuestFeature(feature)
            is TmgSnsSpotlightFeature -> {
                // Only the rank is taken from the spotlight payload.
                SnsSpotlightFeature(
                    rank = feature.spotlight.rank,
                    type = "spotlights",
                    action = unsupportedFeatureAction
                )
            }
            is TmgSnsPollsFeature -> SnsPollsFeature(
                poll = convertPoll(feature.polls),
                type = "polls",
                action = unsupportedFeatureAction
            )
            is TmgSnsGoalsFeature -> SnsGoalsFeature(
                convertTmgGoalsResponse(feature.goal),
                "goals",
                unsupportedFeatureAction
            )
            is TmgSnsMultiGuestFeature -> SnsMultiGuestFeature(
                type = "multiGuest",
                action = unsupportedFeatureAction
            )
            else -> error("Unable to convert feature type ${feature.incompatibleAction}")
        }
    }
}
