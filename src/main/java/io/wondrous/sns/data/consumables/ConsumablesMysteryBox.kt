package io.wondrous.sns.data.consumables

import io.wondrous.sns.data.consumables.mysterybox.MysteryBoxDetails

/**
 * A mystery box consumable: the product [delegate] it was read as, with the [mysteryBoxDetails] of
 * what it may hold.
 */
data class ConsumablesMysteryBox(
    val delegate: ConsumablesProduct,
    val mysteryBoxDetails: MysteryBoxDetails
) : ConsumablesProduct by delegate {

    val details: MysteryBoxDetails
        get() = mysteryBoxDetails

    override fun copy(quantity: Int): ConsumablesMysteryBox = copy(delegate = delegate.copy(quantity))
}
