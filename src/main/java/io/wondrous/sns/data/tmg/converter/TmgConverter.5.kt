package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.announcement.model.TmgAnnouncement
import io.wondrous.sns.api.tmg.economy.model.TmgCustomizable
import io.wondrous.sns.api.tmg.economy.model.TmgProductAwardOption
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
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
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.exception.GuidelineViolationException
import io.wondrous.sns.data.exception.InsufficientBalanceException
import io.wondrous.sns.data.exception.LimitExceededException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.giftorders.BattleRoundExpiredException
import io.wondrous.sns.data.exception.giftorders.GiftInvalidException
import io.wondrous.sns.data.messages.TmgNextDateStartedMessage
import io.wondrous.sns.data.messages.TmgNextGuestContestantEndMessage
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsBadge
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.data.model.UnlockableProductData
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.announcement.Announcement
import io.wondrous.sns.data.model.announcement.FeedbackAnnouncement
import io.wondrous.sns.data.model.gifts.ProductAnimation
import io.wondrous.sns.data.model.gifts.ProductAward
import io.wondrous.sns.data.model.gifts.ProductOption
import io.wondrous.sns.data.model.gifts.ProductOptions
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestContestantData
import io.wondrous.sns.data.model.nextguest.NextGuestGameData
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestContestantEndMessage
import io.wondrous.sns.data.profile.TmgProfileConverter
import io.wondrous.sns.economy.ProductUrl
import io.wondrous.sns.util.extensions.orFalse
import java.text.DecimalFormat
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Singleton
import sns.option.Option

@Singleton
class TmgConverter @Inject constructor() {

    /* Extra */

    private val decimalFormatter: NumberFormat = DecimalFormat().apply {
        groupingSize = 3
        maximumFractionDigits = 1
        minimumFractionDigits = 0
        // DecimalFormat drops high-order integer digits beyond this limit instead of widening, so
        // 1234.56 formats as "1,234.6" but 12345 formats as "2,345". Keep amounts passed to
        // decimalFormatter within four integer digits.
        maximumIntegerDigits = 4
        isDecimalSeparatorAlwaysShown = false
        isGroupingUsed = true
    }

    /* Profile */

    private fun toPatchRequest(profileUpdate: ProfileUpdate): TmgProfilePatch {
        val patch = TmgProfilePatch()
        // Only fields flagged with isSet are copied, and every other patch property keeps the
        // value TmgProfilePatch starts with. Fields without a branch below fall into the empty
        // else and are silently ignored.
        for (field in ProfileUpdate.Field.values()) {
            if (!profileUpdate.isSet(field)) continue
            when (field) {
                ProfileUpdate.Field.FirstName -> patch.firstName = profileUpdate.firstName
                ProfileUpdate.Field.LastName -> patch.lastName = profileUpdate.lastName
                ProfileUpdate.Field.Age -> patch.age = profileUpdate.age
                ProfileUpdate.Field.Birthdate -> patch.birthdate = profileUpdate.birthdate?.time
                ProfileUpdate.Field.Height -> patch.height = profileUpdate.height
                ProfileUpdate.Field.Smoker -> patch.smoker = profileUpdate.smoker?.let { TmgProfileConverter.convertSmoker(it) }
                ProfileUpdate.Field.Gender -> {
                    // When the gender field is marked set but its value is UNKNOWN, patch.gender
                    // is left untouched, so UNKNOWN is never sent to the server.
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
                ProfileUpdate.Field.Location -> patch.location = toPatchRequest(profileUpdate.location)
                ProfileUpdate.Field.InterestedIn -> patch.interestedIn = TmgProfileConverter.convertInterestedIn(profileUpdate.interestedIn)
                ProfileUpdate.Field.PrivacySettings -> patch.privacySettings = toPatchRequest(profileUpdate.privacySettings)
                ProfileUpdate.Field.Languages -> patch.languages = profileUpdate.languages?.let { TmgProfileConverter.convertLanguages(it) }
                ProfileUpdate.Field.LiveAbout -> patch.liveAbout = profileUpdate.liveAbout
                ProfileUpdate.Field.Orientation -> patch.orientation = profileUpdate.orientation?.let { TmgProfileConverter.convertOrientation(it) }
                ProfileUpdate.Field.CovidVaccinationStatus -> patch.covidVaccinationStatus = TmgProfileConverter.toApiValue(profileUpdate.covidVaccinationStatus)
                else -> {}
            }
        }
        return patch
    }

    private fun TmgProductCost.toProductCost(): CurrencyAmount = CurrencyAmount(currency, price)

    private fun Map<String, TmgProductAwardOption>.toProductOptions(
        productUrl: ProductUrl,
        canDevicePlayHiFi: Boolean
    ): ProductOptions = ProductOptions(
        entries.associate { (key, value) ->
            val metadata = value.metadata
            // A null animations list is treated as empty, so the option is still produced, just
            // without animations.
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
            // The map key is reused unchanged, so each output option pairs with the same key it
            // had in the input map.
            key to ProductOption(metadata.name, thumbnailUrl, value.weight, 0, animations, awards)
        }
    )

    /**
     * Only the listed API exceptions are mapped to typed errors, and those drop the original
     * message and cause. Any other Throwable is wrapped in a plain SnsException that keeps both.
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
     * Announcements that convert to null are skipped, and input order is kept. The feedback entry
     * is added only when the option is defined, and it is always placed last.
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
     * A missing loveMeterRating becomes 0f rather than null.
     */
    private fun TmgNextDateContestantData.toSnsNextDateContestantData(): SnsNextDateContestantData {
        // Only the first image is used. A null or empty image list passes null to toSnsPhoto.
        val snsChallengerPhoto = toSnsPhoto(images?.firstOrNull())
        return SnsNextDateContestantData(
            userId = userNetworkId,
            userAgoraId = streamClientId.toLong().toInt(),
            activationTimeSeconds = timeLeftSeconds,
            firstName = firstName,
            fullName = Profiles.formatFullName(firstName, lastName),
            challengerPhoto = snsChallengerPhoto,
            dateMatch = dateMatch,
            loveMeterRating = loveMeterRating?.toFloat() ?: 0f,
            availableVotes = availableVotes,
            oneVoteInPercents = oneVoteInPercents,
            gameBadges = gameBadges
        )
    }

    /**
     * A null blindDateMode is treated as false, and null gameBadges become an empty collection.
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

    private fun TmgNextGuestContestantData.toSnsNextGuestContestantData(): NextGuestContestantData {
        val snsChallengerPhoto = toSnsPhoto(images?.firstOrNull())
        return NextGuestContestantData(
            userId = userNetworkId,
            userAgoraId = streamClientId.toLong().toInt(),
            activationTimeSeconds = timeLeftSeconds,
            firstName = firstName,
            fullName = Profiles.formatFullName(firstName, lastName),
            challengerPhoto = snsChallengerPhoto
        )
    }

    private fun TmgNextGuestContestantEndMessage.toSnsNextGuestEndContestantMessage(): NextGuestContestantEndMessage {
        return NextGuestContestantEndMessage(
            gameId = gameId,
            userId = data.userNetworkId,
            userAagoraId = data.streamClientId.toLong().toInt(),
            reason = NextDateContestantEndReason.from(data.reason)
        )
    }

    private fun TmgNextGuestGameData.toSnsNextGuestGameData(): NextGuestGameData {
        return NextGuestGameData(
            gameId = gameId,
            nextGuestAllowRepeats = NextGuestAllowRepeats.from(allowRepeats)
        )
    }

    /**
     * This returns null when either the receiver or its spotlight is null.
     */
    private fun TmgCustomizable?.toSpotlightDetails(): SpotlightDetails? =
        this?.spotlight?.let { SpotlightDetails(it.component1()) }

    /* Unlockables */

    private fun toUnlockableProduct(
        product: UnlockablesResponseItem,
        userInventory: UserInventory,
        workingDirPath: String
    ): UnlockableProduct {
        // The purchase cost is converted once and used both as purchaseCost and as the formatted
        // requiredGrantsCount, so the two always agree.
        val purchaseCost = product.purchase.toProductCost()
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
            requirement = toProductRequirements(product.requirements),
            hint = convertUnlockableHint(product.details),
            sortWeight = product.sortWeight,
            purchasable = product.purchasable,
            state = getState(product, userInventory),
            localPathToBundle = getPathToDownloadedBundle(workingDirPath, product.details.productUrl),
            requiredGrantsCount = decimalFormatter.format(purchaseCost.amount)
        )
    }

    /**
     * This builds a new list, so the caller's list is not changed. The feedback announcement
     * always ends up after every other entry.
     */
    private fun withFeedbackAnnouncement(announcements: List<Announcement>, feedbackDestination: String): List<Announcement> {
        val list = announcements.toMutableList()
        list.add(FeedbackAnnouncement(destination = feedbackDestination))
        return list.toList()
    }

    fun convertBadgeTier(tier: Int): SnsBadgeTier {
        // Any tier other than 1 to 4 maps to TIER_NONE. This includes 0, which convertBadges
        // substitutes for a missing tier.
        return when (tier) {
            BADGE_TIER_1 -> SnsBadgeTier.TIER_1
            BADGE_TIER_2 -> SnsBadgeTier.TIER_2
            BADGE_TIER_3 -> SnsBadgeTier.TIER_3
            BADGE_TIER_4 -> SnsBadgeTier.TIER_4
            else -> SnsBadgeTier.TIER_NONE
        }
    }

    /**
     * A null badge list gives an empty list, so callers never receive null.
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

    companion object {
        private const val BADGE_TIER_1 = 1
        private const val BADGE_TIER_2 = 2
        private const val BADGE_TIER_3 = 3
        private const val BADGE_TIER_4 = 4
    }
}
