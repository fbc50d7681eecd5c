package io.wondrous.sns.data.model.payments

import io.wondrous.sns.data.model.PaymentProduct

/**
 * An authorized order: the product it may now be paid for.
 */
data class PaymentProductAuthorization(
    val paymentProduct: PaymentProduct
)
