package io.wondrous.sns.api.tmg.economy.model

import io.wondrous.sns.api.tmg.payments.model.TmgProductCost

/**
 * A consumable product as the server lists it: an [Item] (boost, spotlight or key, by its
 * productType) or a [MysteryBox] with the awards it may give.
 */
sealed class ConsumablesResponseItem {
    abstract val productId: String
    abstract val productSku: String
    abstract val name: String?
    abstract val categories: List<String>
    abstract val requirements: TmgRequirements
    abstract val purchase: TmgProductCost
    abstract val exchange: TmgProductCost
    abstract val details: Details

    data class Item(
        override val productId: String,
        override val productSku: String,
        override val name: String?,
        val productType: String?,
        override val categories: List<String> = emptyList(),
        override val requirements: TmgRequirements = TmgRequirements(),
        override val purchase: TmgProductCost,
        override val exchange: TmgProductCost,
        override val details: Details
    ) : ConsumablesResponseItem()

    data class MysteryBox(
        override val productId: String,
        override val productSku: String,
        override val name: String?,
        override val categories: List<String> = emptyList(),
        override val requirements: TmgRequirements = TmgRequirements(),
        override val purchase: TmgProductCost,
        override val exchange: TmgProductCost,
        override val details: Details,
        val awards: List<TmgOptionAward>
    ) : ConsumablesResponseItem()

    /**
     * How the product shows and what it does: a boost's [amount] and [duration], a spotlight's
     * [customizable] settings, a mystery box's animation.
     */
    data class Details(
        val productImageUrl: String?,
        val thumbnailImageUrl: String?,
        val description: String?,
        val promotion: ProductPromotion?,
        val isMultiUse: Boolean = false,
        val amount: Long?,
        val duration: Long?,
        val customizable: TmgCustomizable?,
        val lottieAnimationName: String?
    )
}
