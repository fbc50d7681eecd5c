package io.wondrous.sns.api.tmg.economy.model

/**
 * The product a poll vote is bought as: its purchase and exchange prices, whose currencies may be
 * missing.
 */
data class TmgPollVoteProduct(
    val productId: String,
    val purchase: Cost,
    val exchange: Cost
) {

    data class Cost(
        val price: Float,
        val currency: String?
    )
}
