package io.wondrous.sns.data.consumables

/**
 * A key consumable: the product [delegate] it was read as, with nothing more of its own.
 */
data class ConsumablesKey(
    val delegate: ConsumablesProduct
) : ConsumablesProduct by delegate {

    override fun copy(quantity: Int): ConsumablesProduct = copy(delegate = delegate.copy(quantity))
}
