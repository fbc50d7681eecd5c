package io.wondrous.sns.data.model

import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.gifts.GiftOptions
import io.wondrous.sns.data.model.gifts.ProductConfirmation
import io.wondrous.sns.data.model.gifts.ProductOptions
import io.wondrous.sns.data.model.gifts.ProductRequirements

/**
 * A gift sent in a broadcast or chat, with the media that plays when it is sent.
 */
interface VideoGiftProduct : Product {
    override val purchaseValue: CurrencyAmount
    override val exchangeValue: CurrencyAmount
    val name: String
    val value: Int
    val isPremium: Boolean
    val isCustomizable: Boolean
    val soundUrl: String?
    val lottieAnimationUrl: String?
    val lottieAnimationUrls: List<String>?
    val giftPillImageUrl: String?
    val categoryTags: List<String>?
    val giftOptions: GiftOptions?
    val productConfirmation: ProductConfirmation?
    val productOptions: ProductOptions?

    /**
     * What the sender must hold to send this gift; null when nothing is required.
     */
    val requirements: ProductRequirements?

    /**
     * Whether this gift is offered for free, for example as a rewarded video offer.
     */
    val isFreeOffer: Boolean

    /**
     * Whether the gift menu closes once this gift is sent; null leaves it to the menu.
     */
    fun shouldDismissGiftMenu(): Boolean?

    fun hasCategory(name: String): Boolean
}
