package io.wondrous.sns.data.consumables

/**
 * A shoutout consumable: the product [delegate] it was read as.
 */
data class ConsumablesShoutout(
    val delegate: ConsumablesProduct
) : ConsumablesProduct by delegate {

    override fun copy(quantity: Int): ConsumablesShoutout = copy(delegate = delegate.copy(quantity))
}
