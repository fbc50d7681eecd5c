package io.wondrous.sns.api.tmg.payments.model

/**
 * The authorized order's product; [subscriptionAlreadyOwned] when the user holds the subscription
 * the order is for.
 */
data class TmgAuthorizeOrderResponse(
    val product: TmgPaymentProductItem?,
    val subscriptionAlreadyOwned: Boolean = false
)
