package io.wondrous.sns.payments

import io.wondrous.sns.data.model.PaymentProduct

/**
 * Told of the product picked from the payment list.
 */
fun interface ProductSelectedCallback {

    fun onProductSelected(product: PaymentProduct)
}
