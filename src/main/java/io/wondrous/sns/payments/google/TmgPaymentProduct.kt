/*
 * Wraps a PaymentProduct and swaps in a supplied display price. It passes every other property
 * through from the wrapped product. Each value is copied once when the object is built, so later
 * changes to the wrapped product don't show up here.
 */
package io.wondrous.sns.payments.google

import io.wondrous.sns.data.model.PaymentProduct
import java.util.Currency

internal data class TmgPaymentProduct(
    private val paymentProduct: PaymentProduct,
    private val _humanReadableCost: String
) : PaymentProduct {

    /**
     * These initializers keep snapshots of the wrapped product's values, and they don't delegate
     * on each read.
     */
    override val active: Boolean = paymentProduct.active

    override val categories: List<String>? = paymentProduct.categories

    override val requiresAny: Set<String>? = paymentProduct.requiresAny

    override val productSku: String? = paymentProduct.productSku

    override val purchasable: Boolean = paymentProduct.purchasable

    override val storeSku: String? = paymentProduct.storeSku

    override val id: String = paymentProduct.id

    override val realWorldCost: Float = paymentProduct.realWorldCost

    override val currency: Currency = paymentProduct.currency

    override val value: Int = paymentProduct.value

    /**
     * This is the only property not taken from paymentProduct, because it comes from the second
     * constructor argument instead.
     */
    override val humanReadableCost: String = _humanReadableCost

    override val upsellText: String? = paymentProduct.upsellText

    override val productImageUrl: String? = paymentProduct.productImageUrl

    override val exchangeValue: Float = paymentProduct.exchangeValue

    override val exchangeCurrency: String? = paymentProduct.exchangeCurrency
}
