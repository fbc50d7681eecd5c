package io.wondrous.sns.data.consumables

import io.wondrous.sns.data.consumables.spotlight.SpotlightDetails

/**
 * A spotlight consumable: the product [delegate] it was read as, with the spotlight's [details].
 */
data class ConsumablesSpotlight(
    val delegate: ConsumablesProduct,
    val details: SpotlightDetails
) : ConsumablesProduct by delegate {

    val spotlightDetails: SpotlightDetails
        get() = details

    override fun copy(quantity: Int): ConsumablesSpotlight = copy(delegate = delegate.copy(quantity))
}
