package io.wondrous.sns.consumables.useboost.data

import io.wondrous.sns.data.consumables.boost.ConsumablesBoostType

/**
 * The SKU of the boost that is active now, for each boost type that has one.
 */
data class ActiveBoostsSkus(private val skus: Map<ConsumablesBoostType, String>) {

    /** The active boost's SKU for [type], or null when no boost of that type is active. */
    fun getActiveSku(type: ConsumablesBoostType): String? = skus[type]
}
