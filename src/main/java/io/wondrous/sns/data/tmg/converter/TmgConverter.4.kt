package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.challenges.catalog.TmgChallenge
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem.Item
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem.MysteryBox
import io.wondrous.sns.api.tmg.economy.model.TmgOptionAward
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
import io.wondrous.sns.api.tmg.levels.model.TmgLevelRewardResponse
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
import io.wondrous.sns.data.messages.TmgNextDateAcceptedDateMessage
import io.wondrous.sns.data.messages.TmgNextDateContestantEndMessage
import io.wondrous.sns.data.messages.TmgNextDateContestantStartMessage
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
import io.wondrous.sns.data.model.nextdate.realtime.NextDateAcceptedDateMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateContestantEndMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateContestantStartMessage
import io.wondrous.sns.data.profile.TmgProfileConverter
import io.wondrous.sns.economy.ProductUrl
import sns.data.db.profile.LocationEntity
import java.io.File
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Maps TMG API models into the app's data models, taking DPI for image URLs and a shared formatter
 * for prices.
 */
@Singleton
class TmgConverter @Inject constructor(
        private val tmgDpiResolver: TmgDpiResolver,
        private val decimalFormatter: NumberFormat
) {

    private fun getChallengeStatus(status: String): ChallengeStatus {
        // Lowercasing with Locale.ROOT keeps matching stable under locales with special case
        // rules, such as Turkish dotted i. Any unrecognised status maps to UNKNOWN instead of
        // failing.
        return when (status.toLowerCase(Locale.ROOT)) {
            "active" -> ChallengeStatus.ACTIVE
            "completed" -> ChallengeStatus.COMPLETED
            "claimed" -> ChallengeStatus.CLAIMED
            else -> ChallengeStatus.UNKNOWN
        }
    }

    private fun getConsumablesBoostType(categories: List<String>?): ConsumablesBoostType {
        return when {
            categories == null -> ConsumablesBoostType.NOT_DEFINED
            // Checks run in order, so a list holding both "flat" and "timed" yields FLAT.
            categories.contains("flat") -> ConsumablesBoostType.FLAT
            categories.contains("timed") -> ConsumablesBoostType.TIMED
            else -> ConsumablesBoostType.NOT_DEFINED
        }
    }

    private fun getConsumablesProductCategoryType(categories: List<String>?): ConsumablesProductCategoryType {
        return when {
            // The first match wins: "viewer" beats "streamer", which beats "mystery-box", which
            // beats "unlockable". Null or no match gives NOT_DEFINED.
            categories == null -> ConsumablesProductCategoryType.NOT_DEFINED
            categories.contains("viewer") -> ConsumablesProductCategoryType.VIEWER
            categories.contains("streamer") -> ConsumablesProductCategoryType.STREAMER
            categories.contains("mystery-box") -> ConsumablesProductCategoryType.MYSTERY_BOX
            categories.contains("unlockable") -> ConsumablesProductCategoryType.KEY
            else -> ConsumablesProductCategoryType.NOT_DEFINED
        }
    }

    /**
     * Builds "<baseUrl>/<platform>/icons/<dpi>/<postfix>", e.g. base "b", platform "ios", dpi 2,
     * postfix "p.png" gives "b/ios/icons/2/p.png". A null baseUrl yields null.
     */
    private fun getImageUrlForSocialMedia(baseUrl: String?, platform: String, postfix: String): String? {
        return if (baseUrl == null) {
            null
        } else {
            // The DPI is read on every call rather than cached, so the URL follows the resolver's
            // current value.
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

    private fun getPathToDownloadedBundle(
            workingDir: String,
            url: String
    ): String? {
        // A bundle is stored in workingDir under the MD5-derived name of its URL. An empty file
        // counts as not downloaded, so null is returned.
        val bundleFile = File(workingDir, generateMd5Name(url))
        if (bundleFile.exists() && bundleFile.length() > 0L) {
            return bundleFile.absolutePath
        }
        return null
    }

    private fun getState(
            response: UnlockablesResponseItem,
            userInventory: UserInventory
    ): UnlockableProductState {
        val isUnlocked = response.unlocked
        // The branch order sets precedence: an explicit unlocked flag from the server overrides
        // purchasability and requirements, and requirements are checked against the inventory only
        // for purchasable items.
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
            toProductRequirements(response.requirements).self.isLocked(userInventory) -> {
                // A requirement-locked item is shown as locked only when visible is exactly true;
                // false or null hides it.
                if (response.details.visible == true) {
                    UnlockableProductState.Locked(ProductLockReason.INVENTORY)
                } else {
                    UnlockableProductState.Hidden
                }
            }
            else -> UnlockableProductState.Unlocked
        }
    }

    private fun parseLocales(localeTags: List<String>?): List<Locale>? {
        // A null tag list stays null rather than becoming empty.
        return localeTags?.map(TmgProfileConverter::convertLanguage)
    }

    private fun parsePrivacySettings(privacySettings: TmgPrivacySettings?): ProfilePrivacySettings? {
        return privacySettings?.run { ProfilePrivacySettings(showLocation, showGdprData) }
    }

    /**
     * No privacy settings means no private info at all.
     */
    private fun parsePrivateInfo(response: ProfileResponse): ProfilePrivateInfo? {
        return parsePrivacySettings(response.privacySettings)?.let { ProfilePrivateInfo(it) }
    }

    private fun toChallenge(
            challenge: TmgChallenge,
            baseUrl: String?
    ): Challenge {
        // The "{size}" placeholder in the reward image path is replaced with the current DPI; a
        // null path stays null.
        val path = challenge.details.rewardImagePath?.replace("{size}", tmgDpiResolver.getDpi().toString())
        return Challenge(
                id = challenge.productId,
                productSku = challenge.productSku,
                name = challenge.name,
                categories = challenge.categories.toSet(),
                requirements = toProductRequirements(challenge.requirements),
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

    private fun toConsumablesProductDelegate(
            item: ConsumablesResponseItem,
            productUrl: ProductUrl
    ): ConsumablesProductDelegate {
        return ConsumablesProductDelegate(
                category = ConsumablesProductCategory.ITEM,
                categoryType = getConsumablesProductCategoryType(item.categories),
                name = item.name,
                categories = item.categories.toSet(),
                requirements = toProductRequirements(item.requirements),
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

    private fun toConsumablesSpotlight(
            item: Item,
            productUrl: ProductUrl
    ): ConsumablesProduct {
        return ConsumablesSpotlight(
                delegate = toConsumablesProductDelegate(item, productUrl),
                details = item.details.customizable.toSpotlightDetails()!!,
        )
    }

    private fun toEntity(location: TmgLocation): LocationEntity {
        return LocationEntity(
                country = location.country,
                state = location.state,
                city = location.city,
                lat = location.latitude,
                lon = location.longitude
        )
    }

    private fun toGestureProduct(
            item: UnlockablesResponseItem,
            userInventory: UserInventory,
            workingDir: String
    ): GestureProduct? {
        // Null when the tags map to no gesture type, so non-gesture unlockables are dropped.
        return findGestureType(item.details.tags)?.let { gesture ->
            GestureProductData(
                    gestureType = gesture,
                    unlockableProduct = item.toUnlockableProduct(userInventory, workingDir)
            )
        }
    }

    private fun toLevelRewardItem(
            response: TmgLevelRewardResponse,
            isLocked: Boolean,
            baseUrl: String,
            dpi: String
    ): LevelRewardItem {
        return LevelRewardItem(
                name = response.localizedName,
                imageUrl = response.imageUrl(baseUrl, dpi),
                isLocked = isLocked,
        )
    }

    private fun toNextDateAcceptedDateMessage(message: TmgNextDateAcceptedDateMessage): NextDateAcceptedDateMessage {
        return NextDateAcceptedDateMessage(
                gameId = message.gameId,
                matchKey = message.matchedUserId,
                users = SnsNextDateAcceptedDateUsers(
                        broadcaster = message.images.broadcaster?.square,
                        participant = message.images.participant?.square
                )
        )
    }

    private fun toNextDateContestantEndMessage(message: TmgNextDateContestantEndMessage): NextDateContestantEndMessage {
        return NextDateContestantEndMessage(
                gameId = message.gameId,
                matchKey = message.data.userNetworkId,
                streamerId = message.data.streamClientId.toLong().toInt(),
                reason = NextDateContestantEndReason.from(message.data.reason),
                currentRound = message.data.currentRound ?: 1,
                datedRound = message.data.datedRound ?: 0,
        )
    }

    private fun toNextDateContestantStartMessage(message: TmgNextDateContestantStartMessage): NextDateContestantStartMessage {
        return NextDateContestantStartMessage(
                gameId = message.gameId,
                streamerData = message.data.toSnsNextDateContestantData()
        )
    }
}
