package io.wondrous.sns.api.tmg.challenges.catalog

import io.wondrous.sns.api.tmg.economy.model.TmgRequirements
import io.wondrous.sns.api.tmg.payments.model.TmgProductCost

/**
 * A challenge of the catalog as the server sends it: the product, who may take it, how long it
 * runs, what it costs and what it awards.
 */
data class TmgChallenge(
    val productId: String,
    val productSku: String,
    val name: String,
    val categories: List<String> = emptyList(),
    val requirements: TmgRequirements = TmgRequirements(),
    val details: Details,
    val availability: Availability,
    val purchase: TmgProductCost,
    val exchange: TmgProductCost,
    val awards: List<Award> = emptyList()
) {

    /**
     * The challenge's [group] ("viewer", "streamer", "all"), the amount that completes it, and
     * its prize.
     */
    data class Details(
        val group: String?,
        val completionAmount: Long,
        val rewardImagePath: String?,
        val prizeName: String?,
        val autoClaim: Boolean
    )

    data class Availability(
        val endTimeMillis: Long?
    )

    data class Award(
        val amount: Int,
        val currency: String
    )
}
