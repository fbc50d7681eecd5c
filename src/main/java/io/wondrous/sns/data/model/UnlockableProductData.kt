/*
 * Holds an unlockable as the converter builds it and presents it as an UnlockableProduct. Each
 * override reads one constructor field, so productUrl is uriBundle and pathToDownloadedSource is
 * localPathToBundle.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.gifts.ProductRequirements

/**
 * An unlockable as the converter builds it from the server's item: its bundle at [uriBundle],
 * downloaded to [localPathToBundle] (null until then), and its [state] for the user.
 */
data class UnlockableProductData(
    val productId: String,
    val purchaseCost: CurrencyAmount,
    val exchangeCost: CurrencyAmount,
    override val productImageUrl: String?,
    override val productSku: String,
    val displayName: String?,
    val uriBundle: String,
    override val lockedProductImageUrl: String?,
    val liveDate: Long?,
    val expirationDate: Long?,
    val tags: Set<String>,
    val requirement: ProductRequirements,
    val hint: UnlockableHint?,
    val sortWeight: Int,
    val purchasable: Boolean,
    val state: UnlockableProductState,
    val localPathToBundle: String?,
    val requiredGrantsCount: String
) : UnlockableProduct {

    override val id: String
        get() = productId

    /**
     * The cost text shown is the required grants count, not a price.
     */
    override val humanReadableCost: String?
        get() = requiredGrantsCount

    /**
     * An unlockable has no upsell text.
     */
    override val upsellText: String?
        get() = null

    override val purchaseValue: CurrencyAmount?
        get() = purchaseCost

    override val exchangeValue: CurrencyAmount?
        get() = exchangeCost

    override val productUrl: String
        get() = uriBundle

    override val requiresHint: UnlockableHint?
        get() = hint

    /**
     * Only the Unlocked state gives true. Locked, with or without a reason, and Hidden both give
     * false.
     */
    override val isUnlocked: Boolean
        get() = state == UnlockableProductState.Unlocked

    override val pathToDownloadedSource: String?
        get() = localPathToBundle
}
