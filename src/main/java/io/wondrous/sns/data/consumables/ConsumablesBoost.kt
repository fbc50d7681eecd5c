package io.wondrous.sns.data.consumables

/**
 * A boost consumable: the product [delegate] it was read as, with its [boostDetails].
 */
data class ConsumablesBoost(
    val delegate: ConsumablesProduct,
    val boostDetails: ConsumablesBoostDetails
) : ConsumablesProduct by delegate {

    override fun copy(quantity: Int): ConsumablesProduct = copy(delegate = delegate.copy(quantity))
}
