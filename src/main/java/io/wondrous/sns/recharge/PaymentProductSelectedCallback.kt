package io.wondrous.sns.recharge

import io.wondrous.sns.data.model.PaymentProduct

/**
 * Told of the product picked from the recharge list.
 */
fun interface PaymentProductSelectedCallback {

    fun onProductSelected(product: PaymentProduct)
}
