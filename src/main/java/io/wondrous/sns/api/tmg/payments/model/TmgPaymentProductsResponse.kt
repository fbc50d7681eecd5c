package io.wondrous.sns.api.tmg.payments.model

/**
 * One page of a payment catalog; [score] loads the next page and is null on the last.
 */
data class TmgPaymentProductsResponse(
    val items: List<TmgPaymentProductItem>,
    val score: String?
)
