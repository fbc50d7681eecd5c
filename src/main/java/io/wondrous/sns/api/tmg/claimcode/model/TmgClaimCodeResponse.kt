package io.wondrous.sns.api.tmg.claimcode.model

import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance

/**
 * What the server gave for a claimed code: the awarded [products] and the user's balances after
 * it.
 */
data class TmgClaimCodeResponse(
    val products: List<Product> = emptyList(),
    val balances: List<TmgCurrencyBalance>?
) {

    /**
     * One awarded product: its [name], the [award] it pays and its image.
     */
    data class Product(
        val name: String,
        val award: Award,
        val details: Details
    )

    data class Award(
        val price: Long,
        val currency: String
    )

    data class Details(
        val image: String?
    )
}
