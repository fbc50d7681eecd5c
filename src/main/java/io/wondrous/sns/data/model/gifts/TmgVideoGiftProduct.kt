/*
 * A gift product built from a catalog entry. Most members are stored as given. Gift options,
 * product options and confirmation texts are always null. The single animation url is derived from
 * the url list.
 */
package io.wondrous.sns.data.model.gifts

import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.VideoGiftProduct

/**
 * A gift of a TMG gift catalog.
 */
data class TmgVideoGiftProduct(
    override val id: String,
    override val productSku: String,
    override val name: String,
    override val value: Int,
    override val purchaseValue: CurrencyAmount,
    override val exchangeValue: CurrencyAmount,
    override val humanReadableCost: String?,
    override val upsellText: String?,
    override val productImageUrl: String?,
    override val giftPillImageUrl: String?,
    override val lottieAnimationUrls: List<String>?,
    override val soundUrl: String?,
    override val categoryTags: List<String>?,
    override val requirements: ProductRequirements?,
    override val isPremium: Boolean,
    override val isCustomizable: Boolean,
    override val isFreeOffer: Boolean,
    private val dismissGiftMenu: Boolean?
) : VideoGiftProduct {

    /**
     * The first url in the list; null when the list is null or empty.
     */
    override val lottieAnimationUrl: String?
        get() = lottieAnimationUrls?.firstOrNull()

    override val giftOptions: GiftOptions?
        get() = null

    override val productConfirmation: ProductConfirmation?
        get() = null

    override val productOptions: ProductOptions?
        get() = null

    /**
     * Passes the stored value through; null when the entry gave no dismiss setting.
     */
    override fun shouldDismissGiftMenu(): Boolean? = dismissGiftMenu

    /**
     * Returns false, without failing, when categoryTags is null.
     */
    override fun hasCategory(name: String): Boolean = categoryTags?.contains(name) == true
}
