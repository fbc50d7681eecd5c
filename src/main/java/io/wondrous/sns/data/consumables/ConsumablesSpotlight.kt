package io.wondrous.sns.data.consumables

import io.wondrous.sns.data.consumables.spotlight.SpotlightDetails

/**
 * A spotlight consumable: the product [delegate] it was read as, with the [details] of the
 * spotlight it gives.
 */
data class ConsumablesSpotlight(
    val delegate: ConsumablesProduct,
    val details: SpotlightDetails
) : ConsumablesProduct by delegate {

    val spotlightDetails: SpotlightDetails
        get() = details

    override fun copy(quantity: Int): ConsumablesProduct = copy(delegate = delegate.copy(quantity))
}
